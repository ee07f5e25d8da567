package com.ng.site;

import android.app.Application;

import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.ng.site.api.config.QualityConfigManager;
import com.ng.site.base.DbController;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.videogo.openapi.EZOpenSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: initialises the libraries the screens use without initialising them
 * themselves, and holds the face liveness settings LoginActivity applies.
 */
public class MyApp extends Application {
    // EZVIZ open platform app key; the same placeholder VideoListActivity sends for its token.
    private static final String EZ_APP_KEY = "YOUR_APP_KEY";

    private static MyApp instance;

    /** Liveness actions in the order they are asked for; LoginActivity fills it. */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    /** Quality level used while none is saved under "quality_save". */
    public static int qualityLevel = QualityConfigManager.QUALITY_NORMAL;
    public static boolean isLivenessRandom = false;
    public static boolean isOpenSound = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: every HTTP request reads the version code through getInstance().
        instance = this;
        Utils.init(this);
        ToastUtils.init(this);
        DialogSettings.init();
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        EZOpenSDK.initLib(this, EZ_APP_KEY);
        // The first context given to DbController is kept, so it is the application's.
        DbController.getInstance(this);
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }
}
