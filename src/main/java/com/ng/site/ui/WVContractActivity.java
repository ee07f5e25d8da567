package com.ng.site.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ng.site.R;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.ContractActivityCollector;
import com.ng.site.bean.ContractContentModel;

/**
 * Preview of the labour contract just saved by ContracPerfecttActivity (saveRedisPage), shown in a
 * WebView from the "item" extra. "完成" closes the whole contract flow; the drafted contract then
 * waits for signature in the contract list (HTWebViewActivity).
 */
public class WVContractActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wvcontract;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with removeActivity in onDestroy, like the other screens of the flow.
        ContractActivityCollector.addActivity(this);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("劳动合同预览");
        ContractContentModel item = (ContractContentModel) getIntent().getSerializableExtra("item");
        if (item != null && item.getData() != null) {
            webView.loadDataWithBaseURL(null, contractHtml(item.getData()), "text/html", "utf-8", null);
        }
    }

    /**
     * The contract text: the chosen employer, the worker and the terms filled in on the previous
     * screen. Term type and work schedule are sent as ids and shown with their labels.
     */
    static String contractHtml(ContractContentModel.DataBean d) {
        ContractContentModel.DataBean.EmployUnitBean.ListBean unit = null;
        if (d.getEmployUnit() != null && d.getEmployUnit().getList() != null && d.getEmployUnit().getList().size() > 0) {
            unit = d.getEmployUnit().getList().get(0);
        }
        String termType = "";
        if (d.getTermType() != null) {
            termType = "1".equals(d.getSelectTermType()) ? d.getTermType().get_$1() : d.getTermType().get_$0();
        }
        String schedule = "";
        if (d.getWorkSchedule() != null) {
            if ("2".equals(d.getSelectWorkSchedule())) {
                schedule = d.getWorkSchedule().get_$2();
            } else if ("3".equals(d.getSelectWorkSchedule())) {
                schedule = d.getWorkSchedule().get_$3();
            } else {
                schedule = d.getWorkSchedule().get_$1();
            }
        }
        StringBuilder html = new StringBuilder();
        html.append("<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">")
                .append("<style>body{padding:12px;color:#333;font-size:15px;line-height:1.7}")
                .append("h3{text-align:center}h4{margin:14px 0 4px}</style></head><body>")
                .append("<h3>劳动合同</h3>")
                .append("<h4>甲方（用人单位）</h4>");
        row(html, "单位名称", unit == null ? null : unit.getCompanyName());
        row(html, "法定代表人", unit == null ? null : unit.getLegalPersonName());
        row(html, "住所", d.getJiaAddress());
        html.append("<h4>乙方（劳动者）</h4>");
        row(html, "姓名", d.getUserName());
        row(html, "性别", d.getSex());
        row(html, "出生日期", d.getBirth());
        row(html, "身份证号", d.getIdCard());
        row(html, "住址", d.getAddress());
        html.append("<h4>合同内容</h4>");
        row(html, "合同期限类型", termType);
        row(html, "开始时间", d.getContractStart());
        row(html, "预计结束时间", d.getContractEnd());
        row(html, "工作地点", d.getWorkAddress());
        row(html, "工作岗位和工作任务", d.getWorkContentAnd());
        if ("1".equals(d.getSelectTermType())) {
            row(html, "工作任务内容", d.getWorkContent());
        }
        row(html, "工时制度", schedule);
        row(html, "工资标准", d.getSalaryStandard());
        row(html, "工资截至日", d.getSalaryDay());
        row(html, "其他", d.getOthers());
        row(html, "签订日期", d.getContractDate());
        return html.append("</body></html>").toString();
    }

    private static void row(StringBuilder html, String label, String value) {
        html.append("<div>").append(label).append("：")
                .append(TextUtils.isEmpty(value) ? "" : TextUtils.htmlEncode(value)).append("</div>");
    }

    @OnClick({R.id.line_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_sure:
                // Closes the contract list and the form behind this screen, then this one.
                ContractActivityCollector.finishAll();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ContractActivityCollector.removeActivity(this);
    }
}
