package com.LorbeVel.nidev;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar's title, theme and the menu of pages that the pages share.
 */
public final class ActionBarHelper {

	private ActionBarHelper() {
	}

	/**
	 * Reads the index of the app's action-bar theme from the app's settings.
	 */
	public static int getThemeIndex(Activity activity) {
		return activity.getResources().getInteger(R.integer.actionbar_theme_index);
	}

	/**
	 * Shows the page's title in the given colour, with home-as-up as the flag says.
	 */
	public static void setupTitle(ActionBar bar, boolean showHomeAsUp, int titleColor) {
		// The bar gets the window's title only after onCreate: the page's own title is read here.
		Context context = bar.getThemedContext();
		while (!(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		SpannableString title = new SpannableString(((Activity) context).getTitle());
		title.setSpan(new ForegroundColorSpan(titleColor), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		bar.setTitle(title);
		bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
	}

	/**
	 * Gives the bar the background colour of the theme at the index.
	 */
	public static void setupTheme(Activity activity, ActionBar bar, int themeIndex) {
		setBackground(activity, bar, themeIndex);
	}

	/**
	 * Gives the bar its theme's background again, when the page comes back to the front.
	 */
	public static void applyTheme(ActionBar bar, int themeIndex) {
		setBackground(bar.getThemedContext(), bar, themeIndex);
	}

	private static void setBackground(Context context, ActionBar bar, int themeIndex) {
		TypedArray colors = context.getResources().obtainTypedArray(R.array.actionbar_theme_colors);
		bar.setBackgroundDrawable(new ColorDrawable(colors.getColor(themeIndex, 0)));
		colors.recycle();
	}

	/**
	 * Adds the app's pages to the options menu.
	 */
	public static void setupMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.pages_menu, menu);
	}

	/**
	 * Opens the page that the item names; false for an item that is not a page.
	 */
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		Class<?> page;
		switch (item.getItemId()) {
		case R.id.page377012:
			page = Custompage377012.class;
			break;
		case R.id.page377013:
			page = Custompage377013.class;
			break;
		case R.id.page377014:
			page = Custompage377014.class;
			break;
		default:
			return false;
		}
		activity.startActivity(new Intent(activity, page));
		return true;
	}
}
