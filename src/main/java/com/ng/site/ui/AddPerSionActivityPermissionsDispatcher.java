/*
 * Puts AddPerSionActivity's showLocal behind four runtime permissions: storage write, storage
 * read, camera and phone state. showLocalWithPermissionCheck calls showLocal at once when all are
 * held. Otherwise it shows the activity's rationale dialog through a PermissionRequest, or asks
 * the system directly under REQUEST_SHOWLOCAL. The activity's onRequestPermissionsResult passes
 * results here, where a full grant resumes showLocal and a refusal calls the never-ask or denied
 * handler.
 */
package com.ng.site.ui;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddPerSionActivityPermissionsDispatcher {

  /**
   * The code this class uses to recognise its own permission results; other codes reach the
   * default branch and are ignored.
   */
  private static final int REQUEST_SHOWLOCAL = 4;

  private static final String[] PERMISSION_SHOWLOCAL = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};

  private AddPerSionActivityPermissionsDispatcher() {
  }

  static void showLocalWithPermissionCheck(@NonNull AddPerSionActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
      target.showLocal();
    } else {
      // Rationale is offered when the system reports an earlier refusal; the dialog's buttons
      // decide between proceed and cancel.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
        target.showRationaleForCamera(new AddPerSionActivityShowLocalPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull AddPerSionActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCAL:
        // verifyPermissions needs every entry granted, so refusing any one of the four takes the
        // denial path.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showLocal();
        } else {
          // No rationale due after a refusal is read as "never ask again", which calls the
          // never-ask handler; otherwise the plain denied handler runs.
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
   * Weak reference so an open rationale dialog does not keep the activity alive; both callbacks
   * return quietly once it is gone.
   */
  private static final class AddPerSionActivityShowLocalPermissionRequest implements PermissionRequest {
    private final WeakReference<AddPerSionActivity> weakTarget;

    private AddPerSionActivityShowLocalPermissionRequest(AddPerSionActivity target) {
      this.weakTarget = new WeakReference<AddPerSionActivity>(target);
    }

    @Override
    public void proceed() {
      AddPerSionActivity target = weakTarget.get();
      if (target == null) return;
      // Reuses the same request code, so the answer still reaches the REQUEST_SHOWLOCAL branch
      // above.
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }

    @Override
    public void cancel() {
      AddPerSionActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
