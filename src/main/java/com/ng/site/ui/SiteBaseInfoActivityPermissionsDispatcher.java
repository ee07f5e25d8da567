/*
 * Lets SiteBaseInfoActivity.showLocal run only when five permissions are held: two location, two
 * storage and camera. showLocalWithPermissionCheck calls it at once if all are granted, otherwise
 * shows the rationale or asks the system with request code 25. The activity must pass results to
 * onRequestPermissionsResult, which calls showLocal or one of the denial callbacks.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SiteBaseInfoActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWLOCAL = 25;

  private static final String[] PERMISSION_SHOWLOCAL = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private SiteBaseInfoActivityPermissionsDispatcher() {
  }

  static void showLocalWithPermissionCheck(SiteBaseInfoActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
      target.showLocal();
    } else {
      // The rationale gets a request object whose proceed asks the system again and whose cancel
      // reports a denial.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
        target.showRationaleForCamera(new SiteBaseInfoActivityShowLocalPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
      }
    }
  }

  static void onRequestPermissionsResult(SiteBaseInfoActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCAL:
      // Any permission that is still denied counts as a failure for the whole request.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocal();
      } else {
        // A refusal with no rationale to show is treated as "never ask again", which gets its own
        // callback.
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

  private static final class SiteBaseInfoActivityShowLocalPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a closed activity in memory.
     */
    private final WeakReference<SiteBaseInfoActivity> weakTarget;

    private SiteBaseInfoActivityShowLocalPermissionRequest(SiteBaseInfoActivity target) {
      this.weakTarget = new WeakReference<SiteBaseInfoActivity>(target);
    }

    @Override
    public void proceed() {
      SiteBaseInfoActivity target = weakTarget.get();
      // If the activity is already gone, proceed and cancel do nothing.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }

    @Override
    public void cancel() {
      SiteBaseInfoActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
