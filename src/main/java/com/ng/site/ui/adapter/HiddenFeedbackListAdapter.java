/*
 * Binds hazard feedback records to rows. Each row shows a nine-grid of pictures, the location,
 * creation time and project name, an optional level row, an optional description and the
 * reporter's name.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.ng.site.R;
import com.ng.site.bean.HiddenFeedBackListModel;
import com.ng.site.bean.ImageModel;

import java.util.ArrayList;
import java.util.List;

public class HiddenFeedbackListAdapter extends BaseQuickAdapter<HiddenFeedBackListModel.DataBean.PageBean.RecordsBean, BaseViewHolder> {


    Context mcontext;


    public HiddenFeedbackListAdapter(int layoutResId, @Nullable List<HiddenFeedBackListModel.DataBean.PageBean.RecordsBean> data, Context con) {
        super(layoutResId, data);
        mcontext = con;

    }

    @Override
    protected void convert(BaseViewHolder helper, HiddenFeedBackListModel.DataBean.PageBean.RecordsBean item) {
        NineGridImageView postDetailsNglLayout = helper.getView(R.id.ngl_images);
        // A new grid adapter is set on every bind. The grid then receives a fresh list of
        // ImageModel wrappers built from this record's pictures.
        postDetailsNglLayout.setAdapter(new MyNineGridImageViewAdapter());
        List<ImageModel> images = new ArrayList<>();

        // Each entry of getHiddenPic becomes one ImageModel in the same order. For example, three
        // entries give three grid items.
        for (int i = 0; i < item.getHiddenPic().size(); i++) {
            images.add(new ImageModel(item.getHiddenPic().get(i)));

        }
        postDetailsNglLayout.setImagesData(images);
        helper.setText(R.id.tv_1, String.format("%s", item.getHiddenLocation()));
        helper.setText(R.id.tv_2, "" + item.getCreateTime());
        helper.setText(R.id.tv_pr_name, String.format("%s", item.getProjectName()));

        // A null level hides the whole level row. GONE also removes its space from the layout.
        if (item.getHiddenLevel()!=null){
            helper.setText(R.id.tv_3, "" + item.getHiddenLevel().getDesc());
            helper.getView(R.id.line_level).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.line_level).setVisibility(View.GONE);
        }




        // Only null hides the description. An empty string still leaves the view visible, with no
        // text.
        if (item.getHiddenDesc() != null) {
            helper.setText(R.id.tv_4, item.getHiddenDesc());
            helper.getView(R.id.tv_4).setVisibility(View.VISIBLE);

        }else {
            helper.getView(R.id.tv_4).setVisibility(View.GONE);

        }
        helper.setText(R.id.tv_5, item.getUserName());




    }
}
