/*
 * Shows a single clock-in face photo: initView reads the "playpic" extra and, if it is not empty,
 * has Glide load it into a zoomable PhotoView, and initData sets the title. The back row only
 * closes the screen.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.ng.site.R;
import com.ng.site.base.BaseActivity;

/**
 * Has no presenter or network calls of its own; everything it shows comes from the launching
 * intent.
 */
public class FaceViewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.photo_view)
    PhotoView photo_view;
    /**
     * Whatever string Glide can load, taken unchanged from the "playpic" extra.
     */
    String proofPic;

    @Override
    protected int getLayoutId() {
        // Uses the layout resource activity_salaryover, which must contain tv_title, photo_view
        // and line_back for the bindings to succeed.
        return R.layout.activity_salaryover;
    }
    @Override
    protected void initData() {
        super.initData();
        title.setText("打卡人脸");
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
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        proofPic=getIntent().getStringExtra("playpic");
        // When the extra is missing or empty, nothing is loaded and the photo view stays blank.
        if(!TextUtils.isEmpty(proofPic)){
            Glide.with(this).load(proofPic).into(photo_view);
        }

    }
}
