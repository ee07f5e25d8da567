/*
 * Runs the location permission flow for SiteRegisterActivity. If both permissions are held it
 * opens the map directly; if the system advises a rationale it hands the activity a request
 * object; otherwise it asks the system. The answer returns through onRequestPermissionsResult,
 * which calls showLocal on a full grant and one of the two denial handlers otherwise.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SiteRegisterActivityPermissionsDispatcher {
  /**
   * Matched in onRequestPermissionsResult; any other code falls to default and is ignored.
   */
  private static final int REQUEST_SHOWLOCAL = 26;

  private static final String[] PERMISSION_SHOWLOCAL = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private SiteRegisterActivityPermissionsDispatcher() {
  }

  static void showLocalWithPermissionCheck(SiteRegisterActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
      target.showLocal();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
      target.showRationaleForCamera(new SiteRegisterActivityShowLocalPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }
  }

  static void onRequestPermissionsResult(SiteRegisterActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCAL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocal();
        } else {
          // No rationale after a denial means the user chose not to be asked again, so the
          // never-ask handler runs.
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

  private static final class SiteRegisterActivityShowLocalPermissionRequest implements PermissionRequest {
    /**
     * The weak reference keeps a pending request from holding a finished activity; both methods do
     * nothing once it is cleared.
     */
    private final WeakReference<SiteRegisterActivity> weakTarget;

    private SiteRegisterActivityShowLocalPermissionRequest(SiteRegisterActivity target) {
      this.weakTarget = new WeakReference<SiteRegisterActivity>(target);
    }

    @Override
    public void proceed() {
      SiteRegisterActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }

    @Override
    public void cancel() {
      SiteRegisterActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
