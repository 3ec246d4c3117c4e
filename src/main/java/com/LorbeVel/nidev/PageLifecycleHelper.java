package com.LorbeVel.nidev;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * What the pages share around their WebView (webView1) in their life cycle.
 */
public final class PageLifecycleHelper {

	private PageLifecycleHelper() {
	}

	private static WebView webView(Activity page) {
		return page.findViewById(R.id.webView1);
	}

	/**
	 * Applies the page's orientation to the activity.
	 */
	public static void setupContentLayout(Activity page, LinearLayout contentLayout, Orientation orientation) {
		page.setRequestedOrientation(orientation.screenOrientation);
	}

	public static void onStart(Activity page) {
		// Nothing to start: onResume resumes the WebView.
	}

	/**
	 * Resumes the WebView's timers, which onPause paused.
	 */
	public static void onResume(Activity page) {
		webView(page).resumeTimers();
	}

	/**
	 * Pauses the WebView's timers while the page is in the background.
	 */
	public static void onPause(Activity page) {
		webView(page).pauseTimers();
	}

	public static void onStop(Activity page) {
		// Nothing to stop: onPause already paused the WebView.
	}

	/**
	 * Destroys the WebView with the page.
	 */
	public static void onDestroy(Activity page) {
		webView(page).destroy();
	}

	/**
	 * Stops loading, as the page is left.
	 */
	public static void onBackPressed(Activity page) {
		webView(page).stopLoading();
	}
}
