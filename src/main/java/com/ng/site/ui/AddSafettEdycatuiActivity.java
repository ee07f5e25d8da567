/*
 * Reuses the BaseAddTrainActivity form for a single worker's record and sends it through
 * AddSafettEdycatuiPresenter. The save and upload hooks go to the presenter, and unlike the
 * project-level screen it posts no refresh event.
 */
package com.ng.site.ui;

import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.ng.site.api.contract.AddSafettEdycatuiContract;
import com.ng.site.api.persenter.AddSafettEdycatuiPresenter;

import java.io.File;
import java.util.List;

/**
 * Adds a safety education record of one worker ("teamUserId" extra) in the current project.
 * SafetyEducationListActivity reloads when it is shown again.
 */
public class AddSafettEdycatuiActivity extends BaseAddTrainActivity implements AddSafettEdycatuiContract.View {

    AddSafettEdycatuiContract.Presenter presenter;
    String teamUserId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new AddSafettEdycatuiPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("添加安全教育");
        // The project is read from stored preferences, while the worker comes from the intent.
        projectId = SPUtils.getInstance().getString("projectId");
        teamUserId = getIntent().getStringExtra("teamUserId");
    }

    @Override
    void save(String trainContent, String trainDuration) {
        // teamUserId is the only value this screen adds to the fields of the base form.
        presenter.AddSafettEdy(projectId, teamUserId, trainContent, trainDuration, trainDate, models);
    }

    @Override
    void uploadFiles(List<File> files) {
        presenter.batchUploadFile(files);
    }

    @Override
    public void setPresenter(AddSafettEdycatuiContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
