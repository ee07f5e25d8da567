/*
 * Runs the storage-permission flow before AddTowerActivity opens its position screen.
 * showExWithPermissionCheck calls showEx at once when both permissions are held; otherwise it
 * shows the activity's rationale or asks the system directly. The system's answer reaches
 * onRequestPermissionsResult here through the activity. It is matched against REQUEST_SHOWEX and
 * leads to showEx, the denied handler or the never-ask handler.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddTowerActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWEX = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_SHOWEX = 7;

  private AddTowerActivityPermissionsDispatcher() {
  }

  static void showExWithPermissionCheck(AddTowerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWEX)) {
      target.showEx();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWEX)) {
        target.showRationaleForEx(new AddTowerActivityShowExPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWEX, REQUEST_SHOWEX);
      }
    }
  }

  static void onRequestPermissionsResult(AddTowerActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWEX:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showEx();
      } else {
        // After a refusal, no rationale means the user chose not to be asked again, so the
        // never-ask handler runs; otherwise it is a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWEX)) {
          target.showNeverAskForCamera();
        } else {
          target.showDeniedForEx();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class AddTowerActivityShowExPermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending rationale dialog from holding a destroyed activity; both
     * methods do nothing once the activity is gone.
     */
    private final WeakReference<AddTowerActivity> weakTarget;

    private AddTowerActivityShowExPermissionRequest(AddTowerActivity target) {
      this.weakTarget = new WeakReference<AddTowerActivity>(target);
    }

    @Override
    public void proceed() {
      AddTowerActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWEX, REQUEST_SHOWEX);
    }

    @Override
    public void cancel() {
      AddTowerActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForEx();
    }
  }
}
