/*
 * Screen for uploading up to four photos of paper contract pages, or a safety education record
 * when the intent's type extra is "2", for the worker named in the intent extras. initData reads
 * userName, userIdCard, userId, teamId and type. initView sets up the image grid, the term-type
 * options picker, and one date picker shared by the start and end rows. Picked image paths collect
 * in models, which PicGridAdapter renders and edits, and the tv_up click checks models, both dates
 * and termType before passing everything to the presenter. The presenter reports back through fail
 * or success, and success closes the screen; camera and storage access go through the generated
 * permissions dispatcher before the gallery opens.
 */
package com.ng.site.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ng.site.R;
import com.ng.site.api.contract.ContractPaperContract;
import com.ng.site.api.persenter.ContractPaperPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CardBean;
import com.ng.site.common.GlideEngine;
import com.ng.site.view.MyGridView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class ContractPaperActivity extends BaseActivity implements ContractPaperContract.View {
  /**
   * Permissions that the add cell checks with checkPermissions before opening the gallery; the
   * same three appear in the dispatcher annotations below.
   */
  protected String[] locationPermissions =
      new String[] {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
      };
  /**
   * Absolute paths of the chosen images, in pick order; this list drives the grid and becomes the
   * file list sent on upload. The picker keeps it at four or fewer, and the delete icon removes
   * entries.
   */
  List<String> models = new ArrayList<>();
  @BindView(R.id.list_view)
  MyGridView list_view;
  /**
   * Last batch returned by the picker; each result replaces it, while models accumulates across
   * batches.
   */
  private List<LocalMedia> selectList = new ArrayList<>();

  /**
   * Returns true only when every listed permission is granted, stopping at the first one that is
   * not; an empty array yields true.
   */
  public static boolean checkPermissions(
      Context context, String[] permissions) { // 检查权限列表是否都已授权
    boolean ret = true;
    for (String permission : permissions) {
      ret = ret && ContextCompat.checkSelfPermission(context, permission) ==
          PackageManager.PERMISSION_GRANTED;
      if (!ret) {

        break;
      }
    }
    return ret;
  }

  /**
   * Compares two yyyy-MM-dd strings by their parsed time: a later first date gives 1, an earlier
   * one gives -1, and the same day gives 0. Any parse failure is caught and also gives 0, which
   * callers treat the same as equal dates.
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

  private TimePickerView pvCustomTime;

  @BindView(R.id.tv_title)
  TextView title;

  @BindView(R.id.tv_1)
  TextView tv_1;

  @BindView(R.id.tv_2)
  TextView tv_2;

  /**
   * One handler for all clicks, dispatched by view id. The two date rows pass their TextView to
   * show(), and the picker hands that view back to its callback, which is how
   * parseDateToYearMonthDayWeek knows which date was picked.
   */
  @OnClick({R.id.line_back, R.id.line_singe_data,R.id.line_type, R.id.line_stopDate,R.id.tv_up})
  public void onViewClicked(View view) {

    switch (view.getId()) {
      case R.id.line_back:
        finish();
        break;
        case R.id.line_singe_data:
          pvCustomTime.show(tv_signDate);
        break;
      case R.id.line_stopDate:
        pvCustomTime.show(tv_stopDate);
        break;

      case R.id.line_type:
        pvStateCustomOptions.show(); //弹出自定义条件选择器
        break;
        case R.id.tv_up:
          // Checks run in a fixed order and stop at the first failure: at least one image, at most
          // four, then start date, end date and term type.
          if (models.size()<=0){
            ToastUtils.show(getResources().getString(R.string.noup_paper_contract));
            return;
          }
          if (models.size()>4){
            ToastUtils.show(getResources().getString(R.string.more_up_camer));
            return;
          }
          if (TextUtils.isEmpty(signDate)){
            ToastUtils.show("请输入合同开始日期");
            return;
          }
          if(TextUtils.isEmpty(stopDate)){
            ToastUtils.show("请输入合同结束日期");
            return;
          }
          if (TextUtils.isEmpty(termType)){
            ToastUtils.show("请输入合同期限类型");
            return;
          }
         // Files are built in models order, so the upload carries the pages in the order they were
         // picked.
         List<File> list = new ArrayList<>();
          for (int i= 0;i<models.size();i++){
            list.add(new File(models.get(i)));
          }
          // teamId, userId and type come straight from the intent extras read in initData.
          presenter.uploadPaperContract(teamId,userId,type,list,termType,signDate,stopDate);
        break;
      default:
        break;
    }
  }

  @BindView(R.id.tv_type)
  TextView tv_type;

  @BindView(R.id.tv_stopDate)
  TextView tv_stopDate;

  @BindView(R.id.tv_signDate)
  TextView tv_signDate;

  private String teamId;
  private String userName;
  private String userId;
  private String type;
  private String userIdCard;
  private OptionsPickerView pvStateCustomOptions;
  /**
   * Set only by parseDateToYearMonthDayWeek after its ordering check passes; until then it is
   * null, which the TextUtils.isEmpty checks on tv_up reject.
   */
  String signDate;
  String stopDate;

  @Override
  protected void initData() {
    super.initData();
    title.setText(getResources().getString(R.string.up_paper_contract));
    userName = getIntent().getStringExtra("userName");
    userIdCard = getIntent().getStringExtra("userIdCard");
    userId = getIntent().getStringExtra("userId");
    teamId = getIntent().getStringExtra("teamId");
    tv_1.setText(String.format("%s", userName));
    tv_2.setText(userIdCard);
    type = getIntent().getStringExtra("type");
    // A type of "2" swaps the title to the safety-education string; success checks the same value.
    if (type.equals("2")) {
      title.setText(getResources().getString(R.string.safetyeducation));
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_contractpaper;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // The presenter is created with this view, and the presenter field is filled only through
    // setPresenter.
    new ContractPaperPresenter(this);
    ImgAdapter = new PicGridAdapter();
    list_view.setAdapter(ImgAdapter);
    // Both pickers are built once here and reused on every tap.
    initStatePicker();
    initCustomTimePicker();

  }


  PicGridAdapter ImgAdapter;
  ContractPaperContract.Presenter presenter;

  @Override
  protected void setListener() {
    super.setListener();
  }

  @Override
  public void fail(String error) {
    ToastUtils.show(error);
  }

  @Override
  public void success(BaseModel model) {
    // For type "2" a fixed message replaces the server's getUserMsg text; both paths close the
    // screen.
    if (type.equals("2")) {
      ToastUtils.show("上传安全教育成功!");
      finish();
      return;
    }
    ToastUtils.show(model.getUserMsg());
    finish();
  }

  @Override
  public void setPresenter(ContractPaperContract.Presenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Builds the compression output directory under external storage; the mkdirs result is ignored,
   * so the same path is returned whether or not the directory was created by this call.
   */
  private String getPath() {
    String path = Environment.getExternalStorageDirectory() + "/conLuban/image/";
    File file = new File(path);
    if (file.mkdirs()) {
    }
    return path;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed pick returns without touching models.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
          // Each pick appends to models, so images from earlier picks are kept. Items without a
          // compressed copy add the picked file.
          selectList = PictureSelector.obtainMultipleResult(data);
          for (int i = 0; i < selectList.size(); i++) {
            LocalMedia media = selectList.get(i);
            String path = media.isCompressed() ? media.getCompressPath() : media.getRealPath();
            if (!TextUtils.isEmpty(path)) {
              models.add(path);
            }
          }
          ImgAdapter.notifyDataSetChanged();
          break;
      }
    }
  }

  /**
   * Target of showLocalWithPermissionCheck; PermissionsDispatcher runs it once all three
   * permissions are granted.
   */
  @NeedsPermission({
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
  })
  void showLocal() {
  }

  @OnShowRationale({
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
  })
  void showRationaleForCamera(final PermissionRequest request) {
    // Proceed re-requests the permissions; cancel ends the request, which the dispatcher then
    // reports through the denied callback.
    new AlertDialog.Builder(this)
        .setMessage("我们需要相机和存储权限")
        .setPositiveButton(
            "确定",
            (dialog, which) -> {
              request.proceed();
            })
        .setNegativeButton(
            "取消",
            (dialog, which) -> {
              request.cancel();
            })
        .show();
  }

  @OnPermissionDenied({
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
  })
  void showDeniedForCamera() {

    // A plain denial and a permanent refusal both end in the same dialog.
    showMissingPermissionDialog();
  }

  @OnNeverAskAgain({
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
  })
  void showNeverAskForCamera() {

    showMissingPermissionDialog();
  }

  private void showMissingPermissionDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.notifyTitle);
    builder.setMessage(R.string.notifyMsg);

    // 拒绝, 退出
    builder.setNegativeButton(
        R.string.cancel,
        (dialog, which) -> {
          finish();
        });

    builder.setPositiveButton(
        R.string.setting,
        (dialog, which) -> {
          startAppSettings();
        });

    // The dialog cannot be cancelled, so the user must choose between leaving the screen and
    // opening the app's settings page.
    builder.setCancelable(false);

    builder.show();
  }

  private void startAppSettings() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // The package: URI makes the settings app open this application's details page.
    intent.setData(Uri.parse("package:" + getPackageName()));
    startActivity(intent);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResu) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResu);
    // Forwards the result to the generated dispatcher, which calls showLocal or one of the denial
    // callbacks depending on the grant results.
    ContractPaperActivityPermissionsDispatcher.onRequestPermissionsResult(
        this, requestCode, grantResu);
  }

  /**
   * Grid adapter over models, with one extra trailing cell that acts as the add button.
   */
  class PicGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    PicGridAdapter() {
      inflater = LayoutInflater.from(ContractPaperActivity.this);
    }

    @Override
    public int getCount() {
      // Example: with two paths the grid shows three cells; positions 0 and 1 are pictures, and
      // position 2 is the add cell.
      return models.size() + 1;
    }

    @Override
    public Object getItem(int position) {
      return models.get(position);
    }

    @Override
    public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
      // A fresh item view is inflated on every call and the recycled view is not reused, so no
      // state carries over between cells.
      view = inflater.inflate(R.layout.layout_item_imgdelete, null);
      ImageView img = view.findViewById(R.id.img_pic);
      LinearLayout layout = view.findViewById(R.id.layout);
      ImageView img_delete = view.findViewById(R.id.img_delete);
      // For the trailing position, getItem indexes past the end of models and throws; the catch
      // leaves that cell without a picture and leaves img_delete as it was.
      try {
        String s = (String) getItem(position);
        if (!TextUtils.isEmpty(s)) {
          Glide.with(ContractPaperActivity.this).load(new File(s)).into(img);
          img_delete.setVisibility(View.VISIBLE);
        }
      } catch (Throwable e) {
      }
      img_delete.setOnClickListener(
          v -> {
            // Removes by the position captured when the cell was built, then refreshes so every
            // cell is rebuilt with current positions.
            models.remove(position);
            ImgAdapter.notifyDataSetChanged();
          });

      // Cells that loaded a picture set the icon VISIBLE above, so they never get the picker
      // click; the add cell gets it while its icon is GONE.
      if (img_delete.getVisibility() == View.GONE) {
        img.setOnClickListener(
            v -> {
              // Without all three permissions, the dispatcher requests them and this tap does not
              // open the picker.
              if (!checkPermissions(ContractPaperActivity.this, locationPermissions)) {
                ContractPaperActivityPermissionsDispatcher.showLocalWithPermissionCheck(
                    ContractPaperActivity.this);
              } else {
                if (models.size() >= 4) {
                  ToastUtils.show(getResources().getString(R.string.more_up_camer));
                  return;
                }

                // Limits the batch to the free slots: with one image already chosen, up to three
                // more can be picked, keeping models at four or fewer.
                int selectNum = 4 - models.size();
                // Results arrive in onActivityResult under CHOOSE_REQUEST; compression writes to
                // getPath at quality 90.
                PictureSelector.create(ContractPaperActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(selectNum)
                    .isCompress(true)
                    .compressSavePath(getPath())
                    .compressQuality(90)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .forResult(PictureConfig.CHOOSE_REQUEST);
              }
            });
      }

      return view;
    }
  }



  private void initCustomTimePicker() {

    Calendar selectedDate = Calendar.getInstance();
    Calendar startDate = Calendar.getInstance();
    // Calendar months start at zero, so 2 is March. The picker range runs from 28 March 2007 to
    // twenty years after today.
    startDate.set(2007, 2, 28);
    Calendar endDate = Calendar.getInstance();
    endDate.add(Calendar.YEAR, 20);
    //时间选择器 ，自定义布局
    pvCustomTime =
        new TimePickerBuilder(this, (date, v) -> parseDateToYearMonthDayWeek(date, v))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(
                R.layout.pickerview_custom_time,
                v -> {
                  final TextView finishView = v.findViewById(R.id.tv_finish);
                  TextView cancelView = v.findViewById(R.id.iv_cancel);
                  finishView.setOnClickListener(
                      v1 -> {
                        // returnData fires the selection callback with the current wheel values
                        // before the dialog closes; cancel closes it without firing the callback.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                      });
                  cancelView.setOnClickListener(v1 -> pvCustomTime.dismiss());
                })
            .setContentTextSize(18)
            .setType(new boolean[] {true, true, true, false, false, false})
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2.0f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setDividerColor(0xFF3F7FE4)
            .build();
  }

  /**
   * Stores a picked date only if the start date stays strictly before the end date. Example:
   * picking a start date equal to an end date already set makes compare_date return 0, which is
   * not -1, so the toast shows and nothing changes.
   */
  private void parseDateToYearMonthDayWeek(Date date, View v) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String s = simpleDateFormat.format(date);
    if (v.getId() == R.id.tv_signDate){
      // The start date is compared only when an end date already exists.
      if (!TextUtils.isEmpty(stopDate) && compare_date(s, stopDate) != -1){
        ToastUtils.show("结束时间不能早于开始时间");
        return;
      }
      tv_signDate.setText(s);
      signDate = s;
    }else{
      // The end date is always compared with signDate, even if no start date has been picked yet.
      if (compare_date(signDate,s)!=-1){
        ToastUtils.show("结束时间不能早于开始时间");
        return;
      }
      stopDate = s;
      tv_stopDate.setText(s);
    }
  }

  /**
   * Id of the chosen term option, set by the options picker; tv_up refuses to upload while it is
   * empty.
   */
  String termType;
  private void initStatePicker() {//条件选择器初始化
    List<CardBean> cardItem = new ArrayList<>();
    // Two fixed term options; the picker callback indexes this list by options1.
    cardItem.add(new CardBean( "0", "固定期限合同"));
    cardItem.add(new CardBean("1", "以完成一定工作为期限的合同"));

    pvStateCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {

      // The row shows the item's getCardNo value, while termType keeps its getId value, which is
      // the one the upload sends.
      tv_type.setText(cardItem.get(options1).getCardNo());
     termType = cardItem.get(options1).getId();

    })
        .setLayoutRes(R.layout.pickerview_custom_options, v -> {

          final TextView tvFinish = v.findViewById(R.id.tv_finish);
          TextView ivCancel = v.findViewById(R.id.iv_cancel);
          tvFinish.setOnClickListener(v12 -> {
            pvStateCustomOptions.returnData();
            pvStateCustomOptions.dismiss();
          });
          ivCancel.setOnClickListener(v13 -> pvStateCustomOptions.dismiss());

        })
        .setLineSpacingMultiplier(2.f)
        .isDialog(false)//是否显示为对话框样式
        .build();

    // Loads the two options as the picker's only column.
    pvStateCustomOptions.setPicker(cardItem);//条件选择器
  }
}
