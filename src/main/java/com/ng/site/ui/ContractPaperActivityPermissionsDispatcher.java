/*
 * Gates the activity's showLocal action behind storage-write, storage-read and camera permissions,
 * using the PermissionsDispatcher helpers. showLocalWithPermissionCheck does one of three things:
 * it runs showLocal at once, asks the activity to show a rationale, or starts a system request
 * with code 12. The activity must forward its permission results to onRequestPermissionsResult.
 * That method routes the outcome to showLocal, the never-ask handler or the denied handler.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ContractPaperActivityPermissionsDispatcher {
    /**
     * The three are checked as one set by hasSelfPermissions and verifyPermissions, so granting
     * only some of them still counts as denied.
     */
    private static final String[] PERMISSION_SHOWLOCAL = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Ties the system callback back to showLocal; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    private static final int REQUEST_SHOWLOCAL = 12;

    private ContractPaperActivityPermissionsDispatcher() {
    }

    static void showLocalWithPermissionCheck(ContractPaperActivity ContractPaperActivity) {
        if (PermissionUtils.hasSelfPermissions(ContractPaperActivity, PERMISSION_SHOWLOCAL)) {
            ContractPaperActivity.showLocal();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(ContractPaperActivity, PERMISSION_SHOWLOCAL)) {
            // Instead of requesting directly, the activity gets a request object, and its call to
            // proceed or cancel decides whether the system dialog appears.
            ContractPaperActivity.showRationaleForCamera(new ContractPaperActivityShowLocalPermissionRequest(ContractPaperActivity));
        } else {
            ActivityCompat.requestPermissions(ContractPaperActivity, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
        }
    }

    static void onRequestPermissionsResult(ContractPaperActivity ContractPaperActivity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWLOCAL:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    ContractPaperActivity.showLocal();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(ContractPaperActivity, PERMISSION_SHOWLOCAL)) {
                    // Reached after a denial when no rationale is due any more, meaning the user
                    // asked not to be asked again; a denial with a rationale still due goes to the
                    // ordinary denied handler below.
                    ContractPaperActivity.showNeverAskForCamera();
                } else {
                    ContractPaperActivity.showDeniedForCamera();
                }
                break;
            default:
                break;
        }
    }

    private static final class ContractPaperActivityShowLocalPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; once it is
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<ContractPaperActivity> weakTarget;

        private ContractPaperActivityShowLocalPermissionRequest(ContractPaperActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        public void proceed() {
            ContractPaperActivity target = (ContractPaperActivity) this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, ContractPaperActivityPermissionsDispatcher.PERMISSION_SHOWLOCAL, ContractPaperActivityPermissionsDispatcher.REQUEST_SHOWLOCAL);
            }
        }

        public void cancel() {
            ContractPaperActivity target = (ContractPaperActivity) this.weakTarget.get();
            if (target != null) {
                target.showDeniedForCamera();
            }
        }
    }
}
