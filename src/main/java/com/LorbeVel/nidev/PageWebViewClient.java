package com.LorbeVel.nidev;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * What the pages' WebViewClients share: the spinner while a page loads, and links that the
 * WebView cannot show handed to the system.
 */
abstract class PageWebViewClient extends WebViewClient {

	/**
	 * Sets the page's showProgressOnMenu flag and shows or hides the spinner on its refresh item.
	 */
	abstract void showLoading(boolean loading);

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		showLoading(true);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		showLoading(false);
	}

	/**
	 * Keeps http, https and file links in the WebView; any other scheme goes to the system.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)) {
			return false;
		}
		view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
		return true;
	}
}
