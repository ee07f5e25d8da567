/*
 * Shows one safety education record and deletes it after a confirmation. initData reads the record
 * id from the intent. A subclass fetches the record and passes its fields to showTrain, which
 * fills the text views and the nine-grid. The delete row opens a dialog whose OK button passes the
 * same id to del. delSucess toasts and closes the screen; fail only toasts and stays.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.ImageModel;
import com.ng.site.ui.adapter.MyNineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one safety education record ("id" extra) and deletes it. Subclasses set the title, load
 * the record and send the delete to their presenter.
 */
public abstract class BaseLookTrainActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_trainDate)
    TextView tv_trainDate;
    @BindView(R.id.tv_trainDuration)
    TextView tv_trainDuration;
    @BindView(R.id.tv_trainContent)
    TextView tv_trainContent;
    @BindView(R.id.ngl_images)
    NineGridImageView<ImageModel> ngl_images;

    /**
     * Null when the intent has no "id" extra; del then receives null.
     */
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_train;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter is set here, before showTrain hands any images to the grid.
        ngl_images.setAdapter(new MyNineGridImageViewAdapter());
    }

    @Override
    protected void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.line_back, R.id.line_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_delete:
                // Returning false from the OK listener lets the dialog close itself after del has
                // been called. Cancel closes it without deleting.
                MessageDialog.show(this, "删除", "确定要删除吗", "确定", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
                    del(id);
                    return false;
                });
                break;
        }
    }

    abstract void del(String id);

    void showTrain(String trainDate, String trainDuration, String trainContent, List<String> trainPictures) {
        // String.format with "%s" turns a null date into the text "null" rather than leaving the
        // view blank.
        tv_trainDate.setText(String.format("%s", trainDate));
        // An hours suffix is appended: a duration of "2" shows as "2小时".
        tv_trainDuration.setText(trainDuration + "小时");
        tv_trainContent.setText(String.format("%s", trainContent));
        List<ImageModel> images = new ArrayList<>();
        // A null picture list gives an empty grid rather than an error; each url becomes one
        // ImageModel, in list order.
        if (trainPictures != null) {
            for (String url : trainPictures) {
                images.add(new ImageModel(url));
            }
        }
        ngl_images.setImagesData(images);
    }

    /**
     * Intentionally empty: a successful load needs no action here.
     */
    public void success(BaseModel model) {
    }

    public void delSucess(BaseModel model) {
        ToastUtils.show("删除成功");
        finish();
    }

    public void fail(String msg) {
        ToastUtils.show(msg);
    }
}
