/*
 * Fills a grid with contract pictures. initView attaches an empty PicGridAdapter, then initData
 * turns each url entry of the intent extra into an ImageUrlModel in the shared models list and
 * notifies the adapter. The same models list backs both the grid cells and the full-screen
 * preview, so the index of a cell is the index shown in the preview.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ng.site.R;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.ContractUserListV2Model;
import com.ng.site.bean.ImageUrlModel;
import com.ng.site.view.MyGridView;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures of a paper contract (version 1), passed in as the "item" extra (the contract's url
 * list). Tapping a picture opens the large preview at that picture.
 */
public class LookPicListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.list_view)
    MyGridView list_view;

    /**
     * Written only in initData. The adapter and the preview both read it, so it must hold one
     * entry per cell.
     */
    List<ImageUrlModel> models = new ArrayList<>();
    PicGridAdapter imgAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lookpiclist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        imgAdapter = new PicGridAdapter();
        list_view.setAdapter(imgAdapter);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        super.initData();
        title.setText("合同照片");
        List<ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX.UrlListBean> urlList =
                (List<ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX.UrlListBean>) getIntent().getSerializableExtra("item");
        // A missing extra leaves models empty, and the grid shows no cells.
        if (urlList != null) {
            for (ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX.UrlListBean url : urlList) {
                models.add(new ImageUrlModel(url.getUrl()));
            }
        }
        // Needed because the adapter was attached in initView, before any model existed.
        imgAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }

    /**
     * One cell per contract picture, without the delete icon.
     */
    class PicGridAdapter extends BaseAdapter {
        private LayoutInflater inflater = LayoutInflater.from(LookPicListActivity.this);

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public ImageUrlModel getItem(int position) {
            return models.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on each call and convertView is not reused, so the click
            // listener below always captures this cell's position.
            View view = inflater.inflate(R.layout.layout_item_imgdelete, null);
            ImageView img_pic = view.findViewById(R.id.img_pic);
            view.findViewById(R.id.img_delete).setVisibility(View.GONE);
            // The preview gets the whole list and starts at this cell: with three pictures,
            // tapping the third opens it at index 2.
            view.findViewById(R.id.layout).setOnClickListener(v -> GPreviewBuilder.from(LookPicListActivity.this)
                    .setData(models)
                    .setIsScale(true)
                    .setCurrentIndex(position)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start());
            String url = getItem(position).getUrl();
            // An empty url skips Glide, leaving the cell's image as the layout defines it.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(LookPicListActivity.this).load(url).into(img_pic);
            }
            return view;
        }
    }
}
