/*
 * Routes calls to showLocal through a runtime check of storage and camera permissions.
 * showLocalWithPermissionCheck runs it at once when all three are held, offers the rationale when
 * the system says one should be shown, and otherwise asks the system directly. The answer comes
 * back through the activity's onRequestPermissionsResult into onRequestPermissionsResult here,
 * matched by REQUEST_SHOWLOCAL.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LookCertificateActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWLOCAL = 17;

  private static final String[] PERMISSION_SHOWLOCAL = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private LookCertificateActivityPermissionsDispatcher() {
  }

  static void showLocalWithPermissionCheck(LookCertificateActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
      target.showLocal();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
        target.showRationaleForCamera(new LookCertificateActivityShowLocalPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
      }
    }
  }

  static void onRequestPermissionsResult(LookCertificateActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWLOCAL:
      // If all are granted, showLocal runs. Otherwise, when the system no longer wants a rationale
      // the user chose not to be asked again, and in any other case it was a plain denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showLocal();
      } else {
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

  private static final class LookCertificateActivityShowLocalPermissionRequest implements PermissionRequest {
    /**
     * The request holds the activity weakly, so a pending rationale dialog does not keep a
     * destroyed activity alive; proceed and cancel do nothing once it is gone.
     */
    private final WeakReference<LookCertificateActivity> weakTarget;

    private LookCertificateActivityShowLocalPermissionRequest(LookCertificateActivity target) {
      this.weakTarget = new WeakReference<LookCertificateActivity>(target);
    }

    @Override
    public void proceed() {
      LookCertificateActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
    }

    @Override
    public void cancel() {
      LookCertificateActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.showDeniedForCamera();
    }
  }
}
