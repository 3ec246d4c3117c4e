package com.LorbeVel.nidev;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start, not a test: does the host's part with Robolectric as Android. It resolves the app's
 * launch intent from the manifest, starts that activity through its full start-up and prints
 * what the page shows. Run with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
		Class<? extends SherlockActivity> pageClass =
				Class.forName(launch.getComponent().getClassName()).asSubclass(SherlockActivity.class);
		SherlockActivity page = Robolectric.buildActivity(pageClass, launch).setup().get();

		System.out.println("Page:  " + pageClass.getSimpleName());
		System.out.println("Title: " + page.getSupportActionBar().getTitle());
		System.out.println("URL:   " + shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
		// The menu as ActionBarSherlock holds it for the page.
		Menu menu = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mSherlock"), "mMenu");
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("Menu:  " + menu.getItem(i).getTitle());
		}
	}
}
