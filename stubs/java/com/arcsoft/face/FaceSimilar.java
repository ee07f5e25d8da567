// Stand-in for the ArcFace SDK (not served by a registry): the similarity of two features.
package com.arcsoft.face;

public class FaceSimilar {
    private float score;

    public float getScore() {
        return score;
    }
}
