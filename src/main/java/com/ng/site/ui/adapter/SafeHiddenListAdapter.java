/*
 * Binds records into rows with a picture grid built from getHiddenPic, the location, creation
 * time, description and project name. A level line and a status label appear only when their
 * values are present. Each optional view has its visibility set in both branches, so a recycled
 * row never keeps the previous record's state.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.ng.site.R;
import com.ng.site.bean.ImageModel;
import com.ng.site.bean.SafeHiddenListModel;

import java.util.ArrayList;
import java.util.List;

public class SafeHiddenListAdapter extends BaseQuickAdapter<SafeHiddenListModel.DataBean.RecordsBean, BaseViewHolder> {
    Context mcontext;

    public SafeHiddenListAdapter(int layoutResId, List<SafeHiddenListModel.DataBean.RecordsBean> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SafeHiddenListModel.DataBean.RecordsBean item) {

        NineGridImageView ngl_images = helper.getView(R.id.ngl_images);
        MyNineGridImageViewAdapter adapter = new MyNineGridImageViewAdapter();

        ngl_images.setAdapter(adapter);
        List<ImageModel> list=new ArrayList<>();
        // getHiddenPic must return a non-null list; each entry becomes an ImageModel in a fresh
        // list for the grid.
        for (int i=0;i<item.getHiddenPic().size();i++){
            ImageModel model=new ImageModel(item.getHiddenPic().get(i));
            list.add(model);

        }
        ngl_images.setImagesData(list);

        helper.setText(R.id.tv_1, String.format("%s", item.getHiddenLocation()));

        // String concatenation shows a null time as the text null.
        helper.setText(R.id.tv_2, item.getCreateTime() + "");
        // A null level hides the whole line_level row; otherwise tv_3 shows the level's
        // description.
        if (item.getHiddenLevel() != null) {

            helper.getView(R.id.line_level).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_3, String.format("%s", item.getHiddenLevel().getDesc()));
        } else {
            helper.getView(R.id.line_level).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_4, item.getHiddenDesc() + "");

        helper.setText(R.id.tv_pr_name, item.getProjectName() + "");

        // A null audit status hides tv_status instead of leaving an empty label.
        if (item.getAuditStatus() != null) {
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_status, item.getAuditStatus().getDesc());
        } else {
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
        }
    }
}
