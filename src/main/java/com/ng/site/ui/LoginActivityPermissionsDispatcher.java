/*
 * Makes LoginActivity.showLocal wait for the same storage and camera permissions the activity
 * checks. showLocalWithPermissionCheck calls showLocal at once when all are held, shows the
 * rationale dialog when the system says one is due, or else requests them with code 16.
 * onRequestPermissionsResult then calls showLocal on a full grant or one of two denial handlers.
 * The request object passed to the rationale dialog continues the same flow through proceed or
 * cancel.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LoginActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWLOCAL = 16;

  private static final String[] PERMISSION_SHOWLOCAL = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private LoginActivityPermissionsDispatcher() {
  }

  static void showLocalWithPermissionCheck(LoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
      target.showLocal();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
        target.showRationaleForCamera(new LoginActivityShowLocalPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
      }
    }
  }

  static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCAL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocal();
      } else {
        // After a denial, no rationale flag means the user chose never to be asked again.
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

  private static final class LoginActivityShowLocalPermissionRequest implements PermissionRequest {
    /**
     * A weak reference stops a pending dialog callback from holding on to a closed activity; both
     * methods do nothing once it is gone.
     */
    private final WeakReference<LoginActivity> weakTarget;

    private LoginActivityShowLocalPermissionRequest(LoginActivity target) {
      this.weakTarget = new WeakReference<LoginActivity>(target);
    }

    @Override
    public void proceed() {
      LoginActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }

    @Override
    public void cancel() {
      LoginActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
