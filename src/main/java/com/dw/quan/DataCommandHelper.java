/*
 * Checks runtime permissions through the support library and keeps one pending callback between
 * asking and the answer. BaseActivity passes each permission result to onRequestPermissionsResult,
 * which ignores other request codes, clears the pending callback and then reports granted or
 * denied.
 */
package com.dw.quan;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for runtime permissions and tells the caller whether they were granted.
 */
public class DataCommandHelper {

	/**
	 * The three camera names hold the same string, as do the three audio names, so whichever name
	 * a caller passes, the same permission is asked for.
	 */
	public static final String CAMERA = Manifest.permission.CAMERA;
	public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
	public static final String CAMERA_PERMISSION = CAMERA;
	public static final String RECORD_AUDIO_PERMISSION = RECORD_AUDIO;
	public static final String PERMISSION_CAMERA = CAMERA;
	public static final String PERMISSION_RECORD_AUDIO = RECORD_AUDIO;
	public static final String PERMISSION_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
	public static final String PERMISSION_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

	private static final int REQUEST_CODE = 0x5051;

	public interface PermissionCallback {
		void onGranted();

		void onDenied();
	}

	private PermissionCallback pending;

	public void requestPermission(Activity activity, String reason, PermissionCallback callback, String permission) {
		requestPermissions(activity, reason, callback, permission);
	}

	/**
	 * Calls back at once when every permission is held; otherwise asks for the missing ones, and
	 * the activity hands the answer to onRequestPermissionsResult.
	 */
	public void requestPermissions(Activity activity, String reason, PermissionCallback callback, String... permissions) {
		ArrayList<String> missing = new ArrayList<String>();
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				missing.add(permission);
			}
		}
		// With no permissions passed, or all of them already held, onGranted runs on the caller's
		// thread before this method returns.
		if (missing.isEmpty()) {
			callback.onGranted();
		} else {
			// Only one callback is kept: a second request made before the first is answered
			// replaces it, and only the later caller hears back.
			pending = callback;
			ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
		}
	}

	public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
		if (requestCode != REQUEST_CODE || pending == null) {
			return;
		}
		PermissionCallback callback = pending;
		pending = null;
		// One refusal is enough to report denied; an empty grantResults array checks nothing and
		// so reports granted.
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				callback.onDenied();
				return;
			}
		}
		callback.onGranted();
	}
}
