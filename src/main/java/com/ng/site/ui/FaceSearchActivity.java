/*
 * A photo is collected, BaseFaceCaptureActivity checks it for a face, and the accepted image goes
 * to the face search service through the presenter. The photo comes from the camera view or from
 * the picture selector, whose result is decoded in onActivityResult and passed to detectFace;
 * faceCaptured then sends the file as Base64. Success replaces the result list with the returned
 * people, each tappable to open the add-user confirmation, and opens real-name registration when
 * nobody is returned. The presenter arrives through setPresenter, which has to happen before the
 * first search.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ng.site.R;
import com.ng.site.api.contract.SearchFaceContract;
import com.ng.site.api.persenter.SearchFacePresenter;
import com.ng.site.arcface.faceserver.CompareResult;
import com.ng.site.bean.PlayClockTeamInfo;
import com.ng.site.bean.SearchPersion;
import com.ng.site.ui.adapter.FaceSearchResultAdapter;
import com.ng.site.common.GlideEngine;
import com.ng.site.utils.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds a registered worker by face, to add them to a team. A photo (camera or album) must hold a
 * face that ArcFace detects; it is then sent to the face search. A match opens AddUserSureActivity,
 * no match the real-name registration.
 */
public class FaceSearchActivity extends BaseFaceCaptureActivity implements SearchFaceContract.View {
    /**
     * Request code linking the picker started in onViewClicked to its result in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 188;
    RecyclerView recyclerView;
    FaceSearchResultAdapter adapter;
    /**
     * Backing list shared with the adapter; Success refills it and row clicks index into it.
     */
    final List<CompareResult> compareResults = new ArrayList<>();
    SearchFaceContract.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The created presenter is not stored here; the field is filled only when setPresenter is
        // called.
        new SearchFacePresenter(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FaceSearchResultAdapter(compareResults, this);
        recyclerView.setAdapter(adapter);
        // The adapter has no click listener of its own; each row gets one when it is attached.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnClickListener(v -> {
                    // The position is looked up at click time, so a recycled row maps to the entry
                    // it shows now; NO_POSITION, for a row being removed, is ignored.
                    int position = recyclerView.getChildAdapterPosition(v);
                    if (position != RecyclerView.NO_POSITION) {
                        addUser(compareResults.get(position).getRegisterInfo());
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Detached rows lose their listener, and a recycled view gets a fresh one on its
                // next attach.
                view.setOnClickListener(null);
            }
        });
    }

    @OnClick({R.id.iv_switch, R.id.line_finsh, R.id.iv_register, R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                camera.toggleFacing();
                break;
            case R.id.line_finsh:
                finish();
                break;
            case R.id.iv_register:
                camera.takePicture();
                break;
            case R.id.iv_select:
                // Opens the gallery for one image, compressed at quality 90; the choice returns to
                // onActivityResult under REQUEST_PICTURE.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .isCompress(true)
                        .compressQuality(90)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(REQUEST_PICTURE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the screen unchanged.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && !selectList.isEmpty()) {
                // A picture the picker leaves uncompressed has no compressed copy; its original file is read then.
                LocalMedia media = selectList.get(0);
                detectFace(BitmapFactory.decodeFile(TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath()));
            }
        }
    }

    @Override
    String faceFileName() {
        return "face_search.jpg";
    }

    /**
     * A photo with a detected face: searched as Base64.
     */
    @Override
    void faceCaptured(File file) {
        // Needs presenter to be set; the saved file is read and sent as a Base64 string.
        presenter.searchface(ImageUtil.imageToBase64(file.getPath()));
    }

    private void addUser(PlayClockTeamInfo info) {
        // The numeric user id is passed on as a string.
        startActivity(addUserSureIntent(String.valueOf(info.getUserId())));
    }

    @Override
    public void Success(SearchPersion searchPersion) {
        // data is written to JSON and parsed back as a typed list, whatever concrete type it has;
        // a null result leaves the list empty.
        List<PlayClockTeamInfo> users = GsonUtils.fromJson(GsonUtils.toJson(searchPersion.getData()),
                GsonUtils.getListType(PlayClockTeamInfo.class));
        compareResults.clear();
        if (users != null) {
            for (PlayClockTeamInfo user : users) {
                // Each returned person is wrapped with a fixed similarity of 1f so the shared
                // adapter can show it like an ArcFace match.
                compareResults.add(new CompareResult(user, 1f));
            }
        }
        // The whole list is redrawn, because the new results may differ in length from the old
        // ones.
        adapter.notifyDataSetChanged();
        if (compareResults.isEmpty()) {
            // Same as SearchUserActivity: somebody not yet registered is registered by ID card.
            ToastUtils.show("未找到该人员，请先实名登记");
            // The registration screen gets the project id, team id and team name held by the base
            // screen.
            Intent intent = new Intent(this, RealNameStatisticsActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("teamId", teamId);
            intent.putExtra("teamName", teamName);
            startActivity(intent);
        }
    }

    @Override
    public void setPresenter(SearchFaceContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
