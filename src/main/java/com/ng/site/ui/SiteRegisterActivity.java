/*
 * Collects the fields needed to register a project site and, once every required one is filled,
 * packs them into a UserRegisterModel and opens FisnshRegisterActivity with it. Project type and
 * status come from lists the presenter fetches in initData. CategorySuccess and StateSuccess turn
 * those lists into option pickers; a selection stores the item's code in category or prjStatus and
 * shows its desc. Start and end dates come from one shared date picker that checks their order.
 * The address, city id and coordinates arrive as a MapToAdressEventBus event after the map screen
 * is opened, and opening it goes through SiteRegisterActivityPermissionsDispatcher and a check
 * that a location provider is on.
 */
package com.ng.site.ui;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.SiteRegisterContract;
import com.ng.site.api.persenter.SiteRegisterPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CategoryModel;
import com.ng.site.bean.MapToAdressEventBus;
import com.ng.site.bean.ProjectStateModel;
import com.ng.site.bean.UserRegisterModel;
import com.ng.site.utils.Check;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

import static com.blankj.utilcode.util.KeyboardUtils.hideSoftInput;
import static com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible;

public class SiteRegisterActivity extends BaseActivity implements SiteRegisterContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_siteName)
    EditText et_siteName;
    /**
     * One picker serves both date fields; the view passed to show() comes back in the selection
     * callback, which lets parseDateToYearMonthDayWeek tell which field to update.
     */
    private TimePickerView pvCustomTime;
    /**
     * Stays null until the category list arrives, and onViewClicked uses that null to decide
     * whether to fetch the list again instead of showing the picker.
     */
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvStateCustomOptions;
    /**
     * Chosen dates as yyyy-MM-dd strings, null until picked; compare_date parses them in that same
     * format.
     */
    private String startDate;
    private String completeDate;
    private String siteName;
    /**
     * Holds the code of the chosen project type, set by the category picker; submission is blocked
     * while it is empty.
     */
    String category;
    private String prjStatus;
    @BindView(R.id.tv_startDate)
    TextView tv_startDate;
    @BindView(R.id.tv_completeDate)
    TextView tv_completeDate;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_prjStatus)
    TextView tv_prjStatus;
    @BindView(R.id.et_pmName)
    EditText et_pmName;
    @BindView(R.id.et_pmPhone)
    EditText et_pmPhone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    String pmName;
    String pmPhone;
     /**
      * Filled from the MapToAdressEventBus event; only sitePlace is checked before submission, and
      * the other three are passed on as received.
      */
     String areaCityId ;
     String sitePlace ;
     String lat ;
     String lng ;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_register;
    }

    /**
     * Assigned only through setPresenter; initData and the type and status rows call it, so it
     * must be set before they run.
     */
    SiteRegisterContract.Presenter presenter;

    /**
     * Same pair as the dispatcher's list; checkPermissions passes only when both are granted.
     */
    protected String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private static final int GPS_REQUEST_CODE = 2000;

    /**
     * An empty array never enters the loop, so it yields true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {// 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }
    /**
     * 判断定位是否开启
     *
     * @return true 表示开启
     */
    public static boolean isGPSOpen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }
    @SuppressLint("SimpleDateFormat")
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
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MapToAdressEventBus eventbus) {
        areaCityId  = eventbus.getAreaCityId() ;
        sitePlace  = eventbus.getSitePlace() ;
        lat  = eventbus.getLat() ;
        lng  = eventbus.getLng() ;
        tv_address.setTextColor(Color.parseColor("#333333"));
        tv_address.setText(sitePlace+"");
    }
    @OnClick({R.id.tv_startDate, R.id.line_back, R.id.line_address, R.id.tv_login,
            R.id.tv_completeDate,R.id.line_site, R.id.line_state})
    public void onViewClicked(View view) {
        // The click is dropped when Check.isFastClick() returns false, before any branch runs.
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_site://类型
                if (isSoftInputVisible(this)) {
                    hideSoftInput(this);
                }
                // If the category list has not arrived yet, the picker is still null, so this tap
                // only requests the list again; the user must tap once more after CategorySuccess
                // builds the picker.
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }else{
                    presenter.projectCategory();
                }
                break;
            case R.id.line_state: // 状态
                if (isSoftInputVisible(this)) {
                    hideSoftInput(this);
                }
                // Same rule as the type row: without a built status picker the tap only requests
                // the list again.
                if (pvStateCustomOptions != null) {
                    pvStateCustomOptions.show();
                }else{
                   presenter.projectState();

                }
                break;
            case R.id.tv_startDate:
            case R.id.tv_completeDate:
                if (isSoftInputVisible(this)) {
                    hideSoftInput(this);
                }
                // Passing the tapped view lets the selection callback tell a start date from an
                // end date.
                pvCustomTime.show(view);//弹出时间选择器
                break;
            case R.id.line_address:
                // Without both location permissions, the dispatcher chooses between showing a
                // rationale and requesting them; showLocal runs only after a grant.
                if (!checkPermissions(this, locationPermissions)) {
                            SiteRegisterActivityPermissionsDispatcher.showLocalWithPermissionCheck(this);

                        return;

                }else{
                    // With permissions held but neither provider on, a dialog offers the location
                    // settings screen and the map is not opened.
                    if (!isGPSOpen(this)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("定位未打开")
                                .setPositiveButton("去打开", (dialog, which) -> {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, GPS_REQUEST_CODE);
                                })
                                .setNegativeButton("取消", (dialog, which) -> {
                                }).show();
                        return;
                    }
                    startAnimActivity(LocationMapActivity.class);
                    break;
                }
            case R.id.tv_login:
                // Fields are checked in screen order, and the first empty one stops submission
                // with its own toast; manager name and phone are optional.
                siteName = et_siteName.getText().toString().trim();
                pmName = et_pmName.getText().toString().trim();
                pmPhone = et_pmPhone.getText().toString().trim();
                if (TextUtils.isEmpty(siteName)) {
                  ToastUtils.show("请输入项目名称");
                    return;
                }
                  if (TextUtils.isEmpty(category)) {
                      ToastUtils.show("请选择项目类型");
                    return;
                }
                if (TextUtils.isEmpty(prjStatus)) {
                      ToastUtils.show("请选择项目状态");
                    return;
                }
                if (TextUtils.isEmpty(startDate)) {
                      ToastUtils.show("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(completeDate)) {
                      ToastUtils.show("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(sitePlace)) {
                      ToastUtils.show("请选择项目地址");
                    return;
                }
                // Only sitePlace was checked, so lat, lng and areaCityId carry whatever the last
                // map event supplied.
                UserRegisterModel registerModel = new UserRegisterModel();
                registerModel.setProjectName(siteName);
                registerModel.setLat(lat);
                registerModel.setProjectType(category);
                registerModel.setAreaCode(areaCityId);
                registerModel.setLng(lng);
                registerModel.setProjectState(prjStatus);
                registerModel.setStartDate(startDate);
                registerModel.setEndDate(completeDate);
                registerModel.setAddress(sitePlace);
                if(TextUtils.isEmpty(pmName)){
                    pmName="";
                }
                registerModel.setManagerName(pmName);

                if(TextUtils.isEmpty(pmPhone)){
                    pmPhone="";
                }
                registerModel.setManagerPhone(pmPhone);
                Intent intent = new Intent(this, FisnshRegisterActivity.class);
                // UserRegisterModel must be Serializable or Parcelable for this putExtra overload
                // to accept it; it travels under the key item.
                intent.putExtra("item",registerModel);
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with the guarded unregister in onDestroy, so address events reach this screen
        // only while it is alive.
        EventBus.getDefault().register(this);
        tv_title.setText("项目注册");
        //时间选择器
        initCustomTimePicker();



        // The result of this expression is not kept; the presenter field is filled only through
        // setPresenter.
        new SiteRegisterPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both lists are requested up front so the pickers can be built before the user taps; each
        // reply arrives in CategorySuccess or StateSuccess.
        presenter.projectCategory();
        presenter.projectState();
    }

    /**
     * 时间选择器
     */
    private void initCustomTimePicker() {
        // Calendar的月份是从0-11的, 调用set方法设置时间时月份也要按0-11来算
        Calendar selectedDate = Calendar.getInstance();
        // The selectable range runs from this fixed start to twenty years after today, and
        // selectedDate opens the wheels on today.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2007, 2, 28);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 20);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            // The callback receives the view given to show(), which routes the result to the start
            // or end field.
            parseDateToYearMonthDayWeek(date, v);
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView  iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tv_finish.setOnClickListener(v1 -> {
                        // returnData fires the selection callback with the current wheel values;
                        // cancel only dismisses, which leaves the stored date unchanged.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    iv_cancel.setOnClickListener(v12 -> {
                        pvCustomTime.dismiss();
                    });
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3F7FE4)
                .build();


    }

    /**
     * Formats the picked date as yyyy-MM-dd and stores it for the field that opened the picker. A
     * new start date is refused unless it is earlier than an end date already chosen. An end date
     * is kept only when compare_date(startDate, result) is -1, so the same day is refused. With no
     * start date yet, the null makes compare_date return 0 and the end date is refused. For
     * example, an end date one day before the start gives 1 and shows the toast.
     */
    private void parseDateToYearMonthDayWeek(Date date, View view) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String result = formatter.format(date);
        if (view.getId() == R.id.tv_startDate) {
            if (completeDate != null && compare_date(result, completeDate) != -1) {
                ToastUtils.show("结束时间不能早于开始时间");
                return;
            }
            tv_startDate.setText(result);
            tv_startDate.setTextColor(Color.parseColor("#333333"));
            startDate = result;
        } else {
            int value = compare_date(startDate, result);
            if (value == -1) {
            } else {
                ToastUtils.show("结束时间不能早于开始时间");
                return;
            }
            completeDate = result;
            tv_completeDate.setTextColor(Color.parseColor("#333333"));
            tv_completeDate.setText(result);
        }
    }

    /**
     * Presenter failures are ignored; a picker that was never built stays null, so a later tap on
     * its row fetches again.
     */
    @Override
    public void fail(String msg) {

    }

    @Override
    public void CategorySuccess(CategoryModel model) {
        // A missing or empty list builds no picker, so tapping the type row later requests it
        // again.
        List<CategoryModel.DataBean> categoryModels = model.getData();
        if(categoryModels!=null&&categoryModels.size()>0){
            initCategoryPicker(categoryModels);
        }
    }

    @Override
    public void StateSuccess(ProjectStateModel model) {
        // Same rule as CategorySuccess, applied to the status list.
        List<ProjectStateModel.DataBean> categoryModels = model.getData();
        if(categoryModels!=null&&categoryModels.size()>0){
            initStatePicker(categoryModels);
        }
    }

    @Override
    public void setPresenter(SiteRegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 类型
     */
    private void initCategoryPicker(List<CategoryModel.DataBean> itemsList) {

        // Only the first wheel index is used because a single-level list is set; the code goes to
        // category for submission and the desc is shown.
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置

            tv_category.setText(itemsList.get(options1).getDesc());
            tv_category.setTextColor(Color.parseColor("#333333"));
            category = itemsList.get(options1).getCode();
        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView  iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tv_finish.setOnClickListener(v1 -> {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                    iv_cancel.setOnClickListener(v12 -> {
                        pvCustomOptions.dismiss();
                    });
                })
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .build();

        // A new picker is built on each successful fetch and replaces the previous one.
        pvCustomOptions.setPicker(itemsList);//添加数据源
    }

    //状态
    private void initStatePicker(List<ProjectStateModel.DataBean> projectStateModels) {

        // Mirrors initCategoryPicker for the status list, writing the chosen code to prjStatus.
        pvStateCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tv_prjStatus.setText(projectStateModels.get(options1).getDesc());
            tv_prjStatus.setTextColor(Color.parseColor("#333333"));
            prjStatus = projectStateModels.get(options1).getCode();
        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView  iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                    tv_finish.setOnClickListener(v1 -> {
                        pvStateCustomOptions.returnData();
                        pvStateCustomOptions.dismiss();
                    });
                    iv_cancel.setOnClickListener(v12 -> {
                        pvStateCustomOptions.dismiss();
                    });
                })
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .build();
        pvStateCustomOptions.setPicker(projectStateModels);//添加数据源
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, pairing with the register call in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Called by the dispatcher once both location permissions are held; this path opens the map
     * without the provider check done on a click.
     */
    void showLocal() {
        startAnimActivity(LocationMapActivity.class);
    }

    /**
     * Shown when the system advises explaining the request; confirm asks again through
     * request.proceed, and cancel leads to the denied dialog.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要定位权限")
                .setPositiveButton("确定", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    /**
     * Both denial outcomes end in the same dialog.
     */
    void showDeniedForCamera() {
        showMissingPermissionDialog();
    }

    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }
    /**
     * 显示提示缺少权限对话框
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
    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SiteRegisterActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


}
