/*
 * Shows the clock-in records of a roll call and passes a tapped record to the host. initView sets
 * the global dialog style and creates an empty adapter. updataData replaces its rows, and the row
 * click forwards the tapped bean to the ShangBanClickListener the host has registered.
 */
package com.ng.site.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.util.DialogSettings;
import com.ng.site.R;
import com.ng.site.base.BaseNoSuportragment;
import com.ng.site.bean.RollCallModel;
import com.ng.site.ui.adapter.DaShangBanKaAdapter;

import java.util.List;

public class DaShangBanKaFragment extends BaseNoSuportragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    DaShangBanKaAdapter shangBanKaAdapter;

    public static DaShangBanKaFragment newInstance() {
        Bundle bundle = new Bundle();
        DaShangBanKaFragment detailFragment = new DaShangBanKaFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }


    @Override
    protected void initView() {
        super.initView();
        // DialogSettings.style is static, so this sets the style for every later dialog from that
        // library across the app, not just this screen.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;


        shangBanKaAdapter = new DaShangBanKaAdapter(R.layout.item_dashangbaka, null, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(shangBanKaAdapter);

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()           //透明状态栏和导航栏
                .transparentNavigationBar()
                .fullScreen(false)
                .statusBarColor(R.color.all_bg)
                .statusBarDarkFont(true)
                .init();
    }


    public void updataData(   List<RollCallModel.DataBean.PlayInClockListBean> newData){

        // Replaces all rows with newData; initView must already have created the adapter.
        shangBanKaAdapter.setNewData(newData);


    }
    /**
     * Stays null until the host calls the setter; while it is null, taps on rows are ignored.
     */
    private DaShangBanKaFragment.ShangBanClickListener beanListener = null;
    public void setShangBanClickListener(DaShangBanKaFragment.ShangBanClickListener beanListener) {
        this.beanListener = beanListener;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_sbk;
    }
    @Override
    protected void setListener() {
        super.setListener();
        shangBanKaAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The bean is read from the adapter at the tapped position, so it matches the list
            // most recently passed to updataData.
            RollCallModel.DataBean.PlayInClockListBean phoneAreaBean = (RollCallModel.DataBean.PlayInClockListBean) shangBanKaAdapter.getItem(position);

            if (beanListener != null) {
                beanListener.getCQPostDatilBean(phoneAreaBean);
            }

        });
    }

    /**
     * The host implements this to receive the clock-in record the user tapped.
     */
    public interface ShangBanClickListener {
        void getCQPostDatilBean(RollCallModel.DataBean.PlayInClockListBean phoneAreaBean);
    }

}
