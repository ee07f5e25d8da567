/*
 * Scans QR codes with the camera and turns a scan into either a scan-login request or a plain text
 * message. The camera runs only between onStart and onStop, and this activity is the scanner's
 * delegate. Each scan plays a short sound and tries to parse the text as JSON into CaptureModel. A
 * parsed result opens ScanLoginActivity with its uuid and the project id. Text that will not parse
 * is shown in a toast. The screen closes in both cases.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CaptureModel;

public class CaptureActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = CaptureActivity.class.getSimpleName();
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    String siteId;
    private MediaPlayer mediaPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_captureactivity;
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("二维码扫描");
        // The id arrives under the "projectId" extra but is kept as siteId and passed on under
        // "projectId" again.
        siteId = getIntent().getStringExtra("projectId");
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting in onStart and stopping in onStop ties camera use to the screen being visible,
        // so returning to the screen restarts scanning.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The scanner and the lazily created sound player are released here; the player is nulled
        // so mediaPlay would create a new one.
        mZXingView.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The sound plays before parsing, so it is heard for any scanned text, valid or not.
        mediaPlay();
        CaptureModel captureModel;
        try {
            captureModel = GsonUtils.fromJson(result, CaptureModel.class);
        } catch (RuntimeException e) {
            // Content that is not JSON is shown as a plain scan result
            captureModel = null;
        }
        // captureModel is null when parsing threw, or when fromJson itself returned null.
        if (captureModel == null) {
            ToastUtils.show(getResources().getString(R.string.scan_result) + result);
            finish();
        } else {
            // The scanned uuid and the project id go to the login screen, and this screen finishes
            // so going back does not return to the scanner.
            Intent intent = new Intent(this, ScanLoginActivity.class);
            intent.putExtra("uuid", captureModel.getHjyUuid());
            intent.putExtra("projectId",siteId);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }


    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open error also triggers the scan sound.
        mediaPlay();
    }

    /**
     * The player is created once from the raw sound resource, then reused and restarted on later
     * calls instead of being created again.
     */
    public void mediaPlay() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.dadada);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        } else {
            mediaPlayer.start();
        }
    }

    private void stopMedia() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
