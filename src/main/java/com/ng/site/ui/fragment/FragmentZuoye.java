/*
 * Shows a pick list loaded through ZuoYePresenter.workType, with the same flow as
 * FragmentManagePersion but tagging the result with workRole "20". The request starts in initView
 * once the adapter is attached, and Success swaps in the reply's rows. A row tap returns code,
 * desc and workRole under result code 2 and closes the host activity.
 */
package com.ng.site.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.ng.site.R;
import com.ng.site.api.contract.ZuoYeContract;
import com.ng.site.api.persenter.ZuoYePresenter;
import com.ng.site.base.BaseNoSuportragment;
import com.ng.site.bean.ZuoYeModel;
import com.ng.site.ui.adapter.ZuoYeAdapter;

import java.util.List;

public class FragmentZuoye extends BaseNoSuportragment implements ZuoYeContract.View{

    @BindView(R.id.re_recyclerView)
    RecyclerView  recyclerView;
    ZuoYeAdapter zuoYeAdapter;
    ZuoYeContract.Presenter presenter;
    public static FragmentZuoye newInstance(String teamId) {
        Bundle bundle = new Bundle();
        bundle.putString("teamId",teamId);
        FragmentZuoye zuoye = new FragmentZuoye();
        zuoye.setArguments(bundle);
        return zuoye;
    }

    @Override
    protected void initView() {
        super.initView();
        // workType() below relies on presenter having been assigned through setPresenter by this
        // point.
        new ZuoYePresenter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Created empty; rows arrive only through Success.
        zuoYeAdapter = new ZuoYeAdapter(R.layout.item_zuoye, null, getActivity());
        recyclerView.setAdapter(zuoYeAdapter);

        presenter.workType();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zuoye;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .transparentNavigationBar()
                .fullScreen(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Same click handling as FragmentManagePersion; only the workRole value differs.
        zuoYeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ZuoYeModel.DataBean item = (ZuoYeModel.DataBean) adapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("code",item.getCode());
            intent.putExtra("desc",item.getDesc());
            intent.putExtra("workRole","20");
            // Result code 2 with the extras is delivered to the activity that started this screen
            // before finish closes it.
            getActivity().setResult(2,intent);
            getActivity().finish();

        });
    }

    @Override
    public void Success(ZuoYeModel baseModel) {
        List<ZuoYeModel.DataBean> data = baseModel.getData();
        // Replaces every row with the reply's data, so earlier entries do not remain.
        zuoYeAdapter.setNewInstance(data);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void setPresenter(ZuoYeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void fail(String msg) {
    }
}
