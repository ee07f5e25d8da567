/*
 * Collects a card number, a bank and a branch address, then submits them through presenter.addBank
 * together with the "userId" extra and the saved "projectId". bankId has two sources that both go
 * through onBankSelect: an EventBus post from the bank list screen, and backSucess after a lookup
 * by card number. The activity is registered on EventBus in initView and unregistered in
 * onDestroy. The presenter field is assigned only in setPresenter, and the focus listener and
 * submit button both depend on it.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.AddBankContract;
import com.ng.site.api.persenter.AddBankPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.BackModel;
import com.ng.site.bean.SuoSuBackListModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds a bank card to a worker. The bank is looked up from the card number when the number field
 * loses focus, or picked on SuoSuBackListActivity.
 */
public class AddBankActivity extends BaseActivity implements AddBankContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_bankCard)
    EditText et_bankCard;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.et_bankAddress)
    EditText et_bankAddress;
    AddBankContract.Presenter presenter;
    String userId;
    /**
     * Stays empty until a bank is chosen. Submit checks only the card number, so it can send an
     * empty bankId.
     */
    String bankId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("添加银行卡");
        // Pairs with unregister in onDestroy; without it, onBankSelect never receives picks from
        // the list screen.
        EventBus.getDefault().register(this);
        new AddBankPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The lookup runs when focus leaves the field with non-empty text, for example when the
        // user taps into the address field.
        et_bankCard.setOnFocusChangeListener((v, hasFocus) -> {
            String cardNo = et_bankCard.getText().toString().trim();
            if (!hasFocus && !TextUtils.isEmpty(cardNo)) {
                presenter.getBank(cardNo);
            }
        });
    }

    @OnClick({R.id.line_back, R.id.line_bank, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_bank:
                startActivity(new Intent(this, SuoSuBackListActivity.class));
                break;
            case R.id.tv_login:
                String bankCard = et_bankCard.getText().toString().trim();
                // Only the card number is required; the branch address may be empty.
                if (TextUtils.isEmpty(bankCard)) {
                    ToastUtils.show("请输入银行卡号");
                    return;
                }
                presenter.addBank(userId, bankId, et_bankAddress.getText().toString().trim(), bankCard, "",
                        SPUtils.getInstance().getString("projectId"));
                break;
        }
    }

    /**
     * The bank picked on SuoSuBackListActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankSelect(SuoSuBackListModel.DataBean bank) {
        // Overwrites any earlier choice, so the last pick wins whether it came from the list or
        // from the lookup.
        bankId = bank.getId();
        tv_bankName.setText(String.format("%s", bank.getBankName()));
    }

    /**
     * The bank that issues the typed card number; it has the shape of a bank list entry.
     */
    @Override
    public void backSucess(BackModel model) {
        // When no bank is found for the number, the earlier selection is kept.
        if (model.getData() == null) {
            return;
        }
        // Serialising to JSON and back turns the untyped data into a DataBean by matching JSON
        // field names.
        onBankSelect(GsonUtils.fromJson(GsonUtils.toJson(model.getData()), SuoSuBackListModel.DataBean.class));
    }

    @Override
    public void success(BaseModel baseModel) {
        ToastUtils.show("添加成功");
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(AddBankContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
