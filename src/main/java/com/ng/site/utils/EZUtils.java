package com.ng.site.utils;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

/**
 * 萤石设备工具
 */
public class EZUtils {

    /**
     * The camera (channel) at cameraIndex of the device, or null when the device has none there.
     */
    public static EZCameraInfo getCameraInfoFromDevice(EZDeviceInfo deviceInfo, int cameraIndex) {
        if (deviceInfo == null || cameraIndex < 0) {
            return null;
        }
        List<EZCameraInfo> cameraInfoList = deviceInfo.getCameraInfoList();
        if (cameraInfoList == null || cameraIndex >= cameraInfoList.size()) {
            return null;
        }
        return cameraInfoList.get(cameraIndex);
    }
}
