/*
 * Binds training records into rows with a nine-image picture grid, the training date, the duration
 * in hours and the content. Each bind creates a grid adapter and turns every training picture into
 * an ImageModel before the list is handed to the grid.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.ng.site.R;
import com.ng.site.bean.ImageModel;
import com.ng.site.bean.SafetyEducationListModel;

import java.util.ArrayList;
import java.util.List;

public class SafetyEducationListAdapter extends BaseQuickAdapter<SafetyEducationListModel.DataBean.RecordsBean, BaseViewHolder> {
    Context mcontext;

    public SafetyEducationListAdapter(int layoutResId, List<SafetyEducationListModel.DataBean.RecordsBean> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SafetyEducationListModel.DataBean.RecordsBean item) {

        NineGridImageView ngl_images = helper.getView(R.id.ngl_images);
        MyNineGridImageViewAdapter adapter = new MyNineGridImageViewAdapter();

        ngl_images.setAdapter(adapter);
        List<ImageModel> list=new ArrayList<>();
        // Needs a non-null picture list; an empty one yields an empty grid list.
        for (int i=0;i<item.getTrainPictures().size();i++){
            ImageModel model=new ImageModel(item.getTrainPictures().get(i));
            list.add(model);

        }
        ngl_images.setImagesData(list);

        helper.setText(R.id.tv_1, String.format("%s", item.getTrainDate()));


        // The unit text is appended to the raw duration, so a duration of 1.5 is shown as 1.5
        // followed by the unit.
        helper.setText(R.id.tv_2, item.getTrainDuration()+"小时");


        helper.setText(R.id.tv_3, String.format("%s", item.getTrainContent()));


    }
}
