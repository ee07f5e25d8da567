/*
 * Drives the runtime-permission flow in front of ContractNoFragment.showLocal for storage, camera
 * and phone-state permissions. If every permission is already held, showLocal runs at once. If a
 * rationale is due, the fragment shows it with a request object; otherwise the system is asked
 * using request code 11. onRequestPermissionsResult sends a full grant to showLocal, a denial with
 * "don't ask again" to showNeverAskForCamera, and any other denial to showDeniedForCamera.
 */
package com.ng.site.ui.fragment;

import android.Manifest;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ContractNoFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWLOCAL = 11;

  private static final String[] PERMISSION_SHOWLOCAL = { Manifest.permission.WRITE_EXTERNAL_STORAGE,   Manifest.permission.READ_EXTERNAL_STORAGE,   Manifest.permission.CAMERA,   Manifest.permission.READ_PHONE_STATE};

  private ContractNoFragmentPermissionsDispatcher() {
  }

  static void showLocalWithPermissionCheck(ContractNoFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_SHOWLOCAL)) {
      target.showLocal();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
        target.showRationaleForCamera(new ContractNoFragmentShowLocalPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
      }
    }
  }

  static void onRequestPermissionsResult(ContractNoFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCAL:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showLocal();
        } else {
          // A denial after which no rationale should be shown means the user chose "don't ask
          // again".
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

  /**
   * Holds the fragment only weakly, so a rationale dialog that outlives it does not keep it alive.
   * Once the fragment is collected, proceed and cancel do nothing.
   */
  private static final class ContractNoFragmentShowLocalPermissionRequest implements PermissionRequest {
    private final WeakReference<ContractNoFragment> weakTarget;

    private ContractNoFragmentShowLocalPermissionRequest(ContractNoFragment target) {
      this.weakTarget = new WeakReference<ContractNoFragment>(target);
    }

    @Override
    public void proceed() {
      ContractNoFragment target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }

    @Override
    public void cancel() {
      ContractNoFragment target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
