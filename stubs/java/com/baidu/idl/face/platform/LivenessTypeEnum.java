// Stand-in for the Baidu face liveness SDK (not served by a registry): liveness actions.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadRight
}
