/*
 * Shows one lift device's detail screen. It fills it from presenter callbacks: alarm history, a
 * stacked bar chart of safety data, and maintenance, fault and run records, all for a chosen day,
 * plus the last status and the device info, which is re-requested on each resume. When the last
 * status arrives, a background thread opens a RabbitMQ connection and binds a temporary queue to
 * the lifter exchange for this site and device. Each delivered message goes through a main-thread
 * Handler that rewrites the live readings. Three date fields share one picker, and the chosen date
 * re-requests only the data tied to that field. mqConnection and the onDestroy shutdown lock on
 * the activity, so no connection is opened after destruction.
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.ElevatorDetailContract;
import com.ng.site.api.persenter.ElevatoDetailPresenter;
import com.ng.site.base.ActivityCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.ElevatoLastOneModel;
import com.ng.site.bean.GZRecodeModel;
import com.ng.site.bean.HisAlermModel;
import com.ng.site.bean.HisRunModel;
import com.ng.site.bean.SafeConvertModel;
import com.ng.site.bean.TowerDeviceInfoModel;
import com.ng.site.bean.WBJlModel;
import com.ng.site.ui.adapter.GZJLAdapter;
import com.ng.site.ui.adapter.HisAlermAdapter;
import com.ng.site.ui.adapter.HisRunAdapter;
import com.ng.site.ui.adapter.WBJLAdapter;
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
 * 升降机设备详情
 */
public class ElevatorDetailActivity extends BaseActivity implements ElevatorDetailContract.View{

    /**
     * Stacked bar chart whose x value for each bar is that bar's index in safeConvertModels.
     */
    @BindView(R.id.chart)
    BarChart chart;


    @BindView(R.id.rl_his)
    RecyclerView rl_his;

    @BindView(R.id.rl_wb_jl)
    RecyclerView rl_wb_jl;
    @BindView(R.id.rl_gz_jl)
    RecyclerView rl_gz_jl;

    @BindView(R.id.rl_his_run)
    RecyclerView rl_his_run;
    /**
     * tv_time_1 holds the chart's date, tv_time_2 the alarm history's date, and tv_time_3 the date
     * for the maintenance, fault and run records.
     */
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_time_2)
    TextView tv_time_2;
    @BindView(R.id.tv_time_3)
    TextView tv_time_3;

    /**
     * id is filled by deviceInfo and handed to the edit screen, so it stays null until that
     * response has arrived.
     */
    String siteId,deviceCode,id;
    /**
     * One picker serves all three date fields; the view passed to show() comes back in the select
     * callback, which uses it to decide what to reload.
     */
    private TimePickerView pvCustomTime;

    HisAlermAdapter hisAlermAdapter;
    HisRunAdapter hisRunAdapter;
    WBJLAdapter wbjlAdapter;
    GZJLAdapter gzjlAdapter;
    /**
     * Assigned only in setPresenter; initData and the picker callback both call through it.
     */
    ElevatorDetailContract.Presenter presenter;

    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.tv_device_id)
    TextView tv_device_id;


    @BindView(R.id.tv_run)
    TextView tv_run;

    @BindView(R.id.tv_t_2)
    TextView tv_t_2;

    @BindView(R.id.tv_t_3)
    TextView tv_t_3;
    @BindView(R.id.tv_t_5)
    TextView tv_t_5;
    @BindView(R.id.tv_t_6)
    TextView tv_t_6;
    @BindView(R.id.tv_t_7)
    TextView tv_t_7;
    @BindView(R.id.tv_t_8)
    TextView tv_t_8;
    /**
     * Device type code sent with the alarm and safety-chart requests.
     */
    String deviceType="3";
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Last list given to towersafe; the x-axis label formatter reads it by bar index.
     */
    List<SafeConvertModel> safeConvertModels;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so
     * handleMessage runs where views may be touched; the JSON body arrives under the "msg" key.
     */
    final Handler incomingMessageHandler = new Handler() {
        public void handleMessage(Message msg) {
            final String body = msg.getData().getString("msg");
            ElevatoLastOneModel.DataBean model=GsonUtils.fromJson(body,ElevatoLastOneModel.DataBean.class);
            // A null parse result, for example from an empty body, leaves the previous readings on
            // screen.
            if (model==null){
                return;
            }
            // Work mode 1 means normal operation and any other value non-working; this is the same
            // mapping lastoneSucess uses.
            if (model.getWorkMode()==1){
                tv_t_2.setText("正常工作模式");
            }else{
                tv_t_2.setText("非工作模式");
            }
            // %s prints "null" for a missing value, so a null load weight would show as "nullkg".
            tv_t_3.setText(String.format("%s",model.getDriverIdCard()));
            tv_t_5.setText(String.format("%skg",model.getLoadWeight()));
            tv_t_6.setText(String.format("%s人",model.getPersonNum()));
            tv_t_7.setText(String.format("%sm/s",model.getRunSpeed()));
            tv_t_8.setText(String.format("%sm",model.getVerticalHeight()));

        }
    };



    @Override
    protected int getLayoutId() {
        return R.layout.activity_elevator_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("升降机详情");
        // The site id arrives under the "projectId" extra.
        siteId=getIntent().getStringExtra("projectId");
        deviceCode=getIntent().getStringExtra("deviceCode");
        // A single yyyy-MM-dd string for today seeds all three date labels and every initial
        // request, so each label matches the data shown under it.
        String date= DateTimeUtil.formatDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        tv_time_1.setText(String.format("%s",date));
        tv_time_2.setText(String.format("%s",date));
        tv_time_3.setText(String.format("%s",date));
        presenter.hisalarm(siteId,deviceType,date);
        presenter.safeTx(siteId,deviceType,date,deviceCode);
        //历史维保记录
        presenter.wbrecode(deviceCode,date,"desc");
        //历史故障记录
        presenter.gzrecode(deviceCode,date,"desc");
        //最后状态
        presenter.lastone(deviceCode);
        //历史运行数据
        presenter.hisrun(deviceCode,date,"");

    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after initData, so the name and running
        // state are refreshed whenever the screen returns to the foreground.
        super.onResume();
        //设备信息
        presenter.deviceInfo(deviceCode);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ActivityCollector.addActivity(this);
        initChart();
        // The presenter is not kept here; the field is filled only when setPresenter is called.
        new ElevatoDetailPresenter(this);

        // Each RecyclerView needs its own LayoutManager because one cannot be attached to two
        // lists; the adapters start empty and are filled later by setNewInstance.
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_his.setLayoutManager(linearLayoutManager);
        hisAlermAdapter=new HisAlermAdapter(R.layout.item_hisalrm,null,this);
        rl_his.setAdapter(hisAlermAdapter);


        LinearLayoutManager linearLayoutManager1= new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rl_his_run.setLayoutManager(linearLayoutManager1);
        hisRunAdapter=new HisRunAdapter(R.layout.item_run_his,null,this);
        rl_his_run.setAdapter(hisRunAdapter);

        LinearLayoutManager linearLayoutManager2= new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rl_wb_jl.setLayoutManager(linearLayoutManager2);
        wbjlAdapter=new WBJLAdapter(R.layout.item_wb_jl,null,this);
        rl_wb_jl.setAdapter(wbjlAdapter);

        LinearLayoutManager linearLayoutManager3= new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rl_gz_jl.setLayoutManager(linearLayoutManager3);
        gzjlAdapter=new GZJLAdapter(R.layout.item_gz_jl,null,this);
        rl_gz_jl.setAdapter(gzjlAdapter);

        // The factory must exist before mqConnection runs, which happens only after lastoneSucess.
        setupConnectionFactory();


        initCustomTimePicker();
    }

    @OnClick({R.id.line_back, R.id.line_time, R.id.line_add,R.id.line_time_2,R.id.line_time_3})
    public void onViewClicked(View view) {

        // Clicks for which Check.isFastClick returns false are dropped.
        if (!Check.isFastClick()) return;
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_add:
                // The edit screen receives the id set by deviceInfo, and this screen finishes
                // rather than staying on the back stack.
                Intent edit=new Intent(this,EditElevatActivity.class);
                edit.putExtra("id",id);
                startActivity(edit);
                finish();
                break;
            case R.id.line_time:
                // The TextView passed here comes back to parseDateToYearMonthDayWeek and selects
                // which requests are repeated.
                pvCustomTime.show(tv_time_1);
                break;
            case R.id.line_time_2:
                pvCustomTime.show(tv_time_2);
                break;
            case R.id.line_time_3:
                pvCustomTime.show(tv_time_3);
                break;
            default:
                break;
        }
    }
    /**
     * Configures a non-zoomable chart with hidden value text, no legend, no right axis, and x
     * labels produced by the formatter below.
     */
    private void initChart() {
        chart.getDescription().setEnabled(false);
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
        // value is a bar index. A label appears only if Y1 or Y2 is positive, and it is cut to two
        // characters when longer than three: x "08:00" gives "08", x "8" gives "8", and Y1=0 with
        // Y2=0 gives "". It relies on towersafe having stored the same list that setData draws.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (safeConvertModels.get((int) value).getY1()>0
                        || safeConvertModels.get((int) value).getY2()>0) {
                    String time=safeConvertModels.get((int) value).getX();
                    if (time.length()>3){

                        return time.substring(0,2);
                    }
                    return time;
                }else {
                    return "";
                }

            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        // The left axis starts at zero, so stacked bars grow from the baseline.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);

        YAxis yAxis = chart.getAxisRight();
        yAxis.setEnabled(false);
        chart.getLegend().setEnabled(false);

    }




    /**
     * Colors for the two stack segments: the first for Y1 and the second for Y2.
     */
    public static final int[] MATERIAL_COLORS = new int[]{
            rgb("#FF5E30"), rgb("#FBB016")
    };

    /**
     * Parses the hex digits after removing '#' and rebuilds an opaque color from the low three
     * bytes. "#FBB016" gives r=0xFB=251, g=0xB0=176, b=0x16=22; in an eight-digit input the alpha
     * byte is discarded.
     */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }

    /**
     * Returns a fresh copy so that changes to the data set's colors cannot alter MATERIAL_COLORS.
     */
    private int[] getColors() {
        int[] colors = new int[2];
        System.arraycopy(MATERIAL_COLORS, 0, colors, 0, 2);
        return colors;
    }

    /**
     * Host, user and password come from system properties with defaults; the port and virtual host
     * are fixed.
     */
    private void setupConnectionFactory(){

        factory = new ConnectionFactory();
        factory.setHost(System.getProperty("site.mq.host", "203.0.113.10"));
        factory.setPort(5672);//端口号

        factory.setUsername(System.getProperty("site.mq.user", "iotdev"));//用户名

        factory.setPassword(System.getProperty("site.mq.password", "YOUR_PASSWORD"));//密码

        factory.setVirtualHost("iot");
    }

    /**
     * This lock is shared with the onDestroy thread. Once mqClosed is set, no new connection can
     * be opened, and a close cannot run halfway through an open.
     */
    private synchronized void mqConnection(String deviceId) throws IOException, TimeoutException {
        if (mqClosed) return;
        // Any earlier channel and connection are closed first, so repeated lastoneSucess calls
        // keep only one live subscription.
        if (channel!=null){
            channel.close();
        }
        if (connection!=null) {
            connection.close();
        }
        connection = factory.newConnection();
        channel = connection.createChannel();

        // A random UUID makes the queue name unique for each connection, so two screens on the
        // same device never share a queue.
        String queueName = "android-raise-lifter-"+siteId+"-"+deviceId+"-"+UUID.randomUUID();
        String routingKey = "iot.route.lifter." + siteId +"."+deviceId;
        // The queue is non-durable, exclusive and auto-delete, so the broker drops it along with
        // this connection.
        channel.queueDeclare(queueName, false, true, true, null);


        // Only messages routed with iot.route.lifter.<siteId>.<deviceId> reach this queue.
        channel.queueBind(queueName, "lifter.exchange", routingKey);

        // 创建一个消费者
        MyConsumer consumerWebCmd = new MyConsumer(channel);
        // 开始获取消息
        channel.basicConsume(queueName, true, consumerWebCmd);
        Log.e("deviceCode","开始消费--"+routingKey);
    }

    @Override
    protected void onDestroy() {
        // Closing does network I/O, so it runs on its own thread while still taking the same lock
        // as mqConnection.
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Stops the live readings, whose handler would otherwise write to the unbound views.
        new Thread(() -> { synchronized (ElevatorDetailActivity.this) {
            mqClosed = true;
            try {
                if (connection != null) connection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } }).start();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void towersafe(List<SafeConvertModel> models) {
        // The list is stored before drawing so that the axis formatter indexes the same data the
        // bars come from.
        this.safeConvertModels=models;
        setData(models);
    }

    @Override
    public void deviceInfo(TowerDeviceInfoModel model) {
        TowerDeviceInfoModel.DataBean bean=model.getData();
        id=bean.getId()+"";
        tv_device_name.setText(String.format("%s",bean.getDeviceName()));
        tv_device_id.setText(String.format("%s",bean.getDeviceCode()));
        // A running device is shown in green and a stopped one in orange-red.
        if (bean.isRunning()){
            tv_run.setText("运行中");
            tv_run.setTextColor(Color.parseColor("#01D75E"));
        }else {
            tv_run.setText("停止中");
            tv_run.setTextColor(Color.parseColor("#FF5E30"));

        }
    }

    @Override
    public void hisdata(HisAlermModel model) {
        HisAlermModel.DataBean bean=model.getData();
        List<HisAlermModel.DataBean.RecordsBean> beans= bean.getRecords();
        // setNewInstance replaces the whole list rather than appending to it.
        hisAlermAdapter.setNewInstance(beans);

    }

    @Override
    public void lastoneSucess(ElevatoLastOneModel model) {
        ElevatoLastOneModel.DataBean bean=model.getData();
        // Fills the same readings the live handler updates, giving a starting state before any
        // broker message arrives.
        if (bean.getWorkMode()==1){
            tv_t_2.setText("正常工作模式");
        }else{
            tv_t_2.setText("非工作模式");
        }
        tv_t_3.setText(String.format("%s",bean.getDriverIdCard()));
        tv_t_5.setText(String.format("%skg",bean.getLoadWeight()));
        tv_t_6.setText(String.format("%s人",bean.getPersonNum()));
        tv_t_7.setText(String.format("%sm/s",bean.getRunSpeed()));
        tv_t_8.setText(String.format("%sm",bean.getVerticalHeight()));
        // The broker client does blocking network I/O, which Android forbids on the main thread.
        new Thread(() -> {
            try {
                // Each successful lastone response reconnects; mqConnection closes the earlier
                // connection itself.
                mqConnection(deviceCode);

            } catch (IOException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }).start();
    }

    @Override
    public void wbjlSucess(WBJlModel model) {
        WBJlModel.DataBean bean=model.getData();
        List<WBJlModel.DataBean.RecordsBean> beans= bean.getRecords();

        wbjlAdapter.setNewInstance(beans);
    }

    @Override
    public void gzsucess(GZRecodeModel model) {
        GZRecodeModel.DataBean bean=model.getData();
        List<GZRecodeModel.DataBean.RecordsBean> beans= bean.getRecords();

        gzjlAdapter.setNewInstance(beans);
    }

    private void setData(List<SafeConvertModel> safeConvertModels) {
        Log.e("size",""+safeConvertModels.size());
        // One label slot per bar, so each bar can receive its own x label.
        chart.getXAxis().setLabelCount(safeConvertModels.size());
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i=0;i<safeConvertModels.size();i++){
            // Entry i stacks Y1 and Y2 at x=i, matching the index that the axis formatter reads
            // back.
            values.add(new BarEntry(i, new float[]{safeConvertModels.get(i).getY1(),safeConvertModels.get(i).getY2()}));
        }
        BarDataSet set1;
        // When data already exists, only the values are swapped and both the data and the chart
        // are notified; colors and the blank value formatter from the first build stay in place.
        if (chart.getData() != null &&
                        chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        }
        else {
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColors(getColors());
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            // Returns blank text for every bar value, so no numbers are drawn on the segments.
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {

                    return "";
                }
            });
            data.setValueTextColor(Color.WHITE);

            chart.setData(data);
        }

        // Pads the x range by half a bar width so the first and last bars are drawn in full.
        chart.setFitBars(true);

        chart.invalidate();
    }

    @Override
    public void setPresenter(ElevatorDetailContract.Presenter presenter) {
        this.presenter=presenter;
    }

    /**
     * 时间选择
     */
    private void initCustomTimePicker() {
        // The picker opens on today, and its range ends at now, so future dates cannot be chosen.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 2 here means March.
        startDate.set(2007, 2, 28);
        Calendar endDate = Calendar.getInstance();

        // The callback receives the chosen date and the view that was passed to show().
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {


                    parseDateToYearMonthDayWeek(date, v);

                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)

                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);

                    TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                    // returnData fires the select callback with the current wheel values; dismiss
                    // then closes the picker.
                    tv_finish.setOnClickListener(v1 -> {

                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();



                    });
                    iv_cancel.setOnClickListener(v12 -> pvCustomTime.dismiss());
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF3F7FE4)
                .build();




    }

    /**
     * 格式化
     * @param date
     * @param v
     */
    private void parseDateToYearMonthDayWeek(Date date, View v) {


        Calendar calendar = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        calendar.setTime(date);
        calendar1.setTime(date);


        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar1.set(Calendar.HOUR_OF_DAY,23);
        calendar1.set(Calendar.MINUTE,59);
        calendar1.set(Calendar.SECOND,59);

        // Only the yyyy-MM-dd form of the chosen date reaches the requests.
        String time = DateTimeUtil.formatDateToString(date, "yyyy-MM-dd");
        // Matches by identity against the field passed to show(); the third field reloads
        // maintenance, fault and run records together.
        if (v==tv_time_1){
            tv_time_1.setText(String.format("%s",time));
            presenter.safeTx(siteId,deviceType,time,deviceCode);
        }else if (v==tv_time_2){
            tv_time_2.setText(String.format("%s",time));
            presenter.hisalarm(siteId,deviceType,time);
        }else if (v==tv_time_3){
            tv_time_3.setText(String.format("%s",time));
            presenter.wbrecode(deviceCode,time,"desc");
            presenter.gzrecode(deviceCode,time,"desc");
            presenter.hisrun(deviceCode,time,"");
        }


    }

    /**
     * handleDelivery runs on the client's consumer thread, so it only forwards the body to the
     * Handler and never touches views itself.
     */
    public class MyConsumer extends DefaultConsumer {

        public MyConsumer(Channel channel) {
            super(channel);
        }

        @Override
        public void handleDelivery(String consumerTag, Envelope envelope,
                                   AMQP.BasicProperties properties, byte[] body) {

            // Decoding uses the platform default charset, which is UTF-8 on Android.
            String message = new String(body);
            Log.e("message","body: " + message);

            // obtainMessage draws from the shared message pool instead of allocating a new
            // Message.
            Message msg = incomingMessageHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("msg", message);
            msg.setData(bundle);
            incomingMessageHandler.sendMessage(msg);


        }


    }

    @Override
    public void hisrunSucess(HisRunModel model) {
        // Replaces the run-history list with the records from this response.
        hisRunAdapter.setNewInstance(model.getData().getRecords());
    }
    /**
     * channel and connection are read and written only while holding the activity's lock, inside
     * mqConnection and the onDestroy thread.
     */
    Channel channel;
    Connection connection;
    ConnectionFactory factory;
    /**
     * Set once in onDestroy; every later mqConnection call returns before opening anything.
     */
    boolean mqClosed;
}
