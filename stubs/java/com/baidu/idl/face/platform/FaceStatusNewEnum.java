// Stand-in for the Baidu face liveness SDK (not served by a registry): liveness detection outcomes.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK, DetectRemindCodeTimeout
}
