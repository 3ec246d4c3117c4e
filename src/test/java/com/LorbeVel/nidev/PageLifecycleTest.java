/*
 * Robolectric tests of a page's life cycle. They check that only the first page shows the start-up
 * dialog, that view state is saved, and that the WebView follows the page's pause, stop and
 * destroy.
 */
package com.LorbeVel.nidev;

import static com.LorbeVel.nidev.PageTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PageLifecycleTest {

	@Test
	public void firstStartAloneShowsTheStartupDialog() {
		Custompage377012 page = Robolectric.setupActivity(Custompage377012.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(page.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		assertEquals(page.getString(R.string.startup_message), shadowOf(dialog).getMessage().toString());

		// Preferences last for the whole test, so the second page finds the flag set and the count
		// of shown dialogs stays at one.
		Robolectric.setupActivity(Custompage377013.class);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void pageSavesItsViewHierarchyState() {
		for (Class<? extends Activity> pageClass : new Class[] { Custompage377012.class, Custompage377013.class }) {
			Bundle state = new Bundle();
			// The saved Bundle must hold the view-hierarchy state that Activity writes from its
			// window.
			Robolectric.buildActivity(pageClass).setup().saveInstanceState(state);
			assertNotNull(state.getBundle("android:viewHierarchyState"));
		}
	}

	@Test
	public void pageKeepsItsWebViewInStepWithItsLifeCycle() {
		ActivityController<Custompage377014> controller = Robolectric.buildActivity(Custompage377014.class).setup();
		Custompage377014 page = controller.get();
		ShadowWebView webView = shadowOf(webView(page));
		// Orientation NONE maps to unspecified, so the screen stays free to turn.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, page.getRequestedOrientation());
		// setup() ends with resume, so the WebView must be resumed but not yet paused.
		assertTrue(webView.wasOnResumeCalled());
		assertFalse(webView.wasOnPauseCalled());

		// Each check follows the lifecycle call that should cause it.
		controller.pause();
		assertTrue(webView.wasOnPauseCalled());
		controller.stop().destroy();
		assertTrue(webView.wasDestroyCalled());
	}
}
