/*
 * Wraps one image address so it can be handed to the preview library as an IThumbViewInfo and
 * written to and read from a Parcel.
 */
package com.ng.site.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class ImageUrlModel implements IThumbViewInfo {
    private String imageUrl;

    public ImageUrlModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    @Override
    public String getUrl() {
        // The preview URL is the same string as imageUrl.
        return imageUrl;
    }

    /**
     * This item provides neither a video address nor thumbnail bounds; both getters return null.
     */
    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public Rect getBounds() {
        return null;
    }

    /**
     * Reads back exactly the one string that writeToParcel writes. Adding a field means changing
     * both methods in the same order.
     */
    protected ImageUrlModel(Parcel in) {
        imageUrl = in.readString();
    }

    public static final Parcelable.Creator<ImageUrlModel> CREATOR = new Parcelable.Creator<ImageUrlModel>() {
        @Override
        public ImageUrlModel createFromParcel(Parcel in) {
            return new ImageUrlModel(in);
        }

        @Override
        public ImageUrlModel[] newArray(int size) {
            return new ImageUrlModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
    }
}
