// Stand-in for the BGAQRCode library (cn.bingoogolapple.qrcode, not served by a registry): scanner view whose camera is a frame source fed with Bitmaps.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * There is no camera device: startCamera opens a frame source that takes its frames from
 * feedFrame(Bitmap). While the camera is open and spotting is on, each frame is decoded; the
 * first text found stops spotting and goes to Delegate.onScanQRCodeSuccess on the main thread.
 */
public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    private boolean mCameraOpen;
    private boolean mSpotAble;
    private boolean mShowRect;
    private final Paint mRectPaint = new Paint();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        mRectPaint.setColor(Color.WHITE);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(4);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        mCameraOpen = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        mCameraOpen = false;
    }

    public void startSpotAndShowRect() {
        mSpotAble = true;
        mShowRect = true;
        invalidate();
    }

    private void stopSpotAndHiddenRect() {
        mSpotAble = false;
        mShowRect = false;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * A camera frame. Ignored unless the camera is open and spotting.
     */
    public void feedFrame(Bitmap frame) {
        if (!mCameraOpen || !mSpotAble) {
            return;
        }
        String result = processBitmapData(frame);
        if (TextUtils.isEmpty(result)) {
            return;
        }
        mSpotAble = false;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(result);
        } else {
            mMainHandler.post(() -> deliver(result));
        }
    }

    private void deliver(String result) {
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    /**
     * The decoded text of the frame, or null.
     */
    protected abstract String processBitmapData(Bitmap bitmap);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowRect) {
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, mRectPaint);
        }
    }
}
