package com.ng.site.bean;

/**
 * Container of the items of the record list.
 */
public class YPRecodeModel {

    /**
     * One item of the record list.
     */
    public static class DataBean {
    }
}
