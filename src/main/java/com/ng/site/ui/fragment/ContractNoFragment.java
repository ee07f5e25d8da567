/*
 * Shows the workers who have not yet signed a labour contract and sends a tapped worker into a
 * signing flow. A tap first rejects departed workers, then checks four runtime permissions; if any
 * is missing, ContractNoFragmentPermissionsDispatcher takes over and later calls back into
 * showLocal. The electronic option, showLocal and the activation callback all depend on the face
 * engine having been activated, a result stored in SPUtils under "isActiveEnginen1". The bottom
 * dialog from show2 leads either to a paper-contract screen or to presenter requests. The
 * presenter then answers through the View callbacks, which start the next activity. The tapped row
 * is kept in item so that a permission or activation detour can reopen the dialog for the same
 * worker.
 */
package com.ng.site.ui.fragment;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.ContractNoContract;
import com.ng.site.api.persenter.ContractNoPresenter;
import com.ng.site.base.BaseNoSuportragment;
import com.ng.site.bean.ContractUserListV2Model;
import com.ng.site.bean.PersoinSigerModel;
import com.ng.site.ui.ContracPerfecttActivity;
import com.ng.site.ui.ContractPaperActivity;
import com.ng.site.ui.HTWebViewActivity;
import com.ng.site.ui.adapter.ContractNoAdapter;
import com.ng.site.utils.DensityUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ContractNoFragment extends BaseNoSuportragment implements ContractNoContract.View  {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ContractNoAdapter shangBanKaAdapter;
    /**
     * Assigned only in setPresenter. The ContractNoPresenter built in initView receives this view,
     * and both dialogs issue their requests through this field.
     */
    ContractNoContract.Presenter presenter;
    /**
     * Holds the same four permissions as the dispatcher's list. The row click tests them with
     * checkPermissions before opening any dialog.
     */
    protected String[] locationPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
    /**
     * The row tapped most recently. showLocal and the activation callback read it to reopen show2
     * after the permission or activation step has finished.
     */
    ContractUserListV2Model.DataBean.NotSignListBean item;
    /**
     * Filled from the tapped row just before show3 opens, when the row's contractStatus is 1.
     */
    String userName;
    String userPic;

    boolean isqd=true;
    public static ContractNoFragment newInstance() {
        Bundle bundle = new Bundle();
        ContractNoFragment detailFragment = new ContractNoFragment();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    /**
     * 检查权限。
     */
    public static boolean checkPermissions(Context context, String[] neededPermissions) {
        // Returns false at the first permission that is not granted, so the result is true only
        // when every entry is granted. An empty array also yields true.
        for (String permission : neededPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }



    @Override
    protected void initView() {
        super.initView();
        // The new instance is not kept here; the fragment gets its presenter reference only
        // through setPresenter.
        new ContractNoPresenter(this);

        // The adapter starts with no data; rows arrive later through updataData.
        shangBanKaAdapter = new ContractNoAdapter(R.layout.item_contractno, null, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(shangBanKaAdapter);

    }

    String teamId;
    /**
     * Replaces all rows with newData. A null or empty list shows custom_empty_view instead. This
     * must not run before initView, because shangBanKaAdapter is created there.
     */
    public void updataData(   List<ContractUserListV2Model.DataBean.NotSignListBean> newData){
        teamId= SPUtils.getInstance().getString("contractortemId");
        shangBanKaAdapter.setNewInstance(newData);
        if (newData != null && newData.size() > 0) {
            if (shangBanKaAdapter != null) {

            }
        } else {
            shangBanKaAdapter.setEmptyView(R.layout.custom_empty_view);
        }



    }
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()           //透明状态栏和导航栏
                .transparentNavigationBar()
                .fullScreen(false)
                .statusBarColor(R.color.all_bg)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Checks run in a fixed order: departed workers are rejected first, then missing
        // permissions, and only then does the choice dialog open.
        shangBanKaAdapter.setOnItemClickListener((adapter, view, position) -> {

            item = (ContractUserListV2Model.DataBean.NotSignListBean) adapter.getItem(position);
            if (item.isDeparture()) {
                ToastUtils.show("已离职不能签订劳动合同");
                return;
            }
            // If any of the four permissions is missing, the dispatcher either asks for them or
            // shows a rationale. After everything is granted it calls showLocal, which opens the
            // dialog for item.
            if (!checkPermissions(getActivity(), locationPermissions)) {
                ContractNoFragmentPermissionsDispatcher.showLocalWithPermissionCheck(ContractNoFragment.this);
                return;
            }


            if (item == null) return;

            show2(item);
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_contractno;
    }


    @Override
    public void personSignerIdSuccess(PersoinSigerModel model,String contractNo,String userPic,String userName) {

        // Opens the web signing screen with the contract number and the signer id taken from
        // model.getData(). Concatenating with "" turns a null value into the text "null" rather
        // than a missing extra.
        Intent intent=new Intent(getActivity(), HTWebViewActivity.class);
        intent.putExtra("contractNo", ""+contractNo);
        intent.putExtra("signerId", ""+model.getData());
        intent.putExtra("userName", userName);
        intent.putExtra("userPic", userPic);
        startActivity(intent);
    }

    @Override
    public void isqd() {
        // The only response to this callback is a toast saying the user may not sign electronic
        // contracts.
        ToastUtils.show("无权签约电子合同!");
    }

    @Override
    public void isqdSucess(String userId,String userPic,String userName,String teamId) {
        // Every value is concatenated with "", so the receiving activity always reads a non-null
        // string, even if that string is "null".
        Intent intent=new Intent(getActivity(), ContracPerfecttActivity.class);
        intent.putExtra("userPic", "" + userPic);
        intent.putExtra("userId", "" + userId);
        intent.putExtra("userName", "" + userName);
        intent.putExtra("teamId", "" + teamId);

        startActivity(intent);
    }

    // 底部弹窗（设置宽度和底部边距）
    private void show2(ContractUserListV2Model.DataBean.NotSignListBean item) {
        // Bottom sheet with three actions: tv_1 starts electronic signing, tv_2 opens paper
        // signing, and tv_3 only closes the sheet.
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_contract, null);
        TextView tv_1=contentView.findViewById(R.id.tv_1);
        tv_1.setText("签订电子合同");
        TextView tv_2=contentView.findViewById(R.id.tv_2);
        tv_2.setText("签订纸质合同");
        TextView tv_3=contentView.findViewById(R.id.tv_3);
        tv_1.setOnClickListener(v -> {
            // Electronic signing needs an activated face engine. If it is not active, activation
            // starts and the sheet closes; on success, activeEngine reopens this sheet for item.
            boolean isActiveEnginen1 = (boolean) SPUtils.getInstance().getBoolean("isActiveEnginen1",false);
            if(!isActiveEnginen1){
                activeEngine();
                dialog.dismiss();
                return;
            }
            // A contractStatus of 1 leads to the confirm dialog and a signer-id request. Any other
            // status asks the presenter for contract content, using the "projectId" stored in
            // SPUtils as the site id.
            if(item.getContractStatus()==1){
                userName=item.getUserName();
                 userPic=item.getUserPic();
                show3(item);
            }else {
                String siteId= SPUtils.getInstance().getString("projectId");
                presenter.getContractContent(siteId,item.getUserId(),item.getUserPic(),item.getUserName(),item.getTeamId());
            }
            dialog.dismiss();

        });
        tv_2.setOnClickListener(v -> {
            // The paper screen receives the worker's name, ID card, user id and team, with type
            // fixed to "1".
            Intent intent=new Intent(getActivity(), ContractPaperActivity.class);
            intent.putExtra("userName",item.getUserName());
            intent.putExtra("userIdCard",item.getUserIdCard());
            intent.putExtra("userId",""+item.getUserId() );
            intent.putExtra("type","1" );
            intent.putExtra("teamId",item.getTeamId() );
            startActivity(intent);
            dialog.dismiss();
        });
        tv_3.setOnClickListener(v -> {
            dialog.dismiss();

        });

        dialog.setContentView(contentView);
        // The layout params are read after setContentView because a view inflated with a null root
        // has none until it is attached. The cast relies on the dialog's content frame supplying
        // margin-capable params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Width is the screen width minus dp2px(16). For example, if dp2px returns 48 on a
        // 1080-pixel-wide screen, the sheet is 1032 pixels wide.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(getActivity(), 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(getActivity(), 8f);
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        dialog.show();
    }
    // 居中弹窗（设置宽度和底部边距）
    private void show3(ContractUserListV2Model.DataBean.NotSignListBean bean) {
        // Centred confirm dialog: tv_1 just closes it, and tv_2 asks the presenter for a signer
        // id.
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_contractselect_circle, null);
        TextView tv_1=contentView.findViewById(R.id.tv_1);
        TextView tv_2=contentView.findViewById(R.id.tv_2);

        tv_1.setOnClickListener(v -> {

            dialog.dismiss();
        });


        tv_2.setOnClickListener(v -> {
            // Uses the contract number of the first entry in bean.getList(), so that list must
            // hold at least one contract. The presenter reports back through
            // personSignerIdSuccess.
            presenter.personSignerId(bean.getUserIdCard(),bean.getList().get(0).getContractNo(),bean.getUserPic(),bean.getUserName());
            dialog.dismiss();
        });


        dialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(getActivity(), 16f);
        layoutParams.bottomMargin = DensityUtil.dp2px(getActivity(), 8f);
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.show();
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void setPresenter(ContractNoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void resuccess(BaseModel data,String userId, String teamId) {
        // Unlike isqdSucess, this opens ContracPerfecttActivity with only userId and teamId.
        Intent intent=new Intent(getActivity(), ContracPerfecttActivity.class);
        intent.putExtra("userId", "" + userId);
        intent.putExtra("teamId", "" + teamId);
        startActivity(intent);
    }
    /**
     * Shows the loading dialog, runs FaceEngine.activeOnline on an io thread and handles the code
     * on the main thread. Codes 0 and 90114 both store the flag as true and reopen show2 for item.
     * Any other code, or an error, stores false and shows a toast.
     */
    public void activeEngine() {
        showLodingDialog();
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            int activeCode = FaceEngine.activeOnline(getActivity(), "ARCSOFT_APP_ID_PLACEHOLDER", "ARCSOFT_SDK_KEY_PLACEHOLDER");
            emitter.onNext(activeCode);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onDestroyView can cancel activation that is still running, which
                        // stops the callbacks from touching a destroyed view.
                        activeDisposable = disposable;
                    }

                    @Override
                    public void onNext(Integer code) {
                        hideLodingDialog();
                        // 0：激活成功；90114：引擎已激活
                        if (code == 0) {
                            SPUtils.getInstance().put("isActiveEnginen1",true);
                            // The flag is saved before this check, so activation still counts as
                            // done even when no row is selected.
                            if(item==null) return;
                            show2(item);

                        } else if (code == 90114) {
                            SPUtils.getInstance().put("isActiveEnginen1",true);
                            if(item==null) return;
                            show2(item);

                        } else {
                            ToastUtils.show("激活失败");
                            SPUtils.getInstance().put("isActiveEnginen1",false);
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLodingDialog();
                        ToastUtils.show(throwable.getMessage());
                        SPUtils.getInstance().put("isActiveEnginen1",false);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private Disposable activeDisposable;

    @Override
    public void onDestroyView() {
        // Disposal happens before super.onDestroyView so a late activation result cannot reach the
        // view after teardown.
        if (activeDisposable != null && !activeDisposable.isDisposed()) {
            activeDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * The dispatcher calls this once all permissions are held. It applies the same activation gate
     * as tv_1 before reopening the sheet for item.
     */
    void showLocal() {
        boolean isActiveEnginen1 = (boolean) SPUtils.getInstance().getBoolean("isActiveEnginen1",false);
        if(!isActiveEnginen1){
            activeEngine();
            return;
        }
        if(item==null) return;
        show2(item);
    }

    void showRationaleForCamera(permissions.dispatcher.PermissionRequest request) {
        // Confirm calls request.proceed, which makes the dispatcher ask the system again. Cancel
        // calls request.cancel, which leads to the missing-permission dialog.
        new AlertDialog.Builder(getActivity())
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
     * Cannot be dismissed. The only ways out are finishing the host activity or opening this app's
     * system settings page.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝, 退出应用
        builder.setNegativeButton(R.string.cancel,
                (dialog, which) -> getActivity().finish());

        builder.setPositiveButton(R.string.setting,
                (dialog, which) -> startAppSettings());

        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the system details screen at this app, so the user can grant
        // the permissions there.
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results on so the dispatcher can call showLocal or one of the denial
        // dialogs for its own request code.
        ContractNoFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
