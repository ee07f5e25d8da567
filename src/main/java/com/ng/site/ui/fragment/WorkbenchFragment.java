/*
 * Runs the workbench screen: it shows the operations the current project allows in a vertical list
 * and routes each tapped operation to its screen or to the clock-in flow. The selected project,
 * team and geofence window live in fields and are mirrored to SPUtils preferences, so a restart or
 * an offline session can reuse them. On lazy init a saved projectId loads operations at once;
 * otherwise the first page of sites is fetched, and siteListSuccess adopts its first record before
 * loading operations. workOptionsSucess fills the list and caches it as JSON, and fail restores
 * that cache. The face and geofence clock-in item passes permission, location, face-engine and
 * geofence checks, then opens team selection, the geofence clock-in screen or the setup screen.
 */
package com.ng.site.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.WorkBenchContract;
import com.ng.site.api.persenter.WorkBenchPresenter;
import com.ng.site.base.BaseMainFragment;
import com.ng.site.base.DbController;
import com.ng.site.bean.IsKaitongWeiModel;
import com.ng.site.bean.KaoQingDaKaModel;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.SiteIdChangeModel;
import com.ng.site.bean.SiteListModel;
import com.ng.site.bean.WorkBenchPermiModel;
import com.ng.site.ui.AQActivity;
import com.ng.site.ui.ContractSiteListSignActivity;
import com.ng.site.ui.DaKaHisActivity;
import com.ng.site.ui.DustActivity;
import com.ng.site.ui.ElevatorListActivity;
import com.ng.site.ui.KaiTongFaceActivity;
import com.ng.site.ui.KaoQingDaKaActivity;
import com.ng.site.ui.LoginActivity;
import com.ng.site.ui.QualitysafetyActivity;
import com.ng.site.ui.SiteListActivity;
import com.ng.site.ui.TowerListActivity;
import com.ng.site.ui.VideoListActivity;
import com.ng.site.ui.WorkBenchGeoFenceMultipleActivity;
import com.ng.site.ui.WorkbenchFaceClockSetActivity;
import com.ng.site.ui.WorkbenchTeamSelectActivity;
import com.ng.site.ui.adapter.WorkBenchListAdapter;
import com.ng.site.utils.AppManager;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates WorkbenchFragmentPermissionsDispatcher from the annotated
 * methods below; showLocalWithPermissionCheck and onRequestPermissionsResult come from that
 * generated class.
 */
@RuntimePermissions
public class WorkbenchFragment extends BaseMainFragment implements WorkBenchContract.View, WorkBenchListAdapter.ItemListener {

    /**
     * Used to format the current time. It matches the pattern compare_date parses, which lets
     * "now" be compared with the stored effective and expiration times.
     */
    public static String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Moved vertically by both the refresh header pull and the scroll position; see onHeaderMoving
     * and onScrollChange.
     */
    @BindView(R.id.parallax)
    View parallax;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Team used for clock-in, mirrored in preferences under "dakaTeamId"; an empty value sends the
     * user to team selection.
     */
    private String teamId;
    /**
     * Team path from the team attendance detail, mirrored under "teamPath" and used with projectId
     * for the local geofence lookup.
     */
    private String teamPath;
    @BindView(R.id.re_recyclerView)
    RecyclerView recyclerView;
    WorkBenchListAdapter workBenchListAdapter;
    /**
     * Filled only through setPresenter; every server request in this fragment goes through it.
     */
    WorkBenchContract.Presenter presenter;
    @BindView(R.id.tv_site_name1)
    TextView tv_site_name1;
    @BindView(R.id.line_bar)
    LinearLayout line_bar;

    /**
     * Current project. While it is empty, item taps and the site switcher stop with a toast.
     */
    String projectId;
    /**
     * Half of the refresh header's pull offset, kept so scroll updates can combine it with
     * mScrollY.
     */
    private int mOffset = 0;
    /**
     * Scroll position clamped to 0..h from the scroll listener, subtracted from mOffset for the
     * parallax shift.
     */
    private int mScrollY = 0;

    /**
     * Request code passed when the location settings screen is opened from the "location off"
     * dialogs.
     */
    private static final int GPS_REQUEST_CODE = 2000;
    /**
     * Must hold the same six permissions as the dispatcher annotations, because itemCLick bypasses
     * the dispatcher when checkPermissions already passes for this array.
     */
    protected String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Returns false at the first permission not granted and true only when all are granted; an
     * empty array yields true.
     */
    public static boolean checkPermissions(Context context, String[] locationPermissions) {
        for (String locationPermission : locationPermissions) {
            if (ContextCompat.checkSelfPermission(context, locationPermission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts location as on when either the GPS or the network provider is enabled; a missing
     * LocationManager gives false.
     */
    public static boolean isGPSOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With only network location enabled and GPS off, this still returns true.
            if (gps || network) {
                return true;
            }
        }

        return false;
    }

    /**
     * Receives site and team changes on the main thread. Type 1 renames the site label only, type
     * 2 switches the clock-in team, and any other type switches the whole project.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSiteIdChange(SiteIdChangeModel siteIdChangeModel) {
        // Type 1 changes the displayed and stored site name but keeps projectId and the team
        // unchanged.
        if (siteIdChangeModel.getType() == 1) {
            tv_site_name1.setText(siteIdChangeModel.getSiteName());
            SPUtils.getInstance().put("siteName", siteIdChangeModel.getSiteName());
        } else if (siteIdChangeModel.getType() == 2) {
            // Stores the new team, then requests its attendance detail; the reply arrives in
            // Success, which reads this teamId field, so it must be set before the request.
            teamId = siteIdChangeModel.getTeamId();
            SPUtils.getInstance().put("dakaTeamId", siteIdChangeModel.getTeamId());
            SPUtils.getInstance().put("dakaTeamName", siteIdChangeModel.getTeamName());
            presenter.teamAttendanceDetail(siteIdChangeModel.getTeamId(), projectId);
        } else {
            // A project switch clears the stored team and the contractor key, so the previous
            // project's team is not carried over, then reloads the operations list.
            tv_site_name1.setText(siteIdChangeModel.getSiteName());
            projectId = siteIdChangeModel.getProjectId();
            SPUtils.getInstance().put("projectId", projectId);
            SPUtils.getInstance().put("siteName", siteIdChangeModel.getSiteName());
            SPUtils.getInstance().put("dakaTeamId", "");
            SPUtils.getInstance().put("dakaTeamName", "");
            SPUtils.getInstance().put("contractortemId", "");
            presenter.myOperations(projectId, "1", "true");

        }

    }

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read.
     */
    public static WorkbenchFragment newInstance() {
        Bundle args = new Bundle();
        WorkbenchFragment fragment = new WorkbenchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the list with no data; workOptionsSucess or the cached copy in fail supplies items
     * later.
     */
    @Override
    protected void initView() {
        super.initView();
        // The presenter is built with this view; the field is filled only via setPresenter.
        new WorkBenchPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter reports item taps back through itemCLick, registered on the next line.
        workBenchListAdapter = new WorkBenchListAdapter(R.layout.item_workbench, null, getActivity());
        workBenchListAdapter.setItemListener(this);
        recyclerView.setAdapter(workBenchListAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Pull-to-refresh reloading is done by the multi listener's onRefresh set next.
        refreshLayout.setOnRefreshListener(refreshlayout -> {});
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads operations for the current project; finishRefresh happens in
                // workOptionsSucess or fail.
                presenter.myOperations(projectId, "1", "true");
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Example: a 120 px header offset gives mOffset 60; with mScrollY 0 the parallax
                // view shifts down 60 px, half the pull.
                mOffset = offset / 2;
                parallax.setTranslationY(mOffset - mScrollY);
                // Fades the toolbar as the header is pulled: percent 0.5 gives alpha 0.5, and any
                // percent of 1 or more gives 0.
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });
        // Fades the toolbar background in over the first h pixels of scrolling and moves the
        // parallax view up with the scroll.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            private int lastScrollY = 0;
            // Fade distance: 170 dp converted to pixels for the current screen density.
            private int h = SmartUtil.dp2px(170);
            // Keeps only the primary color's RGB bits so a computed alpha byte can be ORed into
            // the top 8 bits.
            private int color = ContextCompat.getColor(getContext(), R.color.colorPrimary) & 0x00ffffff;

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Updates only when the previous event was below h. When a scroll reaches h the
                // toolbar stays fully opaque and later events are skipped until a recorded
                // position drops below h again.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Alpha is 255 * mScrollY / h in integer math. Example: h = 510 and mScrollY =
                    // 255 give 127, shifted into the top byte above the RGB bits.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    parallax.setTranslationY(mOffset - mScrollY);
                }
                // Records this event's position, clamped to h only if the update branch ran, so
                // the next event can decide whether to update.
                lastScrollY = scrollY;
            }
        });
        // Toolbar starts fully transparent and gains opacity only through the scroll listener.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Runs on first lazy display: registers for site events, then loads either the saved project's
     * operations or the site list.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Unregistered in onDestroy. Non-sticky events posted before this point are not received.
        EventBus.getDefault().register(this);
        projectId = SPUtils.getInstance().getString("projectId");
        // With no saved project, page "1" of size "10" of sites is requested; siteListSuccess
        // adopts the first record.
        if (TextUtils.isEmpty(projectId)) {
            presenter.pageMyQiyeSites("1", "10");
        } else {
            // Shows the saved site name if present, then loads operations for the saved project.
            String site_name = SPUtils.getInstance().getString("siteName");
            if (!TextUtils.isEmpty(site_name)) {
                tv_site_name1.setText(SPUtils.getInstance().getString("siteName"));
            }
            presenter.myOperations(projectId, "1", "true");
        }
    }

    /**
     * Draws the fragment under a transparent status bar with dark icons, so the toolbar and
     * parallax header reach the top edge.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .transparentBar()
                .transparentStatusBar()
                .fullScreen(false)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.bottom_color)
                .init();
    }

    /**
     * The top bar opens the site list for the current project; it needs both a projectId and a
     * network connection.
     */
    @OnClick({R.id.line_top})
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("项目Id不能为空");
            return;
        }
        if (view.getId() == R.id.line_top) {
            // The site list is only opened while the device reports a network connection.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show("请检查网络");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(getActivity(), SiteListActivity.class);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        }

    }

    public void update() {}

    /**
     * Presenter hook used to fill the presenter field.
     */
    public void setPresenter(WorkBenchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbench;
    }

    /**
     * Shows the error, stops any running refresh, then rebuilds the list from the JSON cached by
     * workOptionsSucess, so the last known operations stay visible when a request fails.
     */
    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
        if (refreshLayout != null)
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        // With no cached JSON yet, the list and site label are left as they are.
        String workbenchoptions = SPUtils.getInstance().getString("workbenchoptions");
        if (!TextUtils.isEmpty(workbenchoptions)) {
            WorkBenchPermiModel workBenchPermiModel = GsonUtils.fromJson(workbenchoptions, WorkBenchPermiModel.class);
            workBenchListAdapter.setNewInstance(workBenchPermiModel.getData());
            tv_site_name1.setText(SPUtils.getInstance().getString("siteName"));
        }
    }

    /**
     * Adopts the first site of the returned page as the current project, stores it, and loads its
     * operations; an empty or null record list changes nothing.
     */
    @Override
    public void siteListSuccess(SiteListModel siteListModel) {
        List<SiteListModel.DataBean.RecordsBean> records = siteListModel.getData().getRecords();
        // Early return leaves projectId empty, so item taps keep showing the "select a project"
        // toast.
        if (records == null || records.isEmpty()) {
            return;
        }
        // Only records.get(0) is used; other sites on the page are ignored here.
        String projectName = records.get(0).getProjectName();
        tv_site_name1.setText(projectName);
        projectId = records.get(0).getProjectId();
        SPUtils.getInstance().put("projectId", projectId);
        SPUtils.getInstance().put("siteName", projectName);
        presenter.myOperations(projectId, "1", "true");
    }

    @Override
    public void reLogin() {
        loginOut();
    }

    /**
     * Handles the geofence status response requested by isktwl. It caches the time window for
     * later offline checks, then routes to team selection, the geofence clock-in screen, the setup
     * screen, or the activation screen.
     */
    @Override
    public void isktSucess(IsKaitongWeiModel isKaitongWeiModel) {
        IsKaitongWeiModel.DataBean data = isKaitongWeiModel.getData();
        // Saved so the offline branches of itemCLick and showLocal can re-check the window without
        // a server call.
        SPUtils.getInstance().put("effectiveTime", data.getEffectiveTime());
        SPUtils.getInstance().put("expirationTime", data.getExpirationTime());
        // Open status records projectId as the project whose geofence is active; the offline path
        // compares this with the current projectId.
        if (isOpenGeofence(data)) {
            // Marks the current project as having an active geofence; cleared to "" when the
            // status is closed.
            SPUtils.getInstance().put("SiteisKaiTongWeiLan", projectId);
            teamId = SPUtils.getInstance().getString("dakaTeamId");
            teamPath = SPUtils.getInstance().getString("teamPath");
            // Without a stored team the user picks one first, starting from parentId "0"; the
            // passed teamId is empty here.
            if (TextUtils.isEmpty(teamId)) {
                Intent intent = new Intent(getActivity(), WorkbenchTeamSelectActivity.class);
                intent.putExtra("parentId", "0");
                intent.putExtra("projectId", projectId);
                intent.putExtra("teamId", teamId);
                startActivity(intent);
            } else {
                // isFace is true when the local store counts at least one user for the team;
                // isGenFence when the geofence query for this project and team path returns a
                // positive count.
                boolean isFace = Long.valueOf(DbController.getInstance(getActivity()).searchTeamAllUsersByTeamIdCount(teamId)) > 0;
                boolean isGenFence = DbController.getInstance(getActivity()).searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath) > 0;
                // Both local data sets present opens the geofence clock-in; otherwise the setup
                // screen gets both flags so it knows which data is missing.
                if (isFace && isGenFence) {
                    Intent intent = new Intent(getActivity(), WorkBenchGeoFenceMultipleActivity.class);
                    intent.putExtra("teamId", teamId);
                    intent.putExtra("teamPath", teamPath);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WorkbenchFaceClockSetActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("teamId", teamId);
                    intent.putExtra("teamPath", teamPath);
                    intent.putExtra("isFace", isFace);
                    intent.putExtra("isGenFence", isGenFence);
                    startActivity(intent);
                }
            }
        } else {
            // Closed or outside the window: opens the activation screen and clears the project
            // mark so the offline path will ask the server again.
            startAnimActivity(KaiTongFaceActivity.class);
            SPUtils.getInstance().put("SiteisKaiTongWeiLan", "");
        }
    }

    /**
     * Decides whether the geofence service is open for now. Disabled always gives false. Enabled
     * with both times needs now strictly after effectiveTime and expirationTime strictly after
     * now. Enabled with either time blank counts as open with no window.
     */
    public boolean isOpenGeofence(IsKaitongWeiModel.DataBean data) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN);
        String now = TimeUtils.getNowString(formatter);
        // Example: enabled and now exactly equal to effectiveTime to the second gives false,
        // because compare_date is strict.
        if (data.isEnable()) {
            // A window is applied only when both effectiveTime and expirationTime are non-empty.
            if (!TextUtils.isEmpty(data.getEffectiveTime()) && !TextUtils.isEmpty(data.getExpirationTime())) {
                return compare_date(now, data.getEffectiveTime()) && compare_date(data.getExpirationTime(), now);
            } else {
                // Enabled but missing either bound means open regardless of the current time.
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Stops the refresh animation, shows the operations, and caches the whole model as JSON for
     * fail to restore.
     */
    @Override
    public void workOptionsSucess(WorkBenchPermiModel workBenchPermiModel) {
        refreshLayout.finishRefresh();
        List<WorkBenchPermiModel.DataBean> data = workBenchPermiModel.getData();
        workBenchListAdapter.setNewInstance(data);
        // The cache key "workbenchoptions" is shared with fail; both must use the same name.
        SPUtils.getInstance().put("workbenchoptions", GsonUtils.toJson(workBenchPermiModel));
    }

    /**
     * Handles the team attendance detail requested via teamAttendanceDetail. It stores the team
     * path, then uses the teamId field set before the request to choose between geofence clock-in
     * and setup.
     */
    @Override
    public void Success(KaoQingDaKaModel kaoQingDaKaModel) {
        teamPath = kaoQingDaKaModel.getData().getTeamPath();
        SPUtils.getInstance().put("teamPath", teamPath);
        // Same local data test as in isktSucess, now with the freshly stored teamPath.
        boolean isFace = Long.valueOf(DbController.getInstance(getActivity()).searchTeamAllUsersByTeamIdCount(teamId)) > 0;
        boolean isGenFence = DbController.getInstance(getActivity()).searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath) > 0;
        if (isFace && isGenFence) {
            Intent intent = new Intent(getActivity(), WorkBenchGeoFenceMultipleActivity.class);
            intent.putExtra("teamId", teamId);
            intent.putExtra("teamPath", teamPath);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), WorkbenchFaceClockSetActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("teamId", teamId);
            intent.putExtra("teamPath", teamPath);
            intent.putExtra("isFace", isFace);
            intent.putExtra("isGenFence", isGenFence);
            startActivity(intent);
        }
    }

    /**
     * Takes the first team of the returned list as the clock-in team, stores its id and name, and
     * requests its attendance detail, which continues in Success.
     */
    @Override
    public void TeamSuccess(MailPermiModel mailPermiModel) {
        MailPermiModel.DataBean data = mailPermiModel.getData();
        if (data == null) {
            return;
        }
        List<MailPermiModel.DataBean.RecordsBean> records = data.getRecords();
        // Null data or an empty record list leaves the current team unchanged and makes no
        // request.
        if (records != null && records.size() > 0) {
            teamId = records.get(0).getId();
            SPUtils.getInstance().put("dakaTeamId", teamId);
            SPUtils.getInstance().put("dakaTeamName", records.get(0).getTeamName());
            presenter.teamAttendanceDetail(teamId, projectId);
        }
    }

    /**
     * Balances the EventBus registration made in onLazyInitView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Logs out by blanking the Authorization token and the project, site, team and contractor
     * keys, closing the activities held by AppManager, then opening the login screen.
     */
    private void loginOut() {
        SPUtils.getInstance().put("Authorization", "");
        // Closing the activity stack happens before LoginActivity is started.
        AppManager.getInstance().removeAllActivity();
        SPUtils.getInstance().put("projectId", "");
        SPUtils.getInstance().put("siteName", "");
        SPUtils.getInstance().put("dakaTeamId", "");
        SPUtils.getInstance().put("dakaTeamName", "");
        SPUtils.getInstance().put("contractortemId", "");
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Remembers which item asked for permissions: 1 is the attendance item (20) and 2 is the face
     * and geofence item (21). showLocal reads it after the grant to resume the right flow; any
     * other value does nothing there.
     */
    int permissionsType;

    /**
     * Called by the generated dispatcher once all six permissions are granted. It repeats the
     * location check, then resumes the flow chosen by permissionsType, mirroring the
     * granted-permission branches of itemCLick.
     */
    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE})
    void showLocal() {
        // Location off shows a dialog offering the location settings; the requested flow does not
        // continue in this call.
        if (!isGPSOpen(getActivity())) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("定位未打开")
                    .setPositiveButton("去打开",
                            (dialog, which) -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_REQUEST_CODE))
                    .setNegativeButton("取消", (dialog, which) -> {
                    })
                    .show();
        } else {
            // Attendance item: opens the clock page for the current project.
            if (permissionsType == 1) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), KaoQingDaKaActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
            } else if (permissionsType == 2) {
                // Face engine not marked active in preferences: activeEngine runs first and
                // continues the same clock-in flow when activation succeeds.
                if (!SPUtils.getInstance().getBoolean("isActiveEnginen1")) {
                    activeEngine();
                    return;
                } else {
                    // Online, the server decides through isktwl and isktSucess; the cached window
                    // below is used only while offline.
                    if (NetworkUtils.isConnected()) {
                        presenter.isktwl(projectId);
                        return;
                    }
                    // Offline, the cached team and team path from earlier responses are used.
                    teamId = SPUtils.getInstance().getString("dakaTeamId");
                    teamPath = SPUtils.getInstance().getString("teamPath");
                    // No stored team: opens team selection with parentId "0" and stops.
                    if (TextUtils.isEmpty(teamId)) {
                        Intent intent1 = new Intent(getActivity(), WorkbenchTeamSelectActivity.class);
                        intent1.putExtra("parentId", "0");
                        intent1.putExtra("projectId", projectId);
                        intent1.putExtra("teamId", teamId);
                        startActivity(intent1);
                        return;
                    }
                    // No project marked as geofence-open: asks the server via isktwl even though
                    // the device is offline here.
                    String siteIsKaiTongWeiLan = SPUtils.getInstance().getString("SiteisKaiTongWeiLan");
                    if (TextUtils.isEmpty(siteIsKaiTongWeiLan)) {
                        presenter.isktwl(projectId);
                    } else {
                        // The cached window applies only when the mark belongs to the current
                        // project; a mark from another project goes to the server instead.
                        if (projectId.equals(siteIsKaiTongWeiLan)) {
                            SimpleDateFormat formatter = new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN);
                            String now = TimeUtils.getNowString(formatter);
                            // Same rule as isOpenGeofence: a window is checked only when both
                            // stored times are non-empty.
                            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("effectiveTime")) && !TextUtils.isEmpty(SPUtils.getInstance().getString("expirationTime"))) {
                                // Now must be strictly after the stored effective time and
                                // strictly before the stored expiration time.
                                if (compare_date(now, SPUtils.getInstance().getString("effectiveTime")) && compare_date(SPUtils.getInstance().getString("expirationTime"), now)) {
                                    boolean isFace = Long.valueOf(DbController.getInstance(getActivity()).searchTeamAllUsersByTeamIdCount(teamId)) > 0;
                                    boolean isGenFence = DbController.getInstance(getActivity()).searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath) > 0;
                                    if (isFace && isGenFence) {
                                        Intent intent1 = new Intent(getActivity(), WorkBenchGeoFenceMultipleActivity.class);
                                        intent1.putExtra("teamId", teamId);
                                        intent1.putExtra("teamPath", teamPath);
                                        intent1.putExtra("projectId", projectId);
                                        startActivity(intent1);
                                    } else {
                                        Intent intent = new Intent(getActivity(), WorkbenchFaceClockSetActivity.class);
                                        intent.putExtra("projectId", projectId);
                                        intent.putExtra("teamId", teamId);
                                        intent.putExtra("teamPath", teamPath);
                                        intent.putExtra("isFace", isFace);
                                        intent.putExtra("isGenFence", isGenFence);
                                        startActivity(intent);
                                    }
                                } else {
                                    // Outside the cached window: asks the server again instead of
                                    // trusting the stale cache.
                                    presenter.isktwl(projectId);
                                }
                            } else {
                                // No stored window: treated as open, matching isOpenGeofence, and
                                // goes straight to the local data test.
                                boolean isFace = Long.valueOf(DbController.getInstance(getActivity()).searchTeamAllUsersByTeamIdCount(teamId)) > 0;
                                boolean isGenFence = DbController.getInstance(getActivity()).searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath) > 0;
                                if (isFace && isGenFence) {
                                    Intent intent1 = new Intent(getActivity(), WorkBenchGeoFenceMultipleActivity.class);
                                    intent1.putExtra("teamId", teamId);
                                    intent1.putExtra("teamPath", teamPath);
                                    intent1.putExtra("projectId", projectId);
                                    startActivity(intent1);
                                } else {
                                    Intent intent = new Intent(getActivity(), WorkbenchFaceClockSetActivity.class);
                                    intent.putExtra("projectId", projectId);
                                    intent.putExtra("teamId", teamId);
                                    intent.putExtra("teamPath", teamPath);
                                    intent.putExtra("isFace", isFace);
                                    intent.putExtra("isGenFence", isGenFence);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // Marked project differs from the current one: asks the server.
                            presenter.isktwl(projectId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shown when the system says a rationale is due; the buttons continue or cancel the pending
     * permission request.
     */
    @OnShowRationale({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE})
    void showRationaleForCamera(PermissionRequest request) {
        new AlertDialog.Builder(getActivity())
                .setMessage("我们需要相机、存储、手机状态权限")
                .setPositiveButton("确定", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    /**
     * Denial of any of the six permissions leads to the dialog that offers the app settings page.
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE})
    void showDeniedForCamera() {
        showMissingPermissionDialog();

    }

    /**
     * With "never ask again" the system no longer shows its prompt, so the only way forward is the
     * settings page offered here.
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE})
    void showNeverAskForCamera() {
        showMissingPermissionDialog();

    }

    /**
     * Not cancelable: the user must press cancel or settings to dismiss it.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
        });
        builder.setPositiveButton(R.string.setting, (dialog, which) -> startAppSettings());
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Opens this app's details page in system settings, where permissions can be granted by hand.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivity(intent);
    }

    /**
     * Forwards the grant results to the generated dispatcher; without this call showLocal and the
     * denial handlers would never run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WorkbenchFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Routes a tapped operation by its numeric value. Every case needs a projectId; values not
     * listed in the switch do nothing.
     */
    @Override
    public void itemCLick(WorkBenchPermiModel.DataBean.OperationsBean operationsBeans) {
        if (TextUtils.isEmpty(projectId)) {
            ToastUtils.show("请选择项目");
            return;
        }
        Intent intent = new Intent();
        // The Intent is created before the switch and used only by the cases that open a plain
        // screen.
        switch (operationsBeans.getOperation().getValue()) {
            // Attendance clock page. Missing permissions go through the dispatcher, which later
            // calls showLocal with permissionsType 1; granted permissions check location and open
            // the page directly.
            case 20:
                permissionsType = 1;
                // permissionsType is set before this check so showLocal knows which flow to resume
                // after the grant.
                if (!checkPermissions(getActivity(), locationPermissions)) {
                    WorkbenchFragmentPermissionsDispatcher.showLocalWithPermissionCheck(this);
                } else {
                    // Location must be on; otherwise the settings dialog is shown and the page is
                    // not opened.
                    if (!isGPSOpen(getActivity())) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage("定位未打开")
                                .setPositiveButton("去打开",
                                        (dialog, which) -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_REQUEST_CODE))
                                .setNegativeButton("取消", (dialog, which) -> {
                                })
                                .show();
                        return;
                    }
                    intent.setClass(getActivity(), KaoQingDaKaActivity.class);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }
                break;
            // Face and geofence clock-in. With permissions granted this repeats showLocal's
            // permissionsType 2 branch: location check, face engine activation, then the server or
            // cached-window decision.
            case 21:
                permissionsType = 2;
                if (!checkPermissions(getActivity(), locationPermissions)) {
                    WorkbenchFragmentPermissionsDispatcher.showLocalWithPermissionCheck(this);
                } else {
                    if (!isGPSOpen(getActivity())) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage("定位未打开")
                                .setPositiveButton("去打开",
                                        (dialog, which) -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_REQUEST_CODE))
                                .setNegativeButton("取消", (dialog, which) -> {
                                })
                                .show();
                        return;
                    }
                    // Engine activation state comes from the "isActiveEnginen1" preference; when
                    // it is false, activeEngine runs and this tap ends here.
                    if (!SPUtils.getInstance().getBoolean("isActiveEnginen1")) {
                        activeEngine();
                        return;
                    } else {
                        // Online always defers to the server through isktwl, so the cached window
                        // below only matters offline.
                        if (NetworkUtils.isConnected()) {
                            presenter.isktwl(projectId);
                            return;
                        }
                        teamId = SPUtils.getInstance().getString("dakaTeamId");
                        teamPath = SPUtils.getInstance().getString("teamPath");
                        if (TextUtils.isEmpty(teamId)) {
                            Intent intent1 = new Intent(getActivity(), WorkbenchTeamSelectActivity.class);
                            intent1.putExtra("parentId", "0");
                            intent1.putExtra("projectId", projectId);
                            intent1.putExtra("teamId", teamId);
                            startActivity(intent1);
                            return;
                        }
                        // The project mark written by isktSucess tells the offline path whether
                        // the geofence was last seen open for this project.
                        String siteIsKaiTongWeiLan = SPUtils.getInstance().getString("SiteisKaiTongWeiLan");
                        if (TextUtils.isEmpty(siteIsKaiTongWeiLan)) {
                            presenter.isktwl(projectId);
                        } else {
                            // The cached effective and expiration times apply only when the marked
                            // project equals the current one.
                            if (projectId.equals(siteIsKaiTongWeiLan)) {
                                SimpleDateFormat formatter = new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN);
                                String now = TimeUtils.getNowString(formatter);
                                // Both stored times non-empty means the window is checked; either
                                // blank means open.
                                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("effectiveTime")) && !TextUtils.isEmpty(SPUtils.getInstance().getString("expirationTime"))) {
                                    if (compare_date(now, SPUtils.getInstance().getString("effectiveTime")) && compare_date(SPUtils.getInstance().getString("expirationTime"), now)) {
                                        boolean isFace = Long.valueOf(DbController.getInstance(getActivity()).searchTeamAllUsersByTeamIdCount(teamId)) > 0;
                                        boolean isGenFence = DbController.getInstance(getActivity()).searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath) > 0;
                                        if (isFace && isGenFence) {
                                            Intent intent1 = new Intent(getActivity(), WorkBenchGeoFenceMultipleActivity.class);
                                            intent1.putExtra("teamId", teamId);
                                            intent1.putExtra("teamPath", teamPath);
                                            intent1.putExtra("projectId", projectId);
                                            startActivity(intent1);
                                        } else {
                                            Intent intent1 = new Intent(getActivity(), WorkbenchFaceClockSetActivity.class);
                                            intent1.putExtra("projectId", projectId);
                                            intent1.putExtra("teamId", teamId);
                                            intent1.putExtra("teamPath", teamPath);
                                            intent1.putExtra("isFace", isFace);
                                            intent1.putExtra("isGenFence", isGenFence);
                                            startActivity(intent1);
                                        }
                                    } else {
                                        // Outside the cached window: asks the server for a fresh
                                        // status.
                                        presenter.isktwl(projectId);
                                    }
                                } else {
                                    // No stored window: decides from local face and geofence data
                                    // alone.
                                    boolean isFace = Long.valueOf(DbController.getInstance(getActivity()).searchTeamAllUsersByTeamIdCount(teamId)) > 0;
                                    boolean isGenFence = DbController.getInstance(getActivity()).searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath) > 0;
                                    if (isFace && isGenFence) {
                                        Intent intent1 = new Intent(getActivity(), WorkBenchGeoFenceMultipleActivity.class);
                                        intent1.putExtra("teamId", teamId);
                                        intent1.putExtra("teamPath", teamPath);
                                        intent1.putExtra("projectId", projectId);
                                        startActivity(intent1);
                                    } else {
                                        Intent intent1 = new Intent(getActivity(), WorkbenchFaceClockSetActivity.class);
                                        intent1.putExtra("projectId", projectId);
                                        intent1.putExtra("teamId", teamId);
                                        intent1.putExtra("teamPath", teamPath);
                                        intent1.putExtra("isFace", isFace);
                                        intent1.putExtra("isGenFence", isGenFence);
                                        startActivity(intent1);
                                    }
                                }
                            } else {
                                presenter.isktwl(projectId);
                            }
                        }
                    }
                }
                break;
            // Cases 23, 24, 30, 31, 32, 33 and 51 each need a network connection and open their
            // list screen with the current projectId.
            case 23:
                // Without a connection a toast is shown and nothing opens.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show("请检查网络");
                    return;
                }
                intent.setClass(getActivity(), DaKaHisActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case 24:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show("请检查网络");
                    return;
                }
                intent.setClass(getActivity(), ContractSiteListSignActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case 30:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show("请检查网络");
                    return;
                }
                intent.setClass(getActivity(), VideoListActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case 31:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show("请检查网络");
                    return;
                }
                intent.setClass(getActivity(), DustActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case 32:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show("请检查网络");
                    return;
                }
                intent.setClass(getActivity(), TowerListActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            case 33:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show("请检查网络");
                    return;
                }
                intent.setClass(getActivity(), ElevatorListActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
            // Also needs a network connection, but opens its screen with the animated helper and
            // passes no projectId.
            case 50:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show("请检查网络");
                    return;
                }
                startAnimActivity(AQActivity.class);
                break;
            case 51:
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show("请检查网络");
                    return;
                }
                intent.setClass(getActivity(), QualitysafetyActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;

        }
    }

    // True when DATE1 is strictly later than DATE2; false otherwise or on a parse error
    public boolean compare_date(String DATE1, String DATE2) {
        // Same pattern as DATE_TO_STRING_DETAIAL_PATTERN, so strings built from it parse here; a
        // new formatter is made on each call.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // Equal instants fall to the false branch, so window bounds are exclusive. Example:
            // identical timestamps return false for both argument orders.
            if (dt1.getTime() > dt2.getTime()) {
                return true;
            } else if (dt1.getTime() < dt2.getTime()) {
                return false;
            } else {
                return false;
            }
        } catch (Exception exception) {
            // A string that does not fit the pattern throws and is only printed; the method then
            // returns false.
            exception.printStackTrace();
        }
        return false;
    }


    /**
     * Activates the face engine in the background, then continues the face and geofence clock-in
     * flow on success. A loading dialog covers the wait and is hidden in onNext or onError.
     */
    public void activeEngine() {
        showLodingDialog();
        // A single activation code is emitted per call; the subscription is not disposed here.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            // activeOnline is a blocking call, so it runs on the io scheduler and its result is
            // delivered on the main thread.
            int activeCode = FaceEngine.activeOnline(getActivity(), "YOUR_ARCSOFT_APP_ID", "YOUR_ARCSOFT_SDK_KEY");
            emitter.onNext(activeCode);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Both a fresh activation and "already activated" continue the clock-in flow;
                    // any other code shows a failure toast.
                    @Override
                    public void onNext(Integer activeCode) {
                        hideLodingDialog();
                        // Success path: online asks the server via isktwl; offline goes from the
                        // stored team straight to the local data test, without the cached geofence
                        // window check that itemCLick does.
                        if (activeCode == ErrorInfo.MOK) {
                            // With a connection, isktSucess takes over the routing and this call
                            // ends.
                            if (NetworkUtils.isConnected()) {
                                presenter.isktwl(projectId);
                                return;
                            }
                            // Offline, the stored team and team path are used, as in itemCLick.
                            teamId = SPUtils.getInstance().getString("dakaTeamId");
                            teamPath = SPUtils.getInstance().getString("teamPath");
                            if (TextUtils.isEmpty(teamId)) {
                                Intent intent1 = new Intent(getActivity(), WorkbenchTeamSelectActivity.class);
                                intent1.putExtra("parentId", "0");
                                intent1.putExtra("projectId", projectId);
                                intent1.putExtra("teamId", teamId);
                                startActivity(intent1);
                                return;
                            }
                            boolean isFace = Long.valueOf(DbController.getInstance(getActivity()).searchTeamAllUsersByTeamIdCount(teamId)) > 0;
                            boolean isGenFence = DbController.getInstance(getActivity()).searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath) > 0;
                            if (isFace && isGenFence) {
                                Intent intent1 = new Intent(getActivity(), WorkBenchGeoFenceMultipleActivity.class);
                                intent1.putExtra("teamId", teamId);
                                intent1.putExtra("teamPath", teamPath);
                                intent1.putExtra("projectId", projectId);
                                startActivity(intent1);
                            } else {
                                Intent intent = new Intent(getActivity(), WorkbenchFaceClockSetActivity.class);
                                intent.putExtra("projectId", projectId);
                                intent.putExtra("teamId", teamId);
                                intent.putExtra("teamPath", teamPath);
                                intent.putExtra("isFace", isFace);
                                intent.putExtra("isGenFence", isGenFence);
                                startActivity(intent);
                            }
                        } else if (activeCode == ErrorInfo.MERR_ASF_ALREADY_ACTIVATED) {
                            // Already activated is handled exactly like a fresh activation.
                            if (NetworkUtils.isConnected()) {
                                presenter.isktwl(projectId);
                                return;
                            }
                            teamId = SPUtils.getInstance().getString("dakaTeamId");
                            teamPath = SPUtils.getInstance().getString("teamPath");
                            if (TextUtils.isEmpty(teamId)) {
                                Intent intent1 = new Intent(getActivity(), WorkbenchTeamSelectActivity.class);
                                intent1.putExtra("parentId", "0");
                                intent1.putExtra("projectId", projectId);
                                intent1.putExtra("teamId", teamId);
                                startActivity(intent1);
                                return;
                            }
                            boolean isFace = Long.valueOf(DbController.getInstance(getActivity()).searchTeamAllUsersByTeamIdCount(teamId)) > 0;
                            boolean isGenFence = DbController.getInstance(getActivity()).searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath) > 0;
                            if (isFace && isGenFence) {
                                Intent intent1 = new Intent(getActivity(), WorkBenchGeoFenceMultipleActivity.class);
                                intent1.putExtra("teamId", teamId);
                                intent1.putExtra("teamPath", teamPath);
                                intent1.putExtra("projectId", projectId);
                                startActivity(intent1);

                            } else {
                                Intent intent = new Intent(getActivity(), WorkbenchFaceClockSetActivity.class);
                                intent.putExtra("projectId", projectId);
                                intent.putExtra("teamId", teamId);
                                intent.putExtra("teamPath", teamPath);
                                intent.putExtra("isFace", isFace);
                                intent.putExtra("isGenFence", isGenFence);
                                startActivity(intent);
                            }
                        } else {
                            // Any other activation code stops the flow here with a toast.
                            ToastUtils.show("激活失败");
                        }
                    }

                    // An exception from the activation call hides the loading dialog and shows the
                    // exception message.
                    @Override
                    public void onError(Throwable e) {
                        hideLodingDialog();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
