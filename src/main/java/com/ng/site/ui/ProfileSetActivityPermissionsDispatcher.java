/*
 * Gates ProfileSetActivity.showLocal behind four runtime permissions: both external storage
 * permissions, camera and phone state. showLocalWithPermissionCheck runs showLocal at once if
 * every permission is held. Otherwise it either gives the activity a request object to show a
 * rationale, or asks the system directly. The activity must pass its permission results to
 * onRequestPermissionsResult, which then runs showLocal or reports the denial.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ProfileSetActivityPermissionsDispatcher {

  /**
   * Request code tagging this permission request; onRequestPermissionsResult ignores results
   * carrying any other code.
   */
  private static final int REQUEST_SHOWLOCAL = 21;

  private static final String[] PERMISSION_SHOWLOCAL = new String[] {
      "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
      "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"
  };

  private ProfileSetActivityPermissionsDispatcher() {
  }

  static void showLocalWithPermissionCheck(ProfileSetActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
      target.showLocal();
    } else {
      // When the platform says an explanation is due, the system dialog is not shown yet; the
      // activity decides through the request object's proceed or cancel.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
        target.showRationaleForCamera(new ProfileSetActivityShowLocalPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
      }
    }
  }

  static void onRequestPermissionsResult(ProfileSetActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCAL:
        // verifyPermissions passes only when every entry in grantResults is granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showLocal();
        } else {
          // After a denial, no rationale means the user chose not to be asked again, so the
          // never-ask path runs; otherwise it is a plain denial.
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
   * Holds the activity weakly so a pending rationale does not keep it reachable; both callbacks do
   * nothing once it has been collected.
   */
  private static final class ProfileSetActivityShowLocalPermissionRequest implements PermissionRequest {
    private final WeakReference<ProfileSetActivity> weakTarget;

    private ProfileSetActivityShowLocalPermissionRequest(ProfileSetActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ProfileSetActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }

    @Override
    public void cancel() {
      ProfileSetActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.showDeniedForCamera();
    }
  }
}
