/*
 * Screen that looks up a user by phone or ID number and then opens either AddUserSureActivity or
 * RealNameStatisticsActivity. Text changes only store the text and show it in the search row. A
 * search runs when the row is tapped or the keyboard's search key is pressed, and only for text of
 * 11 or 18 characters. Success chooses the next screen by whether an id came back and passes
 * projectId, teamId and teamName from the starting intent. The activity joins AddPersionCollector
 * in initView and leaves it in onDestroy.
 */
package com.ng.site.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.SearchUserContract;
import com.ng.site.api.persenter.SearchUserPresenter;
import com.ng.site.base.AddPersionCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.SearchUserModel;
import com.ng.site.view.ClearEditText;

import java.util.regex.Pattern;

public class SearchUserActivity extends BaseActivity implements SearchUserContract.View {
    public static final String TAG = SearchUserActivity.class.getSimpleName();
    SearchUserContract.Presenter presenter;
    @BindView(R.id.et_user_name)
    ClearEditText et_user_name;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.line_newadd)
    LinearLayout line_newadd;
    String projectId;
    String teamId;
    String teamName;

    /**
     * Focuses the field and sets the window to keep the soft keyboard visible, so the keyboard
     * opens when the screen appears.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * True only for 11 digits starting with 1; for example, 10000000000 matches, while a 10-digit
     * string or an 18-character ID number does not.
     */
    public static boolean  checkPhone(String  s){
        boolean matches = Pattern.matches("^[1]\\d{10}$", s);
        return  matches ;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and removed in onDestroy, so the collector holds this screen only while
        // it exists.
        AddPersionCollector.addActivity(this);
        // The new presenter is not kept from this call; searches use the field set by
        // setPresenter.
        new SearchUserPresenter(this);

    }


    @OnClick({R.id.line_back, R.id.line_newadd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_newadd:
                // Only the length is checked, so any 11 or 18 characters, letters included, are
                // sent; 12 characters, for example, shows the toast.
                if (serchs.length() == 11 || serchs.length() == 18) {
                    presenter.searchUser(serchs);
                } else {
                    ToastUtils.show("请输入正确的手机号或身份证号");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected void initData() {
        super.initData();
        projectId = getIntent().getStringExtra("projectId");
        teamId = getIntent().getStringExtra("teamId");
        teamName = getIntent().getStringExtra("teamName");

        // et_user_name must already be bound before initData runs.
        showSoftInputFromWindow(this, et_user_name);

    }

    /**
     * Holds the last non-empty text from the field; it is empty after clearing, so the length
     * check then fails.
     */
    String serchs = "";

    @Override
    protected void setListener() {
        super.setListener();
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    // INVISIBLE hides the row but keeps its space in the layout.
                    line_newadd.setVisibility(View.INVISIBLE);
                    serchs = "";
                    return;
                }
                serchs = s.toString();
                line_newadd.setVisibility(View.VISIBLE);
                // Shows the typed text in the search row; no request is sent until the row or the
                // search key is used.
                tv_result.setText("搜索：" + serchs);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_user_name.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(et_user_name);
                // Applies the same length rule as the row tap, after the keyboard is hidden.
                if (serchs.length() == 11 || serchs.length() == 18) {
                    presenter.searchUser(serchs);
                } else {
                    ToastUtils.show("去输入正确的手机号或身份证号");
                }
                return true;
            }
            return false;
        });
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void Success(SearchUserModel projectModels) {
        SearchUserModel.DataBean data = projectModels.getData();
        // A missing data object and an empty id both count as not found.
        if (data!=null &&!TextUtils.isEmpty(data.getId())) {
            Intent intent = new Intent(this, AddUserSureActivity.class);
            intent.putExtra("userId", data.getId());
            intent.putExtra("teamId", teamId);
            intent.putExtra("teamName", teamName);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, RealNameStatisticsActivity.class);
            // On the not-found path the phone extra is added only when the text passes checkPhone,
            // so an 18-character ID number leaves it out.
            if (checkPhone(serchs)){
                intent.putExtra("phone", serchs);
            }
            intent.putExtra("projectId", projectId);
            intent.putExtra("teamId", teamId);
            intent.putExtra("teamName", teamName);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed after super.onDestroy, matching the add in initView.
        AddPersionCollector.removeActivity(this);
    }

    @Override
    public void setPresenter(SearchUserContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
