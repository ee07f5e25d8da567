/*
 * Fills in a training form inherited from BaseAddTrainActivity and sends it through
 * AddQualitySafePresenter. The base class supplies title, projectId, trainDate and models. This
 * class sets the heading and the project, and routes the save and file-upload hooks to the
 * presenter.
 */
package com.ng.site.ui;

import android.os.Bundle;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.api.contract.AddQualitySafeContract;
import com.ng.site.api.persenter.AddQualitySafePresenter;
import com.ng.site.bean.QualityEducationRefresh;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * Adds a safety education / training record of the project ("projectId" extra). On save the list
 * screen is told to reload through QualityEducationRefresh.
 */
public class AddQualitySafeActivity extends BaseAddTrainActivity implements AddQualitySafeContract.View {

    AddQualitySafeContract.Presenter presenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new AddQualitySafePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("添加安全教育/培训");
        // The project comes from the intent here, not from stored preferences.
        projectId = getIntent().getStringExtra("projectId");
    }

    @Override
    void save(String trainContent, String trainDuration) {
        // Passes the inherited trainDate and models along with the two entered values.
        presenter.AddqualitySafet(projectId, trainContent, trainDuration, trainDate, models);
    }

    @Override
    void uploadFiles(List<File> files) {
        presenter.batchUploadFile(files);
    }

    @Override
    public void success(BaseModel baseModel) {
        // The refresh event is posted before the base class handles the result.
        EventBus.getDefault().post(new QualityEducationRefresh());
        super.success(baseModel);
    }

    @Override
    public void setPresenter(AddQualitySafeContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
