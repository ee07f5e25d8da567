// Stand-in for the ArcFace SDK (not served by a registry): face orientations to look for.
package com.arcsoft.face.enums;

public enum DetectFaceOrientPriority {
    ASF_OP_0_ONLY,
    ASF_OP_ALL_OUT
}
