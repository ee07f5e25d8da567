// Stand-in for the ArcFace SDK (not served by a registry): detection mode.
package com.arcsoft.face.enums;

public enum DetectMode {
    ASF_DETECT_MODE_IMAGE
}
