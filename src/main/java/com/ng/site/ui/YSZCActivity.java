/*
 * Shows a web page inside this screen, with a header title and a progress bar that follows page
 * loading. initView looks up the WebView, starts loading the page and configures the view.
 * initData sets the header text. The inner WebChromeClient moves the progress bar as loading
 * advances, and the back control closes the activity.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ng.site.R;
import com.ng.site.base.BaseActivity;

public class YSZCActivity extends BaseActivity {

    /**
     * Injected by YSZCActivity_ViewBinding and set back to null by its unbind, which is why the
     * progress callback checks it for null.
     */
    @BindView(R.id.MyprogressBar)
    ProgressBar progressBar;
    /**
     * Not injected by the binding class; initView looks it up directly.
     */
    private WebView mWebView;
    @BindView(R.id.tv_title)
    TextView title;

    @Override
    protected void initData() {
        super.initData();
       title.setText("隐私政策");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // 浏览器
        mWebView = findViewById(R.id.webview);
        mWebView.loadUrl("https://docs.example/share/privacy-policy");
        WebSettings localWebSettings = mWebView.getSettings();
        //设置自适应屏幕，两者合用
        localWebSettings.setUseWideViewPort(true); //使用宽视口
        localWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadsImagesAutomatically(true); //设置自动加载图片

        //其他细节操作
        localWebSettings.setDefaultTextEncodingName("utf-8"); // 设置编码格式

        localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//使JS可在新的窗口打开
        localWebSettings.setJavaScriptEnabled(true); //支持JavaScrip

        localWebSettings.setSupportZoom(true);//缩放: 设置支持缩放
        localWebSettings.setBuiltInZoomControls(false);//缩放: 是否使用内置的缩放机制

        // 不使用缓存，始终从网络获取
        localWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //加载进度显示
        mWebView.setWebChromeClient(new MyWebChromeClient());

        // Returning false from shouldOverrideUrlLoading keeps link navigation inside this WebView
        // instead of handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView paramAnonymousWebView, String paramAnonymousString) {
                return false;
            }

        });
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        // Only the back view is wired to this handler, so this check matches every click it
        // receives.
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        // Shares a layout with other screens; the layout must contain webview, MyprogressBar,
        // tv_title and line_back, or binding fails.
        return R.layout.activity_help ;
    }


    //加载进度显示
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView paramAnonymousWebView, int paramAnonymousInt) {
            super.onProgressChanged(paramAnonymousWebView, paramAnonymousInt);
            // Skips callbacks that arrive after unbind has cleared the field.
            if (progressBar != null) {
                // Progress runs from 0 to 100. A value of 100 hides the bar. A lower value such as
                // 40 shows a hidden bar again and sets it to 40, so a later navigation brings the
                // bar back.
                if (paramAnonymousInt == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(paramAnonymousInt);
                }
            }
        }
    }

}
