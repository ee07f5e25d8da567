package com.ng.site.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.arcsoft.imageutil.ArcSoftImageFormat;
import com.arcsoft.imageutil.ArcSoftImageUtil;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.base.AddPersionCollector;
import com.ng.site.base.BaseActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera screen of the add-worker flow ("projectId", "teamId", "teamName" extras). A photo must
 * hold a face that ArcFace detects; subclasses say what is done with it.
 */
public abstract class BaseFaceCaptureActivity extends BaseActivity {
    CameraView camera;
    /**
     * Null when the engine did not start (ArcFace not activated): no face is then taken.
     */
    FaceEngine faceEngine;
    String projectId;
    String teamId;
    String teamName;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // AddUserSureActivity closes the whole add-worker flow, this screen included.
        AddPersionCollector.addActivity(this);
        camera = findViewById(R.id.camera);
        camera.setLifecycleOwner(this);
        camera.setFacing(Facing.FRONT);
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                result.toBitmap(1280, 1280, bitmap -> detectFace(bitmap));
            }
        });
        faceEngine = new FaceEngine();
        // 16: 检测比例, 1: 最大人脸数, 1: 人脸检测
        int code = faceEngine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_0_ONLY, 16, 1, 1);
        if (code != ErrorInfo.MOK) {
            faceEngine = null;
            ToastUtils.show("人脸引擎初始化失败，错误码：" + code);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        projectId = getIntent().getStringExtra("projectId");
        teamId = getIntent().getStringExtra("teamId");
        teamName = getIntent().getStringExtra("teamName");
    }

    /**
     * Goes on only when the picture holds a face, with the engine set up as FaceServer sets it
     * (image mode, BGR24 of the aligned bitmap).
     */
    void detectFace(Bitmap bitmap) {
        if (faceEngine == null) {
            ToastUtils.show("人脸引擎未激活");
            return;
        }
        bitmap = ArcSoftImageUtil.getAlignedBitmap(bitmap, true);
        if (bitmap == null) {
            return;
        }
        byte[] bgr24 = ArcSoftImageUtil.createImageData(bitmap.getWidth(), bitmap.getHeight(), ArcSoftImageFormat.BGR24);
        if (ArcSoftImageUtil.bitmapToImageData(bitmap, bgr24, ArcSoftImageFormat.BGR24) != 0) {
            return;
        }
        List<FaceInfo> faceInfoList = new ArrayList<>();
        int code = faceEngine.detectFaces(bgr24, bitmap.getWidth(), bitmap.getHeight(), FaceEngine.CP_PAF_BGR24, faceInfoList);
        if (code != ErrorInfo.MOK || faceInfoList.isEmpty()) {
            ToastUtils.show("未检测到人脸");
            return;
        }
        File file = new File(getCacheDir(), faceFileName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.show("图片保存失败");
            return;
        }
        faceCaptured(file);
    }

    /**
     * Name of the cache file the detected face is saved to.
     */
    abstract String faceFileName();

    abstract void faceCaptured(File file);

    /**
     * AddUserSureActivity for the user, in this screen's team.
     */
    Intent addUserSureIntent(String userId) {
        Intent intent = new Intent(this, AddUserSureActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("teamName", teamName);
        intent.putExtra("projectId", projectId);
        return intent;
    }

    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AddPersionCollector.removeActivity(this);
        if (faceEngine != null) {
            faceEngine.unInit();
            faceEngine = null;
        }
    }
}
