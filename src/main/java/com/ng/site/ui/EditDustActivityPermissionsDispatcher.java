/*
 * Drives the storage-permission flow in front of EditDustActivity.showEx. If both permissions are
 * held, showEx runs at once. Otherwise the activity's rationale dialog is shown or the system is
 * asked directly. When the system answers, onRequestPermissionsResult maps the outcome to showEx,
 * showDeniedForEx or showNeverAskForCamera. The flow only finishes if the activity forwards its
 * onRequestPermissionsResult call here.
 */
package com.ng.site.ui;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class EditDustActivityPermissionsDispatcher {
    private EditDustActivityPermissionsDispatcher() {
    }

    /**
     * Request code that ties the system's answer to this flow. Results with any other code fall
     * through the switch untouched.
     */
    private static final int REQUEST_SHOWEX = 13;

    private static final String[] PERMISSION_SHOWEX = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void showExWithPermissionCheck(EditDustActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWEX)) {
            target.showEx();
        } else {
            // A true result means the user denied the permissions before without choosing not to
            // be asked again, so the explanation comes first.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWEX)) {
                target.showRationaleForEx(new EditDustActivityShowExPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWEX, REQUEST_SHOWEX);
            }
        }
    }

    static void onRequestPermissionsResult(EditDustActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWEX:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showEx();
                } else {
                    // After a denial, no rationale means the system will not ask again, so the
                    // never-ask handler is chosen. Otherwise the plain denial handler runs.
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

    private static final class EditDustActivityShowExPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so an open rationale dialog does not keep a finished activity alive. If the
         * activity is gone, proceed and cancel do nothing.
         */
        private final WeakReference<EditDustActivity> weakTarget;

        private EditDustActivityShowExPermissionRequest(EditDustActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            EditDustActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWEX, REQUEST_SHOWEX);
        }

        @Override
        public void cancel() {
            EditDustActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForEx();
        }
    }
}
