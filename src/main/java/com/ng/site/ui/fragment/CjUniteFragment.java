/*
 * Shows a screen titled by the string given to newInstance, with a back control that passes
 * navigation to the host activity. onCreate reads the title from the arguments and initView writes
 * it to tv_title, then creates a CjUnitePresenter with this fragment as its view; setPresenter
 * keeps the presenter reference, and Success and fail are the contract callbacks for its result.
 */
package com.ng.site.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ng.site.R;
import com.ng.site.api.contract.CjUniteContract;
import com.ng.site.api.persenter.CjUnitePresenter;
import com.ng.site.base.BaseBackFragment;
import com.ng.site.bean.CjUniteInfoModel;

public class CjUniteFragment extends BaseBackFragment implements CjUniteContract.View {

    public static final String TAG = CjUniteFragment.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    CjUniteContract.Presenter presenter;

    private static final String ARG_TITLE = "arg_title";
    private String mTitle;

    public static CjUniteFragment newInstance(String title) {
        CjUniteFragment fragment = new CjUniteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are absent when the fragment is built without newInstance; mTitle then stays
        // null and the title view shows no text.
        if (args != null) {
            mTitle = args.getString(ARG_TITLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cjunite;
    }


    @Override
    protected void initView() {
        super.initView();
        tv_title.setText(mTitle);
        // The new presenter is not kept here; this fragment holds a reference only once
        // setPresenter is called.
        new CjUnitePresenter(this);

    }

    @OnClick(R.id.line_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                _mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        initDelayView();
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

    }

    private void initDelayView() {

    }

    @Override
    public void setPresenter(CjUniteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void Success(CjUniteInfoModel cjUniteInfoModel) {

    }

    @Override
    public void fail(String msg) {

    }
}
