/*
 * Shared form for adding a safety education record; subclasses supply only the upload and the
 * save. Photos flow from the grid's add cell to PictureSelector, back through onActivityResult to
 * uploadFiles. filesSucess then appends the returned urls to models and refreshes the grid. The
 * date reaches trainDate only through the wheel picker. The submit click checks date, duration and
 * content in that order before calling save. models is read by the adapter's cell count, by the
 * picker's remaining limit and by each delete icon, so every change to it must be followed by
 * notifyDataSetChanged.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ng.site.R;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.FilesModel;
import com.ng.site.common.GlideEngine;
import com.ng.site.view.MyGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Form of the screens that add a safety education record: date, duration, content and photos.
 * The photos are uploaded as they are picked. Subclasses set the title and the extras, and send
 * the upload and the record to their presenter.
 */
public abstract class BaseAddTrainActivity extends BaseActivity {
    /**
     * At most nine photos, the number a nine-grid shows.
     */
    static final int MAX_PICTURES = 9;
    /**
     * Request code handed to forResult in the adapter and matched in onActivityResult; the two
     * must stay equal or picked photos are ignored.
     */
    static final int REQUEST_PICTURES = 188;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_trainDate)
    TextView tv_trainDate;
    @BindView(R.id.et_trainDuration)
    EditText et_trainDuration;
    @BindView(R.id.et_trainContent)
    EditText et_trainContent;
    @BindView(R.id.list_view)
    MyGridView list_view;

    String projectId;
    /**
     * Stays null until the picker's confirm button returns a date, so submit is refused until
     * then. Text typed elsewhere cannot set it.
     */
    String trainDate;
    /**
     * Urls of the uploaded photos, in the order they were added.
     */
    List<String> models = new ArrayList<>();
    /**
     * Created in initView. filesSucess and the delete icons call notifyDataSetChanged on it, so
     * they rely on initView having run first.
     */
    PicGridAdapter imgAdapter;
    /**
     * Built in initCustomTimePicker. The button lambdas inside refer to this field, which is safe
     * because they only run after build has assigned it.
     */
    private TimePickerView pvCustomTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_train;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        imgAdapter = new PicGridAdapter();
        list_view.setAdapter(imgAdapter);
        initCustomTimePicker();
    }

    @OnClick({R.id.line_back, R.id.line_trainDate, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_trainDate:
                // The keyboard is hidden first so it does not cover the wheel picker.
                KeyboardUtils.hideSoftInput(this);
                pvCustomTime.show(tv_trainDate);
                break;
            case R.id.tv_up:
                // Both inputs are trimmed, so text made only of spaces counts as empty. Duration
                // is not checked to be a number.
                String trainDuration = et_trainDuration.getText().toString().trim();
                String trainContent = et_trainContent.getText().toString().trim();
                // Checks are in order and each failure toasts and returns. With no date, the
                // duration and content messages never appear, even if both are empty.
                if (TextUtils.isEmpty(trainDate)) {
                    ToastUtils.show("请选择培训日期");
                    return;
                }
                if (TextUtils.isEmpty(trainDuration)) {
                    ToastUtils.show("请输入培训时长");
                    return;
                }
                if (TextUtils.isEmpty(trainContent)) {
                    ToastUtils.show("请输入培训内容");
                    return;
                }
                save(trainContent, trainDuration);
                break;
        }
    }

    /**
     * Toasts and closes the form; nothing typed is kept.
     */
    public void success(BaseModel baseModel) {
        ToastUtils.show("添加成功");
        finish();
    }

    public void fail(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    /**
     * Appends rather than replaces, so urls from several uploads pile up in pick order. Null data
     * adds nothing, but the grid still refreshes.
     */
    public void filesSucess(FilesModel baseModel) {
        if (baseModel.getData() != null) {
            models.addAll(baseModel.getData());
        }
        imgAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker or any other request code leaves models unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICTURES) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            List<File> files = new ArrayList<>();
            for (LocalMedia media : selectList) {
                // A picture the picker leaves uncompressed has no compressed copy; its original file is sent then.
                files.add(new File(TextUtils.isEmpty(media.getCompressPath()) ? media.getRealPath() : media.getCompressPath()));
            }
            // An empty selection sends no upload.
            if (files.size() > 0) {
                uploadFiles(files);
            }
        }
    }

    /**
     * Sends the record with trainDate and the uploaded photo urls.
     */
    abstract void save(String trainContent, String trainDuration);

    /**
     * Called only from onActivityResult, and only with at least one file.
     */
    abstract void uploadFiles(List<File> files);

    /**
     * Builds a year-month-day wheel picker. Confirming writes trainDate as four-digit year,
     * two-digit month and two-digit day, joined by hyphens, and shows it in tv_trainDate.
     * Cancelling closes the picker and leaves trainDate as it was.
     */
    private void initCustomTimePicker() {
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            trainDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
            tv_trainDate.setText(trainDate);
        })
                .setDate(Calendar.getInstance())
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    // The custom layout replaces the picker's own buttons. returnData must run
                    // before dismiss so the selection lambda sets trainDate.
                    TextView tvSubmit = v.findViewById(R.id.tv_finish);
                    TextView ivCancel = v.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    ivCancel.setOnClickListener(v12 -> pvCustomTime.dismiss());
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .isCenterLabel(false)
                .setDividerColor(0xFF3F7FE4)
                .build();
    }

    /**
     * One cell per uploaded photo (with a delete icon) and a last empty cell that opens the picker
     * while fewer than MAX_PICTURES are chosen.
     */
    class PicGridAdapter extends BaseAdapter {
        private LayoutInflater inflater = LayoutInflater.from(BaseAddTrainActivity.this);

        @Override
        public int getCount() {
            // An extra add cell is shown while there is room. Three photos give four cells; nine
            // photos give nine cells and no add cell.
            return models.size() < MAX_PICTURES ? models.size() + 1 : models.size();
        }

        @Override
        public Object getItem(int position) {
            // Any position past the last url returns null, which getView treats as the add cell.
            return position < models.size() ? models.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is not reused, so no listener
            // from an earlier cell can linger.
            View view = inflater.inflate(R.layout.layout_item_imgdelete, null);
            ImageView img_pic = view.findViewById(R.id.img_pic);
            ImageView img_delete = view.findViewById(R.id.img_delete);
            String item = (String) getItem(position);
            if (item != null) {
                Glide.with(BaseAddTrainActivity.this).load(item).into(img_pic);
                img_delete.setVisibility(View.VISIBLE);
                // The lambda captures this cell's position. notifyDataSetChanged rebuilds every
                // cell, so the later cells get their shifted positions before the next tap.
                img_delete.setOnClickListener(v -> {
                    models.remove(position);
                    notifyDataSetChanged();
                });
            } else {
                // The picker allows only the free slots: with four photos chosen, at most five
                // more can be picked.
                img_pic.setOnClickListener(v -> PictureSelector.create(BaseAddTrainActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(MAX_PICTURES - models.size())
                        .isCompress(true)
                        .compressQuality(90)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(REQUEST_PICTURES));
            }
            return view;
        }
    }
}
