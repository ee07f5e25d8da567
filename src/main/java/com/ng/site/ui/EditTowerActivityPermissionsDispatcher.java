/*
 * Gates showEx behind the two storage permissions. If both are held, showEx runs at once.
 * Otherwise the activity shows its rationale, or the system request is made directly.
 * onRequestPermissionsResult then routes the answer to showEx, the denied dialog or the never-ask
 * dialog.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class EditTowerActivityPermissionsDispatcher {
  private EditTowerActivityPermissionsDispatcher() {
  }

  private static final String[] PERMISSION_SHOWEX = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Any other request code is ignored in onRequestPermissionsResult, so this value must not clash
   * with other permission requests made by the activity.
   */
  private static final int REQUEST_SHOWEX = 15;

  static void showExWithPermissionCheck(EditTowerActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWEX)) {
      target.showEx();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWEX)) {
        target.showRationaleForEx(new EditTowerActivityShowExPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWEX, REQUEST_SHOWEX);
      }
    }
  }

  static void onRequestPermissionsResult(EditTowerActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWEX:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showEx();
      } else {
        // A refusal with no rationale left to show is treated as the user having chosen not to be
        // asked again.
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

  private static final class EditTowerActivityShowExPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so that a pending rationale does not keep a destroyed activity alive; both
     * methods do nothing once it has been collected.
     */
    private final WeakReference<EditTowerActivity> weakTarget;

    private EditTowerActivityShowExPermissionRequest(EditTowerActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      EditTowerActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWEX, REQUEST_SHOWEX);
    }

    @Override
    public void cancel() {
      EditTowerActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForEx();
    }
  }
}
