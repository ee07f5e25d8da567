/*
 * Hosts the three main tabs: workbench, contacts and mine. They sit in one container under a
 * BottomBar. On a fresh start it creates all three and shows the first; after a restore it fetches
 * the existing child fragments again. Selecting a tab shows its fragment, hides the previous one
 * and calls that fragment's update().
 */
package com.ng.site.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ng.site.R;
import com.ng.site.view.BottomBar;
import com.ng.site.view.BottomBarTab;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class MainFragment extends SupportFragment {

    private static final int REQ_MSG = 10;

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    /**
     * Indexed by FIRST, SECOND and THIRD, which match the order the tabs are added in initView, so
     * a tab position can index this array directly.
     */
    private SupportFragment[] mFragments = new SupportFragment[3];

    private BottomBar mBottomBar;

    public static MainFragment newInstance() {

        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        initView(view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If a WorkbenchFragment child is found, the fragments were restored, and creating new
        // ones would stack duplicates in the container.
        SupportFragment firstFragment = findChildFragment(WorkbenchFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = WorkbenchFragment.newInstance();
            mFragments[SECOND] = MailListFragment.newInstance();
            mFragments[THIRD] = MineFragment.newInstance();

            // Adds all three to fl_tab_container at once and shows only FIRST, so switching tabs
            // only toggles visibility.
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST,
                    new ISupportFragment[]{mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]});
        } else {
            // 已恢复的子Fragment，重新取回引用
            mFragments[FIRST] = firstFragment;
            // These references are needed because the tab listener casts and calls update() on
            // them.
            mFragments[SECOND] = findChildFragment(MailListFragment.class);
            mFragments[THIRD] = findChildFragment(MineFragment.class);
        }
    }

    private void initView(View view) {
        mBottomBar = view.findViewById(R.id.bottomBar);

        // Tabs are added in the order workbench, contacts, mine, matching positions 0 to 2 used in
        // onTabSelected.
        mBottomBar
                .addItem(new BottomBarTab(_mActivity, R.drawable.tab_3, getString(R.string.tab_2)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.category_selected, getString(R.string.tab_3)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.tab_4, getString(R.string.tab_4)));

        // 模拟未读消息
        mBottomBar.getItem(0).setUnreadCount(9);


        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Shows the new tab's fragment and hides the one at prePosition before refreshing
                // it.
                showHideFragment(mFragments[position], mFragments[prePosition]);

                if (position == 0) {
                    WorkbenchFragment fragment = (WorkbenchFragment) mFragments[position];
                    fragment.update();
                }

                // Position 1 holds MailListFragment, whose update() loads the contacts only until
                // it has been refreshed once in another way.
                if (position == 1) {
                    ((MailListFragment) mFragments[position]).update();
                }

                if (position == 2) {
                    MineFragment fragment = (MineFragment) mFragments[position];
                    fragment.update();
                }

            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });


    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }


    /**
     * Calls start on this fragment, so the target is opened from the main level rather than from
     * inside one tab's container.
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        start(targetFragment);
    }
}
