/*
 * Lets PictureSelector load images through Glide for four views: a plain load, a preview that
 * switches to a zoomable view for long images, 180×180 folder covers with rounded corners, and
 * 200×200 grid thumbnails. A single shared instance is handed out by createGlideEngine. Apart from
 * that instance it keeps no state: each call starts its own Glide request tied to the given
 * context and puts the result into the given view.
 */
package com.ng.site.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Image loading for PictureSelector's gallery and preview, done with Glide.
 */
public class GlideEngine implements ImageEngine {
    /**
     * The shared engine, created on the first call to createGlideEngine.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The outer null check skips the lock once the engine exists. The inner check, done under the
     * lock, stops two threads that both saw null from each creating an engine.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // No size, crop or placeholder is applied, so Glide's defaults decide how the image fits.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: a long image (see MediaUtils.isLongImg) goes to the zoomable longImageView, any
     * other to imageView; the view not used is hidden.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // The image is loaded as a Bitmap so that its width and height can be read in setResource
        // to choose between the two views.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                // The super call keeps the target's own start handling before the callback shows
                // loading.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The callback hides loading on failure as well, so the indicator does not stay up
                // when the load fails.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Loading is hidden before the null check, so the indicator also goes away when
                // the resource arrives as null.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // When longImageView is null, every image takes the ordinary path, whatever its
                // size.
                boolean longImage = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImage) {
                    imageView.setVisibility(View.GONE);
                    longImageView.setVisibility(View.VISIBLE);
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                    // The starting state has scale 0, centre (0,0) and orientation 0, so the long
                    // image opens at its top-left.
                    longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    // The long view is optional, so it is hidden only when it exists. The plain
                    // view is always made visible.
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The image is cropped to the 180×180 square first and then rounded with an 8-pixel
        // radius, so the corners belong to the square and not to the source.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .override(180, 180)
                        .transforms(new CenterCrop(), new RoundedCorners(8))
                        .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Thumbnails are 200×200 and centre-cropped with no rounding, and show the library
        // placeholder until loaded.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .override(200, 200)
                        .centerCrop()
                        .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .into(imageView);
    }
}
