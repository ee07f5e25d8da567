package com.ng.site.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.arcsoft.imageutil.ArcSoftImageFormat;
import com.arcsoft.imageutil.ArcSoftImageUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.AddDustPicContract;
import com.ng.site.api.contract.RegisterArcContract;
import com.ng.site.api.persenter.AddDustPicPresenter;
import com.ng.site.api.persenter.RegisterArcFacePresenter;
import com.ng.site.base.AddPersionCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.DustPicModel;
import com.ng.site.bean.UseRegisterAddModel;
import com.ng.site.bean.UserLuRuModel;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Last step of registering a new worker (ID card read or photographed): captures the face, which
 * ArcFace must detect, uploads it as the head image and creates the user from the ID card data.
 * AddUserSureActivity then puts the new user into the team.
 */
public class RegisterArcFaceActivity extends BaseActivity implements RegisterArcContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.camera)
    CameraView camera;
    RegisterArcContract.Presenter presenter;
    AddDustPicContract.Presenter uploadPresenter;
    /**
     * Null when the engine did not start (ArcFace not activated): no face is then taken.
     */
    FaceEngine faceEngine;
    UseRegisterAddModel item;
    String teamId;
    String teamName;
    String projectId;
    boolean blueTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_arcface;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // AddUserSureActivity closes the whole add-worker flow, this screen included.
        AddPersionCollector.addActivity(this);
        tv_title.setText("人脸采集");
        new RegisterArcFacePresenter(this);
        new AddDustPicPresenter(uploadView);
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
        item = getIntent().getParcelableExtra("item");
        teamId = getIntent().getStringExtra("teamId");
        teamName = getIntent().getStringExtra("teamName");
        projectId = getIntent().getStringExtra("projectId");
        blueTag = getIntent().getBooleanExtra("blueTag", false);
        if (item != null) {
            tv_name.setText(String.format("%s", item.getUserName()));
        }
    }

    @OnClick({R.id.line_back, R.id.iv_switch, R.id.iv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.iv_switch:
                camera.toggleFacing();
                break;
            case R.id.iv_register:
                camera.takePicture();
                break;
        }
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
        File file = new File(getCacheDir(), "face_register.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.show("图片保存失败");
            return;
        }
        faceCaptured(file);
    }

    /**
     * A photo with a detected face: uploaded, then the user is created with it as head image.
     */
    void faceCaptured(File file) {
        uploadPresenter.uploadFile(file);
    }

    private final AddDustPicContract.View uploadView = new AddDustPicContract.View() {
        @Override
        public void showLodingDialog() {
            RegisterArcFaceActivity.this.showLodingDialog();
        }

        @Override
        public void hideLodingDialog() {
            RegisterArcFaceActivity.this.hideLodingDialog();
        }

        @Override
        public void Success(DustPicModel model) {
            JsonObject json = GsonUtils.getGson().toJsonTree(item).getAsJsonObject();
            json.addProperty("headImage", String.valueOf(model.getData()));
            presenter.addUser(json.toString());
        }

        @Override
        public void fail(String errorMsg) {
            ToastUtils.show(errorMsg);
        }

        @Override
        public void setPresenter(AddDustPicContract.Presenter presenter) {
            uploadPresenter = presenter;
        }
    };

    @Override
    public void Success(UserLuRuModel userLuRuModel) {
        // data is the new user: an object with userId, or the id itself.
        Object data = userLuRuModel.getData();
        if (data instanceof Map) {
            data = ((Map<?, ?>) data).get("userId");
        }
        if (data == null) {
            ToastUtils.show("登记失败");
            return;
        }
        String userId = String.valueOf(data);
        ToastUtils.show("登记成功");
        Intent intent = new Intent(this, AddUserSureActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("teamName", teamName);
        intent.putExtra("projectId", projectId);
        intent.putExtra("blueTag", blueTag);
        startActivity(intent);
    }

    @Override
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

    @Override
    public void setPresenter(RegisterArcContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
