/*
 * Gates WorkbenchFragment.showLocal behind six runtime permissions. showLocalWithPermissionCheck
 * runs it at once when all six are held. Otherwise it either hands the fragment a request object
 * for its rationale dialog or asks the system directly under code 29. The fragment must forward
 * its permission results to onRequestPermissionsResult, which runs showLocal only when every
 * result is granted and otherwise picks between the never-ask and the denied callbacks.
 */
package com.ng.site.ui.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs showLocal only after location, storage, camera and phone-state permissions are granted,
 * showing a rationale or a denial dialog otherwise.
 */
final class WorkbenchFragmentPermissionsDispatcher {
    /**
     * Matches the system's answer to this request; onRequestPermissionsResult ignores any other
     * code.
     */
    private static final int REQUEST_SHOWLOCAL = 29;

    private static final String[] PERMISSION_SHOWLOCAL = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};

    private WorkbenchFragmentPermissionsDispatcher() {
    }

    static void showLocalWithPermissionCheck(WorkbenchFragment target) {
        // All six permissions must be held. Holding only some of them still leads to a request.
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SHOWLOCAL)) {
            target.showLocal();
        } else {
            // When the system says an explanation is due, the fragment shows its rationale first.
            // It continues or stops through proceed or cancel on the request object.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
                target.showRationaleForCamera(new WorkbenchFragmentShowLocalPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
            }
        }
    }

    static void onRequestPermissionsResult(WorkbenchFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWLOCAL:
                // Every entry in grantResults must be granted; a single denial takes the else
                // branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showLocal();
                } else {
                    // After a denial, no rationale being due means the user chose not to be asked
                    // again, so the never-ask callback is used instead of the plain denied one.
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

    private static final class WorkbenchFragmentShowLocalPermissionRequest implements PermissionRequest {
        /**
         * Weak, so a rationale dialog that outlives the fragment does not keep it alive; proceed
         * and cancel do nothing once it is collected.
         */
        private final WeakReference<WorkbenchFragment> weakTarget;

        private WorkbenchFragmentShowLocalPermissionRequest(WorkbenchFragment target) {
            this.weakTarget = new WeakReference<WorkbenchFragment>(target);
        }

        @Override
        public void proceed() {
            WorkbenchFragment target = weakTarget.get();
            if (target == null) return;
            // Uses the same code as the direct request, so the answer reaches the same case in
            // onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
        }

        @Override
        public void cancel() {
            WorkbenchFragment target = weakTarget.get();
            if (target == null) return;
            // Dismissing the rationale is treated like a denial.
            target.showDeniedForCamera();
        }
    }
}
