/*
 * Implements every ViewPager page-change callback with an empty body, so registering it reacts to
 * no scrolling or page selection.
 */
package com.ng.site.imp;

import androidx.viewpager.widget.ViewPager;

public class MypageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
