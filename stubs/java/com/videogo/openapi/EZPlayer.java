// Stand-in for the EZVIZ Open SDK (not served by a registry): a live-view and playback player; no stream can be had, so starting reports the play-failure message to the handler.
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;

public class EZPlayer {
    private static final int MSG_REALPLAY_PLAY_FAIL = 103;
    private static final int MSG_REMOTEPLAYBACK_PLAY_FAIL = 206;

    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private SurfaceHolder surfaceHolder;

    EZPlayer(String deviceSerial, int cameraNo) {
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public boolean setSurfaceHold(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        return true;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Unlike the EZVIZ player, which opens the stream and posts success or failure to the handler,
     * this and startPlayback always post the failure message.
     */
    public boolean startRealPlay() {
        fail(MSG_REALPLAY_PLAY_FAIL);
        return true;
    }

    public boolean stopRealPlay() {
        return true;
    }

    public boolean startPlayback(EZDeviceRecordFile file) {
        fail(MSG_REMOTEPLAYBACK_PLAY_FAIL);
        return true;
    }

    public boolean stopPlayback() {
        return true;
    }

    private void fail(int what) {
        if (handler != null) {
            ErrorInfo errorInfo = new ErrorInfo(EZOpenSDK.ERROR_DEVICE_OFFLINE, "",
                    "设备不在线: " + deviceSerial + "/" + cameraNo);
            handler.obtainMessage(what, errorInfo).sendToTarget();
        }
    }

    public void release() {
        handler = null;
        surfaceHolder = null;
    }
}
