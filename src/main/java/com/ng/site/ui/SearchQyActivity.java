/*
 * Screen that looks up company names by typed text for a project and hands the chosen name to
 * AddCjUniteActivity. Each non-empty text change calls presenter.spiderCorpName. Success fills the
 * list with the returned strings and shows the new-add row only when the list is empty. Picking a
 * row, or the new-add row, starts AddCjUniteActivity with projectId and closes this screen. A
 * picked row also passes its name as corpName.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ng.site.R;
import com.ng.site.api.contract.SearchQyContract;
import com.ng.site.api.persenter.SearchQYPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.QySearchBean;
import com.ng.site.ui.adapter.SearchQyAdapter;
import com.ng.site.view.ClearEditText;

import java.util.List;

public class SearchQyActivity extends BaseActivity implements SearchQyContract.View ,SearchQyAdapter.EditListener {
    public static final   String TAG =  SearchQyActivity.class.getSimpleName();
    SearchQyContract.Presenter presenter;
    @BindView(R.id.et_user_name)
    ClearEditText et_user_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.line_newadd)
    LinearLayout  line_newadd;

    String projectId;

    SearchQyAdapter searchQyAdapter;
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter field is filled only through setPresenter, and the text listener relies on
        // it.
        new SearchQYPresenter(this);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager2);
        searchQyAdapter = new SearchQyAdapter(R.layout.item_search_qy, null, this);
        // Registers this screen for edit callbacks, which editClick ignores.
        searchQyAdapter.setEditListener(this);
        recyclerView.setAdapter(searchQyAdapter);
    }

    @OnClick({R.id.line_back,R.id.line_newadd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_newadd:
                // No corpName extra is sent here, unlike on a row click.
                Intent intent = new Intent(this,AddCjUniteActivity.class);
                intent.putExtra("projectId",projectId);
                startActivity(intent);
                // Closing after starting the next screen means Back does not return to this
                // search.
                finish();
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_qy;
    }

    @Override
    protected void initData() {
        super.initData();
        projectId =  getIntent().getStringExtra("projectId");
    }

    @Override
    protected void setListener() {
        super.setListener();
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field sends nothing and leaves the old list and the new-add row as they
                // were.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                String str = s.toString();
                presenter.spiderCorpName(str);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchQyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter holds plain strings, so the row item is the company name itself.
            String item =(String) adapter.getItem(position);
            Intent intent = new Intent(this,AddCjUniteActivity.class);
            intent.putExtra("projectId",projectId);
            intent.putExtra("corpName",item);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void Success(QySearchBean projectModels) {
        List<String> data = projectModels.getData();
        // For example, an empty result shows the new-add row so the user can go on without a
        // match, while two results hide it.
        if (data.size()>0){
            line_newadd.setVisibility(View.GONE) ;
        }else {
            line_newadd.setVisibility(View.VISIBLE) ;
        }
        // Replaces the whole list with the returned data.
        searchQyAdapter.setNewInstance(data);
    }

    @Override
    public void setPresenter(SearchQyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void editClick() {

    }
}
