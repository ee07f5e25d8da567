/*
 * Lists the face records stored locally for one team, read from the database rather than the
 * server. updataData reads teamId from the arguments and, when nothing has been loaded yet, shows
 * a loading dialog and queries DbController on a worker thread. The worker stores the rows in
 * registerInfos and posts message 3. The handler then hides the dialog, reports the row count to
 * the optional listener and fills the adapter. initData only records teamId, so loading happens
 * when updataData is called.
 */
package com.ng.site.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.ng.site.R;
import com.ng.site.base.BaseNoSuportragment;
import com.ng.site.base.DbController;
import com.ng.site.bean.PlayClockTeamInfo;
import com.ng.site.ui.adapter.FaceLocalokAdapter;

import java.util.List;

public class FaceManagerokFragment extends BaseNoSuportragment {
    FaceLocalokAdapter daXiaBanKaAdapter;
    /**
     * Receives the number of locally stored records, for use in a tab label.
     */
    public interface ReTabeSize{
        void uptab1(int size);
    }
    public static FaceManagerokFragment newInstance(String teamId) {
        Bundle bundle = new Bundle();
        bundle.putString("teamId",teamId);
        FaceManagerokFragment faceManagerokFragment = new FaceManagerokFragment();
        faceManagerokFragment.setArguments(bundle);
        return faceManagerokFragment;
    }
    private ReTabeSize beanListener = null;
    public void setReTabeSizeListener(ReTabeSize beanListener){
        this.beanListener = beanListener;
    }
    String teamId;
    @BindView(R.id.recyclerView)
    RecyclerView  recyclerView;
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .transparentNavigationBar()
                .fullScreen(false)
                .statusBarColor(R.color.all_bg)
                .statusBarDarkFont(true)
                .init();
    }

    public void updataData(){
        // 本地获取 数据
         teamId= getArguments().getString("teamId");
        // A missing or empty teamId skips loading and leaves any list already shown as it is.
        if (TextUtils.isEmpty(teamId)){
            return;
        }
        // Loads once: after a non-empty result, later calls return without querying again, while
        // an empty or missing result lets the next call retry.
        if (registerInfos==null ||registerInfos.size()<=0) {
            showLodingDialog();
            new Thread(() -> {
                // registerInfos is written by the worker and read by the handler only after
                // message 3 arrives.
                registerInfos = DbController.getInstance(getActivity()).searchAllTeamInfoByTeamId(teamId);
                Message message = new Message();
                message.what = 3;
                handler.sendMessage(message);
            }).start();
        }

    }


    @Override
    protected void initData() {
        super.initData();
         teamId= getArguments().getString("teamId");

    }

    @Override
    protected void initView() {
        super.initView();
        // Starts empty; rows arrive through setNewInstance in the handler.
        daXiaBanKaAdapter = new FaceLocalokAdapter(R.layout.item_facelocalok, null, getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(daXiaBanKaAdapter);
    }

    @Override
    protected int getLayoutId() {



         return R.layout.layout_fragment_facemanager;
    }


    List<PlayClockTeamInfo> registerInfos;

    /**
     * Bound to the thread that constructed the fragment, so the dialog and list updates happen
     * there and not on the worker.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    hideLodingDialog();
                    if (beanListener!=null){
                        beanListener.uptab1( registerInfos.size());
                    }
                    daXiaBanKaAdapter.setNewInstance(registerInfos);
                    break;
            }
        }
    };

}
