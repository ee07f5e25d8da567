/*
 * Downloads a contract PDF from the URL passed as the proofPic extra and shows it in a PDFView.
 * initData starts the download behind a loading dialog unless the URL is empty. The DownloadUtil
 * listener hides the dialog, and on success it loads the saved file into the viewer on the UI
 * thread.
 */
package com.ng.site.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.ng.site.R;
import com.ng.site.base.BaseActivity;
import com.ng.site.utils.DownloadUtil;

import java.io.File;

public class ContractpdfLookActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    String proofPic;

    @Override
    protected void initData() {
        super.initData();
        title.setText("合同");
        proofPic = getIntent().getStringExtra("proofPic");
        // With no URL the screen keeps only its title, and no dialog or download is started.
        if (TextUtils.isEmpty(proofPic)) {
            return;
        }
        showLodingDialog();
        downFile(proofPic);

    }

    private void downFile(final String url) {

        // Every call passes the same folder and file name, so each viewing targets the same local
        // file.
        DownloadUtil.get().download(this, url, "/download/", "qcl.pdf", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Log.e("sucess", "sucess");
                // Hiding the dialog and loading the PDF are posted to the UI thread, because view
                // calls have to run there.
                ContractpdfLookActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLodingDialog();
                        // Opens at the first page with a spacing of 2 between pages, swipe paging,
                        // antialiasing and annotation rendering.
                        pdfView.fromFile(file)
                                .defaultPage(0)
                                .enableAntialiasing(true)
                                .spacing(2)
                                .enableSwipe(true)
                                .enableAnnotationRendering(true)
                                .load();

                    }
                });

            }

            @Override
            public void onDownloading(int progress) {
                Log.e("sucess", "" + progress);
         hideLodingDialog();
            }

            @Override
            public void onDownloadFailed() {
                Log.e("sucess", "onDownloadFailed");
                hideLodingDialog();

            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdfview;
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
        }
    }
}
