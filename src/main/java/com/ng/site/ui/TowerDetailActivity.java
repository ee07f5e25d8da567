/*
 * Shows one tower crane's details: a latest reading, the structure, a list of alarm history and a
 * stacked bar chart, each for a chosen day. The presenter answers through the view callbacks,
 * which fill the TextViews, the chart and the RecyclerView. A background thread also subscribes to
 * a RabbitMQ queue bound to this site and device. Each message body goes to a main-thread Handler,
 * which parses it and repaints the same ten live fields as towerlastone. The channel, connection
 * and mqClosed flag are guarded by the activity's monitor, so connecting and closing never
 * interleave.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ng.site.R;
import com.ng.site.api.contract.TowerDetailContract;
import com.ng.site.api.persenter.TowerDetailPresenter;
import com.ng.site.base.ActivityCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.HisAlermModel;
import com.ng.site.bean.SafeConvertModel;
import com.ng.site.bean.TowerDeviceInfoModel;
import com.ng.site.bean.TowerLasOneModel;
import com.ng.site.bean.TowerStructModel;
import com.ng.site.ui.adapter.HisAlermAdapter;
import com.ng.site.utils.Check;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;
import com.videogo.util.DateTimeUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

/**
 * Screen for a single crane. The presenter field is assigned only through setPresenter, and
 * initView and initData use the presenter and connection factory that initView creates, so
 * initData must run after initView.
 */
public class TowerDetailActivity extends BaseActivity implements TowerDetailContract.View {

    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.tv_device_id)
    TextView tv_device_id;
    @BindView(R.id.tv_run)
    TextView tv_run;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_t_1)
    TextView tv_t_1;
    @BindView(R.id.tv_t_2)
    TextView tv_t_2;
    @BindView(R.id.tv_t_3)
    TextView tv_t_3;
    @BindView(R.id.tv_t_4)
    TextView tv_t_4;
    @BindView(R.id.tv_t_5)
    TextView tv_t_5;
    @BindView(R.id.tv_t_6)
    TextView tv_t_6;
    @BindView(R.id.tv_t_7)
    TextView tv_t_7;
    @BindView(R.id.tv_t_8)
    TextView tv_t_8;
    @BindView(R.id.tv_t_9)
    TextView tv_t_9;
    @BindView(R.id.tv_t_10)
    TextView tv_t_10;

    @BindView(R.id.chart)
    BarChart chart;
    @BindView(R.id.rl_his)
    RecyclerView rl_his;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_time_2)
    TextView tv_time_2;
    /**
     * Two colours, one per stacked value in each bar: the first for getY1 and the second for
     * getY2, since a stacked BarDataSet takes its colours in stack order.
     */
    public static final int[] MATERIAL_COLORS = {
            rgb("#FF5E30"),
            rgb("#FBB016")
    };
    private TimePickerView pvCustomTime;
    HisAlermAdapter hisAlermAdapter;

    TowerDetailContract.Presenter presenter;

    /**
     * The device id as text, set by deviceInfo and passed to EditTowerActivity. It stays null
     * until the first deviceInfo reply arrives.
     */
    String id;
    /**
     * Filled from the "projectId" extra. It is used in the queue name, the routing key and every
     * history and chart request.
     */
    String siteId;
    String deviceCode;

    /**
     * Also read by the x-axis label formatter when the chart draws. It is null until towersafe
     * delivers a list.
     */
    List<SafeConvertModel> safeConvertModels;

    @Override
    protected void onResume() {
        // Reloads the device name, code and running state every time the screen becomes visible.
        super.onResume();
        presenter.deviceInfo(deviceCode);
    }

    /**
     * Connection state shared by the MQ worker thread and the close thread started in onDestroy.
     * Both touch it only while holding this activity's monitor.
     */
    ConnectionFactory factory;
    Channel channel;
    Connection connection;
    /**
     * Once true, mqConnection returns at once, so a connect attempt that gets the lock after
     * destroy opens nothing.
     */
    boolean mqClosed;
    /**
     * Turns "#RRGGBB" into an opaque colour. For example, "#FBB016" gives r=0xFB=251, g=0xB0=176
     * and b=0x16=22.
     */
    public static int rgb(String hex) {
        // Parsing through long lets eight-digit values above Integer.MAX_VALUE parse without an
        // exception. Only the low 24 bits are read afterwards, so any alpha digits are dropped.
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }

    /**
     * Sent as the device type in every hisalarm and safeTx request.
     */
    String deviceType = "1";

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("塔吊详情");
        siteId = getIntent().getStringExtra("projectId");
        deviceCode=getIntent().getStringExtra("deviceCode");
        // The latest reading and the structure are fetched once per creation, unlike deviceInfo,
        // which is fetched on every resume.
        presenter.towerlastOne(deviceCode);
        presenter.structure(deviceCode);
        // Both date labels start at today, matching the date used by the two queries that follow.
        // The date pickers later change each one separately.
        Date dt = Calendar.getInstance().getTime();
        String curDate = DateTimeUtil.formatDateToString(dt, "yyyy-MM-dd");
        tv_time_1.setText(String.format("%s", curDate));
        tv_time_2.setText(String.format("%s", curDate));
        presenter.hisalarm(siteId, deviceType, curDate, deviceCode);
        presenter.safeTx(siteId, deviceType, curDate, deviceCode);
        //开启一个新线程来处理MQ消费
        new Thread(() -> {
            // A connection failure is only printed and never retried. The live fields then keep
            // the values from the last towerlastone reply.
            try {
                mqConnection(deviceCode);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void setPresenter(TowerDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tower_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered here and removed again at the end of onDestroy.
        ActivityCollector.addActivity(this);
        initChart();
        // Creates the presenter that initData and onResume call. The presenter field is filled
        // only when setPresenter is called with it.
        new TowerDetailPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_his.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data until hisdata supplies the records.
        hisAlermAdapter = new HisAlermAdapter(R.layout.item_hisalrm, null, this);
        rl_his.setAdapter(hisAlermAdapter);
        initCustomTimePicker();

        // The factory must be set up before initData starts the thread that calls
        // factory.newConnection.
        setupConnectionFactory();
    }

    private void setupConnectionFactory() {
        factory = new ConnectionFactory();
        // The host, user and password come from system properties, with built-in values as
        // fallback. Port 5672 is the standard AMQP port.
        factory.setHost(System.getProperty("site.mq.host", "203.0.113.10"));
        factory.setPort(5672);
        factory.setUsername(System.getProperty("site.mq.user", "iotdev"));
        factory.setPassword(System.getProperty("site.mq.password", "YOUR_PASSWORD"));
        factory.setVirtualHost("iot");
    }

    /**
     * Synchronized on the activity, the same monitor the close thread in onDestroy takes. Any
     * earlier channel and connection are closed before a new pair is opened.
     */
    private synchronized void mqConnection(String deviceCode) throws IOException, TimeoutException {
        if (mqClosed) return;
        if (channel != null) channel.close();
        if (connection != null) connection.close();
        connection = factory.newConnection();

        channel = connection.createChannel();

        String androidTower = "android-raise-tower-";
        String towerRoutingKey = "iot.route.tower.";
        // The random UUID gives each screen instance its own queue. For example, siteId "12" and
        // deviceCode "T01" give "android-raise-tower-12-T01-<uuid>" bound with key
        // "iot.route.tower.12.T01".
        String queueName = androidTower + siteId + "-" + deviceCode + "-" + UUID.randomUUID();
        String routingKey = towerRoutingKey + siteId + "." + deviceCode;
        // Declared non-durable, exclusive and auto-delete, so the broker drops the queue when this
        // connection closes.
        channel.queueDeclare(queueName, false, true, true, null);
        channel.queueBind(queueName, "tower.crane.exchange", routingKey);
        // With autoAck set to true, each message counts as acknowledged when it is delivered.
        // handleDelivery runs on the client's consumer thread, not the UI thread.
        channel.basicConsume(queueName, true, new MyConsumer(channel));
        Log.e("deviceCode", "开始消费--" + routingKey);
    }


    /**
     * Forwards each delivery body unchanged to incomingMessageHandler.
     */
    public class MyConsumer extends DefaultConsumer {

        public MyConsumer(Channel channel) {
            super(channel);
        }

        @Override
        public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties, byte[] body) {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String message = new String(body);
            Log.e("message", "body: " + message);
            // Views may only be changed on the main thread, so the text travels in a Message
            // bundle under the key "msg".
            Message msg = incomingMessageHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("msg", message);
            msg.setData(bundle);
            incomingMessageHandler.sendMessage(msg);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it. This field is
     * initialised while the activity is constructed, which puts it on the main looper.
     */
    final Handler incomingMessageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String message = msg.getData().getString("msg");
            // The body is parsed directly as TowerLasOneModel.DataBean rather than the wrapping
            // model. Its fields then fill the same views and units as towerlastone.
            TowerLasOneModel.DataBean dataBean = GsonUtils.fromJson(message, TowerLasOneModel.DataBean.class);
            tv_t_1.setText(String.format("%sm/s", dataBean.getWindSpeed()));
            tv_t_2.setText(String.format("%st", dataBean.getLoadWeight()));
            tv_t_3.setText(String.format("%s°", dataBean.getAngle()));
            tv_t_4.setText(String.format("%sm", dataBean.getExtent()));
            tv_t_5.setText(String.format("%sm", dataBean.getHookHeight()));
            tv_t_6.setText(String.format("%st.m", dataBean.getMoment()));
            tv_t_7.setText(String.format("%s", dataBean.getFall()));
            tv_t_8.setText(String.format("%s°", dataBean.getObliquity()));
            tv_t_9.setText(String.format("%skg", dataBean.getMaxLoad()));
            tv_t_10.setText(String.format("%sm", dataBean.getMaxRadius()));
        }
    };


    /**
     * line_add opens the edit screen for the current id and closes this one.
     */
    @OnClick({R.id.line_back, R.id.line_add, R.id.lien_data_1,R.id.line_time})
    public void onViewClicked(View view) {
        // Clicks for which Check.isFastClick returns false are ignored.
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_time:
                // show(View) hands that view back as v to parseDateToYearMonthDayWeek. That is how
                // the callback knows which date to change: line_time picks the alarm-history date,
                // and lien_data_1 picks the chart date.
                pvCustomTime.show(tv_time_2);
                break;
            case R.id.lien_data_1:
                pvCustomTime.show(tv_time_1);
                break;
            case R.id.line_add:
                Intent intent = new Intent(this, EditTowerActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing uses network I/O, which Android does not allow on the main thread. The thread
        // waits for any mqConnection still running, then sets mqClosed and closes the channel and
        // then the connection.
        new Thread(() -> { synchronized (TowerDetailActivity.this) {
            mqClosed = true;
            if (channel != null) {
                try {
                    channel.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } }).start();
        ActivityCollector.removeActivity(this);
    }

    private void initChart() {
        Description description = chart.getDescription();
        description.setEnabled(false);

        // Bar values are drawn only while at most 40 are visible.
        chart.setMaxVisibleValueCount(40);

        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // The axis value is the bar index written as a float, used to look up the matching model.
        // The label is blank when both stacked values are at most 0. A label of four or more
        // characters keeps its first two, so "abcd" becomes "ab", while "abc" is shown whole.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (safeConvertModels.get((int) value).getY1() <= 0 && safeConvertModels.get((int) value).getY2() <= 0) {
                    return "";
                } else {
                    String x = safeConvertModels.get((int) value).getX();
                    String substring = x;
                    if (x.length() > 3) {
                        substring = substring.substring(0, 2);
                    }
                    return substring;
                }
            }
        });

        YAxis yAxis = chart.getAxisLeft();
        // Fixing the minimum at 0 makes stacked bars rise from the baseline.
        yAxis.setAxisMinimum(0f);

        yAxis.setDrawAxisLine(false);
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
    }

    /**
     * Returns a new two-element array, so the chart never holds the MATERIAL_COLORS array itself.
     */
    private int[] getColors() {
        // have as many colors as stack-values per entry
        int[] colors = new int[2];
        System.arraycopy(MATERIAL_COLORS, 0, colors, 0, 2);
        return colors;
    }

    @Override
    public void fail(String error) {

    }

    @Override
    public void towerlastone(TowerLasOneModel model) {
        // Units are appended as text, so a null value shows as "null" followed by the unit.
        TowerLasOneModel.DataBean dataBean = model.getData();
        tv_t_1.setText(String.format("%sm/s", dataBean.getWindSpeed()));
        tv_t_2.setText(String.format("%st", dataBean.getLoadWeight()));
        tv_t_3.setText(String.format("%s°", dataBean.getAngle()));
        tv_t_4.setText(String.format("%sm", dataBean.getExtent()));
        tv_t_5.setText(String.format("%sm", dataBean.getHookHeight()));
        tv_t_6.setText(String.format("%st.m", dataBean.getMoment()));
        tv_t_7.setText(String.format("%s", dataBean.getFall()));
        tv_t_8.setText(String.format("%s°", dataBean.getObliquity()));
        tv_t_9.setText(String.format("%skg", dataBean.getMaxLoad()));
        tv_t_10.setText(String.format("%sm", dataBean.getMaxRadius()));
    }

    /**
     * Fills the six structure labels from the structure reply.
     */
    @Override
    public void towerstruct(TowerStructModel model) {
        TowerStructModel.DataBean dataBean = model.getData();
        tv_1.setText(String.format("小臂长: %s米", dataBean.getBalancearm()));
        tv_2.setText(String.format("大臂长: %s米", dataBean.getForearm()));
        tv_3.setText(String.format("高度: %s米", dataBean.getTopHeight()));
        tv_4.setText(String.format("坐标X: %s米", dataBean.getX()));
        tv_5.setText(String.format("坐标Y: %s米", dataBean.getY()));
        tv_6.setText(String.format("倍率: %s米", dataBean.getBalancearm()));
    }

    @Override
    public void towersafe(List<SafeConvertModel> safeDataBeans) {
        // Stored before setData, because the x-axis formatter reads this list while the chart
        // draws.
        safeConvertModels = safeDataBeans;
        setData(safeDataBeans);
    }

    @Override
    public void deviceInfo(TowerDeviceInfoModel model) {
        TowerDeviceInfoModel.DataBean dataBean = model.getData();
        // Appending "" turns the id into text whatever its type.
        id = dataBean.getId() + "";
        tv_device_name.setText(String.format("%s", dataBean.getDeviceName()));
        tv_device_id.setText(String.format("%s", dataBean.getDeviceCode()));
        if (dataBean.isRunning()) {
            tv_run.setText("运行中");
            tv_run.setTextColor(Color.parseColor("#01D75E"));
        } else {
            tv_run.setText("停止中");
            tv_run.setTextColor(Color.parseColor("#FF5E30"));
        }
    }

    @Override
    public void hisdata(HisAlermModel model) {
        HisAlermModel.DataBean dataBean = model.getData();
        // Replaces the whole list with the records for the selected date.
        hisAlermAdapter.setNewInstance(dataBean.getRecords());
    }

    /**
     * Builds one stacked entry per model at x = i, with the values getY1 and getY2. For example,
     * three models give bars at x = 0, 1 and 2 and a label count of 3.
     */
    private void setData(List<SafeConvertModel> model) {
        Log.e("size", model.size() + "");
        chart.getXAxis().setLabelCount(model.size());
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < model.size(); i++) {
            values.add(new BarEntry(i, new float[]{model.get(i).getY1(), model.get(i).getY2()}));
        }

        BarDataSet set1;

        // When the date changes later, the existing data set is reused and only its values are
        // swapped. That keeps the colours and the blank value formatter.
        if (chart.getData() != null &&
                ((BarData) chart.getData()).getDataSetCount() > 0) {
            set1 = (BarDataSet) ((BarData) chart.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            ((BarData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");

            set1.setDrawIcons(false);

            set1.setColors(getColors());


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            // Returns an empty string, so no numbers are drawn on the bars.
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return "";
                }
            });
            data.setValueTextColor(Color.WHITE);

            chart.setData(data);
        }
        // setFitBars pads the x range by half a bar width on each side, so the first and last bars
        // are not cut off.
        chart.setFitBars(true);
        chart.invalidate();
    }

    /**
     * Builds one shared date picker showing only year, month and day. Its range runs from a fixed
     * start date up to the moment of construction.
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero here.
        startDate.set(2007, 2, 28);
        Calendar endDate = Calendar.getInstance();
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> parseDateToYearMonthDayWeek(date, v))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvSure = v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                    // returnData fires the date-selected callback, and the picker is then
                    // dismissed. Cancel only dismisses it.
                    tvSure.setOnClickListener(v1 -> {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                    );
                    ivCancel.setOnClickListener(v12 -> pvCustomTime.dismiss());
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

    private void parseDateToYearMonthDayWeek(Date date, View v) {
        Calendar beginCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        beginCal.setTime(date);
        endCal.setTime(date);

        //当天的0时0分0秒
        beginCal.set(Calendar.HOUR_OF_DAY, 0);
        beginCal.set(Calendar.MINUTE, 0);
        beginCal.set(Calendar.SECOND, 0);
        //当天的23时59分59秒
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        endCal.set(Calendar.SECOND, 59);

        // The selected date is formatted as yyyy-MM-dd. The view that opened the picker decides
        // what reloads: tv_time_1 reloads the chart and tv_time_2 reloads the alarm history.
        String time = DateTimeUtil.formatDateToString(date, "yyyy-MM-dd");
        if (v == tv_time_1) {
            tv_time_1.setText(time);
            presenter.safeTx(siteId, deviceType, time, deviceCode);
        } else if (v == tv_time_2) {
            tv_time_2.setText(time);
            presenter.hisalarm(siteId, deviceType, time, deviceCode);
        }
    }
}
