/*
 * Shows the list of workers whose contracts are already signed and opens a worker's contracts when
 * a row is tapped. initView creates the adapter with no data, and updataData later fills it or
 * shows the empty view. The click listener puts the tapped row into the intent as the "item" extra
 * and starts ContacListtActivity.
 */
package com.ng.site.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.ng.site.R;
import com.ng.site.base.BaseNoSuportragment;
import com.ng.site.bean.ContractUserListV2Model;
import com.ng.site.ui.ContacListtActivity;
import com.ng.site.ui.adapter.ContractOkAdapter;

import java.util.List;

public class ContractOkFragment extends BaseNoSuportragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ContractOkAdapter shangBanKaAdapter;

    public static ContractOkFragment newInstance() {
        Bundle bundle = new Bundle();
        ContractOkFragment detailFragment = new ContractOkFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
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


        // Starts with no data; rows arrive through updataData, which must not be called before
        // initView.
        shangBanKaAdapter = new ContractOkAdapter(R.layout.item_contractok, null, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(shangBanKaAdapter);

    }

    /**
     * Replaces all rows; a null or empty list shows custom_empty_view instead.
     */
    public void updataData(   List<ContractUserListV2Model.DataBean.OkSignListBean> newData){

        shangBanKaAdapter.setNewInstance(newData);
        if (newData != null && newData.size() > 0) {
            if (shangBanKaAdapter != null) {

            }
        } else {
            shangBanKaAdapter.setEmptyView(R.layout.custom_empty_view);
        }



    }

    @Override
    protected void setListener() {
        super.setListener();
        shangBanKaAdapter.setOnItemClickListener((adapter, view, position) -> {

             // The row object goes into the intent as a whole, so its type has to match one of
             // putExtra's Serializable or Parcelable overloads.
             item = (ContractUserListV2Model.DataBean.OkSignListBean) adapter.getItem(position);
             Intent intent=new Intent(getActivity(), ContacListtActivity.class);
             intent.putExtra("item",item);
             startActivity(intent);
        });
    }

    /**
     * Holds the row tapped most recently; it is written only by the click listener.
     */
    ContractUserListV2Model.DataBean.OkSignListBean item;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_contractok;
    }


}
