/*
 * Shows one worker's head photo full size and replaces it in two network steps. A picked image is
 * uploaded through uploadPresenter, and the address that comes back is sent with userId to
 * presenter.changeHeadImage. The activity answers the second step itself, while the uploadView
 * field answers the first; each has its own Success and fail. newHeadImage carries the address
 * from one step to the next, and playpic takes it only after the change succeeds, so a failed
 * upload or change leaves the old photo on screen. Both presenter fields are assigned only through
 * their setPresenter callbacks and are used without null checks.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.ng.site.R;
import com.ng.site.api.contract.AddDustPicContract;
import com.ng.site.api.contract.HeadImageContract;
import com.ng.site.api.persenter.AddDustPicPresenter;
import com.ng.site.api.persenter.HeadImagePresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.DustPicModel;
import com.ng.site.common.GlideEngine;

import java.io.File;
import java.util.List;

/**
 * A worker's head photo, full size. A new photo (camera or album) is uploaded first; its address
 * then becomes the worker's head image.
 */
public class HeadImageActivity extends BaseActivity implements HeadImageContract.View {
    /**
     * Request code given to forResult and checked in onActivityResult, so results of other
     * launches fall through untouched.
     */
    private static final int REQUEST_PICTURE = 188;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.photo_view)
    PhotoView photo_view;
    /**
     * Handles the second step, changeHeadImage.
     */
    HeadImageContract.Presenter presenter;
    AddDustPicContract.Presenter uploadPresenter;
    /**
     * userId, userName and playpic come from the starting intent in initData, and any of them may
     * be null.
     */
    String userId;
    String userName;
    /**
     * Address currently shown; Success replaces it with newHeadImage.
     */
    String playpic;
    /**
     * Address of the uploaded photo, kept until the head image change is confirmed.
     */
    String newHeadImage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_image;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The returned presenters are not stored here; the fields fill only when setPresenter is
        // called back. uploadView is a field initializer, so it already exists when it is passed
        // on below.
        new HeadImagePresenter(this);
        new AddDustPicPresenter(uploadView);
    }

    @Override
    protected void initData() {
        super.initData();
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        playpic = getIntent().getStringExtra("playpic");
        // TextUtils.isEmpty covers both a null and an empty name, and either falls back to the
        // fixed title.
        tv_title.setText(TextUtils.isEmpty(userName) ? "头像" : userName);
        showHead();
    }

    private void showHead() {
        // Placeholder and error share the default head, so a null, loading or failing address all
        // show ic_defult_head.
        Glide.with(this).load(playpic).placeholder(R.drawable.ic_defult_head).error(R.drawable.ic_defult_head).into(photo_view);
    }

    @OnClick({R.id.line_back, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_change:
                // Opens the album for a single image, compressed at quality 90, with the result
                // returned under REQUEST_PICTURE.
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
        // A cancelled pick or another request code does nothing.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            // A picture the picker leaves uncompressed has no compressed copy; its original file is sent then.
            LocalMedia media = selectList.get(0);
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath();
            // Only the first item is used, matching maxSelectNum(1); the upload's answer arrives
            // in uploadView.Success.
            uploadPresenter.uploadFile(new File(path));
        }
    }

    @Override
    public void Success(BaseModel model) {
        ToastUtils.show("修改成功");
        // playpic must be set before showHead, which reads it.
        playpic = newHeadImage;
        showHead();
    }

    @Override
    public void fail(String msg) {
        // Failure of the change step; playpic is untouched, so the old photo stays.
        ToastUtils.show(msg);
    }

    @Override
    public void setPresenter(HeadImageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Uploads the new photo; its answer is the stored photo's address.
     */
    private final AddDustPicContract.View uploadView = new AddDustPicContract.View() {
        @Override
        public void showLodingDialog() {
            HeadImageActivity.this.showLodingDialog();
        }

        @Override
        public void hideLodingDialog() {
            HeadImageActivity.this.hideLodingDialog();
        }

        @Override
        public void Success(DustPicModel model) {
            // Stored before the change call so the outer Success can show it once the change is
            // confirmed.
            newHeadImage = String.valueOf(model.getData());
            presenter.changeHeadImage(userId, newHeadImage);
        }

        @Override
        public void fail(String errorMsg) {
            // An upload failure ends the chain before changeHeadImage is called.
            ToastUtils.show(errorMsg);
        }

        @Override
        public void setPresenter(AddDustPicContract.Presenter presenter) {
            uploadPresenter = presenter;
        }
    };
}
