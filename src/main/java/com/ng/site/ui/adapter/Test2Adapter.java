/*
 * Lists EZCameraInfo cameras, giving each row a SurfaceView for a live stream from EZOpenSDK.
 * setData replaces the list and notifies the view. getView inflates a new item_video row on every
 * call and creates a player for the camera's serial and camera number. A SurfaceHolder callback
 * ties the player to the surface: it attaches the surface and starts play on creation, swaps the
 * holder on changes, and stops, releases and drops the player when the surface is destroyed.
 */
package com.ng.site.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ng.site.R;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;

import java.util.ArrayList;
import java.util.List;

public class Test2Adapter extends BaseAdapter {
    Context mContext;

    public Test2Adapter(Context context) {
        mContext = context;
    }


    /**
     * Owned by the adapter. setData copies items into it, so later changes to the caller's list
     * are not seen.
     */
    private List<EZCameraInfo> Datas = new ArrayList<>();

    public void setData(List<EZCameraInfo> DataNew) {
        // A null list leaves the current items in place, but the view is still notified.
        if (DataNew != null && DataNew.size() >= 0) {
            Datas.clear();
            Datas.addAll(DataNew);
        }
        notifyDataSetChanged(); // 通知更新
    }

    @Override
    public int getCount() {
        return Datas.size();
    }

    @Override
    public Object getItem(int i) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException.
        return Datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids follow position and not camera.
        return i;
    }

    /**
     * Shared by every row and only read in surfaceCreated; playback starts only while it is 0.
     */
    private int mStatus = 0; // 播放器状态: 0-未播放

    /**
     * The handler and surface are set on the player before startRealPlay is called.
     */
    private void startRealPlay(EZPlayer player, SurfaceHolder surfaceHolder) {
        player.setHandler(new Handler());
        player.setSurfaceHold(surfaceHolder);
        player.startRealPlay();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        EZCameraInfo item = (EZCameraInfo) getItem(i);
        // A new row is inflated on every call, even when a view is passed in for reuse, so each
        // call also gets its own surface and player.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_video, viewGroup, false);
        SurfaceView mRealPlaySv = (SurfaceView) itemView.findViewById(R.id.realplay_sv);
        // One-element arrays let the anonymous callback replace the holder and the player, since
        // captured locals must be effectively final.
        SurfaceHolder[] mRealPlaySh = {mRealPlaySv.getHolder()};

        EZPlayer[] mEZPlayer = {EZOpenSDK.getInstance().createPlayer(item.getDeviceSerial(), item.getCameraNo())};

        mRealPlaySh[0].addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // The player is null after surfaceDestroyed has released it, so a recreated
                // surface builds a new player for the same camera.
                if (null == mEZPlayer[0]) {
                    mEZPlayer[0] = EZOpenSDK.getInstance().createPlayer(item.getDeviceSerial(), item.getCameraNo());
                }
                if (null != mEZPlayer[0]) {
                    mEZPlayer[0].setSurfaceHold(surfaceHolder);
                }

                // Keeps the holder the callback received, and play starts on that holder.
                mRealPlaySh[0] = surfaceHolder;
                // surfaceview创建成功后开始播放
                if (mStatus == 0) {
                    startRealPlay(mEZPlayer[0], mRealPlaySh[0]);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                // Points the player at the changed surface if a player exists.
                if (null != mEZPlayer[0]) {
                    mEZPlayer[0].setSurfaceHold(surfaceHolder);
                }

                mRealPlaySh[0] = surfaceHolder;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // The player is stopped before release, and the reference is nulled so that a
                // later surfaceCreated builds a new player instead of reusing the released one.
                if (null != mEZPlayer[0]) {
                    mEZPlayer[0].stopRealPlay();
                    mEZPlayer[0].release();
                    mEZPlayer[0] = null;
                }
            }
        });

        return itemView;
    }
}
