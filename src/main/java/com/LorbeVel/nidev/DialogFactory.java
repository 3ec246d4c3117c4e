/*
 * Builds the dialog shown at first start, titled with the app name and carrying the start-up
 * message and an OK button that only closes it.
 */
package com.LorbeVel.nidev;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the start-up dialog.
 */
public final class DialogFactory {

	private DialogFactory() {
	}

	public static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.startup_message)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
