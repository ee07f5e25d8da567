package com.ng.site.bean;

/**
 * One picker item: an id and the text shown (cardNo).
 */
public class CardBean {

    private String cardNo;
    private String id;

    public CardBean(String id, String cardNo) {
        this.id = id;
        this.cardNo = cardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // The picker wheel shows this text.
        return cardNo;
    }
}
