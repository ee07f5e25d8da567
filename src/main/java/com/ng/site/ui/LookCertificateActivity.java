/*
 * Shows one certificate read-only and offers a jump to its edit screen. initView sets global
 * dialog settings, creates the presenter (stored through setPresenter) and attaches PicGridAdapter
 * to the grid. initData reads userId and id from the intent, and only when id is non-empty does it
 * request the certificate and reveal line_add. certificateSucess fills the labels and appends the
 * certificate's pictures to models, the list shared by the grid adapter, the large-image preview
 * and filesSucess. Picker results in onActivityResult are uploaded through the same presenter, and
 * storage and camera permissions are routed through LookCertificateActivityPermissionsDispatcher.
 */
package com.ng.site.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.kongzue.dialog.util.DialogSettings;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ng.site.R;
import com.ng.site.api.contract.AddCertificateContract;
import com.ng.site.api.persenter.AddCertificatePresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CertificateDetailModel;
import com.ng.site.bean.CertificateTypeModel;
import com.ng.site.bean.FilesModel;
import com.ng.site.bean.ImageModel;
import com.ng.site.bean.KillModel;
import com.ng.site.view.MyGridView;
import com.previewlibrary.GPreviewBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LookCertificateActivity extends BaseActivity implements AddCertificateContract.View {
    @BindView(R.id.et_remark)
    TextView et_remark;
    @BindView(R.id.et_certCode)
    TextView et_certCode;
    @BindView(R.id.et_certificateName)
    TextView et_certificateName;
    /**
     * These hold the codes of the loaded type and level, kept next to the descriptions shown in
     * the labels.
     */
    String certType;
    String certLevel;
    String endDate;
    @BindView(R.id.tv_certType)
    TextView tv_certType;
    @BindView(R.id.tv_certLevel)
    TextView tv_certLevel;
    @BindView(R.id.tv_startDate)
    TextView tv_startDate;
    @BindView(R.id.tv_endDate)
    TextView tv_endDate;
    @BindView(R.id.list_view)
    MyGridView list_view;
    PicGridAdapter ImgAdapter;
    AddCertificateContract.Presenter presenter;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.line_add)
    LinearLayout line_add;
    String userId;
    String id;
    //需要的全部的权限数组
    protected String[] locationPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Holds every picture shown. Entries are only appended, so each certificate or upload result
     * adds to what is already there.
     */
    List<ImageModel> models = new ArrayList<>();
    boolean isfist = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_certificate;
    }

    /**
     * Returns false at the first permission not granted and true only when all are granted, so an
     * empty array returns true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                //有一个权限没有通过，就代表没授权
                return false;
            }
        }
        //全都授权了
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("查看证书");
        userId = getIntent().getStringExtra("userId");
        id = getIntent().getStringExtra("id");
        // Without an id, nothing is loaded and line_add keeps its layout visibility.
        if (!TextUtils.isEmpty(id)) {
            presenter.getCertificatOne(id);
            line_add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.line_back, R.id.tv_certType, R.id.tv_startDate, R.id.tv_certLevel, R.id.tv_endDate, R.id.line_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_add:
                // Hands the same userId and id to AddCertificateActivity, then finishes so that
                // going back from the editor does not return to this page.
                Intent intent = new Intent(this, AddCertificateActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("id", id);
                startActivity(intent);
                finish();
                break;
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // DialogSettings fields are static, so these choices apply to every dialog of that library
        // in the app, not only this screen.
        DialogSettings.init();
        DialogSettings.checkRenderscriptSupport(this);
        DialogSettings.DEBUGMODE = true;//是否输出debug调试信息
        DialogSettings.isUseBlur = true;//是否使用模糊效果
        DialogSettings.autoShowInputKeyboard = true;//输入框对话框弹出时是否自动弹出键盘
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;//对话框主题样式
        DialogSettings.theme = DialogSettings.THEME.LIGHT;//亮色主题
        // initData calls presenter methods, so the presenter must have reached setPresenter before
        // then.
        new AddCertificatePresenter(this);
        ImgAdapter = new PicGridAdapter();
        list_view.setAdapter(ImgAdapter);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void success(BaseModel stringModel) {
        // success and delSuccess each show a toast and close the screen.
        ToastUtils.show("添加证书成功");
        finish();
    }

    @Override
    public void filesSucess(FilesModel filesModel) {
        // Each uploaded file entry becomes an ImageModel added after the existing pictures, and
        // then the grid is redrawn.
        for (int i = 0; i < filesModel.getData().size(); i++) {
            models.add(new ImageModel(filesModel.getData().get(i)));
        }
        ImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void certificateSucess(CertificateDetailModel certificateDetailModel) {
        CertificateDetailModel.DataBean data = certificateDetailModel.getData();
        // String.format with %s turns a null value into the text "null" rather than throwing.
        et_certificateName.setText(String.format("%s", data.getCertName()));
        et_certCode.setText(String.format("%s", data.getCertCode()));
        // getCertType and getCertLevel each supply both the code kept in a field and the desc
        // shown in the label.
        tv_certType.setText(String.format("%s", data.getCertType().getDesc()));
        certType = data.getCertType().getCode();
        tv_certType.setTextColor(Color.parseColor("#333333"));

        certLevel = data.getCertLevel().getCode();
        tv_certLevel.setText(String.format("%s", data.getCertLevel().getDesc()));
        tv_certLevel.setTextColor(Color.parseColor("#333333"));

        tv_startDate.setText(String.format("%s", data.getStartDate()));
        tv_startDate.setTextColor(Color.parseColor("#333333"));
        tv_endDate.setText(String.format("%s", data.getEndDate()));
        tv_endDate.setTextColor(Color.parseColor("#333333"));
        // Pictures are appended in server order, so each one's index in models matches the grid
        // position the preview opens at.
        for (int i = 0; i < data.getCertPicture().size(); i++) {
            models.add(new ImageModel(data.getCertPicture().get(i)));
        }
        ImgAdapter.notifyDataSetChanged();
        et_remark.setText(String.format("%s", data.getRemark()));
    }

    @Override
    public void delSuccess(BaseModel baseModel) {
        ToastUtils.show("删除成功");
        finish();
    }

    @Override
    public void setPresenter(AddCertificateContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /*
     * 证书类型回调
     */
    @Override
    public void certificatTypeSuccess(CertificateTypeModel certificateTypeModel) {
    }

    @Override
    public void killSuccess(KillModel killModel) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picker results for PictureConfig.CHOOSE_REQUEST are handled; other codes
        // and cancellations do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    List<File> list = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // Uses the compressed path of every selected item, the last step of the
                        // pipeline described above, and sends all the files in one batchUploadFile
                        // call.
                        String path = selectList.get(i).getCompressPath();
                        File file = new File(path);
                        list.add(file);
                    }
                    presenter.batchUploadFile(list);
                    break;
            }
        }
    }

    private List<LocalMedia> selectList = new ArrayList<>();


    /**
     * Grid adapter over models: the count and items come from the shared list, and each item's id
     * is its position.
     */
    class PicGridAdapter extends BaseAdapter {

        private LayoutInflater inflater = LayoutInflater.from(LookCertificateActivity.this);

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public ImageModel getItem(int position) {
            return models.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh item view is inflated on every call, and the delete icon is hidden because
            // this screen only views pictures.
            View view = inflater.inflate(R.layout.layout_item_imgdelete, null);
            ImageView img_pic = (ImageView) view.findViewById(R.id.img_pic);
            LinearLayout layout = view.findViewById(R.id.layout);
            ImageView img_delete = view.findViewById(R.id.img_delete);
            img_delete.setVisibility(View.GONE);
            // position is captured per view, so a tap opens the preview over the whole models list
            // starting at that picture.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 预览大图
                    GPreviewBuilder.from(LookCertificateActivity.this)
                            .setData(models)
                            .setIsScale(true)
                            .setCurrentIndex(position)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();//启动
                }
            });

            // Images load only for non-empty urls, and any Throwable from loading is caught so
            // that one bad entry leaves a blank cell instead of breaking the grid.
            try {
                ImageModel bitmap = getItem(position);
                if (!TextUtils.isEmpty(bitmap.getUrl())) {
                    Glide.with(LookCertificateActivity.this).load(bitmap.getUrl()).
                            into(img_pic);
                }
            } catch (Throwable e) {

            }

            return view;
        }
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void showLocal() {


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which checks the request code and calls
        // showLocal, showDeniedForCamera or showNeverAskForCamera.
        LookCertificateActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void showRationaleForCamera(final PermissionRequest request) {
        // The positive button lets the dispatcher's request go on to the system dialog; the
        // negative button cancels it, which ends in showDeniedForCamera.
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void showDeniedForCamera() {
        //用户拒绝后的提示
        showMissingPermissionDialog();
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void showNeverAskForCamera() {
        //用户选择拒绝且不再提示后的弹窗
        showMissingPermissionDialog();

    }

    /**
     * 显示缺失权限提示
     */
    private void showMissingPermissionDialog() {
        // Both denial paths end here. The dialog cannot be dismissed with back or an outside tap,
        // so the user must either close this screen or open the app's settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝, 关闭页面
        builder.setNegativeButton(R.string.cancel,
                (dialog, which) -> finish());

        builder.setPositiveButton(R.string.setting,
                (dialog, which) -> startAppSettings());

        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // Opens this app's details page in system settings, where permissions can be granted by
        // hand; the package: URI names the app through getPackageName.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
