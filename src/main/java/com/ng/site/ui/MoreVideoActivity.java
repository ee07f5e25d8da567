/*
 * Shows live video from up to sixteen cameras of one device in a grid and opens one camera in
 * BallPlayActivity when its tile is tapped. initData reads the device from the launching Intent
 * and registers one shared MySurfaceHolder on tile k's surface for each camera index k-1, ignoring
 * indices past 15. When a registered surface reaches sfCreate, an EZPlayer is built for the
 * matching camera and started with a MyHandler tied to that surface, which hides the tile's
 * loading layout and, on failure, shows its failure layout. Surfaces, players and layouts are
 * parallel sets of sixteen fields keyed by the holder object; sfDestroyed and onDestroy release
 * the players.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ng.site.MyApp;
import com.ng.site.R;
import com.ng.site.base.BaseActivity;
import com.ng.site.imp.MySurfaceHolder;
import com.ng.site.utils.Check;
import com.ng.site.utils.EZUtils;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

/**
 * 多画面预览
 */
public class MoreVideoActivity extends BaseActivity implements MySurfaceHolder.sfListener {


    /**
     * Sixteen tile surfaces bound by ButterKnife to realplay_sv_1 through realplay_sv_16; surface
     * k is meant to show camera index k-1 of finalEzDeviceInfo, and only surfaces whose index
     * exists in the camera list get the callback in initData.
     */
    @BindView(R.id.realplay_sv_1)
    SurfaceView surfaceView_1;
    @BindView(R.id.realplay_sv_2)
    SurfaceView surfaceView_2;
    @BindView(R.id.realplay_sv_3)
    SurfaceView surfaceView_3;
    @BindView(R.id.realplay_sv_4)
    SurfaceView surfaceView_4;
    @BindView(R.id.realplay_sv_5)
    SurfaceView surfaceView_5;
    @BindView(R.id.realplay_sv_6)
    SurfaceView surfaceView_6;
    @BindView(R.id.realplay_sv_7)
    SurfaceView surfaceView_7;
    @BindView(R.id.realplay_sv_8)
    SurfaceView surfaceView_8;
    @BindView(R.id.realplay_sv_9)
    SurfaceView surfaceView_9;
    @BindView(R.id.realplay_sv_10)
    SurfaceView surfaceView_10;
    @BindView(R.id.realplay_sv_11)
    SurfaceView surfaceView_11;
    @BindView(R.id.realplay_sv_12)
    SurfaceView surfaceView_12;
    @BindView(R.id.realplay_sv_13)
    SurfaceView surfaceView_13;
    @BindView(R.id.realplay_sv_14)
    SurfaceView surfaceView_14;
    @BindView(R.id.realplay_sv_15)
    SurfaceView surfaceView_15;
    /**
     * surfaceView_16 is the last tile, so a camera at index 16 or later in the device's list has
     * no surface on this screen and is never played.
     */
    @BindView(R.id.realplay_sv_16)
    SurfaceView surfaceView_16;

    /**
     * Read from the launching Intent's "id" and "siteId" extras and passed on unchanged to
     * BallPlayActivity on each tile click; nothing else in this class reads them.
     */
    String id, siteId;
    /**
     * Per-tile failure overlays; MyHandler makes line_faile_k visible only when player k delivers
     * the failure message, and nothing in this class hides them again.
     */
    @BindView(R.id.line_faile_1)
    LinearLayout line_faile_1;
    @BindView(R.id.line_faile_2)
    LinearLayout line_faile_2;
    @BindView(R.id.line_faile_3)
    LinearLayout line_faile_3;
    @BindView(R.id.line_faile_4)
    LinearLayout line_faile_4;
    @BindView(R.id.line_faile_5)
    LinearLayout line_faile_5;
    @BindView(R.id.line_faile_6)
    LinearLayout line_faile_6;
    @BindView(R.id.line_faile_7)
    LinearLayout line_faile_7;
    @BindView(R.id.line_faile_8)
    LinearLayout line_faile_8;
    @BindView(R.id.line_faile_9)
    LinearLayout line_faile_9;
    @BindView(R.id.line_faile_10)
    LinearLayout line_faile_10;
    @BindView(R.id.line_faile_11)
    LinearLayout line_faile_11;
    @BindView(R.id.line_faile_12)
    LinearLayout line_faile_12;
    @BindView(R.id.line_faile_13)
    LinearLayout line_faile_13;
    @BindView(R.id.line_faile_14)
    LinearLayout line_faile_14;
    @BindView(R.id.line_faile_15)
    LinearLayout line_faile_15;
    @BindView(R.id.line_faile_16)
    LinearLayout line_faile_16;

    /**
     * One player per tile, created in sfCreate once the tile's surface exists and set back to null
     * by sfDestroyed after release; a null field means the tile has no live player, which
     * releasePlayer and onDestroy rely on to skip it.
     */
    EZPlayer mEZPlayer_1, mEZPlayer_2, mEZPlayer_3, mEZPlayer_4, mEZPlayer_5, mEZPlayer_6, mEZPlayer_7, mEZPlayer_8,
            mEZPlayer_9, mEZPlayer_10, mEZPlayer_11, mEZPlayer_12, mEZPlayer_13, mEZPlayer_14, mEZPlayer_15,
            mEZPlayer_16;
    /**
     * A single callback object shared by all registered holders; because it is shared, sfCreate,
     * sfDestroyed and MyHandler tell tiles apart only by comparing the holder argument by
     * reference with the stored holders.
     */
    MySurfaceHolder mySurfaceHolder;
    /**
     * Device whose camera list drives the screen: its size limits which surfaces are registered,
     * index k-1 picks the camera for tile k, and the whole object is forwarded to
     * BallPlayActivity. It must be non-null before the loop in initData, or getCameraInfoList
     * throws NullPointerException.
     */
    EZDeviceInfo finalEzDeviceInfo;
    /**
     * Per-tile loading overlays; MyHandler sets touch_progress_layout_k to GONE on either the
     * success or the failure message for tile k, and nothing in this class shows them again.
     */
    @BindView(R.id.touch_progress_layout_1)
    LinearLayout touch_progress_layout_1;
    @BindView(R.id.touch_progress_layout_2)
    LinearLayout touch_progress_layout_2;
    @BindView(R.id.touch_progress_layout_3)
    LinearLayout touch_progress_layout_3;
    @BindView(R.id.touch_progress_layout_4)
    LinearLayout touch_progress_layout_4;
    @BindView(R.id.touch_progress_layout_5)
    LinearLayout touch_progress_layout_5;
    @BindView(R.id.touch_progress_layout_6)
    LinearLayout touch_progress_layout_6;
    @BindView(R.id.touch_progress_layout_7)
    LinearLayout touch_progress_layout_7;
    @BindView(R.id.touch_progress_layout_8)
    LinearLayout touch_progress_layout_8;
    @BindView(R.id.touch_progress_layout_9)
    LinearLayout touch_progress_layout_9;
    @BindView(R.id.touch_progress_layout_10)
    LinearLayout touch_progress_layout_10;
    @BindView(R.id.touch_progress_layout_11)
    LinearLayout touch_progress_layout_11;
    @BindView(R.id.touch_progress_layout_12)
    LinearLayout touch_progress_layout_12;
    @BindView(R.id.touch_progress_layout_13)
    LinearLayout touch_progress_layout_13;
    @BindView(R.id.touch_progress_layout_14)
    LinearLayout touch_progress_layout_14;
    @BindView(R.id.touch_progress_layout_15)
    LinearLayout touch_progress_layout_15;
    @BindView(R.id.touch_progress_layout_16)
    LinearLayout touch_progress_layout_16;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Holders of the tile surfaces, each left null until initData registers it, so tiles beyond
     * the camera count keep a null holder. A null field only matches a null argument, so the
     * identity checks in sfCreate, sfDestroyed and MyHandler pass over those tiles.
     */
    SurfaceHolder mRealPlaySh_1 = null;
    SurfaceHolder mRealPlaySh_2 = null;
    SurfaceHolder mRealPlaySh_3 = null;
    SurfaceHolder mRealPlaySh_4 = null;
    SurfaceHolder mRealPlaySh_5 = null;
    SurfaceHolder mRealPlaySh_6 = null;
    SurfaceHolder mRealPlaySh_7 = null;
    SurfaceHolder mRealPlaySh_8 = null;
    SurfaceHolder mRealPlaySh_9 = null;
    SurfaceHolder mRealPlaySh_10 = null;
    SurfaceHolder mRealPlaySh_11 = null;
    SurfaceHolder mRealPlaySh_12 = null;
    SurfaceHolder mRealPlaySh_13 = null;
    SurfaceHolder mRealPlaySh_14 = null;
    SurfaceHolder mRealPlaySh_15 = null;
    /**
     * The identity checks below are separate ifs rather than else-if, so all sixteen comparisons
     * run on every call; since each SurfaceView owns its own holder, at most one of them matches a
     * given holder.
     */
    SurfaceHolder mRealPlaySh_16 = null;


    /**
     * The layout returned here must contain every view bound above plus the rl_1 to rl_16 tiles
     * and line_back named in the click handler, since ButterKnife requires bound views to exist.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_video;

    }

    /**
     * Single click handler for line_back and the sixteen tiles. Tile rl_k asks
     * EZUtils.getCameraInfoFromDevice for camera index k-1 and, when it gets a camera back, starts
     * BallPlayActivity with that camera, the whole device, id and siteId; when it gets null the
     * tap does nothing.
     */
    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6, R.id.rl_7, R.id.rl_8, R.id.rl_9,
            R.id.rl_10, R.id.rl_11, R.id.rl_12, R.id.rl_13, R.id.rl_14, R.id.rl_15, R.id.rl_16, R.id.line_back})
    public void onViewClicked(View view) {
        // This guard runs before every branch, including back: when Check.isFastClick() returns
        // false the click is dropped entirely, so a rejected tap on line_back does not finish the
        // screen either.
        if (!Check.isFastClick()) {
            return;
        }
        // Built once before the switch but filled and started only in the tile branches; the back
        // branch creates it and never uses it.
        Intent intent = new Intent(MoreVideoActivity.this, BallPlayActivity.class);

        switch (view.getId()) {
            // Back closes this screen; onDestroy then releases whichever players are still held.
            case R.id.line_back:
                finish();
                break;
            case R.id.rl_1:
                // Tile 1 maps to camera index 0, and each following case uses the tile number
                // minus one, the same rule sfCreate uses with get(k-1), so a tap opens the camera
                // that the tile is playing.
                EZCameraInfo cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 0);
                // Returning here also skips startActivity, so a tile whose lookup yields null, for
                // example rl_5 on a device where index 4 gives no camera, opens nothing.
                if (cameraInfo == null)
                    return;
                // Camera and device are stored under these fixed keys and id and siteId under
                // plain keys; the keys must match what the receiving activity reads, so changing
                // one here means changing it there too.
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                // id and siteId may be null if the launching Intent lacked them; they are
                // forwarded as they are, without a check.
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                // Starting BallPlayActivity does not finish this screen, so this screen's players
                // stay in their fields until sfDestroyed or onDestroy releases them.
                startActivity(intent);
                break;
            case R.id.rl_2:
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 1);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_3:
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 2);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_4:
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 3);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_5:
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 4);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_6:
                // rl_6 reads index 5; on a device with exactly six cameras this is the last
                // camera, whose surface was registered at i == 5 in initData.
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 5);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_7:
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 6);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_8:
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 7);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_9:
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 8);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_10:
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 9);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_11:
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 10);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_12:
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 11);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_13:
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 12);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_14:
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 13);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_15:
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 14);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.rl_16:
                // rl_16 reads index 15, the highest index any tile reaches, so cameras at index 16
                // and beyond cannot be opened from this screen.
                cameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, 15);
                if (cameraInfo == null)
                    return;
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", cameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reads the extras and sets up the shared callback before any holder gets it, so
     * finalEzDeviceInfo is already assigned when sfCreate reads it for a registered surface.
     */
    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("多画面预览");
        // Both values may be null when the extras are missing; they are only forwarded, never
        // checked.
        id = getIntent().getStringExtra("id");
        siteId = getIntent().getStringExtra("siteId");
        // Device comes from the "item" parcelable extra; if that extra is absent,
        // getParcelableExtra returns null and the loop below throws NullPointerException, so every
        // caller has to supply it.
        finalEzDeviceInfo = getIntent().getParcelableExtra("item");

        // One listener object for all tiles, with this activity set as its sfListener; the
        // sfCreate, sfChange and sfDestroyed methods here each take the holder concerned as their
        // argument.
        mySurfaceHolder = new MySurfaceHolder();
        mySurfaceHolder.setSfListener(this);

        // Registers a surface only for each existing camera index. With 4 cameras, i runs 0 to 3,
        // holders 1 to 4 are filled and 5 to 16 stay null; with 20 cameras, i runs to 19 but
        // indices 16 to 19 match no branch, so at most sixteen streams start. An empty list
        // registers nothing and no player is created.
        for (int i = 0; i < finalEzDeviceInfo.getCameraInfoList().size(); i++) {
                if (i == 0) {
                    // 预览
                    mRealPlaySh_1 = surfaceView_1.getHolder();
                    // Adding the shared callback ties this surface's lifecycle to playback; a
                    // holder that never receives the callback never reaches sfCreate, so its tile
                    // keeps its loading layout and no player.
                    mRealPlaySh_1.addCallback(mySurfaceHolder);
                } else if (i == 1) {
                    // 预览
                    mRealPlaySh_2 = surfaceView_2.getHolder();
                    mRealPlaySh_2.addCallback(mySurfaceHolder);
                } else if (i == 2) {
                    // 预览
                    mRealPlaySh_3 = surfaceView_3.getHolder();
                    mRealPlaySh_3.addCallback(mySurfaceHolder);
                } else if (i == 3) {
                    // 预览
                    mRealPlaySh_4 = surfaceView_4.getHolder();
                    mRealPlaySh_4.addCallback(mySurfaceHolder);
                } else if (i == 4) {
                    // 预览
                    mRealPlaySh_5 = surfaceView_5.getHolder();
                    mRealPlaySh_5.addCallback(mySurfaceHolder);
                } else if (i == 5) {
                    // 预览
                    mRealPlaySh_6 = surfaceView_6.getHolder();
                    mRealPlaySh_6.addCallback(mySurfaceHolder);
                } else if (i == 6) {
                    // 预览
                    mRealPlaySh_7 = surfaceView_7.getHolder();
                    mRealPlaySh_7.addCallback(mySurfaceHolder);
                } else if (i == 7) {
                    // 预览
                    mRealPlaySh_8 = surfaceView_8.getHolder();
                    mRealPlaySh_8.addCallback(mySurfaceHolder);
                } else if (i == 8) {
                    // 预览
                    mRealPlaySh_9 = surfaceView_9.getHolder();
                    mRealPlaySh_9.addCallback(mySurfaceHolder);
                } else if (i == 9) {
                    // 预览
                    mRealPlaySh_10 = surfaceView_10.getHolder();
                    mRealPlaySh_10.addCallback(mySurfaceHolder);
                } else if (i == 10) {
                    // 预览
                    mRealPlaySh_11 = surfaceView_11.getHolder();
                    mRealPlaySh_11.addCallback(mySurfaceHolder);
                } else if (i == 11) {
                    mRealPlaySh_12 = surfaceView_12.getHolder();
                    mRealPlaySh_12.addCallback(mySurfaceHolder);
                } else if (i == 12) {
                    mRealPlaySh_13 = surfaceView_13.getHolder();
                    mRealPlaySh_13.addCallback(mySurfaceHolder);
                } else if (i == 13) {
                    mRealPlaySh_14 = surfaceView_14.getHolder();
                    mRealPlaySh_14.addCallback(mySurfaceHolder);
                } else if (i == 14) {
                    mRealPlaySh_15 = surfaceView_15.getHolder();
                    mRealPlaySh_15.addCallback(mySurfaceHolder);
                } else if (i == 15) {
                    mRealPlaySh_16 = surfaceView_16.getHolder();
                    // Last branch: i == 15 fills the sixteenth holder, and there is no branch for
                    // any higher index.
                    mRealPlaySh_16.addCallback(mySurfaceHolder);
                }
            }

    }

    /**
     * Starts playback for the one tile whose holder was just created, matching it by reference
     * against the stored holders. For holder k it asks MyApp.getOpenSDK().createPlayer for the
     * device serial and camera number of camera index k-1, stores the result in mEZPlayer_k and
     * passes it to startRealPlay. Since initData registers holder k only when index k-1 exists,
     * each get here stays inside the list.
     */
    @Override
    public void sfCreate(SurfaceHolder surfaceHolder) {

        // Holder 1 pairs with camera index 0 and mEZPlayer_1. If the same surface is created again
        // after sfDestroyed, this overwrites a field that sfDestroyed has already released and set
        // to null.
        if (surfaceHolder == mRealPlaySh_1) {
            // 实例化播放模块
            mEZPlayer_1 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(0).getDeviceSerial(),
                    finalEzDeviceInfo.getCameraInfoList().get(0).getCameraNo());
            // If createPlayer returned null, setSurfaceHold is skipped here and startRealPlay
            // returns at once, so no message arrives and the tile's loading layout stays visible.
            if (mEZPlayer_1 != null) {
                // 设置播放显示控件
                mEZPlayer_1.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_1, surfaceHolder);
        }
        // Holder 2 pairs with index 1 and mEZPlayer_2; the blocks that follow keep this mapping up
        // to holder 16, index 15 and mEZPlayer_16.
        if (surfaceHolder == mRealPlaySh_2) {
            // 实例化播放模块
            mEZPlayer_2 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(1).getDeviceSerial(),
                    finalEzDeviceInfo.getCameraInfoList().get(1).getCameraNo());
            if (mEZPlayer_2 != null) {
                // 设置播放显示控件
                mEZPlayer_2.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_2, surfaceHolder);
        }
        if (surfaceHolder == mRealPlaySh_3) {
            // 实例化播放模块
            mEZPlayer_3 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(2).getDeviceSerial(),
                    finalEzDeviceInfo.getCameraInfoList().get(2).getCameraNo());
            if (mEZPlayer_3 != null) {
                // 设置播放显示控件
                mEZPlayer_3.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_3, surfaceHolder);
        }
        if (surfaceHolder == mRealPlaySh_4) {
            // 实例化播放模块
            mEZPlayer_4 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(3).getDeviceSerial(),
                    finalEzDeviceInfo.getCameraInfoList().get(3).getCameraNo());
            if (mEZPlayer_4 != null) {
                // 设置播放显示控件
                mEZPlayer_4.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_4, surfaceHolder);
        }
        if (surfaceHolder == mRealPlaySh_5) {
            // 实例化播放模块
            mEZPlayer_5 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(4).getDeviceSerial(),
                    finalEzDeviceInfo.getCameraInfoList().get(4).getCameraNo());
            if (mEZPlayer_5 != null) {
                // 设置播放显示控件
                mEZPlayer_5.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_5, surfaceHolder);
        }
        if (surfaceHolder == mRealPlaySh_6) {
            // 实例化播放模块
            mEZPlayer_6 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(5).getDeviceSerial(),
                    finalEzDeviceInfo.getCameraInfoList().get(5).getCameraNo());
            if (mEZPlayer_6 != null) {
                // 设置播放显示控件
                mEZPlayer_6.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_6, surfaceHolder);
        }
        if (surfaceHolder == mRealPlaySh_7) {
            // 实例化播放模块
            mEZPlayer_7 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(6).getDeviceSerial(),
                    finalEzDeviceInfo.getCameraInfoList().get(6).getCameraNo());
            if (mEZPlayer_7 != null) {
                // 设置播放显示控件
                mEZPlayer_7.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_7, surfaceHolder);
        }
        if (surfaceHolder == mRealPlaySh_8) {
            // 实例化播放模块
            mEZPlayer_8 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(7).getDeviceSerial(),
                    finalEzDeviceInfo.getCameraInfoList().get(7).getCameraNo());
            if (mEZPlayer_8 != null) {
                // 设置播放显示控件
                mEZPlayer_8.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_8, surfaceHolder);
        }
        if (surfaceHolder == mRealPlaySh_9) {
            // 实例化播放模块
            mEZPlayer_9 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(8).getDeviceSerial(),
                    finalEzDeviceInfo.getCameraInfoList().get(8).getCameraNo());
            if (mEZPlayer_9 != null) {
                // 设置播放显示控件
                mEZPlayer_9.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_9, surfaceHolder);
        }
        if (surfaceHolder == mRealPlaySh_10) {
            // 实例化播放模块
            mEZPlayer_10 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(9).getDeviceSerial(),
                    finalEzDeviceInfo.getCameraInfoList().get(9).getCameraNo());
            if (mEZPlayer_10 != null) {
                // 设置播放显示控件
                mEZPlayer_10.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_10, surfaceHolder);
        }
        if (surfaceHolder == mRealPlaySh_11) {
            // 实例化播放模块
            mEZPlayer_11 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(10).getDeviceSerial
                            (),
                    finalEzDeviceInfo.getCameraInfoList().get(10).getCameraNo());
            if (mEZPlayer_11 != null) {
                // 设置播放显示控件
                mEZPlayer_11.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_11, surfaceHolder);
        }
        if (surfaceHolder == mRealPlaySh_12) {
            // 实例化播放模块
            mEZPlayer_12 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(11).getDeviceSerial
                            (),
                    finalEzDeviceInfo.getCameraInfoList().get(11).getCameraNo());
            if (mEZPlayer_12 != null) {
                // 设置播放显示控件
                mEZPlayer_12.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_12, surfaceHolder);
        }
        if (surfaceHolder == mRealPlaySh_13) {
            // 实例化播放模块
            mEZPlayer_13 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(12).getDeviceSerial
                            (),
                    finalEzDeviceInfo.getCameraInfoList().get(12).getCameraNo());
            if (mEZPlayer_13 != null) {
                // 设置播放显示控件
                mEZPlayer_13.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_13, surfaceHolder);
        }
        if (surfaceHolder == mRealPlaySh_14) {
            // 实例化播放模块
            mEZPlayer_14 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(13).getDeviceSerial
                            (),
                    finalEzDeviceInfo.getCameraInfoList().get(13).getCameraNo());
            if (mEZPlayer_14 != null) {
                // 设置播放显示控件
                mEZPlayer_14.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_14, surfaceHolder);
        }
        if (surfaceHolder == mRealPlaySh_15) {
            // 实例化播放模块
            mEZPlayer_15 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(14).getDeviceSerial
                            (),
                    finalEzDeviceInfo.getCameraInfoList().get(14).getCameraNo());
            if (mEZPlayer_15 != null) {
                // 设置播放显示控件
                mEZPlayer_15.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_15, surfaceHolder);
        }
        // Holder 16 reads get(15); it is registered only when the camera list has at least sixteen
        // entries, so this index is in range whenever this block runs.
        if (surfaceHolder == mRealPlaySh_16) {
            // 实例化播放模块
            mEZPlayer_16 = MyApp.getOpenSDK().createPlayer(finalEzDeviceInfo.getCameraInfoList().get(15).getDeviceSerial
                            (),
                    finalEzDeviceInfo.getCameraInfoList().get(15).getCameraNo());
            if (mEZPlayer_16 != null) {
                // 设置播放显示控件
                mEZPlayer_16.setSurfaceHold(surfaceHolder);
            }
            // 启动播放
            startRealPlay(mEZPlayer_16, surfaceHolder);
        }

    }

    /**
     * Nothing is done when a surface changes; the player set on this holder in sfCreate is left as
     * it is.
     */
    @Override
    public void sfChange(SurfaceHolder holder) {

    }

    /**
     * Routes one player's result messages to the views of its tile. Each instance keeps the holder
     * given to startRealPlay and finds its tile by comparing it with the stored holders, so it
     * must receive the same holder object that initData registered. The no-argument Handler
     * constructor binds to the Looper of the thread that creates it, which is where handleMessage,
     * and so these view updates, run.
     */
    class MyHandler extends Handler {
        SurfaceHolder surfaceHolder;

        /**
         * Keeps only the holder as its tile key; the activity fields it is compared against are
         * read when a message arrives, not copied here.
         */
        public MyHandler(SurfaceHolder surfaceHolder) {
            super();
            this.surfaceHolder = surfaceHolder;
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message code is logged under tag "msg", including codes that fall to default
            // and change nothing.
            Log.e("msg", msg.what + "");
            // Only 102 and 103 change views; for either one, the sixteen comparisons pick at most
            // one tile because each SurfaceView has its own holder.
            switch (msg.what) {
                // 播放成功
                case 102:
                    // On this code only the tile's loading layout is hidden; its failure layout is
                    // left as it is.
                    if (surfaceHolder == mRealPlaySh_1)
                        touch_progress_layout_1.setVisibility(View.GONE);
                    if (surfaceHolder == mRealPlaySh_2) {
                        touch_progress_layout_2.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_3) {
                        touch_progress_layout_3.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_4) {
                        touch_progress_layout_4.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_5) {
                        touch_progress_layout_5.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_6) {
                        touch_progress_layout_6.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_7) {
                        touch_progress_layout_7.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_8) {
                        touch_progress_layout_8.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_9) {
                        touch_progress_layout_9.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_10) {
                        touch_progress_layout_10.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_11) {
                        touch_progress_layout_11.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_12) {
                        touch_progress_layout_12.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_13) {
                        touch_progress_layout_13.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_14) {
                        touch_progress_layout_14.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_15) {
                        touch_progress_layout_15.setVisibility(View.GONE);
                    }
                    if (surfaceHolder == mRealPlaySh_16) {
                        touch_progress_layout_16.setVisibility(View.GONE);
                    }
                    break;
                // 播放失败
                case 103:
                    // This branch expects msg.obj to be an ErrorInfo: any other object type fails
                    // the cast with ClassCastException, and a null obj fails at the errorCode
                    // read.
                    ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                    int moduleCode = errorInfo.errorCode;
                    String code = errorInfo.moduleCode;

                    // Only the error description is logged; the tile shows the same failure layout
                    // whatever the error.
                    Log.e("description", errorInfo.description);

                    // The matching tile swaps its loading layout for its failure layout; the
                    // player itself is not stopped or released here, which still happens in
                    // sfDestroyed or onDestroy.
                    if (surfaceHolder == mRealPlaySh_1) {
                        touch_progress_layout_1.setVisibility(View.GONE);
                        line_faile_1.setVisibility(View.VISIBLE);

                    }
                    if (surfaceHolder == mRealPlaySh_2) {
                        touch_progress_layout_2.setVisibility(View.GONE);
                        line_faile_2.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_3) {
                        touch_progress_layout_3.setVisibility(View.GONE);
                        line_faile_3.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_4) {
                        touch_progress_layout_4.setVisibility(View.GONE);
                        line_faile_4.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_5) {
                        touch_progress_layout_5.setVisibility(View.GONE);
                        line_faile_5.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_6) {
                        touch_progress_layout_6.setVisibility(View.GONE);
                        line_faile_6.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_7) {
                        touch_progress_layout_7.setVisibility(View.GONE);
                        line_faile_7.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_8) {
                        touch_progress_layout_8.setVisibility(View.GONE);
                        line_faile_8.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_9) {
                        touch_progress_layout_9.setVisibility(View.GONE);
                        line_faile_9.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_10) {
                        touch_progress_layout_10.setVisibility(View.GONE);
                        line_faile_10.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_11) {
                        touch_progress_layout_11.setVisibility(View.GONE);
                        line_faile_11.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_12) {
                        touch_progress_layout_12.setVisibility(View.GONE);
                        line_faile_12.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_13) {
                        touch_progress_layout_13.setVisibility(View.GONE);
                        line_faile_13.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_14) {
                        touch_progress_layout_14.setVisibility(View.GONE);
                        line_faile_14.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_15) {
                        touch_progress_layout_15.setVisibility(View.GONE);
                        line_faile_15.setVisibility(View.VISIBLE);
                    }
                    if (surfaceHolder == mRealPlaySh_16) {
                        touch_progress_layout_16.setVisibility(View.GONE);
                        line_faile_16.setVisibility(View.VISIBLE);
                    }

                    break;
                // Any other code is ignored apart from the log line above.
                default:
                    break;
            }
        }
    }

    /**
     * A null mEZPlayer is skipped and nothing starts. This binds the result
     * handler and the surface, then starts the live stream for one tile.
     */
    private void startRealPlay(EZPlayer mEZPlayer, SurfaceHolder surfaceHolder) {
        if (mEZPlayer == null) {
            return;
        }
        // A new MyHandler keyed by this holder is created on each call, so each player's messages
        // reach the views of the tile it draws on.
        mEZPlayer.setHandler(new MyHandler(surfaceHolder));

        mEZPlayer.setSurfaceHold(surfaceHolder);
        // Play starts only after the handler and surface are attached, so the result message and
        // the video both have a destination; the outcome arrives later through MyHandler.
        mEZPlayer.startRealPlay();
    }

    /**
     * Releases the player of the tile whose surface went away and sets its field to null, so
     * onDestroy does not release it a second time and a later sfCreate for the same surface builds
     * a new player. Holders that were never registered are null and so never match here.
     */
    @Override
    public void sfDestroyed(SurfaceHolder holder) {
        if (holder == mRealPlaySh_1) { releasePlayer(mEZPlayer_1); mEZPlayer_1 = null; }
        if (holder == mRealPlaySh_2) { releasePlayer(mEZPlayer_2); mEZPlayer_2 = null; }
        if (holder == mRealPlaySh_3) { releasePlayer(mEZPlayer_3); mEZPlayer_3 = null; }
        if (holder == mRealPlaySh_4) { releasePlayer(mEZPlayer_4); mEZPlayer_4 = null; }
        if (holder == mRealPlaySh_5) { releasePlayer(mEZPlayer_5); mEZPlayer_5 = null; }
        if (holder == mRealPlaySh_6) { releasePlayer(mEZPlayer_6); mEZPlayer_6 = null; }
        if (holder == mRealPlaySh_7) { releasePlayer(mEZPlayer_7); mEZPlayer_7 = null; }
        if (holder == mRealPlaySh_8) { releasePlayer(mEZPlayer_8); mEZPlayer_8 = null; }
        if (holder == mRealPlaySh_9) { releasePlayer(mEZPlayer_9); mEZPlayer_9 = null; }
        if (holder == mRealPlaySh_10) { releasePlayer(mEZPlayer_10); mEZPlayer_10 = null; }
        if (holder == mRealPlaySh_11) { releasePlayer(mEZPlayer_11); mEZPlayer_11 = null; }
        if (holder == mRealPlaySh_12) { releasePlayer(mEZPlayer_12); mEZPlayer_12 = null; }
        if (holder == mRealPlaySh_13) { releasePlayer(mEZPlayer_13); mEZPlayer_13 = null; }
        if (holder == mRealPlaySh_14) { releasePlayer(mEZPlayer_14); mEZPlayer_14 = null; }
        if (holder == mRealPlaySh_15) { releasePlayer(mEZPlayer_15); mEZPlayer_15 = null; }
        if (holder == mRealPlaySh_16) { releasePlayer(mEZPlayer_16); mEZPlayer_16 = null; }
    }

    /**
     * Stops the live stream before releasing the player; a null player, as left for a tile whose
     * player was never created or was already released, is skipped.
     */
    private void releasePlayer(EZPlayer player) {
        if (player != null) {
            player.stopRealPlay();
            player.release();
        }
    }

    /**
     * super.onDestroy runs first, then each player still non-null is released, which covers tiles
     * whose surfaces did not reach sfDestroyed. This path calls release without stopRealPlay and
     * leaves the fields as they are.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEZPlayer_1 != null) {
            mEZPlayer_1.release();
        }
        if (mEZPlayer_2 != null) {
            mEZPlayer_2.release();
        }
        if (mEZPlayer_3 != null) {
            mEZPlayer_3.release();
        }
        if (mEZPlayer_4 != null) {
            mEZPlayer_4.release();
        }
        if (mEZPlayer_5 != null) {
            mEZPlayer_5.release();
        }
        if (mEZPlayer_6 != null) {
            mEZPlayer_6.release();
        }
        if (mEZPlayer_7 != null) {
            mEZPlayer_7.release();
        }
        if (mEZPlayer_8 != null) {
            mEZPlayer_8.release();
        }
        if (mEZPlayer_9 != null) {
            mEZPlayer_9.release();
        }
        if (mEZPlayer_10 != null) {
            mEZPlayer_10.release();
        }
        if (mEZPlayer_11 != null) {
            mEZPlayer_11.release();
        }
        if (mEZPlayer_12 != null) {
            mEZPlayer_12.release();
        }
        if (mEZPlayer_13 != null) {
            mEZPlayer_13.release();
        }
        if (mEZPlayer_14 != null) {
            mEZPlayer_14.release();
        }
        if (mEZPlayer_15 != null) {
            mEZPlayer_15.release();
        }
        if (mEZPlayer_16 != null) {
            mEZPlayer_16.release();
        }
    }
}
