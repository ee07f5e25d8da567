/*
 * Shows a paged list of devices for one site and opens playback for a tapped device. The presenter
 * fetches pages of 20 through monitors(). Success and fail fold each reply into the adapter, using
 * isfresh to choose between replacing and appending, and keep current and the load-more switch in
 * step with the server's page count. A device tap runs an SDK lookup on a new thread, then opens a
 * single-channel player or a multi-channel screen, or else asks the presenter for a fresh access
 * token, which tokenSucess stores for the next tap. A VideoModel event on EventBus reloads the
 * first page.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.toast.ToastUtils;
import com.ng.site.MyApp;
import com.ng.site.R;
import com.ng.site.api.contract.VideoListContract;
import com.ng.site.api.persenter.VideoListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.MonitorsModel;
import com.ng.site.bean.TokenModel;
import com.ng.site.bean.VideoModel;
import com.ng.site.ui.adapter.MoreChanneListAdapter;
import com.ng.site.ui.adapter.VideoListAdapter;
import com.ng.site.utils.EZUtils;
import com.ng.site.view.MyBottomSheetDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListActivity extends BaseActivity implements VideoListContract.View {

    @BindView(R.id.reclerview)
    RecyclerView recyclerView;

    @BindView(R.id.line_add)
    LinearLayout tv_add;

    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Filled only by setPresenter; the VideoListPresenter built in initView is not stored here, so
     * every monitors() or vidoToken() call relies on that callback having run first.
     */
    VideoListContract.Presenter presenter;

    VideoListAdapter videoListAdapter;

    /**
     * Page number of the last successful load, taken from the server's reply in Success; starts at
     * 1 and is reset to 1 by every refresh.
     */
    int current = 1;

    /**
     * Tells fail and Success whether the pending request was a refresh (replace the list, end the
     * refresh animation) or a load-more (append, end the load-more animation); it must be set
     * before each monitors() call.
     */
    boolean isfresh = true;

    /**
     * Read from the 'projectId' extra in initData and sent with every page request and to each
     * screen opened from here; null until initData runs.
     */
    String siteId;

    /**
     * Device info of the last multi-channel device looked up; written on the lookup thread and
     * read by the channel list click to pick a camera by position.
     */
    EZDeviceInfo finalEzDeviceInfo;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @OnClick({R.id.line_back, R.id.line_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_add:
                Intent intent = new Intent(VideoListActivity.this, AddVideoActivity.class);
                // AddVideoActivity receives the site under the key 'siteId', not 'projectId' as
                // this screen received it.
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
        }
    }


    /**
     * The last tapped record. Each lookup thread keeps its own copy; the channel click reads it.
     */
    MonitorsModel.DataBean.DevicePageBean.RecordsBean item;

    /**
     * Any VideoModel event reloads page 1 for the current siteId; the event's contents are not
     * read. Runs on the main thread, so the refresh layout and presenter are touched there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onSiteIdChange(VideoModel videoModel) {
        isfresh = true;
        current = 1;
        // Re-enabled because Success turns load-more off once the last page has arrived.
        refreshLayout.setEnableLoadMore(true);
        presenter.monitors(current + "", "20", siteId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        new VideoListPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);



        // Starts with no data; Success later supplies records through setNewInstance or addData.
        videoListAdapter = new VideoListAdapter(R.layout.item_video_list, null, this);
        recyclerView.setAdapter(videoListAdapter);
        tv_add.setVisibility(View.VISIBLE);
        // A token saved by tokenSucess in an earlier session is handed to the SDK before any
        // device lookup; if none is stored, the SDK is left as it is.
        String ysAccessToken=SPUtils.getInstance().getString("ysToken");
        if(!TextUtils.isEmpty(ysAccessToken)){
            MyApp.getOpenSDK().setAccessToken(ysAccessToken);
        }

        // Builds the channel sheet; this reassigns the recyclerView field to the sheet's list, so
        // code after this point that uses recyclerView reaches the sheet, not the main list, which
        // keeps the adapter set above.
        showSheetDialog();

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void setListener() {
        super.setListener();
        videoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The field is what the channel click reads later for the record id.
                item = videoListAdapter.getItem(position);

                // The SDK lookup runs off the main thread. The token request is posted back with
                // runOnUiThread, so the presenter and the view callbacks it triggers start on the
                // main thread.
                new Thread() {
                    final MonitorsModel.DataBean.DevicePageBean.RecordsBean item = VideoListActivity.this.item;

                    @Override
                    public void run() {
                        EZDeviceInfo ezDeviceInfo = null;
                        EZCameraInfo ezCameraInfo=null;
                        try {
                            // 从openapi获取设备通道信息，包含设备和通道的详细信息
                            ezDeviceInfo = MyApp.getOpenSDK().getDeviceInfo(item.getDeviceId());
                            // Single-channel case: cameraNum is 1 and the camera list has exactly
                            // one element. Example: a device that reports cameraNum 1 but lists 2
                            // cameras falls through to the multi-channel screen.
                            if (ezDeviceInfo.getCameraNum() == 1 && ezDeviceInfo.getCameraInfoList() != null && ezDeviceInfo.getCameraInfoList().size() == 1) {
                                //去播放界面
                                ezCameraInfo = EZUtils.getCameraInfoFromDevice(ezDeviceInfo, 0);
                                // If there is no camera at index 0, nothing opens and no message
                                // is shown.
                                if (ezCameraInfo==null){
                                    return;
                                }
                                Intent intent = new Intent(VideoListActivity.this, BallPlayActivity.class);
                                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", ezCameraInfo);
                                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", ezDeviceInfo);
                                intent.putExtra("id",item.getId());
                                intent.putExtra("siteId",siteId);
                                startActivity(intent);
                                return;
                            }
                            //去多通道管理界面
                            finalEzDeviceInfo = ezDeviceInfo;
                            Intent intent = new Intent(VideoListActivity.this, MoreVideoActivity.class);
                            intent.putExtra("item", finalEzDeviceInfo);
                            intent.putExtra("id",item.getId());
                            intent.putExtra("siteId",siteId);
                            startActivity(intent);
                        } catch (BaseException e) {
                            Log.e("e",e.getErrorCode()+"");
                            // For these two error codes the player still opens, with whatever
                            // ezDeviceInfo and ezCameraInfo held before the throw; both are still
                            // null if getDeviceInfo itself threw.
                            if(e.getErrorCode()==120018){
                                //去播放界面
                                Intent intent = new Intent(VideoListActivity.this, BallPlayActivity.class);
                                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", ezCameraInfo);
                                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", ezDeviceInfo);
                                intent.putExtra("id",item.getId());
                                intent.putExtra("siteId",siteId);
                                startActivity(intent);
                            }else  if(e.getErrorCode()==120002){
                                //去播放界面
                                Intent intent = new Intent(VideoListActivity.this, BallPlayActivity.class);
                                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", ezCameraInfo);
                                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", ezDeviceInfo);
                                intent.putExtra("id",item.getId());
                                intent.putExtra("siteId",siteId);
                                startActivity(intent);
                            }else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        presenter.vidoToken("YOUR_APP_KEY", "YOUR_APP_SECRET");

                                    }
                                });
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();

            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same reset as onSiteIdChange: replace mode, page 1, page size 20.
                isfresh = true;
                current = 1;
                refreshLayout.setEnableLoadMore(true);
                presenter.monitors(current + "", "20", siteId);
            }
        });


        // The next page is asked for without touching current. Success sets it to the page the
        // server returns, so a failed load-more leaves it unchanged.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isfresh = false;
                // Example: after page 2 has loaded, current is 2 and page 3 is requested.
                presenter.monitors((current + 1) + "", "20", siteId);

            }
        });



        // Channel pick in the bottom sheet: position indexes the camera list of finalEzDeviceInfo,
        // and the id comes from the item field, so both come from the earlier device taps that set
        // them.
        videolistadaper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EZCameraInfo ezCameraInfo = EZUtils.getCameraInfoFromDevice(finalEzDeviceInfo, position);
                if (ezCameraInfo == null) {
                    return;
                }
                //去播放界面
                Intent intent = new Intent(VideoListActivity.this, BallPlayActivity.class);
                intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", ezCameraInfo);
                intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", finalEzDeviceInfo);
                intent.putExtra("id",item.getId());
                intent.putExtra("siteId",siteId);
                startActivity(intent);
                // The sheet is closed after the player has been started.
                bottomSheetDialog.dismiss();

            }
        });


    }




    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("监控列表");
        // The site id arrives as 'projectId' and is kept as siteId.
        siteId = getIntent().getStringExtra("projectId");
        isfresh = true;
        current = 1;
        // isfresh and current are set before the first request, so Success replaces the list.
        presenter.monitors("1", "20", siteId);

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the SDK's access token when this screen goes away; initView loads it again from
        // the saved 'ysToken' value.
        MyApp.getOpenSDK().setAccessToken(null);
        EventBus.getDefault().unregister(this);

    }




    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
        // isfresh picks which animation to end, and false marks it as failed. current is left
        // alone, so the next load-more asks for the same page again.
        if (isfresh) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }

    }

    @Override
    public void Success(MonitorsModel monitorsModel) {
        MonitorsModel.DataBean.DevicePageBean devicePage = monitorsModel.getData().getDevicePage();
        // The server's page number, not the requested one, becomes current.
        current = devicePage.getCurrent();
        if (isfresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            // The empty view is set only by a refresh that returns no records; a load-more with
            // none simply appends nothing.
            if (devicePage.getRecords().size() == 0) {
                videoListAdapter.setEmptyView(R.layout.custom_empty_view);
            }
            videoListAdapter.setNewInstance(devicePage.getRecords());
        } else {
            refreshLayout.finishLoadMore();
            videoListAdapter.addData(devicePage.getRecords());
        }
        // Example: with 3 pages, once page 3 arrives current is 3, and 3 >= 3 turns load-more off
        // until a refresh or a VideoModel event turns it back on. With 0 pages, page 1 already
        // turns it off.
        if (current >= devicePage.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void tokenSucess(TokenModel tokenModel) {
        ToastUtils.show("再次点击播放");
        TokenModel.DataBean data = tokenModel.getData();
        SPUtils.getInstance().put("ysToken",data.getAccessToken());
        MyApp.getOpenSDK().setAccessToken(data.getAccessToken());

    }

    @Override
    public void setPresenter(VideoListContract.Presenter presenter) {
        this.presenter = presenter;

    }

    private MyBottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior mDialogBehavior;
    MoreChanneListAdapter videolistadaper;

    private void showSheetDialog() {
        // 加载布局
        View view = View.inflate(this, R.layout.dialog_vido, null);

        // Minimum height of 800 px for the sheet content.
        view.setMinimumHeight(800);

        recyclerView = view.findViewById(R.id.dialog_recycleView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        videolistadaper = new MoreChanneListAdapter(R.layout.item_site_bottom, null, this);
        recyclerView.setAdapter(videolistadaper);
        //初始化dialog
        bottomSheetDialog = new MyBottomSheetDialog(this, R.style.DialogTheme);
        bottomSheetDialog.setContentView(view);


        // view.getParent() exists only after setContentView, so this must follow it; the behaviour
        // is taken from the dialog's sheet container.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height and maximum height are both two thirds of the screen, so the sheet opens at
        // its full allowed height.
        mDialogBehavior.setPeekHeight(getWindowHeight());

        //默认高度
        bottomSheetDialog.setPeekHeight(getWindowHeight());
        //最大高度
        bottomSheetDialog.setMaxHeight(getWindowHeight());

        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet away dismisses the dialog and resets the state to collapsed,
                // so the next show does not start hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }


    /**
     * 获取高度的2/3
     */
    private int getWindowHeight() {
        Resources res = this.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        // Multiplying before dividing keeps integer precision; a 2340 px tall screen gives 4680 /
        // 3 = 1560.
        return (displayMetrics.heightPixels) * 2 / 3;
    }


}
