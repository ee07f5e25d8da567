/*
 * Runs the CALL_PHONE permission flow for MailListFragment: showCallWithPermissionCheck either
 * dials at once, shows a rationale, or asks the system, and onRequestPermissionsResult finishes
 * the flow with the system's answer. Both paths end in showCall, showDeniedForCamera or
 * showNeverAskForCamera on the fragment.
 */
package com.ng.site.ui.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MailListFragmentPermissionsDispatcher {
    /**
     * The fragment passes every permission result here, and only results carrying this code are
     * handled.
     */
    private static final int REQUEST_SHOWCALL = 18;

    private static final String[] PERMISSION_SHOWCALL = new String[]{"android.permission.CALL_PHONE"};

    private MailListFragmentPermissionsDispatcher() {
    }

    static void showCallWithPermissionCheck(MailListFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SHOWCALL)) {
            target.showCall();
        } else {
            // When a rationale is due, the request is handed to the fragment's dialog instead of
            // going straight to the system.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCALL)) {
                target.showRationaleForCamera(new MailListFragmentShowCallPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_SHOWCALL, REQUEST_SHOWCALL);
            }
        }
    }

    static void onRequestPermissionsResult(MailListFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWCALL:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showCall();
                } else {
                    // A denial with no rationale left to show is treated as "never ask again";
                    // otherwise it is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCALL)) {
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

    /**
     * Holds the fragment weakly, so a dialog that stays open does not keep the fragment alive; if
     * it has been collected, proceed and cancel do nothing.
     */
    private static final class MailListFragmentShowCallPermissionRequest implements PermissionRequest {
        private final WeakReference<MailListFragment> weakTarget;

        private MailListFragmentShowCallPermissionRequest(MailListFragment target) {
            this.weakTarget = new WeakReference<MailListFragment>(target);
        }

        @Override
        public void proceed() {
            MailListFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_SHOWCALL, REQUEST_SHOWCALL);
        }

        @Override
        public void cancel() {
            MailListFragment target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForCamera();
        }
    }
}
