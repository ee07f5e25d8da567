/*
 * Shows a project's lifter devices and alarm records in two lists, each collapsed to its first
 * three entries with a footer that toggles the rest. initView builds the presenter, adapters,
 * headers and footers. initData reads projectId and requests alarm records once, while onResume
 * requests the device list on every resume. The presenter answers through devicesSuccess and
 * deviceAlarmSucess, which keep the full lists in datas1 and datas2 and hand the visible subsets
 * temp1 and temp2 to the adapters. Tapping an entry in either list opens ElevatorDetailActivity
 * for that device.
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

public class ElevatorListActivity extends BaseActivity implements TowerListContract.View {

    /**
     * Assigned only in setPresenter; the requests in initData and onResume need it set by then.
     */
    TowerListContract.Presenter presenter;
    TowerListOneAdapter listOneAdapter;
    TowerListTwoAdapter towerListTwoAdapter;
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
    View headview1;
    View headview2;
    View viewbottom1;
    View viewbottom2;
    TextView tv_line_1, tv_line_2, tv_alarm_1, tv_alarm_2;
    /**
     * Full results from the last response. temp1 and temp2 hold what each adapter actually shows,
     * either the first three items or all of them.
     */
    List<DeviceListModel.DataBean> datas1;
    List<DeviceAlarmModel.DataBean.RecordsBean> datas2;
    List<DeviceListModel.DataBean> temp1;
    /**
     * Created once and reused, since deviceAlarmSucess clears and refills it, whereas temp1 is
     * replaced with a new list on each device response.
     */
    List<DeviceAlarmModel.DataBean.RecordsBean> temp2 = new ArrayList<>();
    String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tower_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The new object is not stored here; presenter is only ever assigned by setPresenter.
        new TowerListPresenter(this);
        line_add.setVisibility(View.VISIBLE);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认值
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        re_1.setLayoutManager(llm);
        listOneAdapter = new TowerListOneAdapter(R.layout.item_tower_list, null, this);
        //设置Adapter
        re_1.setAdapter(listOneAdapter);
        // Headers and footers are inflated once and reused across responses; the data callbacks
        // add or remove them as the list size changes.
        headview1 = getLayoutInflater().inflate(R.layout.layout_elevator_head1, re_1, false);
        tv_line_1 = (TextView) headview1.findViewById(R.id.tv_line_1);
        tv_line_2 = (TextView) headview1.findViewById(R.id.tv_line_2);
        viewbottom1 = getLayoutInflater().inflate(R.layout.item_tower_bottom1, re_1, false);
        LinearLayout line_zk = (LinearLayout) viewbottom1.findViewById(R.id.line_zk);
        TextView tv_zk = (TextView) viewbottom1.findViewById(R.id.tv_zk);
        // Toggles the first list between three rows and all rows by editing temp1, the list the
        // adapter holds, then notifying the adapter. With five devices, three are shown at first,
        // so size 3 <= 3 refills temp1 with all five and labels the footer 收缩. The next tap sees
        // size 5 and removes the items at index 3 and 4, which leaves three rows labelled 展开. The
        // footer exists only with more than three devices, so temp1 is always set before this can
        // run.
        line_zk.setOnClickListener((v) -> {
            if (listOneAdapter.getData().size() <= 3) {
                temp1.clear();
                for (int i = 0; i < datas1.size(); i++) {
                    temp1.add(datas1.get(i));
                    tv_zk.setText("收缩");
                }
            } else {
                for (int i = 0; i < datas1.size(); i++) {
                    if (i > 2) {
                        temp1.remove(datas1.get(i));
                    }
                    tv_zk.setText("展开");
                }
            }
            listOneAdapter.notifyDataSetChanged();
        });

        LinearLayoutManager llm2 = new LinearLayoutManager(this);
        //设置为垂直布局，这也是默认值
        llm2.setOrientation(LinearLayoutManager.VERTICAL);
        //设置布局管理器
        rl_2.setLayoutManager(llm2);
        towerListTwoAdapter = new TowerListTwoAdapter(R.layout.item_tower_list2, null, this);
        rl_2.setAdapter(towerListTwoAdapter);

        // The alarm list's header shows the alarm and warning counts and holds line_down, which
        // opens the category picker.
        headview2 = getLayoutInflater().inflate(R.layout.layout_tower_head2, rl_2, false);
        tv_alarm_1 = (TextView) headview2.findViewById(R.id.tv_alarm_1);
        tv_alarm_2 = (TextView) headview2.findViewById(R.id.tv_alarm_2);
        View line_down = headview2.findViewById(R.id.line_down);
        line_down.setOnClickListener((v) -> {
            pvCustomOptions.show();
        });
        viewbottom2 = getLayoutInflater().inflate(R.layout.item_tower_bottom2, re_1, false);
        ImageView iv_zk = (ImageView) viewbottom2.findViewById(R.id.iv_zk);
        LinearLayout line_zk1 = (LinearLayout) viewbottom2.findViewById(R.id.line_zk);
        TextView tv_zk1 = (TextView) viewbottom2.findViewById(R.id.tv_zk);
        // Same toggle as the device list, applied to temp2 and datas2, and it also swaps the arrow
        // icon between ic_sq and ic_zk.
        line_zk1.setOnClickListener((v) -> {
            if (towerListTwoAdapter.getData().size() <= 3) {
                temp2.clear();
                for (int i = 0; i < datas2.size(); i++) {
                    temp2.add(datas2.get(i));
                    tv_zk1.setText("收起");
                    iv_zk.setBackgroundResource(R.drawable.ic_sq);
                }
            } else {
                for (int i = 0; i < datas2.size(); i++) {
                    if (i > 2) {
                        temp2.remove(datas2.get(i));
                    }
                    tv_zk1.setText("展开");
                    iv_zk.setBackgroundResource(R.drawable.ic_zk);
                }
            }
            towerListTwoAdapter.notifyDataSetChanged();
        });

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both lists open the same detail screen, keyed by the tapped item's deviceCode plus the
        // current projectId.
        listOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceListModel.DataBean item = (DeviceListModel.DataBean) adapter.getItem(position);
            Intent intent = new Intent(this, ElevatorDetailActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("deviceCode", item.getDeviceCode());
            startActivity(intent);
        });
        towerListTwoAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceAlarmModel.DataBean.RecordsBean item = (DeviceAlarmModel.DataBean.RecordsBean) adapter.getItem(position);
            Intent intent = new Intent(this, ElevatorDetailActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("deviceCode", item.getDeviceCode());
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time this screen comes back, so the device list and its counts reload, for
        // instance after AddElevatorActivity closes. It relies on projectId having been read in
        // initData.
        presenter.devices(projectId, "LIFTER");
    }

    @OnClick({R.id.line_back, R.id.line_add, R.id.tv_login})
    public void onViewClicked(View view) {
        // The click is handled only when Check.isFastClick() returns true; otherwise it is
        // dropped.
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_add:
            case R.id.tv_login:
                // The add screen receives the project id under the key siteId, not projectId.
                Intent intent = new Intent(this, AddElevatorActivity.class);
                intent.putExtra("siteId",projectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        projectId = intent.getStringExtra("projectId");
        // Alarm records are requested only here, once, unlike the device list that onResume
        // refreshes.
        presenter.deviceAlarm(projectId, "3", "0");
        tv_title.setText("升降机");
        initCategoryPicker();
    }

    private OptionsPickerView pvCustomOptions;
    /**
     * Builds a picker with three categories, 全部, 报警 and 预警, whose ids are 0, 1 and 2. The custom
     * layout's finish button calls returnData, which passes the current selection to the callback
     * given to the builder, and then dismisses the picker. Cancel only dismisses it.
     */
    private void initCategoryPicker() {
        List<PickerModel> list = new ArrayList<>();
        list.add(new PickerModel("0", "全部"));
        list.add(new PickerModel("1", "报警"));
        list.add(new PickerModel("2", "预警"));
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v)
                -> {
        })

                .setLayoutRes(R.layout.pickerview_custom_options, v -> {
                    final TextView tv_finish = v.findViewById(R.id.tv_finish);
                    TextView iv_cancel = v.findViewById(R.id.iv_cancel);
                    tv_finish.setOnClickListener(v1 -> {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                    iv_cancel.setOnClickListener(v1 -> pvCustomOptions.dismiss());
                })
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .build();
        pvCustomOptions.setPicker(list);
    }

    @Override
    public void fail(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void devicesSuccess(DeviceListModel model) {
        // A fresh temp1 and a footer label reset to 展开 mean every response starts collapsed at
        // three rows.
        datas1 = model.getData();
        temp1 = new ArrayList<>();
        ((TextView) viewbottom1.findViewById(R.id.tv_zk)).setText("展开");

        //统计在线和离线数量
        int line_1 = 0;
        int line_0 = 0;
        // Example: four devices with three online give tv_line_1 = 3 and tv_line_2 = 1.
        for (int i = 0; i < datas1.size(); i++) {
            if (datas1.get(i).isOnline()) {
                line_1 += 1;
            } else {
                line_0 += 1;
            }
        }
        //设置空布局展示
        if (datas1.size() > 0) {
            empty_view.setVisibility(View.GONE);
            scor_view.setVisibility(View.VISIBLE);
            // The header is added once and not removed here; an empty result instead hides the
            // whole scroll view and shows empty_view.
            if (!listOneAdapter.hasHeaderLayout()) {
                listOneAdapter.addHeaderView(headview1);
            }
        } else {
            empty_view.setVisibility(View.VISIBLE);
            scor_view.setVisibility(View.GONE);
        }
        tv_line_1.setText(String.format("%s", line_1));
        tv_line_2.setText(String.format("%s", line_0));
        //设置展开和收起
        if (datas1.size() > 3) {
            // The footer appears only when there is something to expand, that is, more than three
            // devices.
            if (!listOneAdapter.hasFooterLayout()) {
                listOneAdapter.addFooterView(viewbottom1);
            }
        } else {
            if (listOneAdapter.hasFooterLayout()) {
                listOneAdapter.removeFooterView(viewbottom1);
            }
        }

        //展示的前三条数据
        for (int i = 0; i < datas1.size(); i++) {
            if (i < 3) {
                temp1.add(datas1.get(i));
            }
        }
        // setNewInstance gives temp1 itself to the adapter, which lets the footer toggle edit
        // temp1 and then just call notifyDataSetChanged.
        listOneAdapter.setNewInstance(temp1);
    }

    @Override
    public void deviceAlarmSucess(DeviceAlarmModel model) {
        DeviceAlarmModel.DataBean data = model.getData();
        // These counts come straight from the response and are not computed from the records.
        tv_alarm_1.setText(String.format("%s", data.getAlarmCount()));
        tv_alarm_2.setText(String.format("%s", data.getWarningCount()));
        datas2 = data.getRecords();
        if (datas2.size() > 3) {
            if (!towerListTwoAdapter.hasFooterLayout()) {
                towerListTwoAdapter.addFooterView(viewbottom2);
            }
        } else {
            if (towerListTwoAdapter.hasFooterLayout()) {
                towerListTwoAdapter.removeFooterView(viewbottom2);
            }
        }
        // Unlike the device list, this header is removed again when there are no records.
        if (datas2.size() > 0) {
            if (!towerListTwoAdapter.hasHeaderLayout()) {
                towerListTwoAdapter.addHeaderView(headview2);
            }
        } else {
            if (towerListTwoAdapter.hasHeaderLayout()) {
                towerListTwoAdapter.removeHeaderView(headview2);
            }
        }
        // temp2 is the adapter's current list, so it is cleared and the adapter notified before
        // refilling, which keeps the shown rows in step with the list.
        temp2.clear();
        towerListTwoAdapter.notifyDataSetChanged();
        for (int i = 0; i < datas2.size(); i++) {
            if (i < 3) {
                temp2.add(datas2.get(i));
            }
        }
        // Shows at most the first three records; for example, seven records give three rows and an
        // expand footer.
        towerListTwoAdapter.setNewInstance(temp2);

    }

    @Override
    public void setPresenter(TowerListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
