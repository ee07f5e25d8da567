/*
 * Shows one field's history for a device as a line chart for a chosen day, together with an alarm
 * threshold drawn as a dashed limit line. initData reads the intent extras, writes today's date
 * into tv_time and requests that day's history. onResume requests the threshold each time the
 * screen comes back, so a value changed in SetFzActivity appears right away. History answers reach
 * setData, which reuses the chart's first dataset when it has one. A calendar dialog fragment
 * picks another day and asks for its history through the same presenter.
 */
package com.ng.site.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.HisDataContract;
import com.ng.site.api.persenter.HisDataPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.FzCxModel;
import com.ng.site.bean.HisDataModel;
import com.ng.site.utils.Check;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HisDataActivity extends BaseActivity  implements HisDataContract.View {
    @BindView(R.id.line_fz)
    LinearLayout line_fz;
    @BindView(R.id.linechart)
    LineChart lineChart;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * This formatter is static so the nested dialog fragment can use it. It writes the picked day
     * in the same yyyy-MM-dd form that initData uses.
     */
    static SimpleDateFormat DEL_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
    String field,siteId,fieldName,deviceCode;
    @BindView(R.id.tv_gjfz)
    TextView tv_gjfz;
    @BindView(R.id.tv_fz)
    TextView tv_fz;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    public void fail(String error) {
        ToastUtils.show(error);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.fzcx(siteId,field);
    }

    @Override
    public void Success(HisDataModel model) {
          List<HisDataModel.DataBeanX> list=model.getData();
          // Only the first series is plotted. A null or empty list calls setData(null), which
          // clears the chart to no points.
          if (list!=null&&list.size()>0){

              setData(list.get(0).getData());
          }else{
              setData(null);
          }
    }

    @Override
    public void fzSucess(FzCxModel model) {
          FzCxModel.DataBean bean=model.getData();
        // Old limit lines are removed first so that only one threshold line is drawn.
        lineChart.getAxisLeft().removeAllLimitLines();
        // A threshold of 0 means none has been set, so the default is shown and drawn instead. For
        // example, threshold 0 with default 80 gives the label "80" and a line at 80.
        if (bean.getThreshold()==0){
            tv_fz.setText(String.format("%s",bean.getDefaultThreshold()));
            LimitLine ll2 = new LimitLine(bean.getDefaultThreshold(), "");
            ll2.enableDashedLine(10f, 10f, 0f);
            ll2.setLineWidth(2f);
            ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            lineChart.getAxisLeft().addLimitLine(ll2);
        }else{
            tv_fz.setText(String.format("%s",bean.getThreshold()));
            LimitLine ll2 = new LimitLine(bean.getThreshold(), "");
            ll2.enableDashedLine(10f, 10f, 0f);
            ll2.setLineWidth(2f);
            ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            lineChart.getAxisLeft().addLimitLine(ll2);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        new HisDataPresenter(this);

        initlineChart();
    }

    @OnClick({R.id.line_back,R.id.line_data,R.id.line_fz})
    public void onViewClicked(View view) {
        // The click is dropped whenever Check.isFastClick() returns false.
        if (!Check.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_fz:
                // The threshold shown on screen is passed as "fznum", together with the site id
                // and the field, to the settings screen.
                String fznum=tv_fz.getText().toString().trim();
                Intent intent=new Intent(HisDataActivity.this,SetFzActivity.class);
                intent.putExtra("siteId",siteId);
                intent.putExtra("fznum",fznum);
                intent.putExtra("fieldDesc",field);
                startActivity(intent);
                break;
            case R.id.line_data:
                // The dialog is given the date label and presenter directly so it can update them
                // when OK is pressed.
                SimpleCalendarDialogFragment dialog=new SimpleCalendarDialogFragment(tv_time,presenter,field,deviceCode);
                dialog.show(getSupportFragmentManager(), "test-simple-calendar");
                break;
        }
    }

    HisDataContract.Presenter presenter;
    @Override
    protected void initData() {
        super.initData();
        siteId=getIntent().getStringExtra("siteId");
        field=getIntent().getStringExtra("fieldDesc");
        fieldName=getIntent().getStringExtra("fieldName");
        if (!TextUtils.isEmpty(fieldName)){
            tv_gjfz.setText(String.format("告警阈值（%s）",fieldName));
        }

        deviceCode=getIntent().getStringExtra("deviceId");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time= String.format("%s",simpleDateFormat.format(new Date(System.currentTimeMillis())));
        tv_time.setText(time);

        presenter.dustHistory(deviceCode,time,field);

        // The title uses fieldName even when fieldName is empty or null.
        tv_title.setText(String.format("%s数据",fieldName));

        // The threshold row is hidden for the two field names listed here.
        if ("湿度".equals(fieldName)||"大气压".equals(fieldName)){
            line_fz.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_his_data;
    }

    @Override
    public void setPresenter(HisDataContract.Presenter presenter) {
        this.presenter=presenter;
    }


    public static class SimpleCalendarDialogFragment extends AppCompatDialogFragment implements OnDateSelectedListener {
         TextView tv_time;
         HisDataContract.Presenter presenter;

       String field;

       String querdata;
       AlertDialog alertDialog;
       private String deviceCode;


        /**
         * The fragment manager uses this no-argument constructor when it rebuilds the dialog. In
         * that case onCreateDialog takes the fields from the host activity.
         */
        public SimpleCalendarDialogFragment() {
        }

        public SimpleCalendarDialogFragment(TextView tv_time, HisDataContract.Presenter presenter, String field, String deviceCode) {
            this.tv_time = tv_time;
            this.presenter=presenter;
            this.field=field;
            this.deviceCode=deviceCode;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // After a rebuild the fields are empty, so they are copied from the HisDataActivity
            // that hosts the dialog.
            if (tv_time == null && getActivity() instanceof HisDataActivity) {
                HisDataActivity host = (HisDataActivity) getActivity();
                tv_time = host.tv_time;
                presenter = host.presenter;
                field = host.field;
                deviceCode = host.deviceCode;
            }
            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_basic, null);
            final MaterialCalendarView widget =  view.findViewById(R.id.calendarView);
            widget.setOnDateChangedListener(this);
            alertDialog=new AlertDialog.Builder(getActivity()).setTitle("")
                    .setView(view)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        // Pressing OK before any day is picked does nothing, because querdata
                        // stays null until onDateSelected runs.
                        if (!TextUtils.isEmpty(querdata)){
                            tv_time.setText(String.format("%s",querdata));
                            presenter.dustHistory(deviceCode,querdata,field);
                        }
                    })
                    .create();
            return alertDialog;
        }

        @Override
        public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
            // Only the last day picked is kept; it is used when OK is pressed.
            querdata=DEL_FORMAT_DATE.format(date.getDate());
        }
    }




    public  void initlineChart(){
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.getDescription().setEnabled(false);

        lineChart.setNoDataText("");

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        lineChart.setDrawGridBackground(false);
        // disable scaling and dragging
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(false);



        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // The x axis shows about ten labels.
        xAxis.setLabelCount(10);
        // Both axes start at 0, so the fill below the line reaches down to the zero line.
        xAxis.setAxisMinimum(0);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextColor(Color.parseColor("#BCC5C6"));
        xAxis.setTextSize(10f);

        YAxis yAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setTextColor(Color.parseColor("#BCC5C6"));

        xAxis.setTextSize(10f);

        yAxis.setAxisMinimum(0f);


        // The line is animated along the x axis over 1500 ms.
        lineChart.animateX(1500);

        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }

    private void setData(List<HisDataModel.DataBeanX.DataBean> beans) {

        ArrayList<Entry> values = new ArrayList<>();

        if (beans!=null){
            for (int i = 0; i < beans.size(); i++) {
                // x is the point's position in the list, not a time. For example, three points get
                // x values 0, 1 and 2 with their own y values.
                values.add(new Entry(i, (float) beans.get(i).getY()));
            }
        }



        LineDataSet set1;

        // When the chart already has a dataset, only its values are swapped. The dataset, the data
        // and the chart are each notified so the bounds are worked out again before the redraw.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();


        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "DataSet 1");
            set1.setLabel("");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#0393FF"));
            set1.setCircleColor(Color.parseColor("#EA5D67"));
            set1.setLineWidth(1f);
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);

            set1.enableDashedHighlightLine(10f, 5f, 0f);

            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill runs from the line down to the left axis minimum, which
                    // initlineChart sets to 0.
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // The gradient drawable is used on SDK 18 and above; older versions get a solid black
            // fill.
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red2);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            LineData data = new LineData(dataSets);

            // The dataset is created and styled only the first time; later calls go through the
            // reuse branch.
            lineChart.setData(data);
        }
    }

}
