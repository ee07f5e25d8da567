/*
 * Runs SearchAllActivity.showLocal only after a runtime check of four permissions covering storage
 * read and write, camera and phone state. showLocalWithPermissionCheck calls showLocal at once
 * when all four are held. Otherwise it either hands the activity a rationale callback or asks the
 * system directly. The activity must forward its permission results to onRequestPermissionsResult,
 * which re-runs showLocal on a full grant or chooses the denied or never-ask callback. Both
 * request paths use one request code, so the result can be matched.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SearchAllActivityPermissionsDispatcher {

  /**
   * Request code passed to every requestPermissions call here; onRequestPermissionsResult ignores
   * any other code.
   */
  private static final int REQUEST_SHOWLOCAL = 24;

  private static final String[] PERMISSION_SHOWLOCAL = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};

  private SearchAllActivityPermissionsDispatcher() {
  }

  static void showLocalWithPermissionCheck(SearchAllActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
      target.showLocal();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
        // On the rationale path nothing more happens until the activity calls proceed or cancel on
        // the given request.
        target.showRationaleForCamera(new SearchAllActivityShowLocalPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
      }
    }
  }

  static void onRequestPermissionsResult(SearchAllActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCAL:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocal();
        } else {
        // If the system no longer offers a rationale after a denial, the user has chosen not to be
        // asked again, so the never-ask callback is used instead of the plain denied one.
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

  private static final class SearchAllActivityShowLocalPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale request does not keep the activity alive; once the
     * activity is collected, proceed and cancel do nothing.
     */
    private final WeakReference<SearchAllActivity> weakTarget;

    private SearchAllActivityShowLocalPermissionRequest(SearchAllActivity target) {
      this.weakTarget = new WeakReference<SearchAllActivity>(target);
    }

    @Override
    public void proceed() {
      SearchAllActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }

    @Override
    public void cancel() {
      SearchAllActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
