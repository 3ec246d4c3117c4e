/*
 * Answers each geolocation prompt from Custompage377012's WebView with the page's
 * geolocationEnabled flag, read when the prompt comes, without asking the user.
 */
package com.LorbeVel.nidev;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Custompage377012's WebChromeClient: answers geolocation requests with the page's flag.
 */
class Page377012ChromeClient extends WebChromeClient {
	private final Custompage377012 page;

	Page377012ChromeClient(Custompage377012 page) {
		this.page = page;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// The answer is not retained, so the next prompt reads the flag again.
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
