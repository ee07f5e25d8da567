package com.ng.site.ui;

import android.net.Uri;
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
import com.ng.site.utils.HttpUtil;

/**
 * E-contract signing page: a WebView of the backend's signing page for the contract number and the
 * signer id that the caller got from open/personSignerId.
 */
public class HTWebViewActivity extends BaseActivity {
    /**
     * Signing page of the contract backend, resolved like every other path by HttpUtil.
     */
    static final String SIGN_PAGE = "wisdom/api/team-contract/open/signPage";

    @BindView(R.id.MyprogressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_title)
    TextView title;
    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mWebView = findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // progressBar is null after unbind.
                if (progressBar != null) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }
        });
        // The signing steps stay inside this WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("签署合同");
        // Both callers send every extra as ""+value, so a missing value arrives as "null".
        String contractNo = getIntent().getStringExtra("contractNo");
        String signerId = getIntent().getStringExtra("signerId");
        String url = Uri.parse(HttpUtil.getAbsoluteUrl(SIGN_PAGE)).buildUpon()
                .appendQueryParameter("contractNo", contractNo)
                .appendQueryParameter("signerId", signerId)
                .build().toString();
        mWebView.loadUrl(url);
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }
}
