/*
 * Runs showLocal behind a runtime check of four permissions. If all are held, showLocal runs at
 * once; otherwise a rationale dialog or a direct system request is shown.
 * onRequestPermissionsResult resumes showLocal only when every permission was granted, and request
 * code 9 matches each result to its request.
 */
package com.ng.site.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BluReadSucessActivityPermissionsDispatcher {
	private static final int REQUEST_SHOWLOCAL = 9;

	private static final String[] PERMISSION_SHOWLOCAL = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"};

	private BluReadSucessActivityPermissionsDispatcher() {
	}

	/**
	 * A rationale is shown first when the system suggests one; the activity's dialog then calls
	 * proceed or cancel on the request object.
	 */
	static void showLocalWithPermissionCheck(BluReadSucessActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWLOCAL)) {
			target.showLocal();
		} else {
			if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCAL)) {
				target.showRationaleForCamera(new BluReadSucessActivityShowLocalPermissionRequest(target));
			} else {
				ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
			}
		}
	}

	/**
	 * Other request codes are ignored. A denial after which no rationale would be shown is treated
	 * as a permanent refusal.
	 */
	static void onRequestPermissionsResult(BluReadSucessActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
		case REQUEST_SHOWLOCAL:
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

	private static final class BluReadSucessActivityShowLocalPermissionRequest implements PermissionRequest {
		/**
		 * Held weakly so a pending request does not keep a finished activity alive; proceed and
		 * cancel do nothing once it is gone.
		 */
		private final WeakReference<BluReadSucessActivity> weakTarget;

		private BluReadSucessActivityShowLocalPermissionRequest(BluReadSucessActivity target) {
			this.weakTarget = new WeakReference<>(target);
		}

		@Override
		public void proceed() {
			BluReadSucessActivity target = weakTarget.get();
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_SHOWLOCAL, REQUEST_SHOWLOCAL);
		}

		@Override
		public void cancel() {
			BluReadSucessActivity target = weakTarget.get();
			if (target == null) return;
			target.showDeniedForCamera();
		}
	}
}
