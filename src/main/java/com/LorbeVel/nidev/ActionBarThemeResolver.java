package com.LorbeVel.nidev;

import android.content.Context;

/**
 * Looks an action-bar theme up by name in the app's resources.
 */
public class ActionBarThemeResolver {

	/**
	 * Returns the title colour that the theme defines as the colour resource
	 * actionbar_title_[name].
	 */
	public int resolve(Context context, String name) {
		int id = context.getResources().getIdentifier("actionbar_title_" + name, "color", context.getPackageName());
		return context.getResources().getColor(id);
	}
}
