/*
 * Builds a tab view in code. A centred vertical stack of a 24 dp icon and an 11 sp title sits in
 * the FrameLayout, with a badge TextView laid over it. The badge starts hidden, and setUnreadCount
 * is the only way to change it afterwards.
 */
package com.ng.site.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.ng.site.R;
import com.ng.site.utils.DensityUtil;

/**
 * One tab of BottomBar: icon over title, with a red unread badge at the top right. The icon and
 * the title colour follow the selected state.
 */
public class BottomBarTab extends FrameLayout {

    /**
     * Only the badge is kept as a field; the icon and title cannot be reached after construction.
     */
    private final TextView mTvUnreadCount;

    public BottomBarTab(Context context, @DrawableRes int icon, CharSequence title) {
        super(context);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);

        ImageView ivIcon = new ImageView(context);
        ivIcon.setImageResource(icon);
        int iconSize = DensityUtil.dp2px(context, 24);
        content.addView(ivIcon, new LinearLayout.LayoutParams(iconSize, iconSize));

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // The title uses a colour state list. BottomBar's setSelected on the tab passes down to
        // its children, so the title colour follows the selected state.
        tvTitle.setTextColor(ContextCompat.getColorStateList(context, R.color.text_tab));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DensityUtil.dp2px(context, 2);
        content.addView(tvTitle, titleParams);

        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mTvUnreadCount = new TextView(context);
        mTvUnreadCount.setTextColor(Color.WHITE);
        mTvUnreadCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mTvUnreadCount.setGravity(Gravity.CENTER);
        int badgeSize = DensityUtil.dp2px(context, 16);
        // Minimum width equals the height, so a one-digit count forms a circle. Longer text widens
        // it into a pill with 4 dp side padding.
        mTvUnreadCount.setMinWidth(badgeSize);
        mTvUnreadCount.setPadding(DensityUtil.dp2px(context, 4), 0, DensityUtil.dp2px(context, 4), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(ContextCompat.getColor(context, R.color.red));
        // A radius of half the 16 dp height rounds the ends fully.
        badge.setCornerRadius(badgeSize / 2f);
        mTvUnreadCount.setBackground(badge);
        // Hidden until setUnreadCount receives a positive number.
        mTvUnreadCount.setVisibility(View.GONE);
        // Centred horizontally, then shifted by the 20 dp left margin. Its centre ends up 20 dp
        // right of the tab's centre, beyond the icon's right edge at 12 dp, and 2 dp below the
        // top.
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, badgeSize, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        badgeParams.leftMargin = DensityUtil.dp2px(context, 20);
        badgeParams.topMargin = DensityUtil.dp2px(context, 2);
        addView(mTvUnreadCount, badgeParams);
    }

    /**
     * Shows num on the badge (99+ above 99); 0 or less hides it.
     */
    public void setUnreadCount(int num) {
        if (num <= 0) {
            mTvUnreadCount.setVisibility(GONE);
        } else {
            // For example, 5 shows "5" and 150 shows "99+".
            mTvUnreadCount.setText(num > 99 ? "99+" : String.valueOf(num));
            mTvUnreadCount.setVisibility(VISIBLE);
        }
    }
}
