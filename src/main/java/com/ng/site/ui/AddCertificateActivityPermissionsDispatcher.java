/*
 * Turns showLocal into a permission-checked call for the same three permissions. When they are all
 * already held it calls showLocal right away. Otherwise it shows the rationale dialog or asks the
 * system, and onRequestPermissionsResult sends the answer to showLocal, the denied handler or the
 * never-ask handler.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddCertificateActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWLOCAL = 0;

  private static final String[] PERMISSION_SHOWLOCAL = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private AddCertificateActivityPermissionsDispatcher() {
  }

  /**
   * The rationale path hands the activity a request object; its proceed() asks the system with the
   * same code.
   */
  static void showLocalWithPermissionCheck(AddCertificateActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
      target.showLocal();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
        target.showRationaleForCamera(new AddCertificateActivityShowLocalPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
      }
    }
  }

  static void onRequestPermissionsResult(AddCertificateActivity target, int requestCode,
      int[] grantResults) {
    if (requestCode == REQUEST_SHOWLOCAL) {
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocal();
      } else {
        // After a refusal, a false rationale flag means the user chose not to be asked again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
          target.showNeverAskForCamera();
        } else {
          target.showDeniedForCamera();
        }
      }
    }
  }

  private static final class AddCertificateActivityShowLocalPermissionRequest implements PermissionRequest {
    /**
     * Weak so a pending request doesn't keep a closed activity alive; both callbacks do nothing
     * once it has been collected.
     */
    private final WeakReference<AddCertificateActivity> weakTarget;

    private AddCertificateActivityShowLocalPermissionRequest(AddCertificateActivity target) {
      this.weakTarget = new WeakReference<AddCertificateActivity>(target);
    }

    @Override
    public void proceed() {
      AddCertificateActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }

    @Override
    public void cancel() {
      AddCertificateActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
