/*
 * A horizontal bar that owns its tabs and one selected index. addItem wires each tab's click to
 * selectTab using the position the tab had when it was added. selectTab moves the selected state
 * from the old tab to the new one and reports the change to one listener. A later
 * setOnTabSelectedListener call replaces the earlier listener.
 */
package com.ng.site.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏。Tabs are laid out side by side with equal width; the first one starts selected.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /**
     * Starts at 0 before any tab exists, so the first tab added is the one marked selected.
     */
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // Captured now and kept by the click lambda, so each tab always reports the index it was
        // added at.
        final int position = mTabs.size();
        tab.setOnClickListener(v -> selectTab(position));
        tab.setSelected(position == mCurrentPosition);
        mTabs.add(tab);
        // Width 0 with weight 1 shares the bar's width equally; with four tabs, each gets a
        // quarter.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public BottomBarTab getItem(int index) {
        // An out-of-range index returns null instead of throwing.
        if (index < 0 || index >= mTabs.size()) {
            return null;
        }
        return mTabs.get(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    private void selectTab(int position) {
        // Clicking the current tab only reports a reselect; no selected state changes.
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        int prePosition = mCurrentPosition;
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        mCurrentPosition = position;
        if (mListener != null) {
            // onTabSelected fires before onTabUnselected for the old tab, and mCurrentPosition
            // already holds the new index by then.
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
