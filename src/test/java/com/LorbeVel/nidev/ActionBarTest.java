/*
 * Robolectric tests of the action bar the pages set up. They check the title text and its colour
 * span, the theme background and that it comes back after the page returns, and the pages menu,
 * the refresh item and an item the helper does not handle.
 */
package com.LorbeVel.nidev;

import static com.LorbeVel.nidev.PageTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

	/** The background that the platform's action bar draws. */
	private static int barColor(SherlockActivity page) {
		// Reads the private mBackground field of the platform's action_bar_container view by
		// reflection, because the bar offers no getter for its background.
		View container = page.getWindow().getDecorView().findViewById(
				Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
		ColorDrawable background = ReflectionHelpers.getField(container, "mBackground");
		return background.getColor();
	}

	@Test
	public void barShowsTheTitleInTheClassicColourOnTheThemeBackground() {
		// setup() takes the page through its whole start-up, so the bar is complete before it is
		// read.
		ActivityController<Custompage377013> controller = Robolectric.buildActivity(Custompage377013.class).setup();
		Custompage377013 page = controller.get();
		Spanned title = (Spanned) page.getSupportActionBar().getTitle();
		assertEquals(page.getString(R.string.Custompage377013_label), title.toString());
		ForegroundColorSpan[] spans = title.getSpans(0, title.length(), ForegroundColorSpan.class);
		// Only the first span is checked, and this page should pair the classic title colour with
		// the blue theme.
		assertEquals(page.getResources().getColor(R.color.actionbar_title_classic), spans[0].getForegroundColor());
		int themeColor = page.getResources().getColor(R.color.actionbar_theme_blue);
		assertEquals(themeColor, barColor(page));

		controller.pause().stop();
		// Turning the bar black while the page is stopped shows that restart and resume paint the
		// theme colour again, rather than the old colour simply staying.
		page.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
		controller.restart().resume();
		assertEquals(themeColor, barColor(page));
	}

	@Test
	public void menuOpensThePagesReloadsAndLeavesOtherItemsToThePage() {
		Custompage377012 page = Robolectric.setupActivity(Custompage377012.class);
		Window window = page.getWindow();

		// Selecting items by id through the window follows the same path as a tap, and each page
		// item must start its own activity.
		window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.page377013, 0);
		assertEquals(Custompage377013.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.page377014, 0);
		assertEquals(Custompage377014.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

		// The refresh item is found as a view in the decor, and one click must reload the WebView
		// exactly once.
		window.getDecorView().findViewById(R.id.refresh).performClick();
		assertEquals(1, shadowOf(webView(page)).getReloadInvocations());

		// Home is not handled, so clickMenuItem returns false and no activity starts.
		assertFalse(shadowOf(page).clickMenuItem(android.R.id.home));
		assertNull(shadowOf(page).getNextStartedActivity());
	}
}
