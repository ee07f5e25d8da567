// Stand-in for the ArcSoft image utilities (not served by a registry): raw image layouts.
package com.arcsoft.imageutil;

public enum ArcSoftImageFormat {
    BGR24, NV21
}
