/*
 * Screen that searches for people by typed text within a project and adds the chosen result
 * through the presenter. initData reads projectId from the intent. Every non-empty text change
 * sends the text and projectId to presenter.searchUser, and Success replaces the list with the
 * returned data. Tapping a row builds an AddDiverModel from that row, turns it into JSON and sends
 * it to presenter.addDriver. addSucess shows a fixed message and closes the screen, and fail shows
 * the message it is given.
 */
package com.ng.site.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.SearchDiverListContract;
import com.ng.site.api.persenter.SearchDiverListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.AddDiverModel;
import com.ng.site.bean.DiverSearchListModel;
import com.ng.site.ui.adapter.SearchDiverListAllAdapter;
import com.ng.site.view.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;

public class SearchDiverListActivity extends BaseActivity implements SearchDiverListContract.View{
    public static final   String TAG =  SearchDiverListActivity.class.getSimpleName();
    @BindView(R.id.re_recyclerView2)  RecyclerView re_recyclerView2;
    SearchDiverListContract.Presenter presenter;
    SearchDiverListAllAdapter searchAllAdapter2;
    @BindView(R.id.et_user_name)
    ClearEditText et_user_name;
    String  projectId ;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The new presenter is not stored here: the presenter field is set only by setPresenter,
        // and the listeners below dereference it.
        new SearchDiverListPresenter(this);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        re_recyclerView2.setLayoutManager(manager2);
        // The adapter starts with no data; rows appear only after Success.
        searchAllAdapter2 = new SearchDiverListAllAdapter(R.layout.item_search_driverlist, null, this);
        re_recyclerView2.setAdapter(searchAllAdapter2);

        et_user_name.setFocusable(true);
        et_user_name.setFocusableInTouchMode(true);
        et_user_name.requestFocus();
        // Focus is requested now, and the soft keyboard is asked for once, 998 ms later.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_user_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_user_name, 0);
            }
        }, 998);
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_driver;
    }

    @Override
    protected void initData() {
        super.initData();
        // This is null if the starting intent has no such extra; it is still passed on to
        // searchUser and to the added model.
        projectId =  getIntent().getStringExtra("projectId");
    }

    /**
     * Holds the latest non-empty search text and is reset to an empty string when the field is
     * cleared.
     */
    String serchs ="";
    @Override
    protected void setListener() {
        super.setListener();
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field sends no request and leaves the last results in the list.
                if (TextUtils.isEmpty(s)) {
                    serchs ="";
                    return;
                }
                serchs = s.toString();
                // Each change that leaves text sends its own request; for example, typing three
                // letters sends three searches.
                presenter.searchUser(serchs,projectId);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_user_name.setOnEditorActionListener((v, actionId, event) -> {
            // The search key only hides the keyboard, because searching already happens on each
            // text change.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(et_user_name);
                return true;
            }
            return false;
        });
        searchAllAdapter2.setOnItemClickListener((adapter, view, position) -> {
            DiverSearchListModel.DataBean item = searchAllAdapter2.getItem(position);
            AddDiverModel addDiverModel = new AddDiverModel();
            // The device type is fixed at 1 for every add made from this screen.
            addDiverModel.setDeviceType(1);
            addDiverModel.setHeadImage(item.getHeadImage());
            addDiverModel.setIdCard(item.getIdCard());
            addDiverModel.setUserName(item.getUserName());
            addDiverModel.setProjectId(projectId);
            // When the add succeeds, the view's addSucess closes this screen.
            presenter.addDriver(GsonUtils.toJson(addDiverModel));
        });
    }

    public  void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void addSucess(BaseModel data) {
        ToastUtils.show("添加成功");
        finish();
    }

    @Override
    public void Success(DiverSearchListModel projectModels) {
        // Replaces the whole list rather than appending to it.
        searchAllAdapter2.setNewInstance(projectModels.getData());
    }

    @Override
    public void setPresenter(SearchDiverListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
