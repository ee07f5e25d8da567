/*
 * Serves pages by position from a fragment list supplied by the caller.
 */
package com.ng.site.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments; every page stays attached once created.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, not copied; after changing it, call notifyDataSetChanged so the pager
     * sees the new count.
     */
    private final List<Fragment> fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so getItem is never asked for one.
        return fragments == null ? 0 : fragments.size();
    }
}
