/*
 * Routes the storage-permission check for AddElevatorActivity's picture editor. With both
 * permissions held it calls showEx directly; when a rationale is due it hands the activity a
 * request object; otherwise it asks the system under request code 2. onRequestPermissionsResult
 * closes the loop by matching that code.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddElevatorActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWEX = 2;

  private static final String[] PERMISSION_SHOWEX = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private AddElevatorActivityPermissionsDispatcher() {
  }

  static void showExWithPermissionCheck(AddElevatorActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWEX)) {
      target.showEx();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWEX)) {
      target.showRationaleForEx(new AddElevatorActivityShowExPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWEX, REQUEST_SHOWEX);
    }
  }

  static void onRequestPermissionsResult(AddElevatorActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWEX:
      // When all permissions are granted, the editor opens; a refusal with no rationale left goes
      // to showNeverAskForCamera, and any other refusal goes to showDeniedForEx.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showEx();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWEX)) {
        target.showNeverAskForCamera();
      } else {
        target.showDeniedForEx();
      }
      break;
      default:
      break;
    }
  }

  private static final class AddElevatorActivityShowExPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a finished activity alive; both
     * methods do nothing once it is gone.
     */
    private final WeakReference<AddElevatorActivity> weakTarget;

    private AddElevatorActivityShowExPermissionRequest(AddElevatorActivity target) {
      this.weakTarget = new WeakReference<AddElevatorActivity>(target);
    }

    @Override
    public void proceed() {
      AddElevatorActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWEX, REQUEST_SHOWEX);
    }

    @Override
    public void cancel() {
      AddElevatorActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForEx();
    }
  }
}
