/*
 * Runs the screen for adding a new certificate or editing an existing one, chosen by whether the
 * intent carries an "id". The presenter loads the type and level lists into two option pickers,
 * and in edit mode it also loads the record that fills the form. Picked images are uploaded first,
 * and the returned strings are collected in models, which a grid adapter shows with one extra
 * "add" cell. On submit the fields are checked in order and passed to the presenter. Results come
 * back through the contract's View callbacks. Permission checks go through the generated
 * dispatcher class.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ng.site.R;
import com.ng.site.api.contract.AddCertificateContract;
import com.ng.site.api.persenter.AddCertificatePresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CertificateDetailModel;
import com.ng.site.bean.CertificateTypeModel;
import com.ng.site.bean.FilesModel;
import com.ng.site.bean.KillModel;
import com.ng.site.common.GlideEngine;
import com.ng.site.view.MyGridView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class AddCertificateActivity extends BaseActivity  implements AddCertificateContract.View {

    /**
     * The same three permissions the dispatcher requests; checkPermissions tests this array before
     * the picker may open.
     */
    protected String[] locationPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, // 存储权限
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.et_certificateName)
    EditText et_certificateName;

    @BindView(R.id.et_certCode)
    TextView et_certCode;

    @BindView(R.id.tv_certType)
    TextView tv_certType;

    @BindView(R.id.tv_certLevel)
    TextView tv_certLevel;

    @BindView(R.id.tv_startDate)
    TextView tv_startDate;

    @BindView(R.id.tv_endDate)
    TextView tv_endDate;

    @BindView(R.id.et_remark)
    EditText et_remark;

    @BindView(R.id.tv_up)
    TextView tv_up;
    @BindView(R.id.line_add)
    LinearLayout line_add;

    @BindView(R.id.list_view)
    MyGridView list_view;

    /**
     * Record id from the intent; when empty the screen adds, otherwise it edits, deletes and shows
     * the save wording.
     */
    String id;

    @BindView(R.id.cb_cq)
    CheckBox cb_cq;

    private OptionsPickerView pvCustomOptionsCertificatType, pvLevelCustomOptions;
    /**
     * Form state kept as strings. The pickers and the long-term checkbox set startDate, endDate,
     * certType and certLevel, while the other three are read from the edit boxes only on submit.
     */
    String startDate, endDate, certName, certType, certLevel, certCode, remark;

    /**
     * Assigned only through setPresenter; every call below needs it set first.
     */
    AddCertificateContract.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_certificate;
    }

    /**
     * ANDs the grant state of every entry, so a single missing permission gives false, and an
     * empty array gives true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted = granted && ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED;
        }
        return granted;
    }

    /**
     * Last picker result, overwritten on each pick and used only to build the upload list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Image strings returned by the upload or loaded from an existing record; the grid and the
     * submit both read this list.
     */
    List<String> models = new ArrayList<>();
    PicGridAdapter ImgAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        DialogSettings.init();
        DialogSettings.checkRenderscriptSupport(this);

        DialogSettings.DEBUGMODE = true;
        DialogSettings.isUseBlur = true;
        DialogSettings.autoShowInputKeyboard = true;

        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;


        // The instance is not kept here; the presenter field is filled when setPresenter is
        // called.
        new AddCertificatePresenter(this);
        ImgAdapter = new PicGridAdapter();
        list_view.setAdapter(ImgAdapter);

        initCustomTimePicker();

        // Both requests are answered asynchronously in certificatTypeSuccess and killSuccess, so
        // the two option pickers stay null until then, and the click handler checks for that.
        presenter.getCertificatType();
        presenter.getCertificatLeve();
    }

    @Override
    protected void initData() {
        super.initData();
        // userId is forwarded unchanged to AddCertificat; id decides the mode, and a non-empty id
        // starts loading the record.
        userId = getIntent().getStringExtra("userId");
        id = getIntent().getStringExtra("id");

        if (!TextUtils.isEmpty(id)) {
            presenter.getCertificatOne(id);

            line_add.setVisibility(View.VISIBLE);
            title.setText("编辑证书");
            tv_up.setText("保存");
        } else {
            title.setText("添加证书");
            tv_up.setText("确认添加");

        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Checking the box stores the "长期" sentinel as endDate and disables the date field so the
        // picker can't replace it. Unchecking clears endDate, so the end-date check on submit
        // fails until a date is picked.
        cb_cq.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                tv_endDate.setTextColor(Color.parseColor("#333333"));
                tv_endDate.setText("长期");
                endDate = "长期";
                tv_endDate.setEnabled(false);
            } else {
                tv_endDate.setTextColor(Color.parseColor("#ffc9d4e6"));
                tv_endDate.setText("结束时间");
                endDate = "";
                tv_endDate.setEnabled(true);
            }
        });
    }

    String userId;

    @Override
    public void fail(String error) {
        ToastUtils.show(error);
    }

    /**
     * One callback serves both add and save, so the toast wording is chosen by whether id is
     * empty; either way the screen closes.
     */
    @Override
    public void success(BaseModel model) {
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show("添加证书成功");
        }else {
            ToastUtils.show("保存成功");
        }
        finish();
    }

    /**
     * Uploaded results are appended, not replaced, so earlier images stay and the grid grows by
     * the number returned.
     */
    @Override
    public void filesSucess(FilesModel model) {
        models.addAll(model.getData());
        ImgAdapter.notifyDataSetChanged();
    }

    /**
     * Only builds the picker when data is present; with a null list the type field can't be
     * chosen.
     */
    @Override
    public void certificatTypeSuccess(CertificateTypeModel model) {
        if (model.getData() != null && model.getData().size() >= 0) {
            initWHCDPicker(model.getData());
        }
    }

    @Override
    public void killSuccess(KillModel model) {
        initKillPicker(model.getData());
    }

    /**
     * Fills every field from the loaded record, and also sets the code fields certType and
     * certLevel, so a submit without touching the pickers still passes validation.
     */
    @Override
    public void certificateSucess(CertificateDetailModel model) {
        CertificateDetailModel.DataBean dataBean = model.getData();

        et_certificateName.setText(String.format("%s", dataBean.getCertName()));
        et_certCode.setText(String.format("%s", dataBean.getCertCode()));

        tv_certType.setText(String.format("%s", dataBean.getCertType().getDesc()));
        certType = dataBean.getCertType().getCode();
        tv_certType.setTextColor(Color.parseColor("#333333"));

        certLevel = dataBean.getCertLevel().getCode();
        tv_certLevel.setText(String.format("%s", dataBean.getCertLevel().getDesc()));
        tv_certLevel.setTextColor(Color.parseColor("#333333"));

        startDate = dataBean.getStartDate();
        tv_startDate.setText(String.format("%s", startDate));
        tv_startDate.setTextColor(Color.parseColor("#333333"));

        endDate = dataBean.getEndDate();
        // Checking the box here fires the listener, which rewrites the same "长期" text, so the
        // result matches setting it by hand.
        if (endDate.equals("长期")) {
            cb_cq.setChecked(true);
        }
        tv_endDate.setText(String.format("%s", endDate));
        tv_endDate.setTextColor(Color.parseColor("#333333"));

        // Loaded pictures go into the same models list as uploads, so delete and the 4-image limit
        // treat them alike.
        models.addAll(dataBean.getCertPicture());
        ImgAdapter.notifyDataSetChanged();

        et_remark.setText(String.format("%s", dataBean.getRemark()));
    }

    @Override
    public void delSuccess(BaseModel model) {
        ToastUtils.show("删除成功");
        finish();
    }

    @Override
    public void setPresenter(AddCertificateContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Grid of current images plus one trailing cell for adding. A new view is inflated on every
     * call without reuse, so listeners are rebuilt for the current position each time.
     */
    class PicGridAdapter extends BaseAdapter {
        private LayoutInflater inflater = LayoutInflater.from(AddCertificateActivity.this);

        @Override
        public int getCount() {
            // The extra cell is the add tile; with 0 images the grid shows just that one cell.
            return models.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return models.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled views are ignored, so a delete icon made visible for one image can't carry
            // over to the add tile.
            convertView = inflater.inflate(R.layout.layout_item_imgdelete, null);
            ImageView img_pic = convertView.findViewById(R.id.img_pic);

            LinearLayout layout = convertView.findViewById(R.id.layout);
            ImageView img_delete = convertView.findViewById(R.id.img_delete);

            //判断如果是最后一个,隐藏删除.
            try {
                // For the last position, models.get is out of range and throws; the empty catch
                // swallows it, so the delete icon keeps its layout visibility and that cell
                // becomes the add tile.
                String item = (String) getItem(position);
                if (!TextUtils.isEmpty(item)) {
                    Glide.with(AddCertificateActivity.this).load(item).into(img_pic);
                    img_delete.setVisibility(View.VISIBLE);
                }
            } catch (Throwable e) {
            }

            //设置删除监听
            img_delete.setOnClickListener(v -> {
                // position is captured when the view is built; notifyDataSetChanged rebuilds every
                // cell, so later cells get their new indexes.
                models.remove(position);
                ImgAdapter.notifyDataSetChanged();
            });

            // Only cells whose delete icon stayed hidden act as the add button; image cells get no
            // picker listener.
            if (img_delete.getVisibility() == View.GONE) {
                img_pic.setOnClickListener(v -> {
                    if (!checkPermissions(AddCertificateActivity.this, locationPermissions)) {
                        AddCertificateActivityPermissionsDispatcher.showLocalWithPermissionCheck(AddCertificateActivity.this);
                        return;
                    }
                    // Caps the total at 4 images, counting ones already uploaded or loaded.
                    if (models.size() >= 4) {
                        ToastUtils.show("最多只能选择4张");
                        return;
                    }
                    // Limits one pick to the free slots; with 1 image present, up to 3 more can be
                    // chosen.
                    int maxsize = 4 - models.size();
                    // The request code must match the check in onActivityResult.
                    PictureSelector.create(AddCertificateActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(maxsize)
                            .isCompress(true)
                            .compressQuality(90)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(PictureConfig.CHOOSE_REQUEST);

                });
            }
            return convertView;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Only picker results with RESULT_OK reach here; a cancelled pick changes nothing.
                selectList = PictureSelector.obtainMultipleResult(intent);

                List<File> files = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    // Uses the compressed copy when the picker made one, else the picked file.
                    // The upload result comes back in filesSucess.
                    LocalMedia media = selectList.get(i);
                    String cutPath = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
                    File file = new File(cutPath);
                    files.add(file);
                }
                // All chosen files go up in one request; the returned strings are added to models
                // in filesSucess.
                presenter.batchUploadFile(files);
            }
        }
    }

    /**
     * Called by the dispatcher once the permissions are granted. It does nothing, so the gallery
     * opens only when the add tile is tapped again.
     */
    void showLocal() {

    }

    /**
     * Receives the dispatcher's request object; OK asks the system again, and Cancel routes to the
     * denied path.
     */
    void showRationaleForCamera(final PermissionRequest request) {//弹窗再次提示
        new AlertDialog.Builder(this)
                .setMessage("我们需要相机和存储权限")
                .setPositiveButton("确定", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    void showDeniedForCamera() {//拒绝后回调
        showMissingPermissionDialog();
    }

    /**
     * Denied and never-ask both lead to the same settings dialog.
     */
    void showNeverAskForCamera() {//拒绝且不再询问时的回调
        showMissingPermissionDialog();
    }

    /**
     * 提示对话框
     */
    private void showMissingPermissionDialog() {
        // 帮助跳转权限设置
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 标题
        builder.setTitle(R.string.notifyTitle);
        // 内容
        builder.setMessage(R.string.notifyMsg);
        // 取消按钮
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> finish());
        // 确定按钮
        builder.setPositiveButton(R.string.setting, (dialog, which) -> {
            // 进入应用权限管理页面
            startAppSettings();
        });
        // 无法取消
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // 隐式意图，打开手机权限设置界面
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme URI points the settings screen at this app's own details page.
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes only the request code and grant results; the dispatcher ignores codes other than
        // its own.
        AddCertificateActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 时间选择器
     */
    private TimePickerView pvCustomTime;

    /**
     * 时间选择器，只显示年月日
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 2 is March. The picker range is 28 March 2007 to
        // twenty years after today.
        startDate.set(2007, 2, 28);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 20);

        // 时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            // The view handed to show() comes back as v, and this is what tells the start and end
            // fields apart.
            parseDateToYearMonthDayWeek(date, v);
        })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    ivCancel.setOnClickListener(v12 -> pvCustomTime.dismiss());
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3F7FE4)
                .build();
    }

    /**
     * Formats the picked day as yyyy-MM-dd and writes it to the field the picker was opened from.
     * Any view other than the start date is treated as the end date.
     */
    private void parseDateToYearMonthDayWeek(Date date, View v) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        String format1 = format.format(date);

        if (v.getId() == R.id.tv_startDate) {
            tv_startDate.setTextColor(Color.parseColor("#333333"));
            tv_startDate.setText(format1);
            startDate = format1;
        } else {
            endDate = format1;
            tv_endDate.setTextColor(Color.parseColor("#333333"));
            tv_endDate.setText(endDate);
        }
    }

    @OnClick({R.id.line_add, R.id.line_back,
            R.id.line_certType, R.id.tv_certLevel,
            R.id.tv_endDate, R.id.tv_startDate,
            R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The delete row is made visible only in edit mode, so id is set when this runs;
            // delSuccess then closes the screen.
            case R.id.line_add:
                MessageDialog.show(this, "删除", "确定要删除吗", "确定", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
                    presenter.del(id);
                    return false;
                });
                break;
            case R.id.line_back:
                finish();
                break;
            case R.id.line_certType:
                // The keyboard from the edit boxes is hidden first, so it doesn't cover the
                // picker.
                if (KeyboardUtils.isSoftInputVisible(AddCertificateActivity.this)) {
                    KeyboardUtils.hideSoftInput(AddCertificateActivity.this);
                }

                if (null != pvCustomOptionsCertificatType) {
                    pvCustomOptionsCertificatType.show();
                }
                break;
            case R.id.tv_certLevel:
                if (KeyboardUtils.isSoftInputVisible(AddCertificateActivity.this)) {
                    KeyboardUtils.hideSoftInput(AddCertificateActivity.this);
                }
                if (null != pvLevelCustomOptions) {
                    pvLevelCustomOptions.show();
                }
                break;
            case R.id.tv_startDate:
                if (KeyboardUtils.isSoftInputVisible(AddCertificateActivity.this)) {
                    KeyboardUtils.hideSoftInput(AddCertificateActivity.this);
                }
                // The same picker serves both dates; the view passed here is how the callback
                // picks the target field.
                pvCustomTime.show(tv_startDate);
                break;
            case R.id.tv_endDate:
                if (KeyboardUtils.isSoftInputVisible(AddCertificateActivity.this)) {
                    KeyboardUtils.hideSoftInput(AddCertificateActivity.this);
                }
                pvCustomTime.show(tv_endDate);
                break;
            case R.id.tv_up:
                // Checks run in a fixed order and stop at the first failure: images 1 to 4, start
                // date, end date, type, level, then code. Name and remark are not required.
                if (models.size() <= 0) {
                    ToastUtils.show("未上传证书图片");
                    return;
                }
                if (models.size() > 4) {
                    ToastUtils.show(getResources().getString(R.string.more_up_camer));
                    return;
                }
                if (TextUtils.isEmpty(startDate)) {
                    ToastUtils.show("请输入开始日期");
                    return;
                }
                if (TextUtils.isEmpty(endDate)) {
                    ToastUtils.show("请输入结束日期");
                    return;
                }
                if (TextUtils.isEmpty(certType)) {
                    ToastUtils.show("请输入证书类型");
                    return;
                }
                if (TextUtils.isEmpty(certLevel)) {
                    ToastUtils.show("请选择证书等级");
                    return;
                }
                // Code and remark are trimmed, so input of only spaces counts as empty.
                certCode = et_certCode.getText().toString().trim();
                if (TextUtils.isEmpty(certCode)) {
                    ToastUtils.show("请输入证书编号");
                    return;
                }
                remark = et_remark.getText().toString().trim();
                certName = et_certificateName.getText().toString().trim();

                // id goes through unchanged, empty for a new record, so one presenter call covers
                // both add and edit.
                presenter.AddCertificat(id, certName, userId, certCode, certType, certLevel, startDate, endDate, remark, models);
                break;
        }
    }


    /**
     * Builds the level picker from the loaded list; choosing a row shows its desc and stores its
     * code in certLevel for the submit.
     */
    protected void initKillPicker(List<KillModel.DataBean> list) {
        // 条件选择器
        pvLevelCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            KillModel.DataBean tx = list.get(options1);
            tv_certLevel.setText(String.format("%s", tx.getDesc()));
            tv_certLevel.setTextColor(Color.parseColor("#333333"));
            certLevel = tx.getCode();
        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                    tvSubmit.setOnClickListener(v12 -> {
                        pvLevelCustomOptions.returnData();
                        pvLevelCustomOptions.dismiss();
                    });

                    ivCancel.setOnClickListener(v1 -> pvLevelCustomOptions.dismiss());
                })
                .isDialog(false)
                .build();
        // The list is captured by the select callback too, so options1 indexes this same list.
        pvLevelCustomOptions.setPicker(list);//添加数据
    }

    /**
     * 自定义条件选择器
     */
    private void initWHCDPicker(List<CertificateTypeModel.DataBean> list) {
        // 条件选择器
        pvCustomOptionsCertificatType = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            CertificateTypeModel.DataBean tx = list.get(options1);
            // Same pattern as the level picker: the desc is shown and the code goes into certType.
            tv_certType.setText(String.format("%s", tx.getDesc()));
            tv_certType.setTextColor(Color.parseColor("#333333"));
            certType = tx.getCode();
        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                    tvSubmit.setOnClickListener(v12 -> {
                        pvCustomOptionsCertificatType.returnData();
                        pvCustomOptionsCertificatType.dismiss();
                    });

                    ivCancel.setOnClickListener(v1 -> pvCustomOptionsCertificatType.dismiss());
                })
                .isDialog(false)
                .build();
        pvCustomOptionsCertificatType.setPicker(list);//添加数据
    }

    /**
     * Parses both strings as yyyy-MM-dd and compares instants: 1 if the first is later, -1 if
     * earlier, 0 if equal. A parse failure is caught, so bad input also gives 0.
     */
    public static int compare_date(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

}
