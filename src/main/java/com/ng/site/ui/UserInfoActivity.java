/*
 * Shows one team member's details. On every resume it asks the presenter for the detail of the
 * teamUserId it was launched with, and the userInfo callback fills the views. That callback also
 * stores userId, phone, head image and the departure flag, which later clicks pass on to other
 * screens. Opening the avatar and placing a call are guarded by runtime permissions: the click
 * records the action in type, so showLocal can replay it once the dispatcher reports a grant. A
 * new work position chosen on another screen comes back through onActivityResult, is sent to the
 * presenter, and a successful update reloads the detail.
 */
package com.ng.site.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.R;
import com.ng.site.api.contract.UserInfoContract;
import com.ng.site.api.persenter.UserInfoPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.TeamUserDetailModel;
import com.ng.site.utils.HttpUtil;

import java.util.Calendar;
import java.util.Date;

import permissions.dispatcher.PermissionRequest;

public class UserInfoActivity extends BaseActivity implements UserInfoContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_xb)
    ImageView iv_xb;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_backisbangd)
    TextView tv_backisbangd;
    @BindView(R.id.tv_bdcard)
    TextView tv_bdcard;
    @BindView(R.id.tv_joy_type)
    TextView tv_joy_type;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_todayattendancestate)
    TextView tv_todayattendancestate;
    @BindView(R.id.tv_monthPlayDayNum)
    TextView tv_monthPlayDayNum;
    @BindView(R.id.tv_numberCertificate)
    TextView tv_numberCertificate;
    @BindView(R.id.tv_teamName)
    TextView tv_teamName;
    @BindView(R.id.tv_numberUserTrain)
    TextView tv_numberUserTrain;
    @BindView(R.id.tv_numberUserTrain_add)
    TextView tv_numberUserTrain_add;
    /**
     * Assigned only in setPresenter, yet onResume, updateWorkSucess and onActivityResult all
     * dereference it, so setPresenter must have run before the first resume.
     */
    UserInfoContract.Presenter presenter;
    /**
     * userName and userId stay null until the first detail response arrives, so a click made
     * before then passes null extras.
     */
    String userName;
    String userId;

    /**
     * Tells showLocal which guarded action to replay after a grant: the clicks here set 2 for the
     * avatar and 3 for a call, and showLocal's branch for 1 opens a profile editor.
     */
    int type;
    /**
     * Read from the launching intent in initData and used as the key for every detail request and
     * update.
     */
    String teamUserId;
    private String teamId;
    String playpic;//头像地址
    /**
     * These four hold the last result picked on ZweiWorkActivity and feed updateWorkTypeOrJobType.
     */
    String workType;
    String jobType;
    String workRole;
    String desc;

    @BindView(R.id.line_change)
    LinearLayout line_change;
    /**
     * Taken from the detail response; when it is empty, the call click only shows a toast.
     */
    String phone;
    @BindView(R.id.tv_islz)
    TextView tv_islz;
    /**
     * Copied from the member's detail; it decides which profile editor the edit action opens.
     */
    boolean departure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * The same five permissions the dispatcher requests; both the avatar click and the call click
     * check this list before acting.
     */
    protected String[] locationPermissions = {Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};


    /**
     * Stops at the first permission that is not granted and returns false; an empty array returns
     * true.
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
     * Each case launches its screen with ids that initData or userInfo filled in.
     */
    @OnClick({R.id.line_back, R.id.line_look_attend, R.id.line_look_attend_2, R.id.line_add_backcard, R.id.line_change, R.id.line_certicatmanager, R.id.line_safeeducation, R.id.iv_head, R.id.line_zwei_workty, R.id.line_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_look_attend_2:
            case R.id.line_look_attend:
                //查看考勤记录
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                String mYear = String.valueOf(cal.get(Calendar.YEAR));  //获取当前年份
                String mMonth = String.valueOf(cal.get(Calendar.MONTH) + 1);//获取当前月份
                String mDay = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));//获取当前月份的日期号码
                mMonth = mMonth + "";
                if (Integer.parseInt(mMonth) < 10) {
                    mMonth = "0" + mMonth;
                }
                String day = mYear + "-" + mMonth + "-";
                if (Integer.parseInt(mDay) < 10) {
                    day = day + "0" + mDay;
                } else {
                    day = day + mDay + "";
                }
                String yearMonth = mYear + "-" + mMonth;
                Intent intent = new Intent(this, LookAttendActivity.class);
                intent.putExtra("teamUserId", teamUserId);
                intent.putExtra("yearMonth", yearMonth);
                intent.putExtra("day", day);
                startActivity(intent);
                break;
            case R.id.line_safeeducation:
                //安全教育
                Intent intent2 = new Intent(this, SafetyEducationListActivity.class);
                intent2.putExtra("teamUserId", teamUserId);
                startActivity(intent2);
                break;
            case R.id.line_certicatmanager:
                //证书管理
                Intent intentc = new Intent(this, CertificateManagerListActivity.class);
                intentc.putExtra("userId", userId);
                startActivity(intentc);
                break;
            // A departed member opens LiZProfileSetActivity and this screen stays; any other
            // member opens ProfileSetActivity and this screen finishes.
            case R.id.line_change:
                //修改个人信息
                if (departure) {
                    //是离职
                    Intent intentadd = new Intent(this, LiZProfileSetActivity.class);
                    intentadd.putExtra("userId", userId);
                    intentadd.putExtra("teamUserId", teamUserId);
                    intentadd.putExtra("teamId", teamId);
                    startActivity(intentadd);
                } else {
                    Intent intentadd = new Intent(this, ProfileSetActivity.class);
                    intentadd.putExtra("userId", userId);
                    intentadd.putExtra("teamUserId", teamUserId);
                    intentadd.putExtra("teamId", teamId);
                    startActivity(intentadd);
                    finish();
                }
                break;

            case R.id.line_add_backcard:
                //添加银行卡
                Intent intentbank = new Intent(this, AddSelectBankCardActivity.class);
                intentbank.putExtra("userId", userId);
                startActivity(intentbank);
                break;
            case R.id.iv_head:
                //查看头像
                type = 2;
                // When any permission is missing, the dispatcher takes over and may call showLocal
                // later; returning keeps the screen from opening now.
                if (!checkPermissions(this, locationPermissions)) {
                    UserInfoActivityPermissionsDispatcher.showLocalWithPermissionCheck(UserInfoActivity.this);
                    return;
                }

                Intent intenthead = new Intent(this, HeadImageActivity.class);
                intenthead.putExtra("userId", userId);
                intenthead.putExtra("userName", userName);
                intenthead.putExtra("playpic", playpic);
                startActivity(intenthead);
                break;
            case R.id.line_zwei_workty:
                Intent intent1 = new Intent(this, ZweiWorkActivity.class);
                // Request code 1 is the only one onActivityResult handles.
                startActivityForResult(intent1, 1);
                break;
            case R.id.line_call:
                //拨打电话
                type = 3;
                if (!checkPermissions(this, locationPermissions)) {
                    UserInfoActivityPermissionsDispatcher.showLocalWithPermissionCheck(UserInfoActivity.this);
                    return;
                }
                // Records the contact through callUp, then dials directly with ACTION_CALL, which
                // relies on the CALL_PHONE grant checked just above.
                if (!TextUtils.isEmpty(phone)) {
                    callUp(userId);
                    Intent intent12 = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent12.setData(data);
                    startActivity(intent12);
                } else {
                    ToastUtils.show("手机号不存在!");
                }

                break;
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter is handed this view; the presenter field itself is set only through
        // setPresenter.
        new UserInfoPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        teamUserId = getIntent().getStringExtra("teamUserId");
        teamId = getIntent().getStringExtra("teamId");//班组ID
        tv_title.setText("个人信息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means data edited on the screens opened from here shows when
        // the user returns.
        presenter.geTeamUserDetail(teamUserId);

    }

    @Override
    public void fail(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void userInfo(TeamUserDetailModel teamUserDetailModel) {
        // The edit entry is shown only when the response allows editing this user.
        TeamUserDetailModel.DataBean dataBean = teamUserDetailModel.getData();
        if (dataBean.isCanEditUser()) {
            line_change.setVisibility(View.VISIBLE);
        } else {
            line_change.setVisibility(View.GONE);
        }

        if (dataBean.isBindBankCard()) {
            tv_backisbangd.setText("已绑定");
            tv_bdcard.setText("查看");
        } else {
            tv_backisbangd.setText("未绑定");
            tv_bdcard.setText("绑定");
        }

        TeamUserDetailModel.DataBean.TeamUserInfoBean team = dataBean.getTeamUserInfo();
        // Stored for the edit click and for showLocal, not only for the "departed" label below.
        departure = team.isDeparture();
        tv_teamName.setText(String.format("%s", team.getTeamName()));

        if (departure) {
            tv_islz.setVisibility(View.VISIBLE);
        } else {
            tv_islz.setVisibility(View.GONE);
        }

        tv_numberCertificate.setText(String.format("%s个证书", team.getNumberCertificate()));//证书张数

        // Only a value equal to "女" swaps the icon; any other value keeps the layout's default.
        if (team.getSex().equals("女")) {
            iv_xb.setBackgroundResource(R.drawable.ic_gory);
        }

        // Training counts as done only when the count is non-empty and not "0"; null or "0" shows
        // the add action.
        if (!TextUtils.isEmpty(team.getNumberUserTrain()) && !team.getNumberUserTrain().equals("0")) {
            tv_numberUserTrain.setText("已完成");
            tv_numberUserTrain_add.setText("查看");
        } else {
            tv_numberUserTrain.setText("未完成");
            tv_numberUserTrain_add.setText("添加");
        }

        TeamUserDetailModel.DataBean.AttendanceInfoBean at = dataBean.getAttendanceInfo();
        playpic = team.getHeadImage();
        // Uses the default head as both placeholder and error image, with center-crop plus 8-pixel
        // rounded corners.
        Glide.with(this)
                .load(playpic)
                .placeholder(R.drawable.ic_defult_head)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)).error(R.drawable.ic_defult_head))
                .into(iv_head);

        userName = team.getUserName();
        tv_username.setText(String.format("%s", userName));

        // Kept for the call button and for the extras of the screens opened from here.
        phone = team.getPhone();
        userId = team.getUserId();
        tv_monthPlayDayNum.setText(String.format("%s天", at.getMonthPlayDayNum()));

        tv_todayattendancestate.setText(at.getTodayAttendanceState().getDesc());
        tv_address.setText(String.format("%s", team.getJobTime()));
        // Role code "20" shows the work type, and any other role shows the job type;
        // onActivityResult uses the same "20" split.
        if (team.getWorkRole().getCode().equals("20")) {
            tv_joy_type.setText(String.format("%s", team.getWorkType().getDesc()));
        } else {
            tv_joy_type.setText(String.format("%s", team.getJobType().getDesc()));
        }


    }

    @Override
    public void updateWorkSucess(BaseModel baseModel) {
        ToastUtils.show("职位更新成功");
        // Refetches so the whole screen reflects the saved position.
        presenter.geTeamUserDetail(teamUserId);
    }


    @Override
    public void setPresenter(UserInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Posts the user as a recent contact. All three callbacks are empty, so the outcome is ignored
     * and the call goes ahead either way.
     */
    public void callUp(String userId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", userId);
        HttpUtil.post("wisdom/app/user/addRecentContacts/v1", requestParams, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {

            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void FailReLogin() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 is handled; any other result, such as backing
        // out, changes nothing.
        if (requestCode == 1 && resultCode == 2) {
            desc = data.getStringExtra("desc");
            tv_joy_type.setText(String.format("%s", desc));
            workRole = data.getStringExtra("workRole");
            // Role "20" puts the code into workType and clears jobType, and "10" does the reverse;
            // any other role leaves both from the previous pick.
            if (workRole.equals("20")) {
                workType = data.getStringExtra("code");
                jobType = "";
            } else
            if (workRole.equals("10")) {
                jobType = data.getStringExtra("code");
                workType = "";
            }
            // On success the presenter's view callback updateWorkSucess reloads the detail.
            presenter.updateWorkTypeOrJobType(teamUserId, workRole, workType, jobType);
        }
    }

    /**
     * Called by the dispatcher once every permission is held; it replays the click recorded in
     * type. The type 1 branch here does not finish the screen.
     */
    void showLocal() {
        if (type == 1) {
            //修改个人信息
            if (departure) {
                //是离职
                Intent intentadd = new Intent(this, LiZProfileSetActivity.class);
                intentadd.putExtra("userId", userId);
                intentadd.putExtra("teamUserId", teamUserId);
                intentadd.putExtra("teamId", teamId);
                startActivity(intentadd);
            } else {
                Intent intentadd = new Intent(this, ProfileSetActivity.class);
                intentadd.putExtra("userId", userId);
                intentadd.putExtra("teamUserId", teamUserId);
                intentadd.putExtra("teamId", teamId);
                startActivity(intentadd);
            }
        }
        if (type == 2) {
            //查看头像
            Intent intenthead = new Intent(this, HeadImageActivity.class);
            intenthead.putExtra("userId", userId);
            intenthead.putExtra("userName", userName);
            intenthead.putExtra("playpic", playpic);
            startActivity(intenthead);
        }
        if (type == 3) {
            if (!TextUtils.isEmpty(phone)) {
                callUp(userId);
                Intent intent12 = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent12.setData(data);
                startActivity(intent12);
            } else {
                ToastUtils.show("手机号不存在!");
            }
        }
    }

    /**
     * The dialog's confirm button calls request.proceed, which asks the system again, and its
     * cancel button leads to the denied dialog.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("我们需要存储权限")
                .setPositiveButton("确定", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    /**
     * Denial and "never ask again" end in the same settings prompt.
     */
    void showDeniedForCamera() {
        showMissingPermissionDialog();
    }

    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        // The dialog cannot be dismissed, so the user must pick: cancel does nothing, and the
        // settings button opens this app's system settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);


        builder.setNegativeButton(R.string.cancel,
                (dialog, which) -> {
                });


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
        // The package URI points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher acts only on its own request code and ignores all others.
        UserInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
