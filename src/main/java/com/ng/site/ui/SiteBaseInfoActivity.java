/*
 * Loads one project's detail, category list, state list and scale units through the
 * SiteBaseInforContract presenter, fills the form in the success callbacks, and sends the edited
 * record back as JSON when the save button is tapped. The project id comes from the launching
 * intent's projectId extra. The loaded SiteBaseInfoModel.DataBean is kept in item and edited in
 * place on save, so fields this screen does not touch go back as received. Category, state and
 * date choices are held in fields set by picker callbacks, while the address arrives as a
 * MapToAdressEventBus event. Up to four images are kept as uploaded URLs in models, which the grid
 * adapter shows with a trailing add cell; picked files are uploaded in one batch and their URLs
 * appended.
 */
package com.ng.site.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ng.site.R;
import com.ng.site.api.contract.SiteBaseInforContract;
import com.ng.site.api.persenter.SiteBaseInfoPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CardBean;
import com.ng.site.bean.CategoryModel;
import com.ng.site.bean.FilesModel;
import com.ng.site.bean.MapToAdressEventBus;
import com.ng.site.bean.ProjectStateModel;
import com.ng.site.bean.SiteBaseInfoModel;
import com.ng.site.bean.SiteIdChangeModel;
import com.ng.site.bean.UniteModel;
import com.ng.site.common.GlideEngine;
import com.ng.site.utils.AppManager;
import com.ng.site.view.MyGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

@RuntimePermissions
public class SiteBaseInfoActivity extends BaseActivity implements SiteBaseInforContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_category)
    TextView tv_category;

    @BindView(R.id.tv_prjStatus)
    TextView tv_prjStatus;

    @BindView(R.id.tv_startDate)
    TextView tv_startDate;

    @BindView(R.id.tv_completeDate)
    TextView tv_completeDate;


    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * The cost text is sent as typed and trimmed, with no numeric check.
     */
    @BindView(R.id.et_cost)
    EditText et_cost;

    /**
     * Manager name and phone are optional on save; no emptiness check is made for either.
     */
    @BindView(R.id.et_pmPhone)
    EditText et_pmPhone;
    @BindView(R.id.et_pmName)
    EditText et_pmName;


    /**
     * Shows the project id from the loaded detail; the id written on save comes from the projectId
     * extra instead.
     */
    @BindView(R.id.tv_numbr)
    TextView tv_numbr;

    @BindView(R.id.et_siteName)
    EditText et_siteName;

    /**
     * Its current position, not the progress field, is what the save sends as the project
     * progress.
     */
    @BindView(R.id.seekBar)
    SeekBar seekBar;

    /**
     * 加载文件
     */
    @BindView(R.id.list_view)
    MyGridView list_view;


    /**
     * 进度
     */
    @BindView(R.id.tv_jd)
    TextView tv_jd;
    /**
     * Written only when the detail loads, as the stored progress truncated to an int; the save
     * does not read it.
     */
    int progress;

    /**
     * Created in initView; the detail and upload callbacks call notifyDataSetChanged on it, so it
     * has to exist before either callback arrives.
     */
    PicGridAdapter ImgAdapter;
    /**
     * Read from the launching intent in initData; used both to fetch the detail and as the id
     * written into the record on save.
     */
    String projectId;
    /**
     * category holds the selected type code and sitePlace the address text; both are set by the
     * detail callback and later by the category picker or the address event, and an empty value in
     * either blocks the save.
     */
    String category, sitePlace, areaCityId, pmName, pmPhone;
    private String prjStatus, startDate, completeDate, siteName;
    /**
     * Coordinates are kept as strings exactly as received from the detail or the address event,
     * passed to the map screen and copied into the record on save.
     */
    String lat, lng;

    /**
     * One time picker serves both date fields; the view passed to show() comes back in the
     * callback and decides which field is written.
     */
    private TimePickerView pvCustomTime;
    /**
     * Built only when the category and state lists arrive non-empty; until then they stay null and
     * their row taps do nothing.
     */
    private OptionsPickerView pvCustomOptions, pvStateCustomOptions;

    /**
     * Assigned only in setPresenter; initView constructs SiteBaseInfoPresenter with this view
     * before initData makes any call on this field.
     */
    SiteBaseInforContract.Presenter presenter;

    /**
     * 回显需要
     */
    SiteBaseInfoModel.DataBean item;

    /**
     * 已上传的图片地址
     */
    List<String> models = new ArrayList<>();


    /**
     * Request code for opening the system location settings; onActivityResult does not act on it,
     * so after returning the user taps the address row again.
     */
    private static final int GPS_REQUEST_CODE = 2000;
    /**
     * Five permissions that checkPermissions tests together before the image picker or the map
     * opens; every one must be granted.
     */
    protected String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Receives the chosen address on the main thread while registered, from initView to onDestroy;
     * it overwrites the city id, address text and coordinates that the save copies into the
     * record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MapToAdressEventBus event) {
        Log.e("adress", GsonUtils.toJson(event));
        areaCityId = event.getAreaCityId();
        sitePlace = event.getSitePlace();
        lat = event.getLat();
        lng = event.getLng();
        tv_address.setTextColor(Color.parseColor("#333333"));
        // Appending an empty string shows the text null when the event carries no address.
        tv_address.setText(sitePlace + "");
    }


    /**
     * Grid adapter over models with one extra cell at the end for adding images. Each call
     * inflates a fresh row, without reusing the recycled view.
     */
    class PicGridAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public PicGridAdapter() {
            // 获得LayoutInflater
            inflater = LayoutInflater.from(SiteBaseInfoActivity.this);
        }

        @Override
        public int getCount() {
            // Example: with two URLs in models the grid has three cells; positions 0 and 1 show
            // images and position 2 is the add cell.
            return models.size() + 1;
        }

        @Override
        public Object getItem(int arg0) {

            // For the add cell's position this index is one past the end of models, so get throws;
            // getView relies on that.
            return models.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {

            return arg0;
        }

        @Override
        public View getView(final int position, View arg1, ViewGroup arg2) {
            final View rowView = inflater.inflate(R.layout.layout_item_imgdelete, null);
            ImageView img_pic = rowView.findViewById(R.id.img_pic);
            LinearLayout layout = rowView.findViewById(R.id.layout);
            ImageView img_delete = rowView.findViewById(R.id.img_delete);
            // Only a non-empty URL is loaded through Glide and reveals the delete icon. For the
            // last position getItem throws and the catch leaves the icon as inflated, which is how
            // the add cell is told apart.
            try {
                String item = (String) this.getItem(position);
                if (!TextUtils.isEmpty(item)) {
                    Glide.with(SiteBaseInfoActivity.this).load(item).into(img_pic);
                    img_delete.setVisibility(View.VISIBLE);
                }
            } catch (Throwable ignored) {
            }
            // The position is captured when the row is built; removing it shifts later URLs down,
            // and the refresh rebuilds every row with new positions.
            img_delete.setOnClickListener(view -> {
                models.remove(position);
                ImgAdapter.notifyDataSetChanged();
            });

            // 最后一格为添加按钮
            if (img_delete.getVisibility() == View.GONE) {
                // Only the add cell gets this listener, since image cells had their delete icon
                // made visible above.
                img_pic.setOnClickListener(view -> {
                    // If any of the five permissions is missing, a request starts and the handler
                    // returns, so the tap has to be repeated once they are granted.
                    if (!checkPermissions(SiteBaseInfoActivity.this, locationPermissions)) {
                        SiteBaseInfoActivityPermissionsDispatcher.showLocalWithPermissionCheck(SiteBaseInfoActivity.this);
                        return;
                    }
                    // The cap is four images; at four the tap only shows a toast.
                    if (models.size() >= 4) {
                        ToastUtils.show("\u505a\u591a\u53ea\u80fd\u9009\u62e94\u5f20");
                        return;
                    }
                    // Example: with one image held, maxSelectNum is 4 - 1 = 3, so the picker
                    // allows at most three more; the result comes back to onActivityResult under
                    // CHOOSE_REQUEST.
                    int size = models.size();
                    PictureSelector.create(SiteBaseInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .maxSelectNum(4 - size)//最大图片选择数量
                            .isCompress(true)// 是否压缩
                            .compressQuality(90)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });
            }

            return rowView;
        }
    }


    /**
     * Returns true only when every listed permission is granted, stopping at the first that is
     * not; an empty array yields true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检测GPS是否打开
     */
    public static boolean isGPSOpen(Context context) {
        // Counts location as on when either the GPS or the network provider is enabled; if the
        // system returns no LocationManager, both flags stay false and the result is false.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = false;
        // 通过WLAN或移动网络定位
        boolean network = false;
        if (locationManager != null) {
            gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        if (gps || network) {
            return true;
        }

        return false;
    }

    /**
     * Single handler for the bound rows and buttons; the picker rows hide the soft keyboard first
     * so it does not cover the picker.
     */
    @OnClick({R.id.line_back, R.id.line_site, R.id.tv_startDate, R.id.line_state, R.id.line_address, R.id.tv_login, R.id.tv_completeDate, R.id.line_unite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_site:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                // The pickers exist only after the presenter's lists arrived non-empty, hence the
                // null checks.
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                }
                break;
            case R.id.line_state:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                if (pvStateCustomOptions != null) {
                    pvStateCustomOptions.show();
                }

                break;
            case R.id.line_unite:
                if (pvUniteOptions != null) {
                    pvUniteOptions.show();
                }
                break;
            // The map opens only when all permissions are granted and some location provider is
            // on; otherwise a permission request, or a dialog offering the location settings, is
            // shown instead.
            case R.id.line_address:
                if (!checkPermissions(this, locationPermissions)) {
                    SiteBaseInfoActivityPermissionsDispatcher.showLocalWithPermissionCheck(SiteBaseInfoActivity.this);
                    return;
                }
                if (!isGPSOpen(this)) {
                    new AlertDialog.Builder(this)
                            .setMessage("\u5b9a\u4f4d\u672a\u6253\u5f00")
                            .setPositiveButton("\u53bb\u6253\u5f00", (dialogInterface, i) -> {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, GPS_REQUEST_CODE);
                            })
                            .setNegativeButton("\u53d6\u6d88", (dialogInterface, i) -> {
                            })
                            .show();
                } else {
                    // The current city id, address and coordinates go along as extras, so the map
                    // screen receives whatever the detail or the last address event set.
                    Intent intent = new Intent(this, SiteLocationMapActivity.class);
                    intent.putExtra("areaCityId", areaCityId);
                    intent.putExtra("sitePlace", sitePlace);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    startActivity(intent);
                }
                break;
            case R.id.tv_startDate:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                // Passing the tapped view makes the picker hand it back to
                // parseDateToYearMonthDayWeek, which then writes startDate rather than
                // completeDate.
                pvCustomTime.show(tv_startDate);
                break;
            case R.id.tv_completeDate:
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                pvCustomTime.show(tv_completeDate);
                break;
            case R.id.tv_login:
                // Texts are trimmed first, so a name made only of spaces counts as empty.
                siteName = et_siteName.getText().toString().trim();
                pmName = et_pmName.getText().toString().trim();
                pmPhone = et_pmPhone.getText().toString().trim();

                // Checks run in the order name, type, state, start date, end date, address; the
                // first failure shows a toast and stops the save.
                if (TextUtils.isEmpty(siteName)) {
                    ToastUtils.show("\u8bf7\u8f93\u5165\u9879\u76ee\u540d\u79f0");
                    return;
                }
                if (TextUtils.isEmpty(category)) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u9879\u76ee\u7c7b\u578b");
                    return;
                }
                if (TextUtils.isEmpty(prjStatus)) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u9879\u76ee\u72b6\u6001");
                    return;
                }
                if (TextUtils.isEmpty(startDate)) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4");
                    return;
                }
                if (TextUtils.isEmpty(completeDate)) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
                    return;
                }
                if (TextUtils.isEmpty(sitePlace)) {
                    ToastUtils.show("\u8bf7\u9009\u62e9\u9879\u76ee\u5730\u5740");
                    return;
                }

                // Without a loaded detail there is no record to update, so the save does nothing
                // and shows no message.
                if (item == null) {
                    return;
                }
                String SaleData = et_saledata.getText().toString().trim();
                String Unite = tv_unite.getText().toString().trim();
                String Cost = et_cost.getText().toString().trim();
                String TotalOutput = et_totalOutput.getText().toString().trim();
                String MonthOutput = et_monthOutput.getText().toString().trim();
                // The loaded record is edited in place and then serialized whole, so fields not
                // shown here are sent back as received. getProjectType and getProjectState must be
                // non-null, as the detail callback already assumed.
                item.getProject().setProjectName(siteName);
                item.getProject().setLat(lat);
                item.getProject().getProjectType().setCode(category);
                item.getProject().setAreaCode(areaCityId);
                item.getProject().setLng(lng);
                item.getProject().getProjectState().setCode(prjStatus);
                item.getProject().setStartDate(startDate);
                item.getProject().setEndDate(completeDate);
                item.getProject().setAddress(sitePlace);
                item.getProject().setManagerName(pmName);
                item.getProject().setManagerPhone(pmPhone);
                item.getProject().setId(projectId);
                item.getProjectDetail().setImgs(models);
                // Scale is sent as the number text followed by the unit text, so 12 and a unit U
                // give 12U; with no number, the scale already in the record is left as loaded.
                if (!TextUtils.isEmpty(SaleData)) {
                    item.getProjectDetail().setScale(SaleData + Unite);
                }
                item.getProjectDetail().setCost(Cost);
                item.getProjectDetail().setProgress(seekBar.getProgress());
                item.getProjectDetail().setTotalOutput(TotalOutput);
                item.getProjectDetail().setMonthOutput(MonthOutput);
                // Success arrives in updataSucess and failure in fail; the form stays open until
                // success.
                presenter.updaetSite(GsonUtils.toJson(item));
                break;
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration here pairs with unregister in onDestroy; address events are only received
        // in between.
        EventBus.getDefault().register(this);
        tv_title.setText("\u57fa\u672c\u4fe1\u606f");
        initCustomTimePicker();
        // The instance is kept only if it is passed back through setPresenter, the sole writer of
        // the presenter field.
        new SiteBaseInfoPresenter(this);
        ImgAdapter = new PicGridAdapter();
        list_view.setAdapter(ImgAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Four requests are fired without waiting on one another; each fills its own part of the
        // form in its own success callback.
        projectId = getIntent().getStringExtra("projectId");
        presenter.siteDetail(projectId);
        presenter.projectCategory();
        presenter.projectState();
        presenter.scaleUnit();
    }


    /**
     * 时间选择器
     */
    private void initCustomTimePicker() {
        // Calendar.set months are zero-based, so 2 is March. The selectable range is 28 March 2007
        // to twenty years after today, and the initial value is today.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2007, 2, 28);
        Calendar endDate = Calendar.getInstance();


        endDate.add(Calendar.YEAR, 20);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            parseDateToYearMonthDayWeek(date, v);
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                    // The custom layout's finish button pushes the picked date to the callback
                    // before closing; cancel only closes.
                    tvFinish.setOnClickListener((View view) -> {
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });

                    ivCancel.setOnClickListener(view -> pvCustomTime.dismiss());

                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("\u5e74", "\u6708", "\u65e5", "\u65f6", "\u5206", "\u79d2")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF3F7FE4)
                .build();
    }

    /**
     * Formats the date as zero-padded year-month-day text, the same string stored in the field and
     * shown. Any view other than tv_startDate is treated as the end date.
     */
    private void parseDateToYearMonthDayWeek(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String s = sdf.format(date);
        if (v.getId() == R.id.tv_startDate) {
            tv_startDate.setText(s);
            startDate = s;
        } else {
            completeDate = s;
            tv_completeDate.setText(s);
        }
    }


    @Override
    public void fail(String msg) {
        // Shows the presenter's error text; the form keeps its values so the user can retry.
        ToastUtils.show(msg);

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Shows the bar position as a percentage, so 35 becomes 35%; it also fires when the detail
        // callback sets the progress.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tv_jd.setText(String.format("%s%%", i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    public void CategorySuccess(CategoryModel model) {
        // A null or empty list leaves the category picker unbuilt, so its row does nothing.
        List<CategoryModel.DataBean> list = model.getData();
        if (list != null && list.size() > 0) {
            initCategoryPicker(list);
        }
    }

    @Override
    public void StateSuccess(ProjectStateModel model) {
        List<ProjectStateModel.DataBean> list = model.getData();
        if (list != null && list.size() > 0) {
            initStatePicker(list);
        }
    }

    @Override
    public void siteDetailSucess(SiteBaseInfoModel model) {
        // The detail fills both the visible widgets and the code fields that the save validates,
        // so an untouched form can be saved as loaded.
        item = model.getData();
        SiteBaseInfoModel.DataBean.ProjectBean project = item.getProject();
        SiteBaseInfoModel.DataBean.ProjectDetailBean projectDetail = item.getProjectDetail();
        et_siteName.setText(String.format("%s", project.getProjectName()));
        tv_category.setText(String.format("%s", project.getProjectType().getDesc()));
        tv_prjStatus.setText(String.format("%s", project.getProjectState().getDesc()));
        tv_startDate.setText(String.format("%s", project.getStartDate()));
        tv_completeDate.setText(String.format("%s", project.getEndDate()));
        tv_address.setText(String.format("%s", project.getAddress()));
        // Name and phone become empty strings when null, since formatting null with %s gives the
        // word null; the other fields are shown as formatted.
        et_pmName.setText(String.format("%s", project.getManagerName() == null ? "" : project.getManagerName()));
        et_pmPhone.setText(String.format("%s", project.getManagerPhone() == null ? "" : project.getManagerPhone()));
        tv_numbr.setText(String.format("%s", project.getId()));

        lat = project.getLat();
        lng = project.getLng();
        // The codes, not the descriptions shown, are what the save writes back.
        prjStatus = project.getProjectState().getCode();
        category = project.getProjectType().getCode();
        startDate = project.getStartDate();
        completeDate = project.getEndDate();
        areaCityId = project.getAreaCode();
        sitePlace = project.getAddress();

        // The scale, cost, progress and output fields are only filled when the detail is
        // non-null, and the images only when its image list is non-null too. models is appended
        // to, not replaced.
        if (projectDetail != null) {
            if (projectDetail.getImgs() != null) {
                models.addAll(projectDetail.getImgs());
                ImgAdapter.notifyDataSetChanged();
            }
            et_saledata.setText("" + projectDetail.getScaleData());
            tv_unite.setText(String.format("%s", projectDetail.getScaleUnit()));
            et_cost.setText(String.format("%s", projectDetail.getCost()));
            // The stored progress is truncated to an int for the bar.
            seekBar.setProgress((int) projectDetail.getProgress());
            progress = (int) projectDetail.getProgress();
            tv_jd.setText(String.format("%s%%", progress));
            et_totalOutput.setText(String.format("%s", projectDetail.getTotalOutput()));
            et_monthOutput.setText(String.format("%s", projectDetail.getMonthOutput()));
        }


    }

    @Override
    public void updataSucess(BaseModel model) {
        // Posts the saved name on the bus before closing, so subscribers receive it; the second
        // argument is passed as 1.
        EventBus.getDefault().post(new SiteIdChangeModel(siteName, 1));
        ToastUtils.show("\u4fdd\u5b58\u6210\u529f");
        finish();
    }

    @Override
    public void relogin() {
        // Clears the stored login and returns to the login screen.
        loginOut();
    }

    @Override
    public void filesSucess(FilesModel model) {
        // Uploaded URLs are appended after any already held, in the order the response lists them.
        models.addAll(model.getData());
        ImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void uniteSucess(UniteModel model) {
        // A unit already shown from the detail is kept; otherwise the first unit is shown, which
        // needs the list to be non-empty.
        if (TextUtils.isEmpty(tv_unite.getText().toString().trim())) {
            tv_unite.setText(String.format("%s", model.getData().get(0)));
        }
        initUnitePicker(model.getData());
    }

    /**
     * Empties each cached session value rather than removing its key, closes all tracked
     * activities, then opens the login screen.
     */
    private void loginOut() {
        //清除缓存的登录信息
        SPUtils.getInstance().put("Authorization", "");
        SPUtils.getInstance().put("projectId", "");
        SPUtils.getInstance().put("siteName", "");
        SPUtils.getInstance().put("dakaTeamId", "");
        SPUtils.getInstance().put("dakaTeamName", "");
        SPUtils.getInstance().put("contractortemId", "");
        AppManager.getInstance().removeAllActivity();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void setPresenter(SiteBaseInforContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * The picker callback uses only the first column index; it shows the description and stores
     * the code that the save writes back.
     */
    private void initCategoryPicker(List<CategoryModel.DataBean> locations) {// 条件选择器


        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tv_category.setText(locations.get(options1).getDesc());
            category = locations.get(options1).getCode();

        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                    tvFinish.setOnClickListener(view -> {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });

                    ivCancel.setOnClickListener(view -> pvCustomOptions.dismiss());

                })
                .setLineSpacingMultiplier(2)
                .isDialog(false)
                .build();
        pvCustomOptions.setPicker(locations);

    }

    /**
     * Works like the category picker: the first column index selects an entry whose description is
     * shown and whose code goes into prjStatus.
     */
    private void initStatePicker(List<ProjectStateModel.DataBean> locations) {// 条件选择器


        //条件选择器
        pvStateCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tv_prjStatus.setText(locations.get(options1).getDesc());
            prjStatus = locations.get(options1).getCode();

        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                    tvFinish.setOnClickListener(view -> {
                        pvStateCustomOptions.returnData();
                        pvStateCustomOptions.dismiss();
                    });

                    ivCancel.setOnClickListener(view -> pvStateCustomOptions.dismiss());

                })
                .setLineSpacingMultiplier(2)
                .isDialog(false)
                .build();
        pvStateCustomOptions.setPicker(locations);

    }


    /**
     * Only a successful pick with request code CHOOSE_REQUEST is handled. Each picked file is
     * uploaded in one batch, and the returned URLs are appended to models in filesSucess.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) { //是否选择成功
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // selectList keeps the latest pick in a field and is replaced on each result.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    List<File> list = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // The compressed copy is read when the selector made one; else the picked
                        // file.
                        LocalMedia media = selectList.get(i);
                        String compressPath = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
                        File file = new File(compressPath);
                        list.add(file);
                    }
                    presenter.batchUploadFile(list);
                    break;
            }
        }
    }


    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sitebaseinfo;
    }

    /**
     * Unregisters so the bus stops delivering address events once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Holds the chosen unit only as text; the save reads it back from here and appends it to the
     * scale number.
     */
    @BindView(R.id.tv_unite)
    TextView tv_unite;

    @BindView(R.id.et_saledata)
    EditText et_saledata;

    @BindView(R.id.et_totalOutput)
    EditText et_totalOutput;

    @BindView(R.id.et_monthOutput)
    EditText et_monthOutput;

    private OptionsPickerView pvUniteOptions;


    /**
     * Wraps each unit string in a CardBean for the picker, and the picked entry's getCardNo text
     * is written to tv_unite; the unit is not stored in a field of its own.
     */
    private void initUnitePicker(List<String> locations) {// 条件选择器

        //条件选择器
        List<CardBean> optionsItems = new ArrayList<>();
        for (int i = 0; i < locations.size(); i++) {
            optionsItems.add(new CardBean("", locations.get(i)));

        }
        pvUniteOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tv_unite.setText(optionsItems.get(options1).getCardNo());

        })
                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                    tvFinish.setOnClickListener(view -> {
                        pvUniteOptions.returnData();
                        pvUniteOptions.dismiss();
                    });

                    ivCancel.setOnClickListener(view -> pvUniteOptions.dismiss());

                })
                .setLineSpacingMultiplier(2)
                .isDialog(false)
                .build();
        pvUniteOptions.setPicker(optionsItems);


    }

    //显示用户为什么需要这个权限
    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        // Shown before the camera request when a rationale is due; the positive button continues
        // the request and the negative one abandons it.
        new AlertDialog.Builder(this)
                .setMessage("\u6211\u4eec\u9700\u8981\u76f8\u673a\u3001\u5b58\u50a8\u3001\u5b9a\u4f4d\u3001\u624b\u673a\u72b6\u6001\u6743\u9650")
                .setPositiveButton("\u786e\u5b9a", (dialog, button) -> request.proceed())
                .setNegativeButton("\u53d6\u6d88", (dialog, button) -> request.cancel())
                .show();
    }

    @NeedsPermission({Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    })
    void showLocal() {

    }

    //请求的权限被拒绝时提示缺失权限
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
        // Both a denial and a permanent denial of the camera lead to the same dialog.
        showMissingPermissionDialog();
    }

    //请求的权限被拒绝并且选中了“do not ask again”时提示缺失权限
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }

    /**
     * 显示缺失权限提示
     */
    private void showMissingPermissionDialog() {
        // The dialog cannot be dismissed by back or outside taps; the user either leaves this
        // screen or opens the app's settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝, 关闭当前页面
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the details screen at this app.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Hands the results to SiteBaseInfoActivityPermissionsDispatcher after the base handling,
     * which is what triggers the rationale, denied and never-ask handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        SiteBaseInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
