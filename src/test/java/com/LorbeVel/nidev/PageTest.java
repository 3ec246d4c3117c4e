/*
 * Robolectric tests of what each page loads and how it moves between pages. They cover the start
 * file from the assets, the navigation extra with its empty fallback, history kept across
 * recreation, and the back key stepping back through history before it leaves the page.
 */
package com.LorbeVel.nidev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PageTest {
	/**
	 * The intent extra that names a file under the page's asset folder.
	 */
	static final String NAVIGATION_PAGE = "com.LorbeVel.nidev.NAVIGATION_PAGE";

	static WebView webView(Activity page) {
		return (WebView) page.findViewById(R.id.webView1);
	}

	@Test
	public void eachPageLoadsItsStartFile() throws Exception {
		Activity[] pages = {
				Robolectric.setupActivity(Custompage377012.class),
				Robolectric.setupActivity(Custompage377013.class),
				Robolectric.setupActivity(Custompage377014.class)};
		for (Activity page : pages) {
			// Each page's asset folder carries its class name, for example
			// Custompage377012/index.html.
			String folder = page.getClass().getSimpleName();
			assertEquals("file:///android_asset/" + folder + "/index.html",
					shadowOf(webView(page)).getLastLoadedUrl());
			// Opening the asset proves the file is packaged as well as requested; open throws if
			// the file is missing.
			page.getAssets().open(folder + "/index.html").close();
		}
	}

	@Test
	public void navigationExtraLoadsItsFileAndAnEmptyOneFallsBack() {
		Intent intent = new Intent().putExtra(NAVIGATION_PAGE, "/index.html#top");
		Activity page = Robolectric.buildActivity(Custompage377013.class, intent).setup().get();
		assertEquals("file:///android_asset/Custompage377013/index.html#top", shadowOf(webView(page)).getLastLoadedUrl());

		// An empty extra falls back to the page's webview_content string.
		intent = new Intent().putExtra(NAVIGATION_PAGE, "");
		page = Robolectric.buildActivity(Custompage377013.class, intent).setup().get();
		assertEquals(page.getString(R.string.Custompage377013_webview_content), shadowOf(webView(page)).getLastLoadedUrl());
	}

	@Test
	public void recreatedPageRestoresItsHistory() {
		ActivityController<Custompage377012> controller = Robolectric.buildActivity(Custompage377012.class).setup();
		visit(controller.get(), "https://example.org/second");
		// recreate() saves state and builds a new page from it, so the new WebView must still show
		// the second url and be able to go back.
		controller.recreate();

		WebView restored = webView(controller.get());
		assertEquals("https://example.org/second", restored.getUrl());
		assertTrue(restored.canGoBack());
	}

	@Test
	public void backKeyStepsBackThenLeavesThePage() {
		Activity page = Robolectric.setupActivity(Custompage377014.class);
		String start = page.getString(R.string.Custompage377014_webview_content);
		visit(page, "https://example.org/second");

		// The first back press steps to the start url and keeps the page open; the second, with no
		// history left, finishes it.
		pressBack(page);
		assertEquals(start, webView(page).getUrl());
		assertFalse(page.isFinishing());

		pressBack(page);
		assertTrue(page.isFinishing());
	}

	/** Records the page's start file and then the url in the WebView's history, as loading them would. */
	private static void visit(Activity page, String url) {
		ShadowWebView shadow = shadowOf(webView(page));
		// The start file goes first so that going back from the url has an entry to land on.
		shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
		shadow.pushEntryToHistory(url);
	}

	private static void pressBack(Activity page) {
		// A full press, key down and then key up, as a real key sends it.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
