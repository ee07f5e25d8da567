/*
 * Fills BaseLookTrainActivity with the worker-record calls. initData fetches the record for id,
 * oneTrainSucess passes its fields to showTrain, and del forwards to the presenter. Unlike the
 * project record, it posts no refresh event after a delete.
 */
package com.ng.site.ui;

import android.os.Bundle;

import com.ng.site.api.contract.LookSafettEdycatuiContract;
import com.ng.site.api.persenter.LookSafettEdycatuiPresenter;
import com.ng.site.bean.SafetyEducationModel;

/**
 * Shows one safety education record of a worker ("id" extra) and deletes it.
 * SafetyEducationListActivity reloads when it is shown again.
 */
public class LookSafettEdycatuiActivity extends BaseLookTrainActivity implements LookSafettEdycatuiContract.View {

    LookSafettEdycatuiContract.Presenter presenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Not stored; the presenter field is filled only by setPresenter, which initData relies
        // on.
        new LookSafettEdycatuiPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("安全教育详情");
        presenter.oneTrain(id);
    }

    @Override
    void del(String id) {
        presenter.del(id);
    }

    @Override
    public void oneTrainSucess(SafetyEducationModel list) {
        SafetyEducationModel.DataBean data = list.getData();
        // A missing data block shows nothing.
        if (data == null) {
            return;
        }
        showTrain(data.getTrainDate(), data.getTrainDuration(), data.getTrainContent(), data.getTrainPictures());
    }

    @Override
    public void setPresenter(LookSafettEdycatuiContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
