/*
 * Lets the user put one marker on a site plan picture and gives the position back to the caller.
 * initData reads the incoming path and fractional position, and loadPic shows the picture through
 * Glide. placeMarker turns the fractions sx and sy into pixel positions whenever the picture is
 * laid out or tapped. Picking a new plan goes through the gallery picker, then onActivityResult
 * uploads the chosen file through the presenter, and Success swaps in the uploaded path and resets
 * the marker. picPath, sx and sy are the shared state that the save button returns.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ng.site.R;
import com.ng.site.api.contract.AddDustPicContract;
import com.ng.site.api.persenter.AddDustPicPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.DustPicModel;
import com.ng.site.common.GlideEngine;
import com.ng.site.utils.Check;

import java.io.File;
import java.util.List;

/**
 * Places a device on the site plan. Takes "picPath" (plan picture) and "sx"/"sy" (marker position
 * as fractions of the picture's width and height); a tap on the picture moves the marker, and a new
 * plan can be picked and uploaded. Returns RESULT_OK with "imagePath", "sx" and "sy".
 */
public class AddDustPicActivity extends BaseActivity implements AddDustPicContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.iv_point)
    ImageView iv_point;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Assigned only through setPresenter; onActivityResult calls it to upload a picked file.
     */
    AddDustPicContract.Presenter presenter;
    String picPath;
    /**
     * Fractions of the picture's size, kept in 0..1 by the touch handler; 0.5 is the centre.
     */
    float sx, sy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_dust_pic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new AddDustPicPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("设备位置");
        picPath = getIntent().getStringExtra("picPath");
        // Without the extras the marker starts in the centre of the picture.
        sx = getIntent().getFloatExtra("sx", 0.5f);
        sy = getIntent().getFloatExtra("sy", 0.5f);
        loadPic();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The picture's size is known only after it has loaded, so the marker follows its layout.
        iv_pic.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> placeMarker());
        iv_pic.setOnTouchListener((v, event) -> {
            // Only the lifting of the finger moves the marker; the size check avoids dividing by
            // zero before the picture has been laid out.
            if (event.getAction() == MotionEvent.ACTION_UP && v.getWidth() > 0 && v.getHeight() > 0) {
                // Example: a tap at x = 300 on a 400-pixel-wide picture gives sx = 0.75; a drag
                // released outside at x = 500 gives 1.25, which is clamped to 1.
                sx = Math.max(0f, Math.min(1f, event.getX() / v.getWidth()));
                sy = Math.max(0f, Math.min(1f, event.getY() / v.getHeight()));
                placeMarker();
                // Reports the tap as a click, as Android expects of a view that handles its own
                // touches.
                v.performClick();
            }
            // Returning true for every event, ACTION_DOWN included, is what keeps the view
            // receiving the gesture up to ACTION_UP.
            return true;
        });
    }

    private void loadPic() {
        if (TextUtils.isEmpty(picPath)) {
            tv_empty.setVisibility(View.VISIBLE);
            // With no plan there is nothing to place the marker on; it becomes visible again only
            // in placeMarker.
            iv_point.setVisibility(View.INVISIBLE);
            return;
        }
        tv_empty.setVisibility(View.GONE);
        // The marker is not placed here; the layout listener calls placeMarker once the loaded
        // picture has its size.
        Glide.with(this).load(picPath).into(iv_pic);
    }

    /**
     * Centres the marker on (sx, sy) of the picture as it is drawn.
     */
    private void placeMarker() {
        // iv_pic is null once the bindings are cleared, and a zero size means the picture has not
        // been laid out yet.
        if (iv_pic == null || TextUtils.isEmpty(picPath) || iv_pic.getWidth() == 0 || iv_pic.getHeight() == 0) {
            return;
        }
        // Adds the picture's offset inside its parent and subtracts half the marker, so the
        // marker's centre rather than its corner lands on the point: left 20, width 400, sx 0.25
        // and a 40-pixel marker give x = 20 + 100 - 20 = 100.
        iv_point.setX(iv_pic.getLeft() + sx * iv_pic.getWidth() - iv_point.getWidth() / 2f);
        iv_point.setY(iv_pic.getTop() + sy * iv_pic.getHeight() - iv_point.getHeight() / 2f);
        iv_point.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.line_back, R.id.tv_change, R.id.tv_login})
    public void onViewClicked(View view) {
        // Clicks are handled only when Check.isFastClick() returns true.
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_change:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .maxSelectNum(1)
                        .isCompress(true)
                        .compressQuality(90)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_login:
                // Saving needs a plan; a position alone is never returned.
                if (TextUtils.isEmpty(picPath)) {
                    ToastUtils.show("请先上传项目图片");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("imagePath", picPath);
                intent.putExtra("sx", sx);
                intent.putExtra("sy", sy);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.isEmpty()) {
                return;
            }
            LocalMedia media = selectList.get(0);
            // Prefers the compressed copy, then the real path, and falls back to getPath when the
            // chosen one is empty.
            String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
            if (TextUtils.isEmpty(path)) {
                path = media.getPath();
            }
            // The answer comes back in Success or fail.
            presenter.uploadFile(new File(path));
        }
    }

    /**
     * The upload answers with the stored file's address; the marker restarts in the centre of the
     * new plan.
     */
    @Override
    public void Success(DustPicModel model) {
        Object data = model.getData();
        // A missing or empty address counts as a failed upload and leaves the current plan and
        // marker unchanged.
        if (data == null || TextUtils.isEmpty(data.toString())) {
            ToastUtils.show("图片上传失败");
            return;
        }
        picPath = data.toString();
        // The old fractions belonged to the previous picture.
        sx = 0.5f;
        sy = 0.5f;
        loadPic();
    }

    @Override
    public void fail(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void setPresenter(AddDustPicContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
