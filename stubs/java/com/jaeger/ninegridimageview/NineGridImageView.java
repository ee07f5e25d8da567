// Stand-in for the NineGridImageView library (com.jaeger.ninegridimageview, not served by a registry): up to nine ImageViews in a grid.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Square cells, three per row (two rows of two for four images), at most nine images. Each cell
 * is an ImageView from the adapter, filled by onDisplayImage; a click goes to onItemImageClick.
 */
public class NineGridImageView<T> extends ViewGroup {
    /**
     * The maximum is fixed at nine here, while the library lets the maximum be set from code or
     * XML.
     */
    private static final int MAX_SIZE = 9;

    private NineGridImageViewAdapter<T> mAdapter;
    private List<T> mImgDataList;
    private final List<ImageView> mImageViewList = new ArrayList<>();
    private int mGridSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    /**
     * No custom XML attributes are read here, so cells touch with no gap. The library's view reads
     * a gap, a show style and a single-image size from its attributes.
     */
    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        mAdapter = adapter;
    }

    public void setImagesData(List<T> lists) {
        if (lists == null || lists.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (lists.size() > MAX_SIZE) {
            lists = lists.subList(0, MAX_SIZE);
        }
        removeAllViews();
        mImgDataList = lists;
        for (int i = 0; i < lists.size(); i++) {
            ImageView imageView = getImageView(i);
            addView(imageView, generateDefaultLayoutParams());
            mAdapter.onDisplayImage(getContext(), imageView, lists.get(i));
        }
        requestLayout();
    }

    private ImageView getImageView(int position) {
        if (position < mImageViewList.size()) {
            return mImageViewList.get(position);
        }
        ImageView imageView = mAdapter.generateImageView(getContext());
        imageView.setOnClickListener(v -> mAdapter.onItemImageClick(getContext(), imageView, position, mImgDataList));
        mImageViewList.add(imageView);
        return imageView;
    }

    private int columnCount() {
        return getChildCount() == 4 ? 2 : Math.min(getChildCount(), 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int count = getChildCount();
        if (count > 0) {
            mGridSize = (width - getPaddingLeft() - getPaddingRight()) / 3;
            int rows = (count + columnCount() - 1) / columnCount();
            height = mGridSize * rows + getPaddingTop() + getPaddingBottom();
            int childSpec = MeasureSpec.makeMeasureSpec(mGridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columnCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * mGridSize;
            int top = getPaddingTop() + (i / columns) * mGridSize;
            child.layout(left, top, left + mGridSize, top + mGridSize);
        }
    }
}
