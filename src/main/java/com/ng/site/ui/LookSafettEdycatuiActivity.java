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
import com.ng.site.api.contract.LookSafettEdycatuiContract;
import com.ng.site.api.persenter.LookSafettEdycatuiPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.ImageModel;
import com.ng.site.bean.SafetyEducationModel;
import com.ng.site.ui.adapter.MyNineGridImageViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one safety education record of a worker ("id" extra) and deletes it.
 * SafetyEducationListActivity reloads when it is shown again.
 */
public class LookSafettEdycatuiActivity extends BaseActivity implements LookSafettEdycatuiContract.View {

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

    LookSafettEdycatuiContract.Presenter presenter;
    String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_train;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new LookSafettEdycatuiPresenter(this);
        ngl_images.setAdapter(new MyNineGridImageViewAdapter());
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("安全教育详情");
        id = getIntent().getStringExtra("id");
        presenter.oneTrain(id);
    }

    @OnClick({R.id.line_back, R.id.line_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_delete:
                MessageDialog.show(this, "删除", "确定要删除吗", "确定", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
                    presenter.del(id);
                    return false;
                });
                break;
        }
    }

    @Override
    public void oneTrainSucess(SafetyEducationModel list) {
        SafetyEducationModel.DataBean data = list.getData();
        if (data == null) {
            return;
        }
        tv_trainDate.setText(String.format("%s", data.getTrainDate()));
        tv_trainDuration.setText(data.getTrainDuration() + "小时");
        tv_trainContent.setText(String.format("%s", data.getTrainContent()));
        List<ImageModel> images = new ArrayList<>();
        if (data.getTrainPictures() != null) {
            for (String url : data.getTrainPictures()) {
                images.add(new ImageModel(url));
            }
        }
        ngl_images.setImagesData(images);
    }

    @Override
    public void success(BaseModel model) {
    }

    @Override
    public void delSucess(BaseModel model) {
        ToastUtils.show("删除成功");
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setPresenter(LookSafettEdycatuiContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
