/*
 * Holds the CardFragment pages of a pager, rebuilt from device data by setData. getItemPosition
 * returns POSITION_NONE, so each notifyDataSetChanged makes the pager drop and recreate its pages
 * instead of keeping stale ones.
 */
package com.ng.site.ui.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ng.site.bean.DeviceListModel;

import java.util.ArrayList;
import java.util.List;

public class CardFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<CardFragment> mFragments;


    public CardFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        mFragments = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return mFragments.size();
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }




    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object o = super.instantiateItem(container, position);
        // After a state restore the pager can hand back a restored fragment, so the list is
        // updated to the instance actually shown.
        mFragments.set(position, (CardFragment) o);
        return o;
    }


    public void addCardFragment(CardFragment fragment) {
        mFragments.add(fragment);
    }

    public void setData(List<DeviceListModel.DataBean> fs) {
        mFragments.clear();
        // For example three devices give one == false and all three cards get the extra margin; a
        // single device keeps one == true.
        boolean one = true;
        if (fs.size() > 1) {
            one = false;
        }
        for (int i = 0; i < fs.size(); i++) {
            CardFragment cardFragment = CardFragment.newInstance(fs.get(i), one);
            mFragments.add(cardFragment);
        }
        notifyDataSetChanged();
    }

}
