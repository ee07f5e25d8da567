/*
 * Shows the fixed user-agreement page in a WebView. initView configures the WebView, installs the
 * progress and navigation clients, then starts the load. initData sets the title afterwards. The
 * back button only closes the screen.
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

/**
 * User agreement page opened from the splash consent dialog: one fixed web page in a WebView,
 * with a progress bar that hides once loading reaches 100 (same page shape as YSZCActivity).
 */
public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.MyprogressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_title)
    TextView title;
    /**
     * Found with findViewById in initView, not through the bound fields.
     */
    private WebView mWebView;

    @Override
    public int getLayoutId() {
        // Shares its layout with the help screen; the title is set from a string resource instead.
        return R.layout.activity_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mWebView = findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        // A wide viewport with overview mode fits the page to the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // JavaScript is on so the page's scripts run.
        settings.setJavaScriptEnabled(true);
        // Pinch zoom works, but no on-screen zoom buttons are shown.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        // LOAD_NO_CACHE means each visit fetches the page again instead of using a cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // progressBar is null after unbind.
                if (progressBar != null) {
                    // Reaching 100 hides the bar; any lower value shows it again. For example, a
                    // link load that reports 10 makes it visible once more.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }
        });
        // Links open in this WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the address itself instead of passing it
                // to another app.
                return false;
            }
        });
        mWebView.loadUrl("https://docs.example/share/user-agreement");
    }

    @Override
    protected void initData() {
        super.initData();
        // The title comes from a string resource and is set after initView has started the page
        // load.
        title.setText(getString(R.string.sa_user_agreement));
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }
}
