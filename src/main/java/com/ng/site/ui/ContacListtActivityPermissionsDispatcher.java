/*
 * Runs the permission flow for the four permissions the re-sign path needs. If they are all
 * granted it calls showLocal right away. Otherwise it shows the activity's rationale dialog with a
 * request object, or asks the system directly with code 10. The activity passes the system's
 * answer back to onRequestPermissionsResult. That method sends a grant to showLocal, and a refusal
 * to the never-ask or denied handler.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ContacListtActivityPermissionsDispatcher {

    /**
     * The code that onRequestPermissionsResult matches; results with any other code are ignored.
     */
    private static final int REQUEST_SHOWLOCAL = 10;

    private static final String[] PERMISSION_SHOWLOCAL = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};

    private ContacListtActivityPermissionsDispatcher() {
    }

    static void showLocalWithPermissionCheck(ContacListtActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
            target.showLocal();
        } else {
            // A rationale is needed only after an earlier refusal; on a first request the system
            // dialog appears directly.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
                target.showRationaleForCamera(new ContacListtActivityShowLocalPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
            }
        }
    }

    static void onRequestPermissionsResult(ContacListtActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWLOCAL:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocal();
                } else {
                    // A refusal with no rationale left means the user picked "don't ask again".
                    // That goes to showNeverAskForCamera; a plain refusal goes to
                    // showDeniedForCamera.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
                        target.showNeverAskForCamera();
                    } else {
                        target.showDeniedForCamera();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class ContacListtActivityShowLocalPermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a rationale dialog still on screen doesn't keep a destroyed
         * activity alive; proceed and cancel then do nothing.
         */
        private final WeakReference<ContacListtActivity> weakTarget;

        private ContacListtActivityShowLocalPermissionRequest(ContacListtActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ContacListtActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
        }

        @Override
        public void cancel() {
            ContacListtActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForCamera();
        }
    }
}
