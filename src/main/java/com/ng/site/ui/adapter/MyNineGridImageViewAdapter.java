/*
 * Feeds ImageModel items to a nine-grid image view. Only images whose URL contains "http" are
 * loaded, through Glide with a low-resolution thumbnail first and an error drawable on failure. A
 * tap on such an image opens a scalable full-screen preview of the whole list, starting at the
 * tapped index and using dot indicators.
 */
package com.ng.site.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.ng.site.R;
import com.ng.site.bean.ImageModel;
import com.previewlibrary.GPreviewBuilder;

import java.util.List;

public class MyNineGridImageViewAdapter extends NineGridImageViewAdapter<ImageModel> {

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, ImageModel rImage) {
        // URLs without "http" are skipped, so no request is made for them.
        if (rImage.getUrl().contains("http")) {
            Glide.with(context).load(rImage.getUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide pass the failure on to the target, which shows the
                    // error drawable.
                    return false;
                }

                // Returning false leaves Glide to put the image into the view as usual.
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            })
                    .thumbnail(0.3f)
                    .error(R.drawable.ic_defal_error)
                    .into(imageView);
        }
    }

    /**
     * This adds nothing beyond the base grid's own image view.
     */
    @Override
    protected ImageView generateImageView(Context context) {
        return super.generateImageView(context);
    }

    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<ImageModel> list) {
        super.onItemImageClick(context, imageView, index, list);
        // Preview starts only for web URLs. The context must be an Activity, or the cast throws.
        if (list.get(index).getUrl().contains("http")) {
            GPreviewBuilder.from((Activity) context)
                    .setData(list).setIsScale(true)
                    .setCurrentIndex(index)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        }
    }
}
