/*
 * Drives an EZPlayer from the camera info in the intent and lists that camera's recordings. The
 * player is created when the surface appears and stopped when the surface goes. startPlay and
 * stopPlay choose live view or playback from playFile, so playFile must change only between a stop
 * and a start. searchRecord loads one day's recordings on a worker thread and posts them to the
 * list; tapping one switches to playback, and the live button switches back. PlayHandler hides the
 * progress view or shows the failure text as the player reports results.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ng.site.MyApp;
import com.ng.site.R;
import com.ng.site.base.ActivityCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.imp.MySurfaceHolder;
import com.ng.site.ui.adapter.BackListAdapter;
import com.ng.site.utils.Check;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.util.DateTimeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Plays one camera: live view, and the recordings on the device's storage for a chosen day. Takes
 * "com.videogo.EXTRA_CAMERA_INFO" (null when the cloud did not know the device) and the monitor
 * record's "id" and "siteId", which the edit screen needs.
 * Registered in ActivityCollector, so EditVideoActivity closes it after a save or delete.
 */
public class BallPlayActivity extends BaseActivity implements MySurfaceHolder.sfListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.realplay_sv)
    SurfaceView surfaceView;
    @BindView(R.id.touch_progress_layout)
    LinearLayout touch_progress_layout;
    @BindView(R.id.line_faile)
    LinearLayout line_faile;
    @BindView(R.id.tv_faile)
    TextView tv_faile;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    EZCameraInfo cameraInfo;
    String id, siteId;
    EZPlayer mEZPlayer;
    /**
     * Receives the surface callbacks and forwards them to sfCreate, sfChange and sfDestroyed.
     */
    MySurfaceHolder mySurfaceHolder;
    SurfaceHolder mRealPlaySh;
    BackListAdapter backListAdapter;
    /**
     * Built once in initView; confirming a day lists that day's recordings.
     */
    private TimePickerView pvCustomTime;
    /**
     * The recording being played back; null while the player shows live view.
     */
    EZDeviceRecordFile playFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ball_play;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Removed again in onDestroy.
        ActivityCollector.addActivity(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty until searchRecord answers.
        backListAdapter = new BackListAdapter(R.layout.item_back_record, null, this);
        recyclerView.setAdapter(backListAdapter);
        initCustomTimePicker();
    }

    @Override
    protected void initData() {
        super.initData();
        cameraInfo = getIntent().getParcelableExtra("com.videogo.EXTRA_CAMERA_INFO");
        id = getIntent().getStringExtra("id");
        siteId = getIntent().getStringExtra("siteId");
        // The camera's name becomes the title when it has one.
        if (cameraInfo != null && !TextUtils.isEmpty(cameraInfo.getCameraName())) {
            tv_title.setText(cameraInfo.getCameraName());
        } else {
            tv_title.setText("监控播放");
        }
        tv_date.setText(DateTimeUtil.formatDateToString(new Date(), "yyyy-MM-dd"));
        // Without camera info the surface callback is never added, so no player is created and the
        // item clicks and live button stay inert.
        if (cameraInfo == null) {
            showFail("未获取到设备信息");
            return;
        }
        mySurfaceHolder = new MySurfaceHolder();
        mySurfaceHolder.setSfListener(this);
        mRealPlaySh = surfaceView.getHolder();
        // sfCreate runs once the surface exists, which is when the player can be made.
        mRealPlaySh.addCallback(mySurfaceHolder);
        // Today's recordings are loaded at start.
        searchRecord(Calendar.getInstance());
    }

    @Override
    protected void setListener() {
        super.setListener();
        backListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Without a player, playback cannot start.
            if (mEZPlayer == null) {
                return;
            }
            // Stops while playFile still names the old mode, because stopPlay picks what to stop
            // from it.
            stopPlay();
            playFile = backListAdapter.getItem(position);
            startPlay();
        });
    }

    @OnClick({R.id.line_back, R.id.line_edit, R.id.tv_date, R.id.tv_live})
    public void onViewClicked(View view) {
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_edit:
                Intent intent = new Intent(this, EditVideoActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.tv_date:
                // Without a camera there is nothing to search.
                if (cameraInfo != null) {
                    pvCustomTime.show(tv_date);
                }
                break;
            case R.id.tv_live:
                // Only acts during playback; setting playFile to null then makes startPlay choose
                // live view.
                if (mEZPlayer != null && playFile != null) {
                    stopPlay();
                    playFile = null;
                    startPlay();
                }
                break;
        }
    }

    @Override
    public void sfCreate(SurfaceHolder holder) {
        if (mEZPlayer == null) {
            // Made once and kept when the surface is recreated, so the handler is set only once.
            mEZPlayer = MyApp.getOpenSDK().createPlayer(cameraInfo.getDeviceSerial(), cameraInfo.getCameraNo());
            if (mEZPlayer == null) {
                // No text is given for this failure.
                showFail("");
                return;
            }
            mEZPlayer.setHandler(new PlayHandler());
        }
        // The new surface must be attached before playing starts.
        mEZPlayer.setSurfaceHold(holder);
        startPlay();
    }

    @Override
    public void sfChange(SurfaceHolder holder) {

    }

    /**
     * The surface goes away when the screen is left (for example to the edit screen); playing stops
     * and starts again in sfCreate.
     */
    @Override
    public void sfDestroyed(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            stopPlay();
            // Detaches the surface that is being destroyed.
            mEZPlayer.setSurfaceHold(null);
        }
    }

    private void startPlay() {
        // The progress view stays until PlayHandler hears that playing started.
        touch_progress_layout.setVisibility(View.VISIBLE);
        line_faile.setVisibility(View.GONE);
        // A null playFile means live view; otherwise the chosen recording plays.
        if (playFile == null) {
            mEZPlayer.startRealPlay();
        } else {
            mEZPlayer.startPlayback(playFile);
        }
    }

    private void stopPlay() {
        // Must match the mode startPlay used, which is why playFile is changed only after this
        // call.
        if (playFile == null) {
            mEZPlayer.stopRealPlay();
        } else {
            mEZPlayer.stopPlayback();
        }
    }

    private void showFail(String description) {
        // Replaces the progress view with the failure row.
        touch_progress_layout.setVisibility(View.GONE);
        line_faile.setVisibility(View.VISIBLE);
        tv_faile.setText(description);
    }

    /**
     * Lists the camera's recordings of one day. The lookup is network I/O, so it runs off the main
     * thread; a failed lookup shows an empty list.
     */
    private void searchRecord(Calendar day) {
        // Clones so the caller's Calendar is not changed; the range spans the whole day, 00:00:00
        // to 23:59:59, whatever time of day was passed in.
        Calendar startTime = (Calendar) day.clone();
        startTime.set(Calendar.HOUR_OF_DAY, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        Calendar endTime = (Calendar) day.clone();
        endTime.set(Calendar.HOUR_OF_DAY, 23);
        endTime.set(Calendar.MINUTE, 59);
        endTime.set(Calendar.SECOND, 59);
        // Read on the main thread and captured by the worker thread.
        String deviceSerial = cameraInfo.getDeviceSerial();
        int cameraNo = cameraInfo.getCameraNo();
        new Thread(() -> {
            // Stays null when the lookup throws.
            List<EZDeviceRecordFile> files = null;
            try {
                files = MyApp.getOpenSDK().searchRecordFileFromDevice(deviceSerial, cameraNo, startTime, endTime);
            } catch (BaseException e) {
                Log.e("e", e.getErrorCode() + "");
            }
            // A second variable is needed because files is reassigned, and a lambda can capture
            // only effectively final locals.
            List<EZDeviceRecordFile> result = files;
            runOnUiThread(() -> {
                // The lookup can finish after the user has left the screen.
                if (isFinishing() || backListAdapter == null) {
                    return;
                }
                // A null result clears the list.
                backListAdapter.setNewInstance(result);
                if (result == null || result.isEmpty()) {
                    backListAdapter.setEmptyView(R.layout.custom_empty_view);
                }
            });
        }).start();
    }

    private void initCustomTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2007, 2, 28);
        // The picker's range ends at the moment it is built.
        Calendar endDate = Calendar.getInstance();
        // Runs when a day is confirmed: shows the day and reloads its recordings.
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            tv_date.setText(DateTimeUtil.formatDateToString(date, "yyyy-MM-dd"));
            Calendar day = Calendar.getInstance();
            day.setTime(date);
            searchRecord(day);
        })
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    final TextView tvFinish = v.findViewById(R.id.tv_finish);
                    final TextView ivCancel = v.findViewById(R.id.iv_cancel);
                    tvFinish.setOnClickListener(v1 -> {
                        // returnData passes the wheel's date to the select callback above.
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
     * Player results: 102/205 live/playback started, 103/206 live/playback failed (msg.obj is the
     * ErrorInfo).
     */
    class PlayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after the views are unbound.
            if (touch_progress_layout == null) {
                return;
            }
            switch (msg.what) {
                case 102:
                case 205:
                    touch_progress_layout.setVisibility(View.GONE);
                    break;
                case 103:
                case 206:
                    // The failure messages carry an ErrorInfo, whose description is shown.
                    ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                    Log.e("description", errorInfo.description);
                    showFail(errorInfo.description);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Takes this screen out of ActivityCollector and frees the player, if one was made.
        ActivityCollector.removeActivity(this);
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
    }
}
