package com.ng.site.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.arcsoft.imageutil.ArcSoftImageFormat;
import com.arcsoft.imageutil.ArcSoftImageUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ng.site.R;
import com.ng.site.api.contract.SearchFaceContract;
import com.ng.site.api.persenter.SearchFacePresenter;
import com.ng.site.arcface.faceserver.CompareResult;
import com.ng.site.base.AddPersionCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.PlayClockTeamInfo;
import com.ng.site.bean.SearchPersion;
import com.ng.site.ui.adapter.FaceSearchResultAdapter;
import com.ng.site.common.GlideEngine;
import com.ng.site.utils.ImageUtil;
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
 * Finds a registered worker by face, to add them to a team. A photo (camera or album) must hold a
 * face that ArcFace detects; it is then sent to the face search. A match opens AddUserSureActivity,
 * no match the real-name registration.
 */
public class FaceSearchActivity extends BaseActivity implements SearchFaceContract.View {
    private static final int REQUEST_PICTURE = 188;
    CameraView camera;
    RecyclerView recyclerView;
    FaceSearchResultAdapter adapter;
    final List<CompareResult> compareResults = new ArrayList<>();
    SearchFaceContract.Presenter presenter;
    /**
     * Null when the engine did not start (ArcFace not activated): no photo is then searched.
     */
    FaceEngine faceEngine;
    String projectId;
    String teamId;
    String teamName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        AddPersionCollector.addActivity(this);
        new SearchFacePresenter(this);
        camera = findViewById(R.id.camera);
        camera.setLifecycleOwner(this);
        camera.setFacing(Facing.FRONT);
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                result.toBitmap(1280, 1280, bitmap -> detectFace(bitmap));
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FaceSearchResultAdapter(compareResults, this);
        recyclerView.setAdapter(adapter);
        // The adapter has no click listener of its own; each row gets one when it is attached.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> {
                    int position = recyclerView.getChildAdapterPosition(v);
                    if (position != RecyclerView.NO_POSITION) {
                        addUser(compareResults.get(position).getRegisterInfo());
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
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

    @OnClick({R.id.iv_switch, R.id.line_finsh, R.id.iv_register, R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                camera.toggleFacing();
                break;
            case R.id.line_finsh:
                finish();
                break;
            case R.id.iv_register:
                camera.takePicture();
                break;
            case R.id.iv_select:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCompress(true)
                        .compressQuality(90)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(REQUEST_PICTURE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && !selectList.isEmpty()) {
                detectFace(BitmapFactory.decodeFile(selectList.get(0).getCompressPath()));
            }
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
        File file = new File(getCacheDir(), "face_search.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.show("图片保存失败");
            return;
        }
        faceCaptured(file);
    }

    /**
     * A photo with a detected face: searched as Base64.
     */
    void faceCaptured(File file) {
        presenter.searchface(ImageUtil.imageToBase64(file.getPath()));
    }

    private void addUser(PlayClockTeamInfo info) {
        Intent intent = new Intent(this, AddUserSureActivity.class);
        intent.putExtra("userId", String.valueOf(info.getUserId()));
        intent.putExtra("teamId", teamId);
        intent.putExtra("teamName", teamName);
        intent.putExtra("projectId", projectId);
        startActivity(intent);
    }

    @Override
    public void Success(SearchPersion searchPersion) {
        List<PlayClockTeamInfo> users = GsonUtils.fromJson(GsonUtils.toJson(searchPersion.getData()),
                GsonUtils.getListType(PlayClockTeamInfo.class));
        compareResults.clear();
        if (users != null) {
            for (PlayClockTeamInfo user : users) {
                compareResults.add(new CompareResult(user, 1f));
            }
        }
        adapter.notifyDataSetChanged();
        if (compareResults.isEmpty()) {
            // Same as SearchUserActivity: somebody not yet registered is registered by ID card.
            ToastUtils.show("未找到该人员，请先实名登记");
            Intent intent = new Intent(this, RealNameStatisticsActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("teamId", teamId);
            intent.putExtra("teamName", teamName);
            startActivity(intent);
        }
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
    public void setPresenter(SearchFaceContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
