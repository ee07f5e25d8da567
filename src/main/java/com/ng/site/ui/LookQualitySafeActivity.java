/*
 * Supplies the project-record calls to BaseLookTrainActivity. initData asks the presenter for the
 * record by id, oneQualitySafeSucess hands its date, duration, content and pictures to showTrain,
 * and del forwards to the presenter.
 */
package com.ng.site.ui;

import android.os.Bundle;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.api.contract.LookQualitySafeContract;
import com.ng.site.api.persenter.LookQualitySafePresenter;
import com.ng.site.bean.QualityEducationRefresh;
import com.ng.site.bean.QualitySafetyModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one project training record ("id" extra) and deletes it. After a delete the list screen is
 * told to reload through QualityEducationRefresh.
 */
public class LookQualitySafeActivity extends BaseLookTrainActivity implements LookQualitySafeContract.View {

    LookQualitySafeContract.Presenter presenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The instance is not kept here. The presenter field is set only through setPresenter,
        // which must have run before initData uses it.
        new LookQualitySafePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("安全教育/培训详情");
        presenter.onequality(id);
    }

    @Override
    void del(String id) {
        presenter.del(id);
    }

    @Override
    public void oneQualitySafeSucess(QualitySafetyModel list) {
        QualitySafetyModel.DataBean data = list.getData();
        // A response without data leaves the screen as it was.
        if (data == null) {
            return;
        }
        showTrain(data.getTrainDate(), data.getTrainDuration(), data.getTrainContent(), data.getTrainPictures());
    }

    @Override
    public void delSucess(BaseModel model) {
        // The refresh event is posted before the base class handles the delete result.
        EventBus.getDefault().post(new QualityEducationRefresh());
        super.delSucess(model);
    }

    @Override
    public void setPresenter(LookQualitySafeContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
