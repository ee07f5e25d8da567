/*
 * Relays the three SurfaceHolder lifecycle callbacks to one listener set through setSfListener,
 * calling its matching sfCreate, sfChange or sfDestroyed method.
 */
package com.ng.site.imp;

import android.view.SurfaceHolder;

public class MySurfaceHolder implements SurfaceHolder.Callback {

    /**
     * Stays null until setSfListener runs; each callback checks it, so earlier surface events are
     * dropped.
     */
    private sfListener beanListener = null;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (beanListener != null) {
            beanListener.sfCreate(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (beanListener != null) {
            // Format, width and height are discarded; the listener gets only the holder.
            beanListener.sfChange(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (beanListener != null) {
            beanListener.sfDestroyed(holder);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setSfListener(sfListener beanListener) {
        this.beanListener = beanListener;
    }

    public interface sfListener {
        void sfCreate(SurfaceHolder holder);
        void sfChange(SurfaceHolder holder);
        void sfDestroyed(SurfaceHolder holder);
    }
}
