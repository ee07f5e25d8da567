/*
 * Puts AddMaillPerSionActivity's showLocal behind four runtime permissions: storage write, storage
 * read, camera and phone state. showLocalWithPermissionCheck calls showLocal at once when all are
 * held. Otherwise it either hands the activity a PermissionRequest so it can show a rationale, or
 * asks the system directly under REQUEST_SHOWLOCAL. The activity must pass its permission result
 * to onRequestPermissionsResult, which matches that code and then calls showLocal, the never-ask
 * handler or the denied handler.
 */
package com.ng.site.ui;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddMaillPerSionActivityPermissionsDispatcher {

  /**
   * Tags the system request so onRequestPermissionsResult can recognise its answer; results under
   * any other code fall to the default branch and are ignored.
   */
  private static final int REQUEST_SHOWLOCAL = 3;

  private static final String[] PERMISSION_SHOWLOCAL = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};

  private AddMaillPerSionActivityPermissionsDispatcher() {
  }

  static void showLocalWithPermissionCheck(@NonNull AddMaillPerSionActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
      target.showLocal();
    } else {
      // Rationale is offered when the system reports the user has refused before; the activity
      // decides whether to continue through the request object.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
        target.showRationaleForCamera(new AddMaillPerSionActivityShowLocalPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull AddMaillPerSionActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCAL:
        // verifyPermissions needs every entry in grantResults to be granted, so one refusal out of
        // four sends control to the denial branches.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showLocal();
        } else {
          // After a refusal, no rationale being due is taken to mean the user chose not to be
          // asked again, so the never-ask handler runs instead of the plain denied handler.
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
   * Holds the activity weakly so a pending rationale dialog does not keep it alive; proceed and
   * cancel do nothing once it has been collected.
   */
  private static final class AddMaillPerSionActivityShowLocalPermissionRequest implements PermissionRequest {
    private final WeakReference<AddMaillPerSionActivity> weakTarget;

    private AddMaillPerSionActivityShowLocalPermissionRequest(AddMaillPerSionActivity target) {
      this.weakTarget = new WeakReference<AddMaillPerSionActivity>(target);
    }

    @Override
    public void proceed() {
      AddMaillPerSionActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }

    @Override
    public void cancel() {
      AddMaillPerSionActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
