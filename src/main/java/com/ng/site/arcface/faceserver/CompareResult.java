package com.ng.site.arcface.faceserver;

import com.ng.site.bean.PlayClockTeamInfo;

/**
 * Best match of a face search: the registered person and the similarity score (0..1) with no
 * threshold applied.
 */
public class CompareResult {
    private PlayClockTeamInfo registerInfo;
    private float similar;

    public CompareResult(PlayClockTeamInfo registerInfo, float similar) {
        this.registerInfo = registerInfo;
        this.similar = similar;
    }

    public PlayClockTeamInfo getRegisterInfo() {
        return registerInfo;
    }

    public float getSimilar() {
        return similar;
    }
}
