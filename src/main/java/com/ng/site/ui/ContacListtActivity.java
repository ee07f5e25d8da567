/*
 * Shows the contracts of one person, passed in as the "item" extra, lets the user open them, and
 * starts a new electronic or paper contract. initView creates the adapter and presenter, and
 * initData fills the list and sets isdaq when any contract is pending (status 1). Row taps open an
 * image viewer, a PDF viewer, or a dialog whose sign option asks the presenter for a signer id;
 * personSignerIdSuccess then opens the web signing page. The re-sign button runs a permission
 * check first, then the bottom dialog. The electronic path also needs the face engine activated,
 * and that result is stored under "isActiveEnginen1" in SPUtils.
 */
package com.ng.site.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.ContactListContract;
import com.ng.site.api.persenter.ContractListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.ContractActivityCollector;
import com.ng.site.bean.ContractUserListV2Model;
import com.ng.site.bean.PersoinSigerModel;
import com.ng.site.ui.adapter.ContactListAdapter2;
import com.ng.site.utils.DensityUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import permissions.dispatcher.PermissionRequest;

/**
 * The presenter field is set only through setPresenter, so every presenter call here depends on
 * that callback having run first.
 */
public class ContacListtActivity extends BaseActivity implements ContactListContract.View {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ContactListContract.Presenter presenter;
    ContactListAdapter2 contactAdapter;
    /**
     * The group received from the intent: its list feeds the adapter, and its user fields (id,
     * name, picture, team) are copied into each outgoing intent.
     */
    ContractUserListV2Model.DataBean.OkSignListBean item1;
    MessageDialog selectDialog;
    /**
     * Kept so onDestroy can cut off a face-engine activation still running.
     */
    Disposable activeDisposable;
    /**
     * The same four permissions the dispatcher requests, so the quick check here and the
     * dispatcher's check agree.
     */
    protected String[] locationPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
    /**
     * Stops at the first permission not granted; an empty array returns true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String p : permissions) {
            int permission = ContextCompat.checkSelfPermission(context, p);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recentcontact;
    }
    /**
     * True when at least one contract is pending; it then blocks both re-sign paths and showLocal.
     * Nothing in this class sets it back to false.
     */
    boolean isdaq=false;
    @Override
    protected void initData() {
        super.initData();
        title.setText("合同列表");
        // item1 and its list must be non-null, otherwise the loop below throws a
        // NullPointerException.
        item1 = (ContractUserListV2Model.DataBean.OkSignListBean) getIntent().getSerializableExtra("item");
        // The loop doesn't stop early, but the result only depends on whether status 1 appears at
        // all: statuses [2, 1, 3] give true, and [2, 3] leave it false.
        for (int i=0;i<item1.getList().size();i++){
            if (item1.getList().get(i).getContractStatus()==1){
                isdaq=true;
            }
        }
        // Depends on contactAdapter having been created in initView before this runs.
        contactAdapter.setNewData(item1.getList());

    }
    @OnClick({R.id.line_back, R.id.tv_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_re:
                // With any permission missing, control goes through the dispatcher and ends in
                // showLocal, not show2. The dialog only opens directly when all four are already
                // granted.
                if (!checkPermissions(this, locationPermissions)) {
                    ContacListtActivityPermissionsDispatcher.showLocalWithPermissionCheck(this);
                    return;
                } else {
                    show2();
                }
                break;
        }
    }
    @Override
    protected void  setListener(){
        super.setListener();
        // Version 1 opens the image list. Version 2 opens the action dialog when pending (status
        // 1) and the PDF viewer otherwise. Any other version does nothing.
        contactAdapter.setOnItemClickListener((adapter, view, position) -> {
            ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX item = contactAdapter.getItem(position);
            if (item.getVersion()==1){
                Intent intent=new Intent(this,LookPicListActivity.class);
                intent.putExtra("item", (Serializable) item.getUrlList());
                startActivity(intent);
            }else if (item.getVersion()==2){
                if (item.getContractStatus()==1){
                    show3(item);
                }else {
                    Intent intent=new Intent(this,ContractpdfLookActivity.class);
                    // Needs a non-empty URL list; the "" + prefix turns a null URL into the text
                    // "null".
                    intent.putExtra("proofPic",""+item.getUrlList().get(0).getUrl());
                    startActivity(intent);
                }
            }

        });
    }
    //圆形弹框
    private void show3(ContractUserListV2Model.DataBean.OkSignListBean.ListBeanX item) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_contract_circle, null);
        TextView tv_1 =contentView.findViewById(R.id.tv_1);
        TextView tv_2 =contentView.findViewById(R.id.tv_2);
        ImageView ic_colose =contentView.findViewById(R.id.ic_colose);
        ic_colose.setOnClickListener(view1 -> {
            bottomDialog.dismiss();
        });
        tv_1.setOnClickListener(view1 -> {
            Intent intent=new Intent(this,ContractpdfLookActivity.class);
            intent.putExtra("proofPic",""+item.getUrlList().get(0).getUrl());
            startActivity(intent);
            bottomDialog.dismiss();
        });
        tv_2.setOnClickListener(view1 -> {
            // Sends the row's ID card and contract number, but the group's picture. The reply
            // arrives in personSignerIdSuccess, which opens the signing page.
            presenter.personSignerId(item.getUserIdCard(),item.getContractNo(),item1.getUserPic());
            bottomDialog.dismiss();
        });
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The dialog spans the screen width minus 16dp. For example, on a 1080px screen where 16dp
        // is 48px, it is 1032px wide.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 8f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.show();
    }
    /**
     * Bottom sheet with three choices: tv_1 starts an electronic contract, tv_2 a paper one, and
     * tv_3 closes.
     */
    private void show2() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_contactlist, null);
        TextView tv_1 =contentView.findViewById(R.id.tv_1);
        TextView tv_2 =contentView.findViewById(R.id.tv_2);
        TextView tv_3 =contentView.findViewById(R.id.tv_3);
        tv_1.setOnClickListener(view -> {
            // A pending contract must be finished before a new one can be made, so both choices
            // stop here.
            if (isdaq){
                bottomDialog.dismiss();
                ToastUtils.show("您有一份待签署的合同，不能重新签署");
                return;
            }
            // The stored flag survives restarts, so activation runs only until it succeeds once.
            // On success, activeEngine opens the same electronic-contract screen itself.
            if (!SPUtils.getInstance().getBoolean("isActiveEnginen1",false)){
                activeEngine();
                bottomDialog.dismiss();
            }else {
                Intent intent=new Intent(this,ContracPerfecttActivity.class);
                intent.putExtra("signerId",""+"");
                intent.putExtra("userId",""+item1.getUserId());
                intent.putExtra("userPic",""+item1.getUserPic());
                intent.putExtra("userId",""+item1.getUserId());
                intent.putExtra("teamId",item1.getTeamId());
                intent.putExtra("userName",""+item1.getUserName());
                startActivity(intent);
                bottomDialog.dismiss();
                // Closing the list after launching keeps the user from coming back to a stale
                // list.
                finish();
            }

        });
        tv_2.setOnClickListener(view -> {
            if (isdaq){
                bottomDialog.dismiss();
                ToastUtils.show("您有一份待签署的合同，不能重新签署");
                return;
            }
            Intent intent=new Intent(this,ContractPaperActivity.class);
            intent.putExtra("userName",item1.getUserName());
            intent.putExtra("userIdCard",item1.getUserIdCard());
            intent.putExtra("userId",""+item1.getUserId());
            // The type is sent as the text "1", not as an int.
            intent.putExtra("type",""+1);
            intent.putExtra("teamId",item1.getTeamId());
            startActivity(intent);
            bottomDialog.dismiss();
            finish();
        });
        tv_3.setOnClickListener(view -> {
            bottomDialog.dismiss();
        });
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 8f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }
    
    @Override
    public void setPresenter(ContactListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and removed in onDestroy, so the collector only holds live instances of
        // this screen.
        ContractActivityCollector.addActivity(this);
        // The new presenter isn't kept here; the field is filled only when it calls setPresenter.
        new ContractListPresenter(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Starts with no data; initData supplies the list.
        contactAdapter=new ContactListAdapter2(R.layout.item_contactlist,null,this);
        recyclerView.setAdapter(contactAdapter);
    }

    @Override
    public void success(BaseModel model) {
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps a late activation result from starting screens or writing the flag after
        // the activity is gone.
        if (activeDisposable != null) {
            activeDisposable.dispose();
        }
        ContractActivityCollector.removeActivity(this);
    }

    @Override
    public void personSignerIdSuccess(PersoinSigerModel model,String con,String userpic) {
        Intent intent=new Intent(this, HTWebViewActivity.class);
        intent.putExtra("userPic",""+userpic);
        intent.putExtra("contractNo",""+con);
        intent.putExtra("signerId",""+model.getData());
        intent.putExtra("userName",""+item1.getUserName());
        startActivity(intent);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(selectDialog!=null){
            selectDialog.doDismiss();
        }
        return super.onTouchEvent(event);
    }
    /**
     * Runs the online activation on an io thread and delivers its result code on the main thread.
     * The loading dialog stays up until onNext or onError hides it.
     */
    public void activeEngine() {
        showLodingDialog();
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            // The emitter never signals completion, so onComplete never runs for this stream.
            emitter.onNext( FaceEngine.activeOnline(this,"YOUR_ARCSOFT_APP_ID","YOUR_ARCSOFT_SDK_KEY"));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                activeDisposable = d;
            }

            @Override
            public void onNext(Integer x) {
                hideLodingDialog();
                // 0: 激活成功, 90114: 已激活
                if (x == 0 || x == 90114) {
                    // Storing true lets later taps in show2 skip activation. Any other code or an
                    // error stores false, so the next attempt tries again.
                    SPUtils.getInstance().put("isActiveEnginen1",true);
                    Intent intent=new Intent(ContacListtActivity.this,ContracPerfecttActivity.class);
                    intent.putExtra("signerId",""+"");
                    intent.putExtra("userId",""+item1.getUserId());
                    intent.putExtra("userPic",""+item1.getUserPic());
                    intent.putExtra("userId",""+item1.getUserId());
                    intent.putExtra("teamId",item1.getTeamId());
                    intent.putExtra("userName",""+item1.getUserName());
                    startActivity(intent);
                } else {
                    ToastUtils.show("激活失败");
                    SPUtils.getInstance().put("isActiveEnginen1",false);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLodingDialog();
                ToastUtils.show(e.getMessage());
                SPUtils.getInstance().put("isActiveEnginen1",false);
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Reached through the dispatcher once the permissions are granted. It only triggers activation
     * when the engine isn't active yet, and it doesn't open show2.
     */
    void showLocal() {
        if (isdaq){
            ToastUtils.show("您有一份待签署的合同，不能重新签署");
            return;
        }
        if (!SPUtils.getInstance().getBoolean("isActiveEnginen1",false)){
            activeEngine();
        }
    }

    /**
     * The rationale dialog: OK asks the system again, and cancel goes through showDeniedForCamera.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机、存储、手机状态权限")
                .setPositiveButton("确定", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }

    void showDeniedForCamera() {
        showMissingPermissionDialog();
    }


    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }


    /**
     * Both denial paths end here. The dialog can't be dismissed by back or by touching outside, so
     * the user must either leave the screen or open settings.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝, 关闭当前页面
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> finish());

        builder.setPositiveButton(R.string.setting, (dialog, which) -> startAppSettings());
        builder.setCancelable(false);
        builder.show();
    }
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI sends the settings screen to this app's own detail page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can match its request code and call showLocal or
        // a denial handler.
        ContacListtActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
