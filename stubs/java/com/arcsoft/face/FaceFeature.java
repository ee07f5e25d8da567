// Stand-in for the ArcFace SDK (not served by a registry): a face feature vector.
package com.arcsoft.face;

public class FaceFeature {
    private byte[] featureData;

    public byte[] getFeatureData() {
        return featureData;
    }

    public void setFeatureData(byte[] featureData) {
        this.featureData = featureData;
    }
}
