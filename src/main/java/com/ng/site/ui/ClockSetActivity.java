/*
 * Shows the clock-in settings for one project, with a switch for roll call and an entry that leads
 * to the clock-in region list. Each change of the switch is posted to the server, and the switch
 * is set back if the request fails or needs a new login. Before opening the region list, the
 * screen checks that a geofence is open for the project and is within its valid time. A passing
 * project id is cached in SPUtils so later clicks skip that check. Otherwise the user is sent to
 * KaiTongFaceActivity.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.kyleduo.switchbutton.SwitchButton;
import com.ng.site.R;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.IsKaitongWeiModel;
import com.ng.site.utils.HttpUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ClockSetActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.sw_ch)
    SwitchButton switchButton;

    /**
     * Only read in initData to set the switch's first state; later toggles do not update it.
     */
    boolean allowRollCall;
    /**
     * True only while revertSwitch is changing the switch in code. The listener uses it to tell
     * those changes apart from the user's.
     */
    boolean reverting;
    String projectId;
    String teamId;
    //时间格式yyyy-MM-dd HH:mm:ss
    public static String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("打卡设置");
    }

    @Override
    protected void initData() {
        super.initData();
        // projectId is also sent as siteId for the geofence check and used as the cached site key.
        projectId = getIntent().getStringExtra("projectId");
        teamId = getIntent().getStringExtra("teamId");
        allowRollCall = getIntent().getBooleanExtra("allowRollCall", false);
        switchButton.setChecked(allowRollCall);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Every toggle is posted at once. If the server does not accept it, the switch goes back
        // to its previous state.
        switchButton.setOnCheckedChangeListener((view, isChecked) -> {
            // Stops the state that revertSwitch sets from being posted as a new toggle and from
            // being reverted again.
            if (reverting) {
                return;
            }
            RequestParams params = new RequestParams();
            params.put("projectId", projectId);
            // The flag is sent as the text "true" or "false".
            params.put("allowRollCall", "" + isChecked);
            HttpUtil.post("wisdom/app/project-detail/allowRollCall/v1", params, new DisposeDataListener() {
                @Override
                public void onSuccess(Object responseObj, BaseModel baseModel) {
                }

                @Override
                public void onFailure(String reasonObj) {
                    // Puts the switch back to the state it had before this toggle. A success
                    // response leaves the new state as it is.
                    revertSwitch(!isChecked);
                    ToastUtils.show(reasonObj);
                }

                @Override
                public void FailReLogin() {
                    revertSwitch(!isChecked);
                }
            });
        });
    }

    private void revertSwitch(boolean checked) {
        reverting = true;
        switchButton.setChecked(checked);
        reverting = false;
    }


    @OnClick({R.id.line_back, R.id.line_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_2:
                // If the cached id matches this project, the geofence check passed before and the
                // list opens with no request. An empty or different value leads to isktwl.
                String siteisKaitongWeiLan = SPUtils.getInstance().getString("SiteisKaiTongWeiLan");
                if (!TextUtils.isEmpty(siteisKaitongWeiLan) && siteisKaitongWeiLan.equals(projectId)) {
                    Intent intent = new Intent(ClockSetActivity.this, DaKaRegionListActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("teamId", teamId);
                    startActivity(intent);
                } else {
                    isktwl(projectId);
                }
                break;
        }
    }

    /**
     * 查询是否开通地理围栏,以及是否在有效时间内
     */
    public void isktwl(String siteId) {
        showLodingDialog();
        RequestParams params = new RequestParams();
        params.put("siteId", siteId);
        HttpUtil.get("iot/api/geofence/projectGeofence", params, new DisposeDataListener() {

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
                hideLodingDialog();
                IsKaitongWeiModel mode = GsonUtils.fromJson(responseObj.toString(), IsKaitongWeiModel.class);
                IsKaitongWeiModel.DataBean dataBean = mode.getData();
                // The valid times are saved before the open check, so they are stored whether or
                // not the geofence turns out to be open.
                SPUtils.getInstance().put("effectiveTime", dataBean.getEffectiveTime());
                SPUtils.getInstance().put("expirationTime", dataBean.getExpirationTime());
                boolean isOpen = isOpenGeofence(dataBean);
                if (isOpen) {
                    SPUtils.getInstance().put("SiteisKaiTongWeiLan", siteId);
                    Intent intent = new Intent(ClockSetActivity.this, DaKaRegionListActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("teamId", teamId);
                    startActivity(intent);
                } else {
                    // Clearing the cached id makes the next click on line_2 ask the server again.
                    startAnimActivity(KaiTongFaceActivity.class);
                    SPUtils.getInstance().put("SiteisKaiTongWeiLan", "");
                }

            }

            @Override
            public void onFailure(String reasonObj) {
                hideLodingDialog();
            }

            @Override
            public void FailReLogin() {
                hideLodingDialog();
            }
        });
    }


    /**
     * 地理围栏是否打开了
     */
    public boolean isOpenGeofence(IsKaitongWeiModel.DataBean model) {
        // The current time is written in the same pattern that compare_date parses, so both sides
        // can be compared as dates.
        String now = TimeUtils.getNowString(new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN));
        boolean isEnable = model.isEnable();
        if (isEnable) {
            // An enabled geofence with either time missing counts as open with no time limit.
            if (TextUtils.isEmpty(model.getEffectiveTime()) || TextUtils.isEmpty(model.getExpirationTime())) {
                return true;
            } else {
                // Open only when now is strictly after the effective time and the expiration is
                // strictly after now. For example, if it became effective an hour ago and expires
                // tomorrow, both checks are true and the result is true. If now is exactly the
                // effective time, the result is false.
                if (compare_date(now, model.getEffectiveTime())) {
                    if (compare_date(model.getExpirationTime(), now)) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
        return false;
    }

    /*
     * 判断时间大小
     * */
    public boolean compare_date(String DATE1, String DATE2) {
        // Returns true only when DATE1 is strictly later than DATE2. Equal times return false, and
        // so does any parse failure, after the stack trace is printed.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return true;
            } else {
                if (dt1.getTime() < dt2.getTime()) {
                    return false;
                } else {
                    return false;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }
}
