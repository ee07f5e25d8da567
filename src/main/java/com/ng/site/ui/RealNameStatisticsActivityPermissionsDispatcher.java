/*
 * Runs the activity's showLocal only when all four permissions in PERMISSION_SHOWLOCAL are already
 * held. Otherwise it either hands the activity a request object for its rationale dialog or asks
 * the system directly, both under request code 22. The activity must forward its permission
 * results to onRequestPermissionsResult here, which then calls showLocal or one of the two denial
 * handlers.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs showLocal only after storage, camera and phone-state permissions are granted, showing a
 * rationale or a denial dialog otherwise.
 */
final class RealNameStatisticsActivityPermissionsDispatcher {
  /**
   * Request code used both when asking and when matching results; a result carrying any other code
   * is ignored by the switch below.
   */
  private static final int REQUEST_SHOWLOCAL = 22;

  /**
   * The activity's locationPermissions. The annotations name the camera permission group, which
   * is never reported as granted, so the permissions the click handlers check are requested.
   */
  private static final String[] PERMISSION_SHOWLOCAL = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};

  private RealNameStatisticsActivityPermissionsDispatcher() {
  }

  static void showLocalWithPermissionCheck(RealNameStatisticsActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
      target.showLocal();
    } else {
      // The rationale comes first when the system reports one is due; the request is only sent
      // once the activity calls proceed on the object it receives.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
        target.showRationaleForCamera(new RealNameStatisticsActivityShowLocalPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
      }
    }
  }

  static void onRequestPermissionsResult(RealNameStatisticsActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCAL:
      // showLocal runs only when verifyPermissions accepts the grant results, so a single refused
      // permission among the four leads to the denial branch.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocal();
      } else {
        // If no rationale is due right after a refusal, the user chose not to be asked again, so
        // the never-ask handler runs instead of the plain denial.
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
   * Held by the rationale dialog through a weak reference, so a pending dialog does not keep a
   * closed activity alive; proceed re-sends the same request and cancel reports a denial, and both
   * do nothing once the activity is gone.
   */
  private static final class RealNameStatisticsActivityShowLocalPermissionRequest implements PermissionRequest {
    private final WeakReference<RealNameStatisticsActivity> weakTarget;

    private RealNameStatisticsActivityShowLocalPermissionRequest(RealNameStatisticsActivity target) {
      this.weakTarget = new WeakReference<RealNameStatisticsActivity>(target);
    }

    @Override
    public void proceed() {
      RealNameStatisticsActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }

    @Override
    public void cancel() {
      RealNameStatisticsActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.showDeniedForCamera();
    }
  }
}
