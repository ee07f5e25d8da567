package com.ng.site.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * Holds the url of one picture shown in a nine-grid and in the picture preview. Only url crosses a Parcel.
 */
public class ImageModel implements IThumbViewInfo {
    private String url;

    public ImageModel(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getVideoUrl() {
        // This model never carries a video.
        return null;
    }

    @Override
    public Rect getBounds() {
        // No bounds are kept.
        return null;
    }

    protected ImageModel(Parcel in) {
        url = in.readString();
    }

    public static final Parcelable.Creator<ImageModel> CREATOR = new Parcelable.Creator<ImageModel>() {
        @Override
        public ImageModel createFromParcel(Parcel in) {
            return new ImageModel(in);
        }

        @Override
        public ImageModel[] newArray(int size) {
            return new ImageModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
