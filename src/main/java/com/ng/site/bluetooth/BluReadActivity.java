/*
 * Connects to a Bluetooth ID card reader, reads one card and passes the parsed holder data to the
 * presenter to look the person up. The device address comes either from preferences saved after an
 * earlier successful read (initData) or from the device picker. readIDCardBlueTooth registers the
 * reader on a worker thread, and results come back as messages to the static uiHandler, which
 * MyHandler dispatches by code. After registration the handler starts a card read; a success
 * message carries JSON that readCardSuccess turns into useRegisterAddModel before calling
 * searchUser. The presenter's Success callback then chooses the next screen by whether a user id
 * was found.
 */
package com.ng.site.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.BluReadContract;
import com.ng.site.api.persenter.BluReadPresenter;
import com.ng.site.base.AddPersionCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.SearchUserModel;
import com.ng.site.bean.UseRegisterAddModel;
import com.ng.site.dialog.BottomDialogFragment;
import com.ng.site.ui.AddUserSureActivity;
import com.ng.site.ui.BluReadSucessActivity;
import com.ng.site.utils.ClientManager;
import com.ng.site.utils.GuidUtils;
import com.sunrise.reader.IDecodeIDServerListener;

import org.json.JSONException;
import org.json.JSONObject;

import sunrise.api.CommonUtil;
import sunrise.bluetooth.SRBluetoothCardReader;

/**
 * 蓝牙读身份证
 */
public class BluReadActivity extends BaseActivity implements BluReadContract.View {

    String phone;

    TextView btn_chosedevice;
    /**
     * Message codes dispatched by MyHandler; REGISTER_BLUETOOTH and SERVER_TV are posted by this
     * class, while REGISTER_AREA and REGISTER_ERR are only matched here, never posted.
     */
    private static final int REGISTER_BLUETOOTH = 0x32;
    private static final int REGISTER_AREA = -10106;
    private static final int SERVER_TV = 0x15b3;
    private static final int REGISTER_ERR = -10104;

    /**
     * 已经注册蓝牙标记
     */
    boolean isRegisterBT = false;
    private Context context;
    //蓝牙mac地址
    private String Blueaddress = "";
    private String btName = "";

    // Handler对象，用于处理业务线程中创建的消息
    public static Handler uiHandler;

    /**
     * Set in onDestroy so that MyHandler drops messages arriving after the screen is gone.
     */
    private boolean destroyed = false;


    /**
     * Built with uiHandler, so reader events come back as messages to MyHandler; it is closed in
     * Success and in onDestroy.
     */
    private SRBluetoothCardReader mBlueReaderHelper;

    private TextView readerNameTv;
    /**
     * Only assigned in setPresenter; searchUser and addUser are called on it.
     */
    BluReadContract.Presenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_ys)
    TextView tv_ys;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.iv_card)
    ImageView imageView;

    /**
     * Read from the launching Intent in initData and forwarded unchanged to whichever screen
     * follows.
     */
    String teamId, projectId;
    private String teamName;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        AddPersionCollector.addActivity(this);

        new BluReadPresenter(this);
        context = this;
        // Must exist before the reader is built, because the reader receives this handler in its
        // constructor; the SDK credentials are likewise set before construction.
        uiHandler = new MyHandler(this);
        // 初始化密钥
        CommonUtil.getInstance().setPassword("YOUR_SUNRISE_PASSWORD");
        CommonUtil.getInstance().setAppKey("YOUR_SUNRISE_APP_KEY");
        CommonUtil.getInstance().setAppSecret("YOUR_SUNRISE_APP_SECRET");

        // 初始化蓝牙设备
        mBlueReaderHelper = new SRBluetoothCardReader(uiHandler, this);

        // 设备常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 初始化内部视图
        initViews();
        mBlueReaderHelper.getDeviceId();

        CommonUtil.getInstance().getSDKVersion();
        // 设置解码服务监听器
        mBlueReaderHelper.setDecodeServerListener(new IDecodeIDServerListener() {
            // Only the three-argument callback forwards anything: it packs its values as
            // recv-rescode-resvalue into a SERVER_TV message, which MyHandler ignores.
            @Override
            public void getThisServer(String recv, int rescode, int resvalue) {
                // Copied to a local so that onDestroy nulling the static field between the check
                // and the send cannot cause a null dereference.
                Handler h = uiHandler;
                if (h != null) {
                    h.obtainMessage(SERVER_TV, recv + "-" + rescode + "-" + resvalue).sendToTarget();
                }
            }

            @Override
            public void getThisServer(String arg0, int arg1) {

            }
        });

        // Idle animation shown until registration succeeds, when MyHandler swaps it for the
        // reading animation.
        Glide.with(this).asGif().load(R.drawable.ic_dkq).into(imageView);
    }

    private void initViews() {
        // 蓝牙设备名称
        readerNameTv = (TextView) findViewById(R.id.tv_chosedevice);
        // 开始读蓝牙身份证
        btn_chosedevice = (TextView) findViewById(R.id.btn_chosedevice);
        // With Bluetooth off, this only offers a jump to the system Bluetooth settings; with it
        // on, it opens the picker, whose result sets the address and name and starts registration.
        btn_chosedevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否打开了蓝牙
                if (!ClientManager.getClient().isBluetoothOpened()) {
                    //跳转到蓝牙设置界面
                    MessageDialog.show(BluReadActivity.this, "", "连接身份证阅读器需要打卡蓝牙请打卡蓝牙", "去设置", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                            return false;
                        }
                    });
                } else {
                    //加载popwindow
                    BottomDialogFragment bottomDialogFragment = new BottomDialogFragment();
                    //这个监听里面返回mac地址
                    bottomDialogFragment.setIListener(result -> {
                        //获取mac地址
                        Blueaddress = result.getAddress();
                        btName = result.getName();
                        // Address and name are set first because readIDCardBlueTooth reads
                        // Blueaddress.
                        readIDCardBlueTooth();
                        bottomDialogFragment.dismiss();
                    });
                    bottomDialogFragment.show(getSupportFragmentManager(), BottomDialogFragment.class.getSimpleName());
                }
            }
        });
    }

    /**
     * Rejects an empty address, shows the loading dialog and runs registerBlueCard on a worker
     * thread; the outcome goes into isRegisterBT and is announced with REGISTER_BLUETOOTH, which
     * hides the dialog and reads that flag.
     */
    protected void readIDCardBlueTooth() {
        if (Blueaddress == null || Blueaddress.equals("")) {
            Toast.makeText(this, R.string.bt_connect_tip, Toast.LENGTH_LONG).show();
            return;
        }
        int len = Blueaddress.length();
        if (len <= 0) {
            Toast.makeText(this, R.string.bt_connect_tip, Toast.LENGTH_LONG).show();
            return;
        }

        showLodingDialog();
        new Thread() {
            public void run() {
                isRegisterBT = mBlueReaderHelper.registerBlueCard(Blueaddress);
                sendToUi(REGISTER_BLUETOOTH);
            }
        }.start();
    }

    @Override
    protected void onStop() {
        CommonUtil.clear();
        super.onStop();
    }


    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("刷身份证添加");
        //获取传递的参数
        teamName = getIntent().getStringExtra("teamName");
        teamId = getIntent().getStringExtra("teamId");
        projectId = getIntent().getStringExtra("projectId");
        phone = getIntent().getStringExtra("phone");

        //判断是否有需要连接的蓝牙设备
        Blueaddress = SPUtils.getInstance().getString("Blueaddress");
        btName = SPUtils.getInstance().getString("BlueName");
        // Reconnects automatically only when a previous successful read saved an address and
        // Bluetooth is on; otherwise the user must pick a device.
        if (!TextUtils.isEmpty(Blueaddress)) {
            //判断是否打开蓝牙
            if (ClientManager.getClient().isBluetoothOpened()) {
                // Shows the saved device name on the button before registration finishes.
                btn_chosedevice.setText(btName);
                readIDCardBlueTooth();
            }
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Receives the searchUser reply; the reader is closed first because both branches finish this
     * screen.
     */
    @Override
    public void Success(SearchUserModel bean) {
        //注销解码服务
        mBlueReaderHelper.closedReader();
        SearchUserModel.DataBean dataBean = bean.getData();
        // 查不到 userid 为空
        if (dataBean == null || TextUtils.isEmpty(dataBean.getId())) {
            Intent intent = new Intent(this, BluReadSucessActivity.class);
            intent.putExtra("item", useRegisterAddModel);
            intent.putExtra("teamName", teamName);
            intent.putExtra("teamId", teamId);
            intent.putExtra("blueTag", true);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
            finish();
        } else {
            //将用户信息添加到后台
            presenter.addUser(GsonUtils.toJson(useRegisterAddModel));
            Intent _intent = new Intent(BluReadActivity.this, AddUserSureActivity.class);
            _intent.putExtra("userId", dataBean.getId());
            _intent.putExtra("teamId", teamId);
            _intent.putExtra("teamName", teamName);
            _intent.putExtra("blueTag", true);
            _intent.putExtra("projectId", projectId);
            startActivity(_intent);
            finish();
        }


    }


    @Override
    public void setPresenter(BluReadContract.Presenter presenter) {
        this.presenter = presenter;
    }


    // Handler消息，用于更新主界面
    class MyHandler extends Handler {
        /**
         * Holds the creating activity so its own destroyed flag is checked.
         */
        private BluReadActivity activity;

        MyHandler(BluReadActivity act) {
            activity = act;
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity.destroyed) {
                return;
            }
            // Every message hides the loading dialog before dispatch, including the ones the
            // switch ignores.
            hideLodingDialog();
            Log.e("wat", msg.what + "");
            switch (msg.what) {
                case REGISTER_BLUETOOTH: {
                    // On successful registration the UI switches to the connected state and a read
                    // is started on a worker thread.
                    if (isRegisterBT) {
                        readerNameTv.setText("身份证阅读器已连接");
                        readerNameTv.setTextColor(Color.parseColor("#000000"));
                        tv_ys.setBackgroundResource(R.drawable.bg_fram_read_green);
                        try {
                            Glide.with(BluReadActivity.this)
                                    .asGif()
                                    .load(R.drawable.ic_read_card)
                                    .into(imageView);
                        } catch (Throwable e) {

                        }
                        tv_open.setText("身份证阅读器已准备就绪");
                        tv_open.setTextColor(Color.parseColor("#333333"));
                        btn_chosedevice.setText(btName);

                        new Thread() {
                            @Override
                            public void run() {
                                //初始化唯一id
                                GuidUtils.getInstance().newRandom();
                                // A fresh id is generated per read attempt and set as the business
                                // serial before readIDCardByJson.
                                String id = GuidUtils.getInstance().getCurrentId();
                                CommonUtil.getInstance().setBusiSerial(id);
                                mBlueReaderHelper.readIDCardByJson();
                            }
                        }.start();
                    } else {
                        Toast.makeText(context, R.string.bt_connect_tip, Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                case SERVER_TV: {
                    // 解码服务回调，不做处理
                    break;
                }
                // REGISTER_AREA retries through repeatRead, which either re-posts
                // REGISTER_BLUETOOTH or registers again.
                case REGISTER_AREA: {
                    // 手机注册错误编码
                    repeatRead();
                    break;
                }
                case REGISTER_ERR: {
                    // 手机注册错误编码，不做处理
                    break;
                }
                default: {
                    // Any other code: 0 means a card was read and msg.obj holds its JSON string;
                    // every non-zero code, including -10101 from repeatRead, is only logged.
                    if (msg.what == 0) {
                        handleReturnSuccessMsg(msg);
                    } else {
                        handleReturnErrorMsg(msg);
                    }
                    break;
                }
            }
        }
    }

    // 实名认证成功
    private void readCardSuccess(String result) {

        // The stored head image is cleared first, so a failed parse leaves no photo from an
        // earlier card.
        SPUtils.getInstance().put("idCardHeadImage", "");

        try {
            JSONObject jsonObject = new JSONObject(result);
            String birthday = jsonObject.getString("birthday");
            // Dates arrive as yyyyMMdd digits, e.g. birthday 19900101 becomes 1990-01-01; birthday
            // keeps everything from index 6 on, while the certificate dates take only indices 6 to
            // 8.
            birthday = birthday.substring(0, 4) + "-" + birthday.substring(4, 6) + "-" + birthday.substring(6);
            String idCard = jsonObject.getString("idNum");
            String certStart = jsonObject.getString("effectDate");
            String certEnd = jsonObject.getString("expireDate");
            certStart = certStart.substring(0, 4) + "-" + certStart.substring(4, 6) + "-" + certStart.substring(6, 8);
            // An expiry containing 长期 is stored as just 长期 rather than being sliced.
            certEnd = certEnd.contains("长期") ? "长期" : certEnd.substring(0, 4) + "-" + certEnd.substring(4, 6) + "-" + certEnd.substring(6, 8);


            //保存蓝牙地址
            SPUtils.getInstance().put("Blueaddress", Blueaddress);
            SPUtils.getInstance().put("BlueName", btName);


            useRegisterAddModel = new UseRegisterAddModel();
            useRegisterAddModel.setUserName(jsonObject.getString("name"));
            useRegisterAddModel.setIdCard(idCard);
            useRegisterAddModel.setPhone(phone);
            useRegisterAddModel.setSex(jsonObject.getString("gender"));
            useRegisterAddModel.setNation(jsonObject.getString("nation"));
            useRegisterAddModel.setBirthday(birthday);
            // Keeps the unformatted birthday alongside the dashed one.
            useRegisterAddModel.setBornDayDataTemp2(jsonObject.getString("birthday"));
            useRegisterAddModel.setAddress(jsonObject.getString("address"));
            useRegisterAddModel.setGrantOrg(jsonObject.getString("issueOrg"));
            useRegisterAddModel.setStartDate(certStart);
            useRegisterAddModel.setExpiryDate(certEnd);
            // Newlines are removed from the photo string, and it is trimmed again before storing.
            String idCardImg = jsonObject.getString("photo").replace("\n", "");

            //保存人脸返回用的头像
            SPUtils.getInstance().put("idCardHeadImage", idCardImg.trim());

            // searchUser runs only with a non-empty idNum; its reply arrives in Success or fail.
            if (!TextUtils.isEmpty(idCard)) {
                presenter.searchUser(idCard);
            }
        } catch (JSONException e) {
            // A missing key lands here, so no search is started for that read.
            e.printStackTrace();
        }

    }


    /**
     * Built in readCardSuccess and read in Success; null until a card has been parsed.
     */
    UseRegisterAddModel useRegisterAddModel;

    // 读取成功
    private void handleReturnSuccessMsg(Message msg) {
        // The success message's obj is expected to be the JSON string of the card.
        String retStr = (String) msg.obj;
        readCardSuccess(retStr);
    }

    // 读取失败
    private void handleReturnErrorMsg(Message msg) {
        Log.e("bbbb", msg.what + String.valueOf(msg.obj));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluread;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All pending messages are removed, and later ones are ignored by the handler.
        destroyed = true;
        // The static handler is cleared only if it still belongs to this instance, so a newer
        // instance's handler is left in place.
        if (uiHandler instanceof MyHandler && ((MyHandler) uiHandler).activity == this) {
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        mBlueReaderHelper.closedReader();
        isRegisterBT = false;
        AddPersionCollector.removeActivity(this);
    }


    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
        }
    }


    /**
     * 重复阅读
     */
    private void repeatRead() {
        // Waits 100 ms on the calling thread before retrying.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        new Thread() {
            public void run() {
                // If still registered, goes straight to a new read; otherwise it registers again
                // and posts REGISTER_BLUETOOTH or -10101, and the latter falls to the default
                // branch.
                if (isRegisterBT) {
                    sendToUi(REGISTER_BLUETOOTH);
                } else {
                    isRegisterBT = mBlueReaderHelper
                            .registerBlueCard(Blueaddress);
                    if (isRegisterBT) {
                        sendToUi(REGISTER_BLUETOOTH);
                    } else {
                        sendToUi(-10101);
                    }
                }
            }
        }.start();
    }

    /**
     * Static so worker threads can post without an activity reference; once onDestroy has nulled
     * the handler, messages are dropped.
     */
    private static void sendToUi(int what) {
        Handler h = uiHandler;
        if (h != null) {
            h.sendEmptyMessage(what);
        }
    }
}
