/*
 * Robolectric tests of the helpers that the pages give their WebView. They cover the load spinner
 * on the refresh item, links and downloads handed to the system as view intents, and geolocation
 * answered from the page flag. Each test calls the helpers that the shadow WebView holds directly,
 * with no real loading.
 */
package com.LorbeVel.nidev;

import static com.LorbeVel.nidev.PageTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebPartsTest {

	private static boolean spinnerShown(Custompage377012 page) {
		// Reads the page's private refreshItem field; an action view set on it counts as the
		// spinner.
		MenuItem refresh = ReflectionHelpers.getField(page, "refreshItem");
		return refresh.getActionView() != null;
	}

	@Test
	public void pageLoadShowsTheSpinnerUntilItEnds() {
		Custompage377012 page = Robolectric.setupActivity(Custompage377012.class);
		WebView webView = webView(page);
		WebViewClient client = shadowOf(webView).getWebViewClient();

		client.onPageStarted(webView, "https://example.org/", null);
		assertTrue(spinnerShown(page));
		client.onPageFinished(webView, "https://example.org/");
		assertFalse(spinnerShown(page));

		// A menu made while a page loads shows the spinner from the start.
		client.onPageStarted(webView, "https://example.org/", null);
		// The rebuilt menu appears only after the main looper runs, so the looper is idled before
		// the check.
		page.supportInvalidateOptionsMenu();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(spinnerShown(page));
		client.onPageFinished(webView, "https://example.org/");
		assertFalse(spinnerShown(page));
	}

	@Test
	public void linksTheWebViewCannotShowGoToTheSystem() {
		Custompage377013 page = Robolectric.setupActivity(Custompage377013.class);
		WebView webView = webView(page);
		WebViewClient client = shadowOf(webView).getWebViewClient();

		// The mailto scheme is not http, https or file, so the client takes the link and starts a
		// view intent with the same uri.
		assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:someone@example.org"));
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("mailto:someone@example.org"), intent.getData());

		// An http link stays in the WebView, so the call returns false and no intent starts.
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://example.org/"));
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void downloadGoesToTheSystemWithItsMimeType() {
		Custompage377014 page = Robolectric.setupActivity(Custompage377014.class);
		// Called directly on the WebView's listener; the user agent, disposition and length are
		// not used.
		shadowOf(webView(page)).getDownloadListener().onDownloadStart(
				"https://example.org/file.pdf", "agent", "attachment", "application/pdf", 10);

		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.org/file.pdf"), intent.getData());
		// setDataAndType sends the mime type along with the url, so the handling app can be chosen
		// by type.
		assertEquals("application/pdf", intent.getType());
	}

	@Test
	public void geolocationIsAnsweredWithThePageFlag() {
		Custompage377012 page = Robolectric.setupActivity(Custompage377012.class);
		// A one-slot array lets the lambda record the answer it is given.
		boolean[] allowed = new boolean[1];
		shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt(
				"https://example.org", (origin, allow, retain) -> allowed[0] = allow);
		// The flag starts out false, so the first prompt is refused.
		assertFalse(allowed[0]);

		// The client reads the flag at each prompt, so changing it here changes the next answer.
		page.geolocationEnabled = true;
		shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt(
				"https://example.org", (origin, allow, retain) -> allowed[0] = allow);
		assertTrue(allowed[0]);
	}
}
