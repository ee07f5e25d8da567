package com.ng.site.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.ng.site.R;
import com.ng.site.base.BaseActivity;

import java.util.HashMap;

/**
 * Base of the Baidu liveness screens (face login and face collection). The face SDK runs the
 * liveness actions set up by LoginActivity and reports each outcome to onLivenessCompletion; this
 * base shows the SDK's prompt and records a finished run in mIsCompletion, then the subclass
 * uploads the best picture. Views are looked up by id: the subclasses' bindings bind only their
 * own fields.
 */
public abstract class FaceLivenessLoginActivity extends BaseActivity implements ILivenessStrategyCallback {
    /**
     * True once a run ended with FaceStatusNewEnum.OK; later outcomes are then ignored here.
     */
    protected boolean mIsCompletion = false;
    /**
     * Dim layer over the preview; subclasses show it when detection times out.
     */
    protected View mViewBg;
    private TextView mTipsView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_liveness;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewBg = findViewById(R.id.view_live_bg);
        mTipsView = findViewById(R.id.tv_live_tips);
        findViewById(R.id.line_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSourceMap, int currentLivenessCount) {
        if (mIsCompletion) {
            return;
        }
        if (!TextUtils.isEmpty(message) && mTipsView != null) {
            mTipsView.setText(message);
        }
        if (status == FaceStatusNewEnum.OK) {
            mIsCompletion = true;
        }
    }
}
