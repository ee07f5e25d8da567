/*
 * Work passes through two presenters in sequence. A capture tap calls camera.takePicture, and the
 * base class hands the accepted photo to faceCaptured, which uploads it through uploadPresenter.
 * The upload callback on uploadView turns the intent's item into JSON with the returned headImage
 * and sends it to presenter.addUser. Success then reads the new userId and opens the next screen,
 * passing blueTag along. presenter is filled by this activity's setPresenter and uploadPresenter
 * by uploadView's, so both presenters must register when they are created in initView.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.AddDustPicContract;
import com.ng.site.api.contract.RegisterArcContract;
import com.ng.site.api.persenter.AddDustPicPresenter;
import com.ng.site.api.persenter.RegisterArcFacePresenter;
import com.ng.site.bean.DustPicModel;
import com.ng.site.bean.UseRegisterAddModel;
import com.ng.site.bean.UserLuRuModel;

import java.io.File;
import java.util.Map;

/**
 * Last step of registering a new worker (ID card read or photographed): captures the face, which
 * ArcFace must detect, uploads it as the head image and creates the user from the ID card data.
 * AddUserSureActivity then puts the new user into the team.
 */
public class RegisterArcFaceActivity extends BaseFaceCaptureActivity implements RegisterArcContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    RegisterArcContract.Presenter presenter;
    AddDustPicContract.Presenter uploadPresenter;
    /**
     * The ID card data from the "item" extra; its fields become the addUser request body.
     */
    UseRegisterAddModel item;
    /**
     * Read from the intent only to be passed on to the next screen unchanged.
     */
    boolean blueTag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_arcface;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("人脸采集");
        new RegisterArcFacePresenter(this);
        // The upload presenter registers with uploadView, not with the activity, so its callbacks
        // stay separate from the addUser callbacks.
        new AddDustPicPresenter(uploadView);
    }

    @Override
    protected void initData() {
        super.initData();
        item = getIntent().getParcelableExtra("item");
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

    @Override
    String faceFileName() {
        // File name for this screen's captured face photo.
        return "face_register.jpg";
    }

    /**
     * A photo with a detected face: uploaded, then the user is created with it as head image.
     */
    @Override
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
            // Gson serialises item field by field, and headImage is added to that object, so the
            // body is the ID card data plus the uploaded image reference.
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
        // For example, data {"userId": "u1"} yields "u1", while data that is not a map is used as
        // the id directly; a map without userId gives null and the failure toast.
        if (data instanceof Map) {
            data = ((Map<?, ?>) data).get("userId");
        }
        if (data == null) {
            ToastUtils.show("登记失败");
            return;
        }
        String userId = String.valueOf(data);
        ToastUtils.show("登记成功");
        // The base class builds the intent for the new userId, and blueTag is added so the next
        // screen knows how the card was read.
        Intent intent = addUserSureIntent(userId);
        intent.putExtra("blueTag", blueTag);
        startActivity(intent);
    }

    @Override
    public void setPresenter(RegisterArcContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
