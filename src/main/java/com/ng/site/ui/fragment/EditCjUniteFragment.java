/*
 * Shows a back-navigable screen whose header text is the title passed to newInstance. The title
 * travels through the fragment arguments, is read into mTitle in onCreate and written to the bound
 * title view in initView. initView also builds an AddCjUnitePresenter around this fragment, and
 * the presenter reference is kept only through setPresenter. Tapping the back control hands
 * navigation to the host activity.
 */
package com.ng.site.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.AddCjUniteContract;
import com.ng.site.api.persenter.AddCjUnitePresenter;
import com.ng.site.base.BaseBackFragment;
import com.ng.site.bean.CjUniteInfoModel;
import com.ng.site.bean.CorpTypeModel;
import com.ng.site.bean.RegisterTypeModel;

public class EditCjUniteFragment extends BaseBackFragment  implements AddCjUniteContract.View {
    public static final String TAG = EditCjUniteFragment.class.getSimpleName();
    AddCjUniteContract.Presenter presenter;
    private static final String ARG_TITLE = "arg_title";
    private String mTitle;


    /**
     * Stores the title under ARG_TITLE in the arguments bundle, so it is kept when the system
     * recreates the fragment; onCreate reads it back.
     */
    public static EditCjUniteFragment newInstance(String title) {
        EditCjUniteFragment fragment = new  EditCjUniteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are absent when the fragment was created without newInstance; mTitle then
        // stays null.
        if (args != null) {
            mTitle = args.getString(ARG_TITLE);
        }

    }
    @BindView(R.id.tv_title)
    TextView tv_title;
    @Override
    protected void initView() {
        super.initView();
        // tv_title must already be bound to the layout here, otherwise setText fails.
        tv_title.setText(mTitle);
        new AddCjUnitePresenter(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_editcjunite;
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.line_back){
            // Back navigation is left to the host activity rather than popping this fragment
            // directly.
            _mActivity.onBackPressed();
        }
    }



    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        initDelayView();

    }
    private void initDelayView() {
    }
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }
    @Override
    public void Success(BaseModel baseModel) {

    }

    @Override
    public void spideCorpSucess(CjUniteInfoModel model) {

    }

    @Override
    public void registerSucess(RegisterTypeModel baseModel) {

    }

    @Override
    public void corpTypeSucess(CorpTypeModel model) {

    }

    @Override
    public void fail(String msg) {

    }

    /**
     * Keeps the presenter handed to this view; the presenter field stays null until this is
     * called.
     */
    @Override
    public void setPresenter(AddCjUniteContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
