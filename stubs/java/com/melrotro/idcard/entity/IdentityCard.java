// Stand-in for the melrotro ID-card module (local module, not served by a registry): the fields of an ID card and, once composed, its two sides as Base64 JPEG.
package com.melrotro.idcard.entity;

import android.graphics.Bitmap;

public class IdentityCard {
    private final String name;
    private final String sex;
    private final String nation;
    private final String birthday;
    private final String address;
    private final String idNumber;
    private final String issueOrg;
    private final String validity;
    private final Bitmap photo;
    private String frontImageBase64;
    private String backImageBase64;

    public IdentityCard(String name, String sex, String nation, String birthday, String address, String idNumber,
                        String issueOrg, String validity, Bitmap photo) {
        this.name = name;
        this.sex = sex;
        this.nation = nation;
        this.birthday = birthday;
        this.address = address;
        this.idNumber = idNumber;
        this.issueOrg = issueOrg;
        this.validity = validity;
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getNation() {
        return nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIssueOrg() {
        return issueOrg;
    }

    public String getValidity() {
        return validity;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public String getFrontImageBase64() {
        return frontImageBase64;
    }

    public void setFrontImageBase64(String frontImageBase64) {
        this.frontImageBase64 = frontImageBase64;
    }

    public String getBackImageBase64() {
        return backImageBase64;
    }

    public void setBackImageBase64(String backImageBase64) {
        this.backImageBase64 = backImageBase64;
    }
}
