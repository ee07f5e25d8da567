// Stand-in for the ArcSoft image utilities (not served by a registry): clockwise rotations.
package com.arcsoft.imageutil;

public enum ArcSoftRotateDegree {
    DEGREE_90, DEGREE_180, DEGREE_270
}
