/*
 * Shows a project's tower crane devices and their alarm records in two lists, each collapsed to
 * its first five rows with a footer that expands or collapses it. The project id comes from the
 * launching intent. initData requests the alarm records and builds the alarm-type picker, onResume
 * requests the device list, and the presenter reports back through devicesSuccess,
 * deviceAlarmSucess or fail. Each success callback keeps the full response list (datas1, datas2)
 * and a shown subset (temp1, temp2) that the footer clicks grow or shrink in place. Row clicks
 * open TowerDetailActivity with the project id and the row's device code.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.TowerListContract;
import com.ng.site.api.persenter.TowerListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.DeviceAlarmModel;
import com.ng.site.bean.DeviceListModel;
import com.ng.site.bean.PickerModel;
import com.ng.site.ui.adapter.TowerListOneAdapter;
import com.ng.site.ui.adapter.TowerListTwoAdapter;
import com.ng.site.utils.Check;

import java.util.ArrayList;
import java.util.List;

public class TowerListActivity extends BaseActivity implements TowerListContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.re_1)
    RecyclerView re_1;
    @BindView(R.id.rl_2)
    RecyclerView rl_2;
    @BindView(R.id.line_add)
    LinearLayout line_add;
    @BindView(R.id.scor_view)
    NestedScrollView scor_view;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    /**
     * Set only through setPresenter. initData and onResume both call it, so it has to be assigned
     * before they run.
     */
    TowerListContract.Presenter presenter;

    View headview1,headview2;
    TextView tv_line_1, tv_line_2; //在线设备，离线设备
    TextView tv_alarm_1, tv_alarm_2, tv_all; //统计，报警数量，预警数量，和筛选

    // 设备的状态
    private OptionsPickerView pvCustomOptions;
    TowerListOneAdapter listOneAdapter;
    TowerListTwoAdapter towerListTwoAdapter;
    String projectId;
    View viewbottom1;
    View viewbottom2;
    /**
     * Full device list from the last devicesSuccess; temp1 holds the rows actually given to the
     * adapter.
     */
    List<DeviceListModel.DataBean> datas1;
    List<DeviceAlarmModel.DataBean.RecordsBean> datas2;
    List<DeviceListModel.DataBean> temp1;
    /**
     * Created once and reused across responses, so deviceAlarmSucess clears and refills it rather
     * than replacing it.
     */
    List<DeviceAlarmModel.DataBean.RecordsBean> temp2 = new ArrayList<>();
    /**
     * Alarm filter id sent with each alarm request. "0" matches the first picker entry, and the
     * value changes only when an entry is picked.
     */
    String alarmType = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tower_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Only constructed here; the presenter reference arrives through setPresenter.
        new TowerListPresenter(this);
        line_add.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        re_1.setLayoutManager(manager);

        listOneAdapter = new TowerListOneAdapter(R.layout.item_tower_list, null, TowerListActivity.this);
        re_1.setAdapter(listOneAdapter);
        // The header is inflated now but attached only once data arrives; attachToRoot is false,
        // so the list decides where it goes.
        headview1 = getLayoutInflater().inflate(R.layout.layout_tower_head1, re_1, false);
        tv_line_1 = headview1.findViewById(R.id.tv_line_1);
        tv_line_2 = headview1.findViewById(R.id.tv_line_2);

        //底部展开样式
        viewbottom1 = getLayoutInflater().inflate(R.layout.item_tower_bottom1, re_1, false);
        LinearLayout line_zk = viewbottom1.findViewById(R.id.line_zk);
        TextView tv_zk = viewbottom1.findViewById(R.id.tv_zk);
        // Toggles the device list. With five or fewer rows shown, it copies all of datas1 into
        // temp1; otherwise it removes every entry from index 5 on. For 8 devices, one click shows
        // 8 and the next removes indices 5 to 7, showing 5 again. temp1 is changed in place and
        // only notified, so the adapter is expected to hold temp1 itself after setNewInstance.
        line_zk.setOnClickListener(v -> {
            int i = listOneAdapter.getData().size();
            if (i <= 5) {
                temp1.clear();
                for (int j = 0; j < datas1.size(); j++) {
                    temp1.add(datas1.get(j));
                    tv_zk.setText("收缩");
                }
            } else {
                for (int j = 0; j < datas1.size(); j++) {
                    if(j>=5){
                        temp1.remove(datas1.get(j));
                    }
                    tv_zk.setText("展开");
                }
            }
            listOneAdapter.notifyDataSetChanged();
        });

        //第二个列表展示
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rl_2.setLayoutManager(manager1);
        towerListTwoAdapter = new TowerListTwoAdapter(R.layout.item_tower_list2, null, TowerListActivity.this);
        rl_2.setAdapter(towerListTwoAdapter);
        headview2 = getLayoutInflater().inflate(R.layout.layout_tower_head2, rl_2, false);
        tv_alarm_1 = headview2.findViewById(R.id.tv_alarm_1);
        tv_alarm_2 = headview2.findViewById(R.id.tv_alarm_2);
        tv_all = headview2.findViewById(R.id.tv_all);
        // pvCustomOptions is built in initCategoryPicker, so this listener depends on initData
        // having run before the header is tapped.
        headview2.findViewById(R.id.line_down).setOnClickListener(v -> pvCustomOptions.show());

        //底部展开样式
        viewbottom2 = getLayoutInflater().inflate(R.layout.item_tower_bottom2, re_1, false);
        LinearLayout line_zk2 = viewbottom2.findViewById(R.id.line_zk);
        ImageView iv_zk = viewbottom2.findViewById(R.id.iv_zk);
        TextView tv_zk2 = viewbottom2.findViewById(R.id.tv_zk);
        // Same toggle as the device footer, applied to temp2 and datas2. It also swaps the arrow
        // drawable between the collapsed and expanded images.
        line_zk2.setOnClickListener(v -> {
            int i = towerListTwoAdapter.getData().size();
            if (i <= 5) {
                temp2.clear();
                for (int j = 0; j < datas2.size(); j++) {
                    temp2.add(datas2.get(j));
                    tv_zk2.setText("收起");
                    iv_zk.setBackgroundResource(R.drawable.ic_sq);
                }
            } else {
                for (int j = 0; j < datas2.size(); j++) {
                    if (j >= 5) {
                        temp2.remove(datas2.get(j));
                    }
                    tv_zk2.setText("展开");
                    iv_zk.setBackgroundResource(R.drawable.ic_zk);
                }
            }
            towerListTwoAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The clicked item is cast to the device type, and the second list does the same with
        // alarm records. Both pass only projectId and deviceCode to the detail screen.
        listOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceListModel.DataBean dataBean = (DeviceListModel.DataBean) adapter.getItem(position);
            Intent intent = new Intent(TowerListActivity.this, TowerDetailActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("deviceCode", dataBean.getDeviceCode());
            startActivity(intent);
        });
        towerListTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceAlarmModel.DataBean.RecordsBean dataBean = (DeviceAlarmModel.DataBean.RecordsBean) adapter.getItem(position);
            Intent intent = new Intent(TowerListActivity.this, TowerDetailActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("deviceCode", dataBean.getDeviceCode());
            startActivity(intent);
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here reloads the device list each time the screen comes back, for example
        // after returning from TowerSetActivity. The alarm list is refreshed only by initData and
        // the picker.
        presenter.devices(projectId, "TOWER_CRANE");
    }

    @OnClick({R.id.line_back, R.id.line_add, R.id.tv_login})
    public void onViewClicked(View view) {
        // Ignores the click when Check.isFastClick() returns false.
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            // The tv_login view falls through to the same action as line_add.
            case R.id.tv_login:
            case R.id.line_add:
                Intent intent = new Intent(TowerListActivity.this, TowerSetActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // projectId must be read before the first request; it is null if the launching intent did
        // not supply it.
        projectId = getIntent().getStringExtra("projectId");
        presenter.deviceAlarm(projectId, "1", alarmType);
        tv_title.setText("塔吊监控");
        initCategoryPicker();
    }

    private void initCategoryPicker() {
        List<PickerModel> pickerModelList = new ArrayList<>();
        pickerModelList.add(new PickerModel("0", "全部"));
        pickerModelList.add(new PickerModel("1", "报警"));
        pickerModelList.add(new PickerModel("2", "预警"));
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            tv_all.setText(pickerModelList.get(options1).getName());
            alarmType = pickerModelList.get(options1).getId();
            presenter.deviceAlarm(projectId, "1", alarmType);
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            TextView tvFinish = v.findViewById(R.id.tv_finish);
            TextView ivCancel = v.findViewById(R.id.iv_cancel);
            // The custom layout supplies its own buttons. Confirm must therefore call returnData
            // to fire the selection callback before dismissing, while cancel only dismisses.
            tvFinish.setOnClickListener(v1 -> {
                pvCustomOptions.returnData();
                pvCustomOptions.dismiss();
            });
            ivCancel.setOnClickListener(v2 -> pvCustomOptions.dismiss());
        }).setLineSpacingMultiplier(2f).isDialog(false).build();
        pvCustomOptions.setPicker(pickerModelList);
    }


    @Override
    public void fail(String failMsg) {
        ToastUtils.show(failMsg);
    }

    @Override
    public void devicesSuccess(DeviceListModel data) {
        // A new temp1 is created for each response, and the loop below counts online and offline
        // devices for the header. For 7 devices with 4 online, the header shows 4 and 3, the
        // footer is added, and the first 5 rows are shown.
        datas1 = data.getData();
        temp1 = new ArrayList<>();
        int i=0; //在线
        int j=0; //不在线

        for (int m = 0; m < datas1.size(); m++) {
            if(datas1.get(m).isOnline()){
                i++;
            }else {
                j++;
            }
        }

        if (datas1.size() > 0) {
            empty_view.setVisibility(View.GONE);
            scor_view.setVisibility(View.VISIBLE);
            // hasHeaderLayout and hasFooterLayout keep the same header or footer from being added
            // twice when responses repeat.
            if (!listOneAdapter.hasHeaderLayout()) {
                listOneAdapter.addHeaderView(headview1);
            }
        } else {
            empty_view.setVisibility(View.VISIBLE);
            scor_view.setVisibility(View.GONE);
        }
        tv_line_1.setText(String.format("%s", i));
        tv_line_2.setText(String.format("%s", j));
        if (datas1.size() > 5) {
            if (!listOneAdapter.hasFooterLayout()) {
                listOneAdapter.addFooterView(viewbottom1);
            }
        }

        for (int k = 0; k < datas1.size(); k++) {
            if (k < 5) {
                temp1.add(datas1.get(k));
            }
        }
        // Hands the five-row subset to the adapter. The footer label is then reset because every
        // response starts collapsed.
        listOneAdapter.setNewInstance(temp1);
        ((TextView) viewbottom1.findViewById(R.id.tv_zk)).setText("展开");
    }

    @Override
    public void deviceAlarmSucess(DeviceAlarmModel data) {
        // The alarm and warning counts come from the response totals, not from the length of the
        // records list.
        DeviceAlarmModel.DataBean dataBean = data.getData();
        tv_alarm_1.setText(String.format("%s", dataBean.getAlarmCount()));
        tv_alarm_2.setText(String.format("%s", dataBean.getWarningCount()));
        datas2 = dataBean.getRecords();

        if (datas2.size() > 5) {
            if (!towerListTwoAdapter.hasFooterLayout()) {
                towerListTwoAdapter.addFooterView(viewbottom2);
            }
        }
        if (datas2.size() > 0) {
            if (!towerListTwoAdapter.hasHeaderLayout()) {
                towerListTwoAdapter.addHeaderView(headview2);
            }
        }
        // temp2 may be the adapter's current list. It is cleared and the adapter notified before
        // refilling, so the adapter never sees the list change without a notification.
        temp2.clear();
        towerListTwoAdapter.notifyDataSetChanged();
        for (int i = 0; i < datas2.size(); i++) {
            if (i < 5) {
                temp2.add(datas2.get(i));
            }
        }
        towerListTwoAdapter.setNewInstance(temp2);
        ((TextView) viewbottom2.findViewById(R.id.tv_zk)).setText("展开");
        // Resets the footer arrow to the collapsed image, matching the five-row subset just set.
        viewbottom2.findViewById(R.id.iv_zk).setBackgroundResource(R.drawable.ic_zk);
    }

    @Override
    public void setPresenter(TowerListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
