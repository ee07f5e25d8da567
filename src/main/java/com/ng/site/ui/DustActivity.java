/*
 * Shows live dust-monitoring readings for the RAISE_DUST devices of one site, with today's
 * threshold-breach counts for each device. initData reads the site id, initView creates the
 * presenter and configures the RabbitMQ factory, and onResume asks the presenter for the device
 * list. devicesSuccess fills the card pager and requests the first device's reading and alarm
 * data; swiping the pager repeats those requests for the selected device. success fills the nine
 * readings and then subscribes on a worker thread to that device's broker feed, whose deliveries
 * reach the main thread through incomingMessageHandler and overwrite the same views. FZSucess
 * colours the breach labels and then requests configs, so configSucess can relabel metrics that
 * have no threshold; onDestroy flags the activity and closes the broker link off the main thread.
 */
package com.ng.site.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.DustMonitContract;
import com.ng.site.api.persenter.DustMonitPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.ConfigsModel;
import com.ng.site.bean.DeviceListModel;
import com.ng.site.bean.DustDataModel;
import com.ng.site.bean.FZModel;
import com.ng.site.bean.MqMessageModel;
import com.ng.site.ui.fragment.CardFragmentPagerAdapter;
import com.ng.site.utils.Check;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

public class DustActivity extends BaseActivity implements DustMonitContract.View {

    /**
     * Current readings, in order: temperature, humidity, PM2.5, PM10, noise, wind speed, tsp,
     * pressure and wind power. Both success and the MQ handler write them in this order.
     */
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
    @BindView(R.id.tv_7)
    TextView tv_7;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.tv_9)
    TextView tv_9;
    @BindView(R.id.tv_title)
    TextView title;

    /**
     * Breach labels are numbered after the reading they belong to, so humidity (2) and pressure
     * (8) have none.
     */
    @BindView(R.id.tv_fz_1)
    TextView tv_fz_1;
    @BindView(R.id.tv_fz_3)
    TextView tv_fz_3;
    @BindView(R.id.tv_fz_4)
    TextView tv_fz_4;
    @BindView(R.id.tv_fz_5)
    TextView tv_fz_5;
    @BindView(R.id.tv_fz_6)
    TextView tv_fz_6;
    @BindView(R.id.tv_fz_7)
    TextView tv_fz_7;
    @BindView(R.id.tv_fz_9)
    TextView tv_fz_9;

    /**
     * Taken from the "projectId" extra. It is used in the device query, the queue name, the
     * routing key and every extra passed to the next screen.
     */
    private String siteId;

    /**
     * Assigned only through setPresenter. onResume checks it for null, but the other callbacks
     * call it directly.
     */
    DustMonitContract.Presenter presenter;
    @BindView(R.id.line_add)
    LinearLayout tv_add;
    @BindView(R.id.sc_content)
    ScrollView sc_content;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private CardFragmentPagerAdapter mCardAdapter;
    /**
     * Configured once in initView. connection and channel are replaced on each mqConnection and
     * are only touched inside the synchronized methods.
     */
    ConnectionFactory factory;
    Connection connection;
    Channel channel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dust_monit;
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Reloads the device list on every resume, so a device added in AddDustActivity appears on
     * return; each reload puts the pager back on the first device.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.devices(siteId, "RAISE_DUST");
        }
    }


    @Override
    public void success(DustDataModel obj) {
        DustDataModel.DataBean datas = obj.getData();
        // Only pm25 decides between real values and zeros; the other fields are formatted as they
        // come.
        if (datas != null && datas.getPm25() != null) {
            tv_1.setText(String.format("%s", datas.getTemperature()));
            tv_2.setText(String.format("%s", datas.getHumidity()));
            tv_3.setText(String.format("%s", datas.getPm25()));
            tv_4.setText(String.format("%s", datas.getPm10()));
            tv_5.setText(String.format("%s", datas.getNoise()));
            tv_6.setText(String.format("%s", datas.getWindSpeed()));
            tv_7.setText(String.format("%s", datas.getTsp()));
            tv_8.setText(String.format("%s", datas.getPressure()));
            tv_9.setText(String.format("%s", datas.getWindPower()));
        } else {
            tv_1.setText("0");
            tv_2.setText("0");
            tv_3.setText("0");
            tv_4.setText("0");
            tv_5.setText("0");
            tv_6.setText("0");
            tv_7.setText("0");
            tv_8.setText("0");
            tv_9.setText("0");
        }
        // The AMQP client does blocking network I/O, which Android forbids on the main thread. The
        // lambda reads the deviceCode field when the worker runs, and mqConnection closes the
        // previous subscription first, so the live feed follows the device currently selected.
        new Thread(() -> {
            try {
                mqConnection(deviceCode);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Device list behind the pager; index i here is page i, which onPageSelected relies on.
     */
    List<DeviceListModel.DataBean> datas = new ArrayList<>();


    @Override
    public void devicesSuccess(DeviceListModel obj) {
        // Cleared before refilling so repeated onResume calls don't append duplicates.
        datas.clear();
        if (obj.getData() != null && obj.getData().size() != 0) {
            sc_content.setVisibility(View.VISIBLE);
            empty_view.setVisibility(View.GONE);
            datas.addAll(obj.getData());
            // The new adapter starts on page 0 and onPageSelected doesn't fire for the initial
            // page, so the first device is selected and queried here.
            postion = 0;
            deviceCode = datas.get(0).getDeviceCode();
            id = datas.get(0).getId();
            presenter.dustone(deviceCode);//扬尘信息
            presenter.alarmStatis("2", deviceCode, siteId);

            // A fresh adapter on every load drops the cards built for the previous list.
            mCardAdapter = new CardFragmentPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(mCardAdapter);
            mCardAdapter.setData(datas);


        } else {
            // With no devices the selection is reset to empty strings. No reading is requested, so
            // success and a new subscription don't follow.
            deviceCode = "";
            id = "";
            sc_content.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void setListener() {
        super.setListener();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                id = datas.get(position).getId();
                deviceCode = datas.get(position).getDeviceCode();
                presenter.dustone(deviceCode);
                presenter.alarmStatis("2", deviceCode, siteId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }
        });
    }

    @Override
    public void FZSucess(FZModel model) {
        // This local list shadows the datas field that holds the devices.
        List<FZModel.DataBean> datas = model.getData();
        if (datas != null && datas.size() > 0) {
            // Each entry is matched by its label getX; getZ is today's breach count. For example Z
            // = 3 sets "今日超标3次", and Z = 0 sets "今日未超标". Labels not listed here, such as humidity,
            // are ignored.
            for (int i = 0; i < datas.size(); i++) {

                if (datas.get(i).getX().equals("温度")) {
                    if (datas.get(i).getZ() == 0) {
                        tv_fz_1.setText("今日未超标");
                        tv_fz_1.setTextColor(Color.parseColor("#01D65E"));
                    } else {
                        tv_fz_1.setText("今日超标" + datas.get(i).getZ() + "次");
                        tv_fz_1.setTextColor(Color.parseColor("#FF5E32"));
                    }
                } else if (datas.get(i).getX().equals("PM2.5")) {
                    if (datas.get(i).getZ() == 0) {
                        tv_fz_3.setText("今日未超标");
                        tv_fz_3.setTextColor(Color.parseColor("#01D65E"));
                    } else {
                        tv_fz_3.setText("今日超标" + datas.get(i).getZ() + "次");
                        tv_fz_3.setTextColor(Color.parseColor("#FF5E32"));
                    }
                } else if (datas.get(i).getX().equals("PM10")) {
                    if (datas.get(i).getZ() == 0) {
                        tv_fz_4.setText("今日未超标");
                        tv_fz_4.setTextColor(Color.parseColor("#01D65E"));
                    } else {
                        tv_fz_4.setText("今日超标" + datas.get(i).getZ() + "次");
                        tv_fz_4.setTextColor(Color.parseColor("#FF5E32"));
                    }
                } else if (datas.get(i).getX().equals("噪声")) {
                    if (datas.get(i).getZ() == 0) {
                        tv_fz_5.setText("今日未超标");
                        tv_fz_5.setTextColor(Color.parseColor("#01D65E"));
                    } else {
                        tv_fz_5.setText("今日超标" + datas.get(i).getZ() + "次");
                        tv_fz_5.setTextColor(Color.parseColor("#FF5E32"));
                    }
                } else if (datas.get(i).getX().equals("风速")) {
                    if (datas.get(i).getZ() == 0) {
                        tv_fz_6.setText("今日未超标");
                        tv_fz_6.setTextColor(Color.parseColor("#01D65E"));
                    } else {
                        tv_fz_6.setText("今日超标" + datas.get(i).getZ() + "次");
                        tv_fz_6.setTextColor(Color.parseColor("#FF5E32"));
                    }
                } else if (datas.get(i).getX().equals("tsp")) {
                    if (datas.get(i).getZ() == 0) {
                        tv_fz_7.setText("今日未超标");
                        tv_fz_7.setTextColor(Color.parseColor("#01D65E"));
                    } else {
                        tv_fz_7.setText("今日超标" + datas.get(i).getZ() + "次");
                        tv_fz_7.setTextColor(Color.parseColor("#FF5E32"));
                    }
                } else if (datas.get(i).getX().equals("风力")) {
                    if (datas.get(i).getZ() == 0) {
                        tv_fz_9.setText("今日未超标");
                        tv_fz_9.setTextColor(Color.parseColor("#01D65E"));
                    } else {
                        tv_fz_9.setText("今日超标" + datas.get(i).getZ() + "次");
                        tv_fz_9.setTextColor(Color.parseColor("#FF5E32"));
                    }
                }
            }
            // configs is requested only after a non-empty result, so configSucess always runs
            // after these labels are set and can overwrite them. An empty list leaves the labels
            // as they were.
            presenter.configs(siteId);
        }


    }

    @Override
    public void configSucess(ConfigsModel model) {
        ConfigsModel.DataBean dataBean = model.getData();
        // TextUtils.isEmpty is true for null and "". Any metric whose configured threshold is
        // missing gets "未设置阈值" in place of its count, while configured ones keep the FZSucess
        // text.
        if (TextUtils.isEmpty(dataBean.getTemperature())) {
            tv_fz_1.setText("未设置阈值");
            tv_fz_1.setTextColor(Color.parseColor("#ff0394ff"));
        }
        if (TextUtils.isEmpty(dataBean.getPm25())) {
            tv_fz_3.setText("未设置阈值");
            tv_fz_3.setTextColor(Color.parseColor("#ff0394ff"));
        }
        if (TextUtils.isEmpty(dataBean.getPm10())) {
            tv_fz_4.setText("未设置阈值");
            tv_fz_4.setTextColor(Color.parseColor("#ff0394ff"));
        }
        if (TextUtils.isEmpty(dataBean.getNoise())) {
            tv_fz_5.setText("未设置阈值");
            tv_fz_5.setTextColor(Color.parseColor("#ff0394ff"));
        }
        if (TextUtils.isEmpty(dataBean.getWindSpeed())) {
            tv_fz_6.setText("未设置阈值");
            tv_fz_6.setTextColor(Color.parseColor("#ff0394ff"));
        }
        if (TextUtils.isEmpty(dataBean.getTsp())) {
            tv_fz_7.setText("未设置阈值");
            tv_fz_7.setTextColor(Color.parseColor("#ff0394ff"));
        }
        if (TextUtils.isEmpty(dataBean.getWindPower())) {
            tv_fz_9.setText("未设置阈值");
            tv_fz_9.setTextColor(Color.parseColor("#ff0394ff"));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The instance isn't kept here; the presenter field is filled only when setPresenter is
        // called.
        new DustMonitPresenter(this);
        // Only sets connection parameters; no network access happens until mqConnection.
        setupConnectionFactory();
    }

    @OnClick({R.id.line_back, R.id.line_1, R.id.line_2, R.id.line_3, R.id.line_4, R.id.line_5, R.id.line_6, R.id.line_7, R.id.line_8, R.id.line_9, R.id.line_add, R.id.tv_login})
    public void onViewClicked(View view) {
        // Proceeds only when Check.isFastClick returns true, so rapid repeated taps don't start
        // the same screen twice.
        if (!Check.isFastClick()) {
            return;
        }
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            // Each metric row opens HisDataActivity with fieldDesc as the data key and fieldName
            // as the display label. The "deviceId" extra carries deviceCode, which is empty when
            // the site has no devices.
            case R.id.line_1:
                i.setClass(this, HisDataActivity.class);
                i.putExtra("fieldDesc", "temperature");
                i.putExtra("siteId", siteId);
                i.putExtra("deviceId", deviceCode);
                i.putExtra("fieldName", "温度");
                startActivity(i);
                break;
            case R.id.line_2:
                i.setClass(this, HisDataActivity.class);
                i.putExtra("fieldDesc", "humidity");
                i.putExtra("fieldName", "湿度");
                i.putExtra("deviceId", deviceCode);
                i.putExtra("siteId", siteId);
                startActivity(i);
                break;
            case R.id.line_3:
                i.setClass(this, HisDataActivity.class);
                i.putExtra("fieldDesc", "pm25");
                i.putExtra("siteId", siteId);
                i.putExtra("deviceId", deviceCode);
                i.putExtra("fieldName", "PM2.5");
                startActivity(i);
                break;
            case R.id.line_4:
                i.setClass(this, HisDataActivity.class);
                i.putExtra("fieldDesc", "pm10");
                i.putExtra("siteId", siteId);
                i.putExtra("deviceId", deviceCode);
                i.putExtra("fieldName", "PM10");
                startActivity(i);
                break;
            case R.id.line_5:
                i.setClass(this, HisDataActivity.class);
                i.putExtra("fieldDesc", "noise");
                i.putExtra("siteId", siteId);
                i.putExtra("deviceId", deviceCode);
                i.putExtra("fieldName", "噪声");
                startActivity(i);
                break;
            case R.id.line_6:

                i.setClass(this, HisDataActivity.class);
                i.putExtra("fieldDesc", "windSpeed");
                i.putExtra("siteId", siteId);
                i.putExtra("deviceId", deviceCode);
                i.putExtra("fieldName", "风速");
                startActivity(i);
                break;
            case R.id.line_7:

                i.setClass(this, HisDataActivity.class);
                i.putExtra("fieldDesc", "tsp");
                i.putExtra("siteId", siteId);
                i.putExtra("deviceId", deviceCode);
                i.putExtra("fieldName", "tsp");
                startActivity(i);
                break;
            case R.id.line_8:
                i.setClass(this, HisDataActivity.class);
                i.putExtra("fieldDesc", "pressure");
                i.putExtra("deviceId", deviceCode);
                i.putExtra("fieldName", "大气压");
                i.putExtra("siteId", siteId);
                startActivity(i);
                break;
            case R.id.line_9:
                i.setClass(this, HisDataActivity.class);
                i.putExtra("fieldDesc", "windPower");
                i.putExtra("siteId", siteId);
                i.putExtra("deviceId", deviceCode);
                i.putExtra("fieldName", "风力");
                startActivity(i);
                break;
            // The add row and tv_login both open AddDustActivity for this site.
            case R.id.line_add:
            case R.id.tv_login:
                i.setClass(this, AddDustActivity.class);
                i.putExtra("siteId", siteId);
                startActivity(i);
                break;
        }
    }


    @Override
    protected void initData() {
        super.initData();
        title.setText("扬尘监测");
        // The site id arrives under the "projectId" key. onResume runs after creation, so it is
        // set before the device query.
        siteId = getIntent().getStringExtra("projectId");
        tv_add.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(DustMonitContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Code of the device on the current page, or "" when there is none. The worker thread started
     * in success reads it as well as the main thread.
     */
    private String deviceCode;
    String id;

    /*rabbitMQ相关*/
    private void setupConnectionFactory() {
        factory = new ConnectionFactory();
        factory.setHost(System.getProperty("site.mq.host", "203.0.113.10"));
        factory.setPort(5672);
        factory.setUsername(System.getProperty("site.mq.user", "YOUR_MQ_USERNAME"));
        factory.setPassword(System.getProperty("site.mq.password", "YOUR_MQ_PASSWORD"));
        factory.setVirtualHost("iot");
    }

    int postion = 0;
    /**
     * volatile so a worker thread sees the write made in onDestroy and won't open a new connection
     * afterwards.
     */
    private volatile boolean destroyed;

    /**
     * synchronized together with closeMq, so a close and a reconnect from different threads never
     * interleave on the shared connection and channel fields.
     */
    private synchronized void mqConnection(String deviceCode) throws IOException, TimeoutException {
        if (destroyed) return;
        closeMq();
        connection = factory.newConnection();
        channel = connection.createChannel();
        // A random UUID gives every subscription its own queue, so several screens or restarts
        // never share or steal messages.
        String queueName = "android-raise-dust-" + siteId + "-" + deviceCode + "-" + UUID.randomUUID();
        String routingKey = "iot.route.dust." + siteId + "_" + deviceCode;
        // Declared non-durable, exclusive and auto-delete: the queue belongs to this connection
        // and disappears when closeMq closes it.
        channel.queueDeclare(queueName, false, true, true, null);
        // Routing key example: siteId 12 and deviceCode D7 bind to iot.route.dust.12_D7 on
        // raise.dust.exchange.
        channel.queueBind(queueName, "raise.dust.exchange", routingKey);
        // autoAck is true, so each message counts as acknowledged on delivery and none is
        // redelivered if handling fails.
        channel.basicConsume(queueName, true, new MyConsumer(channel));
        Log.e("deviceCode", "开始消费--" + routingKey);
    }

    @SuppressLint("HandlerLeak")
    final Handler incomingMessageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String message = msg.getData().getString("msg");
            MqMessageModel obj = GsonUtils.fromJson(message, MqMessageModel.class);
            // Returns when the views are not bound, since a delivery can arrive after the layout
            // is gone.
            if (tv_1 == null) return;
            // Gson yields null for empty input, in which case every reading falls back to "0".
            if (obj == null) {
                tv_1.setText("0");
                tv_2.setText("0");
                tv_3.setText("0");
                tv_4.setText("0");
                tv_5.setText("0");
                tv_6.setText("0");
                tv_7.setText("0");
                tv_8.setText("0");
                tv_9.setText("0");
            } else {
                tv_1.setText(String.format("%s", obj.getTemperature()));
                tv_2.setText(String.format("%s", obj.getHumidity()));
                tv_3.setText(String.format("%s", obj.getPm25()));
                tv_4.setText(String.format("%s", obj.getPm10()));
                tv_5.setText(String.format("%s", obj.getNoise()));
                tv_6.setText(String.format("%s", obj.getWindSpeed()));
                tv_7.setText(String.format("%s", obj.getTsp()));
                tv_8.setText(String.format("%s", obj.getPressure()));
                tv_9.setText(String.format("%s", obj.getWindPower()));
            }

        }
    };

    /**
     * Runs on the RabbitMQ client's consumer thread, not the main thread.
     */
    public class MyConsumer extends DefaultConsumer {
        public MyConsumer(Channel c) {
            super(c);
        }

        @Override
        @SuppressWarnings("all")
        public void handleDelivery(String consumerTag, Envelope env, AMQP.BasicProperties props, byte[] body) {
            // Uses the platform default charset, which on Android is UTF-8.
            String message = new String(body);
            Log.e("message", "body: " + message);
            // The body is passed through a Bundle under "msg" because views may only be updated on
            // the main thread, where the handler runs.
            Message incoming = incomingMessageHandler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putString("msg", message);
            incoming.setData(bundle);
            incomingMessageHandler.sendMessage(incoming);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before the close thread starts, so a pending mqConnection worker stops instead of
        // reconnecting.
        destroyed = true;
        // Closing does network I/O, so it runs on its own thread rather than on the main thread.
        new Thread(this::closeMq).start();
    }

    /** Closes the channel and the connection; a close error, also an unchecked one, is only logged. */
    private synchronized void closeMq() {
        // The channel is closed before its connection. The fields aren't cleared, and the next
        // mqConnection simply replaces them.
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
    }
}
