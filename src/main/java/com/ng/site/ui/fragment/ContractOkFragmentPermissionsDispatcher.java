/*
 * Gates the fragment's showLocal action behind storage and camera permissions: the check entry
 * point either runs it at once, hands a retry object to the rationale callback, or asks the system
 * with request code 5. The fragment must forward its permission results to
 * onRequestPermissionsResult, which runs showLocal when all are granted or else reports never-ask
 * or denial.
 */
package com.ng.site.ui.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ContractOkFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWLOCAL = 5;

  private static final String[] PERMISSION_SHOWLOCAL = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private ContractOkFragmentPermissionsDispatcher() {
  }

  static void showLocalWithPermissionCheck(ContractOkFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SHOWLOCAL)) {
      target.showLocal();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
      target.showRationaleForCamera(new ContractOkFragmentShowLocalPermissionRequest(target));
    } else {
      target.requestPermissions(PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }
  }

  static void onRequestPermissionsResult(ContractOkFragment target, int requestCode,
                                         int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCAL:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showLocal();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
          target.showNeverAskForCamera();
        } else {
          target.showDeniedForCamera();
        }
        break;
      // Any other request code is ignored.
      default:
    }
  }

  private static final class ContractOkFragmentShowLocalPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale prompt does not keep the fragment alive; both callbacks
     * do nothing once it is collected.
     */
    private final WeakReference<ContractOkFragment> weakTarget;

    private ContractOkFragmentShowLocalPermissionRequest(ContractOkFragment target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ContractOkFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.requestPermissions(PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }

    @Override
    public void cancel() {
      ContractOkFragment target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.showDeniedForCamera();
    }
  }
}
