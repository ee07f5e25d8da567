/*
 * Runs the permission flow for UserInfoActivity.showLocal. If all five permissions are already
 * held it calls showLocal at once; otherwise it shows the activity's rationale dialog or asks the
 * system directly. The activity forwards the system's answer to onRequestPermissionsResult, where
 * a full grant calls showLocal and a refusal leads to the never-ask or denied handler.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class UserInfoActivityPermissionsDispatcher {
    /**
     * Matches the activity's locationPermissions, which the activity checks itself before calling
     * in here.
     */
    private static final String[] PERMISSION_SHOWLOCAL = new String[] {"android.permission.CALL_PHONE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};

    /**
     * Tags the system request so the answer can be told apart from other permission results.
     */
    private static final int REQUEST_SHOWLOCAL = 28;

    private UserInfoActivityPermissionsDispatcher() {
    }

    static void showLocalWithPermissionCheck(UserInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
            target.showLocal();
        } else {
            // A rationale is shown first when the system says one is due; otherwise the system
            // prompt opens directly.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
                target.showRationaleForCamera(new UserInfoActivityShowLocalPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
            }
        }
    }

    static void onRequestPermissionsResult(UserInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWLOCAL:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocal();
                } else {
                    // If, after a refusal, the system would no longer show a rationale, the user
                    // chose not to be asked again.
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

    private static final class UserInfoActivityShowLocalPermissionRequest implements PermissionRequest {
        /**
         * A weak reference keeps a pending rationale dialog from holding the activity; proceed and
         * cancel do nothing once it is gone.
         */
        private final WeakReference<UserInfoActivity> weakTarget;

        private UserInfoActivityShowLocalPermissionRequest(UserInfoActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            UserInfoActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
        }

        @Override
        public void cancel() {
            UserInfoActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForCamera();
        }
    }
}
