package com.LorbeVel.nidev;

import android.content.pm.ActivityInfo;

/**
 * The screen orientation that a page asks for.
 */
public enum Orientation {
	/** No fixed orientation: the screen stays free to turn. */
	NONE(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

	final int screenOrientation;

	Orientation(int screenOrientation) {
		this.screenOrientation = screenOrientation;
	}
}
