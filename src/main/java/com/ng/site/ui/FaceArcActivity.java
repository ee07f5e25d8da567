/*
 * Clocks team members in or out by face. initView reads the intent, loads the team's stored faces
 * into FaceServer and starts a FaceEngine for detection, then waits for the preview surface. Once
 * the surface exists and camera permission is granted, the front camera (or camera 0) streams NV21
 * frames to onPreviewFrame. Each accepted frame is copied and handed to a single-thread executor,
 * which detects faces, extracts the first face's feature and calls searchFace. searchFace keeps a
 * set of clocked user ids so a person clocks once while the screen is open, calls palyClock, and
 * posts tips and list rows to the main thread. onDestroy stops the camera before queueing the
 * engine's unInit behind any running search.
 */
package com.ng.site.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.arcface.faceserver.CompareResult;
import com.ng.site.arcface.faceserver.FaceServer;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DbController;
import com.ng.site.bean.PlayClockTeamInfo;
import com.ng.site.ui.adapter.FaceSearchResultAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Face clock-in camera (extras "teamId", "lat", "lon", "playAddress", "clockType" 1 = in, 2 =
 * out). A face found in a preview frame is matched with FaceServer against the team's stored
 * faces; a match of at least SIMILAR_THRESHOLD is clocked through FaceServer.palyClock (posted, or
 * kept offline) once per person and visit, and listed below the preview.
 */
public class FaceArcActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "FaceArcActivity";
    /**
     * Request code matched in onRequestPermissionsResult; other codes are ignored there.
     */
    private static final int REQUEST_CAMERA = 1;
    /**
     * Similarity from which the best stored face counts as the same person.
     */
    private static final float SIMILAR_THRESHOLD = 0.8f;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Intent values read once in initView and passed unchanged to palyClock with each clock.
     */
    String teamId;
    String lat;
    String lng;
    String playAddress;
    /**
     * 2 clocks out; any other value, including the default 1, is shown as clocking in.
     */
    int clockType;
    DbController dbController;
    /**
     * Finds faces in preview frames and extracts their features; FaceServer keeps its own engine
     * for comparing.
     */
    private FaceEngine faceEngine;
    private Camera camera;
    /**
     * Index of the first front-facing camera, or 0 when none faces front; getDisplayOrientation
     * reads its info again.
     */
    private int cameraId;
    /**
     * Size of the running preview; each frame task copies these so detection uses the size its
     * buffer was taken at.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * One worker thread: frames are searched one after another, and the unInit queued in onDestroy
     * runs only after them.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set on the main thread when a frame is taken and cleared by the worker; volatile makes the
     * clear visible to the next preview callback.
     */
    private volatile boolean isProcessing;
    /**
     * Changed only inside runOnUiThread, so the list and its adapter stay on the main thread.
     */
    private final List<CompareResult> compareResultList = new ArrayList<>();
    /**
     * User ids clocked since this screen opened; add and remove run on the search thread, and the
     * set decides whether a match is clocked again.
     */
    private final Set<Long> clockedUserIds = Collections.synchronizedSet(new HashSet<>());
    private FaceSearchResultAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_arc;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        teamId = getIntent().getStringExtra("teamId");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lon");
        playAddress = getIntent().getStringExtra("playAddress");
        // A missing extra counts as 1.
        clockType = getIntent().getIntExtra("clockType", 1);
        tv_title.setText(clockType == 2 ? "收工打卡" : "上工打卡");
        dbController = DbController.getInstance(this);
        // The calling screen normally started the engine already; init then leaves it as it is.
        FaceServer.getInstance().init(this);
        // Loads the faces of teamId that getTopOfFaceLib later compares against.
        FaceServer.getInstance().initFaceList(this, teamId);

        adapter = new FaceSearchResultAdapter(compareResultList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // A separate engine, in image mode, for detection and feature extraction on single frames.
        faceEngine = new FaceEngine();
        // 16: 检测比例, 1: 最大人脸数, 5: 人脸检测 + 人脸识别
        int code = faceEngine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_ALL_OUT, 16, 1, 5);
        if (code != ErrorInfo.MOK) {
            Log.e(TAG, "init: failed! code = " + code);
            // With the engine null, onPreviewFrame drops every frame, so the preview runs but
            // nothing is searched.
            faceEngine = null;
            tv_tips.setText(String.format("人脸引擎初始化失败:%s", code));
        }
        // The camera is opened from surfaceCreated, once the surface it draws on exists.
        surfaceView.getHolder().addCallback(this);
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera(holder);
        } else {
            // The answer arrives in onRequestPermissionsResult, which opens the camera on the same
            // holder.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The camera is released with its surface; a new surface triggers surfaceCreated, which
        // opens it again.
        releaseCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // An empty result, as when the request is cancelled, counts as refused and closes the
        // screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera(surfaceView.getHolder());
        } else {
            ToastUtils.show("请允许使用相机");
            finish();
        }
    }

    private void openCamera(SurfaceHolder holder) {
        // Guard so opening from both surfaceCreated and the permission result keeps a single
        // camera.
        if (camera != null) {
            return;
        }
        cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = getPreviewSize(parameters.getSupportedPreviewSizes());
            previewWidth = size.width;
            previewHeight = size.height;
            parameters.setPreviewSize(previewWidth, previewHeight);
            // NV21 matches the CP_PAF_NV21 format that detection is called with.
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(getDisplayOrientation());
            camera.setPreviewDisplay(holder);
            // Every preview frame is delivered to onPreviewFrame.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "openCamera: " + e.getMessage());
            ToastUtils.show("相机打开失败");
            // Releases a camera opened before the failure, so a later surfaceCreated can try again
            // from scratch.
            releaseCamera();
        }
    }

    /**
     * The supported size nearest to 640x480 whose width is a multiple of 4 (palyClock needs that).
     */
    private Camera.Size getPreviewSize(List<Camera.Size> sizes) {
        // Nearness is by area: among 1280x720 (diff 614400), 800x600 (diff 172800) and 640x480
        // (diff 0), 640x480 wins. A width that is not a multiple of 4 is never chosen over one
        // that is; if none qualifies, the first listed size is kept.
        Camera.Size best = sizes.get(0);
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width * size.height - 640 * 480);
            if (size.width % 4 == 0 && diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * Turns the camera's mounting angle and the screen rotation into the angle the preview must be
     * rotated by.
     */
    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        // Example: a front camera mounted at 270 with the screen at 0 gives (360 - 270) % 360 =
        // 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front preview is mirrored.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Example: a back camera at 90 with the screen at 90 gives (90 - 90 + 360) % 360 = 0.
        return (info.orientation - degrees + 360) % 360;
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is removed before stopping so no frame arrives for a released camera;
            // the null check lets surfaceDestroyed and onDestroy both call this.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * One frame at a time is searched off the main thread; frames arriving meanwhile are skipped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The engine is read once, so the task keeps this instance even if onDestroy clears the
        // field; onDestroy unInits that same instance only after the task.
        final FaceEngine engine = faceEngine;
        // Frames arriving while a search runs are dropped, not queued, so at most one frame is in
        // flight.
        if (engine == null || isProcessing || data == null) {
            return;
        }
        isProcessing = true;
        // The worker gets its own copy, independent of the array the camera handed over.
        final byte[] nv21 = data.clone();
        final int width = previewWidth;
        final int height = previewHeight;
        executor.execute(() -> {
            try {
                List<FaceInfo> faceInfoList = new ArrayList<>();
                int code = engine.detectFaces(nv21, width, height, FaceEngine.CP_PAF_NV21, faceInfoList);
                // Only the first detected face is searched; no face or an error code ends the
                // frame without a tip.
                if (code == ErrorInfo.MOK && faceInfoList.size() > 0) {
                    FaceFeature faceFeature = new FaceFeature();
                    code = engine.extractFaceFeature(nv21, width, height, FaceEngine.CP_PAF_NV21, faceInfoList.get(0), faceFeature);
                    if (code == ErrorInfo.MOK) {
                        searchFace(nv21, width, height, faceInfoList.get(0), faceFeature);
                    }
                }
            } finally {
                // Cleared in finally so an exception in detection or search does not block all
                // later frames.
                isProcessing = false;
            }
        });
    }

    /**
     * Takes one detected face (the NV21 frame it was found in, its FaceInfo and its feature),
     * finds the closest stored face of the team and clocks that person in or out.
     */
    public void searchFace(byte[] nv21, int width, int height, FaceInfo faceInfo, FaceFeature faceFeature) {
        // Runs on the search thread.
        CompareResult compareResult = FaceServer.getInstance().getTopOfFaceLib(faceFeature);
        // Example: a best match of 0.79 is below 0.8 and reported as unknown; 0.8 itself is
        // accepted.
        if (compareResult == null || compareResult.getSimilar() < SIMILAR_THRESHOLD) {
            showTips("未识别到班组人员");
            return;
        }
        PlayClockTeamInfo registerInfo = compareResult.getRegisterInfo();
        // add returns false for an id already clocked, such as the same worker still in front of
        // the camera on the next frame, which then only gets a tip.
        if (!clockedUserIds.add(registerInfo.getUserId())) {
            showTips(String.format("%s 已打卡", registerInfo.getUserName()));
            return;
        }
        try {
            FaceServer.getInstance().palyClock(this, nv21, width, height, faceInfo, registerInfo, playAddress, clockType, lat, lng, dbController);
        } catch (RuntimeException e) {
            // palyClock throws when the face cannot be cut out of the frame.
            Log.e(TAG, "palyClock: " + e.getMessage());
            // The id is removed so the same person can be clocked from a later frame.
            clockedUserIds.remove(registerInfo.getUserId());
            showTips("打卡失败，请重试");
            return;
        }
        runOnUiThread(() -> {
            // The newest result goes on top, and the list scrolls to show it.
            compareResultList.add(0, compareResult);
            adapter.notifyItemInserted(0);
            recyclerView.scrollToPosition(0);
            tv_tips.setText(String.format("%s %s成功", registerInfo.getUserName(), clockType == 2 ? "收工打卡" : "上工打卡"));
        });
    }

    private void showTips(String tips) {
        // Callers run on the search thread, so the text is set on the main thread; a null tv_tips
        // is skipped.
        runOnUiThread(() -> {
            if (tv_tips != null) {
                tv_tips.setText(tips);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The camera stops first, so no new frames are taken while the engine is torn down.
        releaseCamera();
        // The engine is released on the search thread, after a search still running there.
        final FaceEngine engine = faceEngine;
        // Nulling the field before shutdown makes onPreviewFrame return before it would submit to
        // the shut executor.
        faceEngine = null;
        if (engine != null) {
            executor.execute(engine::unInit);
        }
        // shutdown accepts no new tasks but lets the running search and the queued unInit finish.
        executor.shutdown();
        super.onDestroy();
    }
}
