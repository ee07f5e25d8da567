/*
 * Pairs a face feature byte array with a registered name. The constructor and setter store the
 * array reference itself, so later changes made through that array show up here.
 */
package com.ng.site.greenbean;

/**
 * A face feature with the name it was registered under.
 */
public class FaceRegisterInfo {
    private byte[] featureData;
    private String name;

    public FaceRegisterInfo(byte[] featureData, String name) {
        this.featureData = featureData;
        this.name = name;
    }

    public byte[] getFeatureData() {
        return featureData;
    }

    public void setFeatureData(byte[] featureData) {
        this.featureData = featureData;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
