/*
 * Shows the clock-out records of a roll call and hands a tapped record to the host. initView
 * creates the adapter with no data, and updataData replaces its rows. The row click passes the
 * tapped bean to the XiaBanClickListener registered through setXiaBanClickListener, and does
 * nothing if no listener has been set.
 */
package com.ng.site.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.ng.site.R;
import com.ng.site.base.BaseNoSuportragment;
import com.ng.site.bean.RollCallModel;
import com.ng.site.ui.adapter.DaXiaBanKaAdapter;

import java.util.List;

public class DaXiaBanKaFragment extends BaseNoSuportragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    DaXiaBanKaAdapter daXiaBanKaAdapter;
    public static DaXiaBanKaFragment newInstance() {
        Bundle bundle = new Bundle();
        DaXiaBanKaFragment detailFragment = new DaXiaBanKaFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_xbk;
    }
    /**
     * Stays null until the host registers a listener, and a tap has no effect while it is null.
     */
    private DaXiaBanKaFragment.XiaBanClickListener beanListener = null;
    public void setXiaBanClickListener(DaXiaBanKaFragment.XiaBanClickListener beanListener) {
        this.beanListener = beanListener;
    }

    /**
     * Replaces all rows with newData; it depends on initView having created daXiaBanKaAdapter
     * first.
     */
    public void updataData(   List<RollCallModel.DataBean.PlayOutClockListBean> newData){

        daXiaBanKaAdapter.setNewData(newData);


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

    @Override
    protected void initView() {
        super.initView();

        daXiaBanKaAdapter = new DaXiaBanKaAdapter(R.layout.item_daxiabaka, null, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(daXiaBanKaAdapter);

    }


    @Override
    protected void setListener() {
        super.setListener();
        daXiaBanKaAdapter.setOnItemClickListener((adapter, view, position) -> {

            // The bean is taken from the adapter at the tapped position, so it matches the list
            // last given to updataData.
            RollCallModel.DataBean.PlayOutClockListBean phoneAreaBean = (RollCallModel.DataBean.PlayOutClockListBean) daXiaBanKaAdapter.getItem(position);

            if (beanListener != null) {
                beanListener.gdaxiabanka(phoneAreaBean);
            }

        });
    }

    /**
     * The host implements this to receive the clock-out record the user tapped.
     */
    public interface XiaBanClickListener {
        void gdaxiabanka(RollCallModel.DataBean.PlayOutClockListBean bean);
    }

}
