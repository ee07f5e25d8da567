/*
 * Finishes a face-liveness capture by picking one source image and sending it to a presenter for
 * face collection, together with the phone number taken from the launching intent.
 * onLivenessCompletion runs the parent's handling first. On an OK, completed capture it calls
 * getBestImage, which sorts image entries by a number embedded in their keys and passes the top
 * entry's Base64 to presenter.faceCollec. The presenter answers through success or fail. Success
 * stores the returned token and phone and opens the main screen, but only when the face is
 * reported as registered; otherwise, and on fail, a toast is shown and the activity closes.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.ng.site.MainActivity;
import com.ng.site.R;
import com.ng.site.api.contract.BaiduFaceCollecContract;
import com.ng.site.api.persenter.BaiduFaceCollecPresenter;
import com.ng.site.bean.CollecModel;
import com.ng.site.utils.AppManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduFaceLivenessCollecActivity extends FaceLivenessLoginActivity implements BaiduFaceCollecContract.View {

    /**
     * Read from the "phone" intent extra in initView, so it is null if the extra is absent; it is
     * passed unchanged to the presenter and to storage.
     */
    String phone;
    /**
     * Assigned only by setPresenter; getBestImage dereferences it, so it must be set before a
     * capture completes.
     */
    BaiduFaceCollecContract.Presenter presenter;

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSourceMap, int currentLivenessCount) {
        // The parent's handling runs before the branches below, which read the inherited
        // mIsCompletion flag.
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSourceMap, currentLivenessCount);
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSourceMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * 获取最佳的图片
     */
    private void getBestImage(HashMap<String, ImageInfo> imageRGBMap, HashMap<String, ImageInfo> imageMap) {
        // 图片排序
        if (imageRGBMap != null && imageRGBMap.size() > 0) {
            // 对集合进行排序
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<>(imageRGBMap.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    // The key is split on underscores and its third field parsed as a float; a key
                    // with fewer than three fields throws ArrayIndexOutOfBoundsException, and a
                    // non-numeric field throws NumberFormatException.
                    String value1 = (o1.getKey()).split("_")[2];
                    String value2 = (o2.getKey()).split("_")[2];
                    // Comparing value2 against value1 gives descending order: keys ending in _0.9
                    // and _0.7 sort with 0.9 first.
                    return Float.valueOf(value2).compareTo(Float.valueOf(value1));
                }
            });

        }
        // 图片排序
        if (imageMap != null && imageMap.size() > 0) {
            // 对集合进行排序
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<>(
                    imageMap.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                public int compare(Map.Entry<String, ImageInfo> o1,
                                   Map.Entry<String, ImageInfo> o2) {
                    String value1 = (o1.getKey()).split("_")[2];
                    String value2 = (o2.getKey()).split("_")[2];
                    return Float.valueOf(value2).compareTo(Float.valueOf(value1));
                }
            });

            // After the descending sort, the first entry carries the largest key number; when
            // imageMap is null or empty this block is skipped and nothing is sent.
            String base64 = list.get(0).getValue().getBase64();
            presenter.faceCollec(base64, phone);
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Constructed with this view; the presenter field is filled only through setPresenter.
        new BaiduFaceCollecPresenter(this);
        phone = getIntent().getStringExtra("phone");

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .transparentNavigationBar()
                .fullScreen(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void success(CollecModel loginSucessModel) {
        CollecModel.DataBean data = loginSucessModel.getData();
        // Only a response that reports the face as registered logs the user in; anything else is
        // treated as a failed entry.
        if (data.isFaceRegistered()) {
            // Token and phone go to the default SPUtils store under "Authorization" and "phone",
            // the same keys the login screen writes on success.
            SPUtils.getInstance().put("Authorization", data.getToken());
            SPUtils.getInstance().put("phone", phone);
            startAnimActivity(MainActivity.class);
            // Runs after the main screen has been started; AppManager then removes the activities
            // it tracks.
            AppManager.getInstance().removeAllActivity();


        } else {
            ToastUtils.show("人脸录入失败");
            finish();
        }
    }

    @Override
    public void fail(String message) {
        // The presenter's error message is shown and the screen closes without retrying.
        ToastUtils.show(message);
        finish();
    }


    @Override
    public void setPresenter(BaiduFaceCollecContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
