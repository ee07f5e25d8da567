/*
 * Shows a pick list of entries fetched through ManagerPresenter.jobType and returns the chosen one
 * to the host activity. initView sets up the list and starts the request, and Success replaces the
 * adapter contents with the reply's data. Tapping a row puts the row's code and desc plus workRole
 * "10" into a result Intent, sets result code 2 and finishes the activity. FragmentZuoye does the
 * same with workRole "20".
 */
package com.ng.site.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.ng.site.R;
import com.ng.site.api.contract.ManagerContract;
import com.ng.site.api.persenter.ManagerPresenter;
import com.ng.site.base.BaseNoSuportragment;
import com.ng.site.bean.ZuoYeModel;
import com.ng.site.ui.adapter.ZuoYeAdapter;

import java.util.List;

public class FragmentManagePersion extends BaseNoSuportragment implements ManagerContract.View {

    @BindView(R.id.re_recyclerView)
    RecyclerView  recyclerView;
    ZuoYeAdapter zuoYeAdapter;
    ManagerContract.Presenter presenter;
    public static FragmentManagePersion newInstance(String teamId) {
        Bundle bundle = new Bundle();
        bundle.putString("teamId",teamId);
        FragmentManagePersion persion = new FragmentManagePersion();
        persion.setArguments(bundle);
        return persion;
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
    protected void initView() {
        super.initView();
        // presenter.jobType() below needs presenter to be set; the only assignment shown is
        // setPresenter.
        new ManagerPresenter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts without data; Success fills it when the reply arrives.
        zuoYeAdapter = new ZuoYeAdapter(R.layout.item_zuoye, null, getActivity());
        recyclerView.setAdapter(zuoYeAdapter);

        presenter.jobType();


    }


    @Override
    protected void setListener() {
        super.setListener();

        zuoYeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast matches the rows set in Success, which are ZuoYeModel.DataBean items.
                ZuoYeModel.DataBean item = (ZuoYeModel.DataBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("code",item.getCode());
                intent.putExtra("desc",item.getDesc());
                // The fixed workRole "10" marks that the choice came from this list and not from
                // FragmentZuoye's "20".
                intent.putExtra("workRole","10");
                // Result code 2 and the extras go back to the activity that started this screen,
                // and finish closes it right away.
                getActivity().setResult(2,intent);
                getActivity().finish();

            }
        });
    }

    @Override
    public void Success(ZuoYeModel baseModel) {
        // setNewInstance replaces all rows, so each reply discards the previous list.
        List<ZuoYeModel.DataBean> data = baseModel.getData();
        zuoYeAdapter.setNewInstance(data);
    }

    @Override
    public void fail(String msg) {
    }

    @Override
    public void setPresenter(ManagerContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
