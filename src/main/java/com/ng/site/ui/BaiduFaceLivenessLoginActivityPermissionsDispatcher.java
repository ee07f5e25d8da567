/*
 * Routes a request to place a call through the CALL_PHONE runtime-permission flow for the login
 * screen. showLocalWithPermissionCheck calls showLocal at once when the permission is held.
 * Otherwise it shows the screen's rationale dialog when the system advises one, or asks the system
 * directly. The system's answer comes back through the activity's onRequestPermissionsResult and
 * is matched here on REQUEST_SHOWLOCAL; the rationale path re-enters the same request through the
 * nested PermissionRequest.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BaiduFaceLivenessLoginActivityPermissionsDispatcher {
  /**
   * Both request paths share this request code so the answer can be matched; any other code is
   * ignored.
   */
  private static final int REQUEST_SHOWLOCAL = 8;

  private static final String[] PERMISSION_SHOWLOCAL = new String[] {"android.permission.CALL_PHONE"};

  private BaiduFaceLivenessLoginActivityPermissionsDispatcher() {
  }

  static void showLocalWithPermissionCheck(BaiduFaceLivenessLoginActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
      target.showLocal();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
        target.showRationaleForCamera(new BaiduFaceLivenessLoginActivityShowLocalPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
      }
    }
  }

  static void onRequestPermissionsResult(BaiduFaceLivenessLoginActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCAL:
      // verifyPermissions checks the grant results; on refusal, the rationale check separates a
      // plain denial from one the user asked never to be shown again.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showLocal();
        } else {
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
   * Holds the activity only weakly, so a pending rationale dialog does not keep it alive; both
   * methods do nothing once it has been collected.
   */
  private static final class BaiduFaceLivenessLoginActivityShowLocalPermissionRequest implements PermissionRequest {
    private final WeakReference<BaiduFaceLivenessLoginActivity> weakTarget;

    private BaiduFaceLivenessLoginActivityShowLocalPermissionRequest(BaiduFaceLivenessLoginActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      BaiduFaceLivenessLoginActivity target = weakTarget.get();
      if (target == null) return;
      // Uses the same request code, so the answer lands in onRequestPermissionsResult above.
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }

    @Override
    public void cancel() {
      BaiduFaceLivenessLoginActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
