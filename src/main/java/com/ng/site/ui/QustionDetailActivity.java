/*
 * Shows one hidden-danger report as a list: a header holds the report fields and the rows are its
 * audit log. initView builds the list and inflates the header by hand, finding its views one by
 * one. initData asks the presenter for the report by the "contentId" extra. success then fills the
 * header and replaces the log rows in a single pass, while fail only shows a toast.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.ng.site.R;
import com.ng.site.api.contract.QustionDetailContract;
import com.ng.site.api.persenter.QustionDetailPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.ImageModel;
import com.ng.site.bean.QustionDetailModel;
import com.ng.site.ui.adapter.MyNineGridImageViewAdapter;
import com.ng.site.ui.adapter.QuestionLogsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One hidden-danger report ("contentId" extra): place, level, status, description, pictures and
 * reporter in the header, then its audit log.
 */
public class QustionDetailActivity extends BaseActivity implements QustionDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set in setPresenter. initData calls it right away, so it must already be set when initData
     * runs.
     */
    QustionDetailContract.Presenter presenter;
    QuestionLogsAdapter logsAdapter;
    /**
     * The header views are found with findViewById, since the binder only covers tv_title and
     * recyclerView.
     */
    View headview;
    TextView tv_pr_name;
    TextView tv_status;
    TextView tv_location;
    TextView tv_level;
    TextView tv_desc;
    TextView tv_user;
    TextView tv_time;
    NineGridImageView<ImageModel> ngl_images;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qustion_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new QustionDetailPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no rows; the log list arrives in success.
        logsAdapter = new QuestionLogsAdapter(R.layout.item_question_logs, null, this);
        // The list is passed as parent only for its layout params, and the header is not attached
        // to it here. addHeaderView does the attaching.
        headview = getLayoutInflater().inflate(R.layout.layout_qustion_detail_head, recyclerView, false);
        tv_pr_name = headview.findViewById(R.id.tv_pr_name);
        tv_status = headview.findViewById(R.id.tv_status);
        // The generic ids tv_1 to tv_4 hold location, time, level and description, in that order.
        tv_location = headview.findViewById(R.id.tv_1);
        tv_time = headview.findViewById(R.id.tv_2);
        tv_level = headview.findViewById(R.id.tv_3);
        tv_desc = headview.findViewById(R.id.tv_4);
        tv_user = headview.findViewById(R.id.tv_user);
        ngl_images = headview.findViewById(R.id.ngl_images);
        ngl_images.setAdapter(new MyNineGridImageViewAdapter());
        // The header is added before the adapter is set, so it shows even while there are no log
        // rows.
        logsAdapter.addHeaderView(headview);
        recyclerView.setAdapter(logsAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("隐患详情");
        presenter.gethelperDetail(getIntent().getStringExtra("contentId"));
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }

    @Override
    public void success(QustionDetailModel list) {
        QustionDetailModel.DataBean data = list.getData();
        // With no data, the header stays as inflated and the list stays empty.
        if (data == null) {
            return;
        }
        // "%s" writes "null" for a missing value instead of throwing.
        tv_pr_name.setText(String.format("%s", data.getProjectName()));
        tv_location.setText(String.format("%s", data.getHiddenLocation()));
        tv_desc.setText(String.format("%s", data.getHiddenDesc()));
        tv_user.setText(String.format("%s", data.getUserName()));
        tv_time.setText(String.format("%s", data.getCreateTime()));
        // Like the list rows: a missing level hides its row, a missing status its label.
        if (data.getHiddenLevel() != null) {
            tv_level.setText(String.format("%s", data.getHiddenLevel().getDesc()));
        } else {
            headview.findViewById(R.id.line_level).setVisibility(View.GONE);
        }
        if (data.getAuditStatus() != null) {
            tv_status.setText(String.format("%s", data.getAuditStatus().getDesc()));
        } else {
            tv_status.setVisibility(View.GONE);
        }
        // Each picture url becomes one ImageModel. With no pictures the grid receives an empty
        // list.
        List<ImageModel> images = new ArrayList<>();
        if (data.getHiddenPic() != null) {
            for (String url : data.getHiddenPic()) {
                images.add(new ImageModel(url));
            }
        }
        ngl_images.setImagesData(images);
        // Replaces the rows with the report's logs; the header stays in place.
        logsAdapter.setNewInstance(data.getLogs());
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setPresenter(QustionDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
