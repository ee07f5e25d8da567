/*
 * Launch screen shown full screen with no title bar. It reads the stored boolean "isInt" through
 * SPUtils. When that flag is set, it waits 2000 ms, opens LoginActivity and finishes. Otherwise it
 * shows a dialog that cannot be cancelled, whose buttons either close the screen, or store the
 * flag and go to login, or open YSZCActivity or UserAgreementActivity on top. The one Handler
 * holds the delayed launch, and onDestroy clears it.
 */
package com.ng.site.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ng.site.R;
import com.ng.site.utils.DensityUtil;

public class SplashActivity extends AppCompatActivity {

    /**
     * Built on the thread that creates the activity, so the delayed login launch runs on the main
     * thread; onDestroy drops anything still queued.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips setContentView and initView, so this instance schedules no
        // navigation and shows no dialog.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) { // 已有任务被带到前台时直接结束
            finish();
            return;
        }
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView( R.layout.activity_splash);
        initView();
        initImmersionBar();
    }

    /**
     * Always true, so every configuration change re-runs ImmersionBar.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {

        ImmersionBar.with(this).transparentBar().transparentNavigationBar().transparentStatusBar().fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR).init();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Re-initialises ImmersionBar with a fresh builder, without the transparency and hide
        // options chained in initImmersionBar.
        if ( isImmersionBarEnabled() ) {
            ImmersionBar.with(this).init();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes every pending callback, so a login launch still inside its 2000 ms wait cannot
        // start after the splash is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void initView() {
        // Defaults to false on a first run; only the tv_2 button in show3 stores true, so the
        // dialog keeps appearing until that button is pressed once.
        boolean isInt= SPUtils.getInstance().getBoolean("isInt",false);
        if (isInt){
            // finish() after startActivity takes the splash off the back stack, so Back from login
            // does not return here.
            handler.postDelayed(() -> {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }, 2000);
        }else {
            show3();
        }
    }

    private void show3() {
        //加载布局的View
        Dialog dialog = new Dialog(this, R.style.BottomDialog);

        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_init, null);
        TextView tv_1=inflate.findViewById(R.id.tv_1);
        TextView tv_2=inflate.findViewById(R.id.tv_2);
        TextView tv_zc=inflate.findViewById(R.id.tv_zc);
        TextView tv_uhxy=inflate.findViewById(R.id.tv_uhxy);
        // Leaves "isInt" unset, so the next launch shows this dialog again.
        tv_1.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        tv_2.setOnClickListener(v -> {
            dialog.dismiss();
            // The flag is written before navigation, so every later launch takes the timed path in
            // initView.
            SPUtils.getInstance().put("isInt",true);
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        });

        tv_zc.setOnClickListener(v -> {

            // Neither this handler nor the one below dismisses the dialog or finishes, so the
            // dialog is still there when the opened screen closes.
            startActivity(new Intent(this,YSZCActivity.class));
        });
        tv_uhxy.setOnClickListener(v -> {

            startActivity(new Intent(this,UserAgreementActivity.class));
        });
        // Must come before the layout params are read: the view was inflated with no parent, so it
        // has no params until this call attaches it to the dialog's window.
        dialog.setContentView(inflate);

        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog在窗体中居中显示
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        // Screen width in pixels minus DensityUtil.dp2px(this,16); for example, if that call
        // returns 48 on a 1080-pixel-wide screen, the dialog content is 1032 pixels wide.
        params.width=getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this,16);
        params.bottomMargin=DensityUtil.dp2px(this,8);
        inflate.setLayoutParams(params);
        // Neither a tap outside nor the back key dismisses the dialog; one of its buttons has to be chosen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Centres the window; the bottom margin set above only offsets the content inside it.
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }



}
