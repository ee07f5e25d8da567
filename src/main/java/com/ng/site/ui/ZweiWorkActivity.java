/*
 * Two-page screen: a ViewPager holds a FragmentZuoye page and a FragmentManagePersion page, and
 * each page has a header made of a label and an underline. Header taps and page swipes both go
 * through selectTable, which updates the labels and underlines and moves the pager, so the headers
 * and the pager stay in step. The back control closes the activity.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ng.site.R;
import com.ng.site.base.BaseActivity;
import com.ng.site.imp.MypageChangeListener;
import com.ng.site.ui.adapter.MyFragmentPagerAdapter;
import com.ng.site.ui.fragment.FragmentManagePersion;
import com.ng.site.ui.fragment.FragmentZuoye;

import java.util.ArrayList;

public class ZweiWorkActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_1_layout)
    RelativeLayout tab_1_layout;
    @BindView(R.id.tab_2_layout)
    RelativeLayout tab_2_layout;
    @BindView(R.id.tab_1)
    TextView tab_1;
    @BindView(R.id.tab_2)
    TextView tab_2;
    @BindView(R.id.tv_line_1)
    TextView tv_line_1;
    @BindView(R.id.tv_line_2)
    TextView tv_line_2;

    /**
     * The list order is the page order: index 0 is fragment1 and index 1 is fragment2, matching
     * the positions selectTable handles.
     */
    private ArrayList<Fragment> fragmentlist;
    FragmentZuoye fragment1;
    FragmentManagePersion fragment2;


    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_zweiwork;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The first header's state is set by hand here because selectTable is not called at
        // startup. The second header keeps its layout defaults.
        tab_1.setSelected(true);
        tv_line_1.setVisibility(View.VISIBLE);

        fragmentlist = new ArrayList<>();

        fragment1 = FragmentZuoye.newInstance("");
        fragment2 = FragmentManagePersion.newInstance("");


        fragmentlist.add(fragment1);
        fragmentlist.add(fragment2);


        // The adapter receives this list, so the pages exist in the order they were added.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentlist));
        viewPager.setCurrentItem(0);

    }

    @Override
    protected void setListener() {
        super.setListener();

        // Header taps map to fixed positions 0 and 1, matching the list order.
        tab_1_layout.setOnClickListener((view) -> selectTable(0));
        tab_2_layout.setOnClickListener((view) -> selectTable(1));


        // When a swipe settles, selectTable calls setCurrentItem with the page already shown.
        // ViewPager ignores that, so it does not loop back here.
        viewPager.addOnPageChangeListener(new MypageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTable(position);
            }
        });
    }

    /**
     * Position 1, for example, selects tab_2, shows tv_line_2 and hides tv_line_1. INVISIBLE keeps
     * the hidden line's space, so the headers do not shift. Other positions leave the headers
     * unchanged but are still passed to the pager.
     */
    public void selectTable(int position) {
        if (position == 0) {
            tab_1.setSelected(true);
            tab_2.setSelected(false);
            tv_line_1.setVisibility(View.VISIBLE);
            tv_line_2.setVisibility(View.INVISIBLE);

        }
        if (position == 1) {
            tab_1.setSelected(false);
            tab_2.setSelected(true);
            tv_line_1.setVisibility(View.INVISIBLE);
            tv_line_2.setVisibility(View.VISIBLE);

        }
        viewPager.setCurrentItem(position);
    }

}
