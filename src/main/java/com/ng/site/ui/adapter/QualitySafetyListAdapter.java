/*
 * Binds training records into rows: a nine-image grid of training pictures, the training date, the
 * duration with an hour unit appended, and the training content. Each bind creates a new
 * MyNineGridImageViewAdapter and wraps every picture entry in an ImageModel before passing the
 * list to the grid.
 */
package com.ng.site.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.ng.site.R;
import com.ng.site.bean.ImageModel;
import com.ng.site.bean.QualitySafeListModel;

import java.util.ArrayList;
import java.util.List;

public class QualitySafetyListAdapter extends BaseQuickAdapter<QualitySafeListModel.DataBean.RecordsBean, BaseViewHolder> {
    Context mcontext;

    public QualitySafetyListAdapter(int layoutResId, List<QualitySafeListModel.DataBean.RecordsBean> data, Context context) {
        super(layoutResId, data);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QualitySafeListModel.DataBean.RecordsBean item) {

        NineGridImageView ngl_images = helper.getView(R.id.ngl_images);
        MyNineGridImageViewAdapter adapter = new MyNineGridImageViewAdapter();

        ngl_images.setAdapter(adapter);
        List<ImageModel> list=new ArrayList<>();
        // getTrainPictures must return a non-null list; an empty list gives the grid an empty
        // image list.
        for (int i=0;i<item.getTrainPictures().size();i++){
            ImageModel model=new ImageModel(item.getTrainPictures().get(i));
            list.add(model);

        }
        ngl_images.setImagesData(list);

        helper.setText(R.id.tv_1, String.format("%s", item.getTrainDate()));


        // The hour unit is appended directly with no space, so a duration of 2 is shown as 2
        // followed by the unit.
        helper.setText(R.id.tv_2, item.getTrainDuration()+"小时");


        helper.setText(R.id.tv_3, String.format("%s", item.getTrainContent()));


    }
}
