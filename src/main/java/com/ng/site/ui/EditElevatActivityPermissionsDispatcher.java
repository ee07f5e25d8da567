/*
 * Runs the storage permission flow in front of EditElevatActivity's showEx. When both permissions
 * are held it calls showEx at once; otherwise it shows the activity's rationale or asks the
 * system. The system's answer comes back through onRequestPermissionsResult, which the activity
 * forwards, and ends in showEx, showDeniedForEx or showNeverAskForCamera.
 */
package com.ng.site.ui;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

// 为 EditElevatActivity 申请存储权限并分发授权结果
final class EditElevatActivityPermissionsDispatcher {
    /**
     * The first request and the rationale's proceed share this request code, so
     * onRequestPermissionsResult matches both answers.
     */
    private static final int REQUEST_SHOWEX = 14;
    private static final String[] PERMISSION_SHOWEX = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private EditElevatActivityPermissionsDispatcher() {
    }

    static void showExWithPermissionCheck(EditElevatActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWEX)) {
            target.showEx();
        } else {
            // When the system says a rationale should be shown, the request is held back; the
            // request object lets the dialog go on or cancel.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWEX)) {
                target.showRationaleForEx(new EditElevatActivityShowExPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWEX, REQUEST_SHOWEX);
            }
        }
    }

    static void onRequestPermissionsResult(EditElevatActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWEX:
                // Every result must be granted. On refusal, a missing rationale means the user has
                // blocked further prompts.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showEx();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWEX)) {
                        target.showNeverAskForCamera();
                    } else {
                        target.showDeniedForEx();
                    }
                }
                break;
            default:
                break;
        }
    }

    // proceed 重新申请权限，cancel 回调拒绝处理
    private static final class EditElevatActivityShowExPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending dialog does not keep a destroyed activity alive; once the
         * activity is gone, proceed and cancel do nothing.
         */
        private final WeakReference<EditElevatActivity> weakTarget;

        private EditElevatActivityShowExPermissionRequest(EditElevatActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            EditElevatActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWEX, REQUEST_SHOWEX);
        }

        @Override
        public void cancel() {
            EditElevatActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForEx();
        }
    }
}
