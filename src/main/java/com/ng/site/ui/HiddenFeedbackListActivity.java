/*
 * Shows a paged list of hidden-feedback records that can be filtered by level and searched by
 * text. The project id comes from shared preferences and the type, level and audit status come
 * from the intent. The audit status picks the title, and for any status other than "1" it also
 * adds a header with five counters that double as level filters. Every request goes through
 * presenter.gethiddenList, and the answer comes back in Success or fail. The shared fields isfresh
 * and current tell those callbacks whether to replace or append rows and which page is loaded.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.HiddenFeedbackListContract;
import com.ng.site.api.persenter.HiddenFeedBackListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.HiddenFeedBackListModel;
import com.ng.site.ui.adapter.HiddenFeedbackListAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HiddenFeedbackListActivity extends BaseActivity  implements HiddenFeedbackListContract.View {

    @BindView(R.id.reclerview)
    RecyclerView recyclerView;
    /**
     * Inflated only when auditStatus is not "1". Otherwise it and the tv_safe/line_safe fields
     * stay null, and Success checks the same condition before it touches them.
     */
    View headview;
    TextView tv_safe_1,tv_safe_2,tv_safe_3,tv_safe_4,tv_safe_5;
    LinearLayout line_safe_1,line_safe_2,line_safe_3,line_safe_4,line_safe_5;
    @BindView(R.id.tv_title)
    TextView tv_title;
    HiddenFeedbackListAdapter feedbackListAdapter;
    /**
     * These are sent with every request. level is changed by header taps and by search, so a later
     * refresh or load-more keeps the last filter.
     */
    String hiddenType,level,projectId,auditStatus;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.et_input)
    EditText et_input;
    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The presenter is built with this view. The presenter field is assigned only through
        // setPresenter, and every handler below uses that field.
        new HiddenFeedBackListPresenter(this);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts with no rows. Success fills it with setNewInstance or addData.
        feedbackListAdapter=new HiddenFeedbackListAdapter(R.layout.item_hiddenfeedbacklist,null,this);
        recyclerView.setAdapter(feedbackListAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // A tapped row opens the detail screen and passes the record id under the key "contentId".
        feedbackListAdapter.setOnItemClickListener((adapter, view, position) -> {
            HiddenFeedBackListModel.DataBean.PageBean.RecordsBean item=(HiddenFeedBackListModel.DataBean.PageBean.RecordsBean)adapter.getItem(position);
            Intent intent=new Intent(HiddenFeedbackListActivity.this, QustionDetailActivity.class);
            intent.putExtra("contentId",item.getId());
            startActivity(intent);
        });

        // Refresh goes back to page 1 and turns load-more back on, because Success turns it off at
        // the last page.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            isfresh=true;
            current=1;
            refreshlayout.setEnableLoadMore(true);
            presenter.gethiddenList(current,size,projectId,hiddenType,level,auditStatus,"",false);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            isfresh=false;
            // The page number goes up before the request. If the request fails, fail lowers it
            // again, so a failed request for page 3 leaves current at 2.
            current=current+1;
             presenter.gethiddenList(current,size,projectId,hiddenType,level,auditStatus,"",false);
        });
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Clearing the box sends no request, so the list from the last search stays on
               // screen.
               if (TextUtils.isEmpty(s)){
                   return;
               }
                // A search always asks for page 1 with level cleared and the typed text as the
                // keyword, while keeping hiddenType and auditStatus.
                isfresh=true;
                level="";
                presenter.gethiddenList(1,size,projectId,hiddenType,level,auditStatus,s.toString(),false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        projectId= SPUtils.getInstance().getString("projectId");
        hiddenType=getIntent().getStringExtra("hiddenType");
        level=getIntent().getStringExtra("level");
        // The audit status is read from the "funFlag" extra. Values "1" to "4" each choose a
        // title, and any other value leaves the layout's title unchanged.
        auditStatus=getIntent().getStringExtra("funFlag");

        if (auditStatus.equals("1")){
            tv_title.setText("待审核");
        }else if (auditStatus.equals("2")){
            tv_title.setText("待整改");
        }else if (auditStatus.equals("3")){
            tv_title.setText("待复查");
        }else if (auditStatus.equals("4")){
            tv_title.setText("已完成");
        }

        if (!auditStatus.equals("1")){
            headview= getLayoutInflater().inflate(R.layout.layout_hiddenfeedback_headview,recyclerView,false);
            tv_safe_1=headview.findViewById(R.id.tv_safe_1);
            tv_safe_2=headview.findViewById(R.id.tv_safe_2);
            tv_safe_3=headview.findViewById(R.id.tv_safe_3);
            tv_safe_4=headview.findViewById(R.id.tv_safe_4);
            tv_safe_5=headview.findViewById(R.id.tv_safe_5);

            line_safe_1=headview.findViewById(R.id.line_safe_1);
            line_safe_2=headview.findViewById(R.id.line_safe_2);
            line_safe_3=headview.findViewById(R.id.line_safe_3);
            line_safe_4=headview.findViewById(R.id.line_safe_4);
            line_safe_5=headview.findViewById(R.id.line_safe_5);
            // The header belongs to the adapter, so it scrolls with the rows.
            // setHeaderWithEmptyEnable in Success keeps it visible when a page is empty.
            feedbackListAdapter.addHeaderView(headview);
            // Each of the five header rows asks for page 1 with a fixed level: "" for the first
            // row, then "1" to "4". The row also stores that level so later refresh and load-more
            // requests use it.
            line_safe_1.setOnClickListener(v->{
                isfresh=true;
                level="";
                presenter.gethiddenList(1,size,projectId,hiddenType,"",auditStatus,"",true);
            });
            line_safe_2.setOnClickListener(v->{
                isfresh=true;
                level="1";
                presenter.gethiddenList(1,size,projectId,hiddenType,"1",auditStatus,"",true);
            });
            line_safe_3.setOnClickListener(v->{
                isfresh=true;
                level="2";
                presenter.gethiddenList(1,size,projectId,hiddenType,"2",auditStatus,"",true);
            });
            line_safe_4.setOnClickListener(v->{
                isfresh=true;
                level="3";
                presenter.gethiddenList(1,size,projectId,hiddenType,"3",auditStatus,"",true);
            });
            line_safe_5.setOnClickListener(v->{
                isfresh=true;
                level="4";
                presenter.gethiddenList(1,size,projectId,hiddenType,"4",auditStatus,"",true);
            });
        }




        // The first request uses page 1 and the level passed in the intent.
        presenter.gethiddenList(current,size,projectId,hiddenType,level,auditStatus,"",true);

    }


    HiddenFeedbackListContract.Presenter presenter;
    /**
     * current is the 1-based page number and size is the page length, here 20 records.
     */
    int current=1;
    /**
     * true makes Success replace the list; false makes it append the rows and lets fail roll back
     * the page number.
     */
    boolean isfresh=true;
    int size=20;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_safehidden_list;
    }

    @Override
    public void fail(String error) {
        ToastUtils.show(error);
        // refreshLayout is set to null by the binding's unbind, so it is checked before use.
        if (refreshLayout!=null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (!isfresh){
            current=current-1;
        }
    }

    @Override
    public void Success(HiddenFeedBackListModel model) {
        HiddenFeedBackListModel.DataBean dataBean=model.getData();

        if (!auditStatus.equals("1")){
            // These fill the counters for the total and the four levels. Formatting with "%s"
            // turns any value into text.
            tv_safe_1.setText(String.format("%s",dataBean.getTotal()));
            tv_safe_2.setText(String.format("%s",dataBean.getCommonly()));
            tv_safe_3.setText(String.format("%s",dataBean.getMore()));
            tv_safe_4.setText(String.format("%s",dataBean.getMajor()));
            tv_safe_5.setText(String.format("%s",dataBean.getExtraLarge()));
        }

        // The page number is taken from the server's answer, so it stays correct after searches
        // and header taps that asked for page 1.
        current=dataBean.getPage().getCurrent();

        if (isfresh){
            if (refreshLayout!=null){
                refreshLayout.finishRefresh();
            }
            // An empty first page shows the empty layout, and the header stays above it.
            if (dataBean.getPage().getRecords().size()==0){
                feedbackListAdapter.setHeaderWithEmptyEnable(true);
                feedbackListAdapter.setEmptyView(R.layout.custom_empty_view);
            }
            feedbackListAdapter.setNewInstance(dataBean.getPage().getRecords());
        }else{
            // The load-more path appends the new rows to what is already shown.
            refreshLayout.finishLoadMore();
            feedbackListAdapter.addData(dataBean.getPage().getRecords());
        }
        // Load-more turns off at the last page. For example, with pages 3, it stops once current
        // is 3. It turns back on when a later result has more pages.
        if (current>=dataBean.getPage().getPages()){
            refreshLayout.setEnableLoadMore(false);
        }else{
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void setPresenter(HiddenFeedbackListContract.Presenter presenter) {
        this.presenter=presenter;
    }
}
