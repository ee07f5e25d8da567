// Stand-in for the EZVIZ Open SDK (not served by a registry): the camera cloud; it knows only the devices its host registers, and every other device is offline.
package com.videogo.openapi;

import android.app.Application;
import android.text.TextUtils;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;

import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EZOpenSDK {
    static final int ERROR_TOKEN_INVALID = 110002;
    static final int ERROR_DEVICE_OFFLINE = 120007;

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    private final Map<String, EZDeviceInfo> devices = new ConcurrentHashMap<>();
    private volatile String accessToken;

    private EZOpenSDK() {
    }

    public static boolean initLib(Application application, String appKey) {
        return !TextUtils.isEmpty(appKey);
    }

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Puts a device on the stand-in cloud; getDeviceInfo then answers for its serial.
     */
    public void registerDevice(EZDeviceInfo device) {
        devices.put(device.getDeviceSerial(), device);
    }

    public EZDeviceInfo getDeviceInfo(String deviceSerial) throws BaseException {
        if (TextUtils.isEmpty(accessToken)) {
            throw new BaseException("accessToken异常或过期", ERROR_TOKEN_INVALID);
        }
        EZDeviceInfo device = deviceSerial == null ? null : devices.get(deviceSerial);
        if (device == null) {
            throw new BaseException("设备不在线", ERROR_DEVICE_OFFLINE);
        }
        return device;
    }

    /**
     * The recordings on a device's storage card between the two times: a registered device has none, since the
     * stand-in records nothing.
     */
    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo, Calendar startTime,
                                                               Calendar endTime) throws BaseException {
        getDeviceInfo(deviceSerial);
        return new ArrayList<>();
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }
}
