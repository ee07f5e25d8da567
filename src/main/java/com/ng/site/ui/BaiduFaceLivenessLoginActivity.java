/*
 * Face-liveness login screen that captures and uploads a face image and can also phone a contact
 * chosen from a bottom sheet. The capture path matches the collection screen: an OK, completed
 * capture goes to getBestImage. Its top-ranked source image is sent to presenter.faceLogin with
 * the intent's phone number, and success stores the token and opens the main screen. initView
 * builds the sheet and its adapter, initData asks the presenter for the contact list,
 * contactusSucess receives it, and setListener wires item clicks to a call. Placing a call needs
 * CALL_PHONE, so clicks without it go through the permissions dispatcher, which calls back into
 * showLocal or the rationale and denial dialogs.
 */
package com.ng.site.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.MainActivity;
import com.ng.site.R;
import com.ng.site.api.contract.BaiduFaceLoginContract;
import com.ng.site.api.persenter.BaiduFaceLoginPresenter;
import com.ng.site.bean.ContactusModel;
import com.ng.site.bean.LoginSucessModel;
import com.ng.site.ui.adapter.BaiduFaceContractListAdapter;
import com.ng.site.utils.AppManager;
import com.ng.site.view.MyBottomSheetDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.PermissionRequest;

public class BaiduFaceLivenessLoginActivity extends FaceLivenessLoginActivity implements BaiduFaceLoginContract.View {
    /**
     * Built once in showSheetDialog and reused; the contact button only shows it.
     */
    private MyBottomSheetDialog bottomSheetDialog;
    RefreshLayout refreshLayout;
    BaiduFaceLoginContract.Presenter presenter;
    String phone;
    private RecyclerView recyclerView;
    private BottomSheetBehavior mDialogBehavior;
    private BaiduFaceContractListAdapter mainAdapter;
    @BindView(R.id.tv_contract)
    TextView tv_contract;
    /**
     * Set by the most recent item click and read later by showLocal, which may run only after a
     * permission grant, so the number is carried across the permission request.
     */
    String callphone;
    /**
     * Despite the name, it holds only CALL_PHONE and is checked before a call is placed.
     */
    protected String[] locationPermissions = new String[]{
            Manifest.permission.CALL_PHONE
    };

    /**
     * Returns false at the first permission not granted and true when all are granted; an empty
     * array yields true.
     */
    public static boolean checkPermissions(
            @NonNull Context context,
            @NonNull String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSourceMap, int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSourceMap, currentLivenessCount);
        // The upload starts only on an OK status with the inherited completion flag set.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSourceMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .transparentNavigationBar()
                .fullScreen(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 获取最佳的图片
     */
    private void getBestImage(HashMap<String, ImageInfo> imageRGBMap, HashMap<String, ImageInfo> imageMap) {
        // 图片排序
        if (imageRGBMap != null && imageRGBMap.size() > 0) {
            // 对集合进行排序
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<>(imageRGBMap.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    // Same key parsing as the collection screen: the third underscore-separated
                    // field must be present and numeric, or the sort throws.
                    String value1 = (o1.getKey()).split("_")[2];
                    String value2 = (o2.getKey()).split("_")[2];
                    return Float.valueOf(value2).compareTo(Float.valueOf(value1));
                }
            });

        }
        // 图片排序
        if (imageMap != null && imageMap.size() > 0) {
            // 对集合进行排序
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<>(
                    imageMap.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                public int compare(Map.Entry<String, ImageInfo> o1,
                                   Map.Entry<String, ImageInfo> o2) {
                    String value1 = (o1.getKey()).split("_")[2];
                    String value2 = (o2.getKey()).split("_")[2];
                    return Float.valueOf(value2).compareTo(Float.valueOf(value1));
                }
            });

            // The entry with the largest key number is the one sent; with a null or empty
            // imageMap, no login request is made.
            String base64 = list.get(0).getValue().getBase64();
            presenter.faceLogin(base64, phone);
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new BaiduFaceLoginPresenter(this);
        phone = getIntent().getStringExtra("phone");
        // showSheetDialog must run here, because setListener and contactusSucess both use the
        // adapter it creates.
        tv_contract.setVisibility(View.VISIBLE);
        showSheetDialog();
        //私有属性初始化
        DialogSettings.init();
        //尝试开启RenderScript加速
        DialogSettings.checkRenderscriptSupport(this);
        //开启调试输出
        DialogSettings.DEBUGMODE = true;
        // These DialogSettings fields are static, so they apply to every MessageDialog shown
        // afterwards, including the one in fail.
        DialogSettings.isUseBlur = true;
        DialogSettings.autoShowInputKeyboard = true;
        //全局style：iOS风格
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        //亮色主题
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
    }


    @OnClick(R.id.tv_contract)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contract:
                // The sheet already exists from initView; showing it does not reload the contacts.
                bottomSheetDialog.show();
                break;

        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the contact list with the intent's phone and the fixed argument "1"; the reply
        // arrives in contactusSucess.
        presenter.contactus(phone, "1");
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Dereferences mainAdapter, which is created in initView, so this must run after initView.
        mainAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
            // Kept in a field because the permission path below may reach showLocal only after the
            // user answers the request.
            callphone = ((ContactusModel.DataBean) adapter.getItem(position)).getPhone();
            if (!checkPermissions(BaiduFaceLivenessLoginActivity.this, locationPermissions)) {
                // Without the permission, the dispatcher either shows a rationale or asks the
                // system; the answer returns through onRequestPermissionsResult.
                BaiduFaceLivenessLoginActivityPermissionsDispatcher.showLocalWithPermissionCheck(this);

            } else {
                // With the permission already held, the call is placed here directly; a null or
                // empty number only shows a toast.
                if (!TextUtils.isEmpty(callphone)) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + callphone);
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    ToastUtils.show("手机号不存在!");
                }
            }
        });
    }

    @Override
    public void fail(String message) {
        // Retry starts a fresh instance of this screen with the same phone extra and finishes this
        // one; cancel just closes.
        MessageDialog.show(this, "提示", message, "再试一次", "取消")
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    Intent intent = new Intent(BaiduFaceLivenessLoginActivity.this, BaiduFaceLivenessLoginActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                    finish();
                    return false;
                })
                .setOnCancelButtonClickListener((baseDialog, v) -> {
                    finish();
                    return false;
                });

    }

    @Override
    public void success(LoginSucessModel loginSucessModel) {
        LoginSucessModel.DataBean data = loginSucessModel.getData();
        // Unlike the collection screen, login success is not gated on a registration flag, and
        // getData() is dereferenced directly.
        SPUtils.getInstance().put("Authorization", data.getToken());
        SPUtils.getInstance().put("phone", phone);
        startAnimActivity(MainActivity.class);
        AppManager.getInstance().removeAllActivity();
    }

    @Override
    public void contactusSucess(ContactusModel contactusModel) {
        List<ContactusModel.DataBean> data = contactusModel.getData();
        // Replaces the adapter's list with the data from the server.
        mainAdapter.setNewInstance(data);
    }

    @Override
    public void setPresenter(BaiduFaceLoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void showSheetDialog() {

        // setMinimumHeight takes pixels, so 800 is not scaled for screen density.
        View view = View.inflate(this, R.layout.dialog_bottomfacelogoin, null);
        view.setMinimumHeight(800);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        //对recyclerview进行配置
        recyclerView = view.findViewById(R.id.dialog_recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no items; contactusSucess fills it.
        mainAdapter = new BaiduFaceContractListAdapter(R.layout.item_facecontract_bottom, null, this);

        recyclerView.setAdapter(mainAdapter);

        bottomSheetDialog = new MyBottomSheetDialog(this, R.style.DialogTheme);
        bottomSheetDialog.setContentView(view);
        // view.getParent() exists only after setContentView, so this line must follow it.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height and max height both use half the screen height, for example 960 on a
        // 1920-pixel display.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        bottomSheetDialog.setPeekHeight(getWindowHeight());
        bottomSheetDialog.setMaxHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // A sheet swiped to hidden is dismissed and reset to collapsed, so it is not left
                // in the hidden state for the next show.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

    }

    private int getWindowHeight() {
        Resources res = this.getResources();
        // Integer division halves heightPixels and drops an odd remainder: 1921 gives 960.
        return (res.getDisplayMetrics().heightPixels) / 2;
    }


    /**
     * The dispatcher calls this once CALL_PHONE is held; it reads callphone from the last item
     * click.
     */
    void showLocal() {
        if (!TextUtils.isEmpty(callphone)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + callphone);
            intent.setData(data);
            startActivity(intent);
        } else {
            ToastUtils.show("手机号不存在!");
        }
    }

    /**
     * Confirming resumes the permission request through request.proceed; cancelling reports a
     * denial through request.cancel.
     */
    void showRationaleForCamera(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要拨打电话权限")
                .setPositiveButton("确定", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    /**
     * A plain denial and a never-ask denial both lead to the same settings dialog.
     */
    void showDeniedForCamera() {
        showMissingPermissionDialog();
    }

    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }


    /**
     * The dialog cannot be cancelled, so the user must pick either the cancel button, which does
     * nothing, or the settings button.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {

        });
        builder.setPositiveButton(R.string.setting, (dialog, which) -> startAppSettings());
        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI opens this app's own details page, where its permissions can be changed.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can match its request code and route the result to showLocal
        // or a denial dialog.
        BaiduFaceLivenessLoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
