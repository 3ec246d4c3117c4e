/*
 * Shows dialog 0 on the first run only, and records that it was shown with a flag in the default
 * shared preferences.
 */
package com.LorbeVel.nidev;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Shows the start-up dialog (dialog 0) on the app's first start only.
 */
public final class StartupHelper {

	private static final String STARTUP_SHOWN = "startup_dialog_shown";

	private StartupHelper() {
	}

	public static void run(Activity activity) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		if (!preferences.getBoolean(STARTUP_SHOWN, false)) {
			// The flag is stored before the dialog is shown, so every later page start skips it.
			preferences.edit().putBoolean(STARTUP_SHOWN, true).commit();
			activity.showDialog(0);
		}
	}
}
