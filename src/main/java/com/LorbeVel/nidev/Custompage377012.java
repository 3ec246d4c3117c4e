/*
 * Hosts one web page in a WebView inside an action-bar activity. onCreate themes the bar,
 * configures the WebView and picks what to load: an asset path from the launching intent, then
 * saved state, then a default URL from string resources. The Back key walks the WebView history
 * before leaving. Refresh reloads the page. Lifecycle callbacks forward to PageLifecycleHelper and
 * pause or resume the WebView and cookie syncing in step with the activity.
 */
package com.LorbeVel.nidev;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class Custompage377012 extends SherlockActivity {
	/**
	 * Static, so one resolver is shared by every instance. onCreate asks it for the title setting
	 * under the "classic" key.
	 */
	private static ActionBarThemeResolver themeResolver = new ActionBarThemeResolver();
	/**
	 * Assigned in onCreate and used by later callbacks. onKeyDown and onSaveInstanceState call it
	 * without a null check, so they rely on onCreate having run first.
	 */
	WebView webView;

	/**
	 * Kept from onCreateOptionsMenu so the progress methods can swap its action view. Until the
	 * menu is built it is null, and both methods do nothing.
	 */
	private MenuItem refreshItem;

    // Theme control fields
    int themeIndex = -1;
    private int savedIndex = -1;

	/**
	 * Shows an indeterminate progress view in place of the refresh item.
	 */
	protected final void showProgress()
	{
		if (refreshItem != null) {
            // The item shows the progress layout instead of its icon until hideProgress passes
            // null.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    	}
	}

	/**
	 * Removes the progress view from the refresh item.
	 */
	protected final void hideProgress()
	{
		if (refreshItem != null) {
            refreshItem.setActionView(null);
		}
	}

    /**
      * Set up flags.
      */
    boolean ready = true;
	/**
	 * Read only in onCreateOptionsMenu. Changing it later has no effect until the menu is created
	 * again.
	 */
	boolean showProgressOnMenu = false;
    /**
     * Checked once in onCreate. A later change does not reach the WebView settings.
     */
    boolean geolocationEnabled = false;
    /**
     * One switch drives four settings together in onCreate: built-in zoom controls, zoom support,
     * overview mode and wide viewport.
     */
    private boolean zoomEnabled = true;

    /**
     * Calls a no-argument method on the WebView instance via reflection, ignoring failures.
     */
    private void callWebViewMethod(String methodName){ 
        if(webView != null){
            try{
                // getMethod finds only public methods. An absent one lands in the
                // NoSuchMethodException catch, and the call is skipped.
                java.lang.reflect.Method m = WebView.class.getMethod(methodName);
                m.invoke(webView);
            }
            catch(NoSuchMethodException nsm){ /* ignore */ }
            catch(IllegalAccessException nsm){ /* ignore */ }
            catch(java.lang.reflect.InvocationTargetException nsm){ /* ignore */ }
        }
    }

	@Override       
	public void onBackPressed() {
        // The helper runs before the superclass, whose default may finish the activity.
        PageLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.custompage377012);
		
		// -1 means no theme chosen yet, so on a fresh instance the index comes from
		// ActionBarHelper.
		if (themeIndex == -1)
            themeIndex = ActionBarHelper.getThemeIndex(this);

        ActionBar bar = getSupportActionBar();
		// getSupportActionBar can return null, for example under a theme without an action bar.
		// Title and theme setup are then skipped.
		if (null != bar)
		{
			ActionBarHelper.setupTitle(bar, false, themeResolver.resolve(this, "classic"));
			ActionBarHelper.setupTheme(this, bar, themeIndex);
		}

        // Must come before the CookieSyncManager.getInstance calls in onPause and onResume, which
        // need the instance to exist.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Page377012ChromeClient(this));
	
			if (geolocationEnabled)
			{
				webView.getSettings().setGeolocationEnabled(true);
			}
	
        webView.setWebViewClient(new Page377012WebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database folder is built from the package name, under the app's private data
        // directory.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Plugins are switched on only above API level ECLAIR_MR1.
        if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new Page377012DownloadListener(this));

		String navigationPage = "";
       	Intent myIntent = getIntent();
   		if (myIntent != null)
   		{
       		// getStringExtra yields null when the extra is absent. The test below treats null like
       		// an empty string.
       		navigationPage = myIntent.getStringExtra("com.LorbeVel.nidev.NAVIGATION_PAGE");
   		}

   		// Load order: a non-empty extra wins over saved state, which wins over the default URL.
   		if (navigationPage != null && !navigationPage.equals(""))
   		{
       		String url = "file:///android_asset/" + "Custompage377012" + navigationPage;
       		webView.loadUrl(url);
   		}
   		else if (savedInstanceState != null)
   		{
       		// Brings back the history written by onSaveInstanceState when the activity is
       		// recreated.
       		webView.restoreState(savedInstanceState);
   		}
   		else
   		{
       		webView.loadUrl(getString(R.string.Custompage377012_webview_content));
   		}
       	PageLifecycleHelper.setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), Orientation.NONE);

        StartupHelper.run(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id){
        // Only dialog id 0 is built here. Every other id gets the framework default.
        case 0:
            dialog = DialogFactory.createDialog(this);
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getSupportMenuInflater();
		mi.inflate(R.menu.webview_options_menu, menu);

        ActionBarHelper.setupMenu(mi, menu);
		refreshItem = menu.findItem(R.id.refresh);
		// Lets a progress state requested before the menu existed appear once the refresh item is
		// found.
		if (null != refreshItem && showProgressOnMenu)
		{
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

    @Override
    protected void onDestroy() {
        PageLifecycleHelper.onDestroy(this);
        super.onDestroy();
    }

	/**
	 * Handles the back button for internal browsing: goes back in the
	 * web view history when there is one.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if there's history
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			// Returning true consumes the key, so the default Back handling does not run while the
			// page has history.
			webView.goBack();
			return true;
		}
		// If it wasn't the Back key or there's no web page history, bubble up
		// to the default system behavior
		return super.onKeyDown(keyCode, event);
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch(item.getItemId()) {
        // Reported as handled even when webView is null.
        case R.id.refresh:
			if (webView != null) {
		webView.reload();
			}
            break;
        default:
			// ActionBarHelper gets the first chance. Only when it declines does the superclass
			// decide the return value.
			if (!ActionBarHelper.handleMenuItem(this, item))
			{
				// nothing? try delivering the event to the superclass
				handled = super.onOptionsItemSelected(item);
			}
            break;
        }
        return handled;
    }


    @Override
    protected void onPause() {
        PageLifecycleHelper.onPause(this);
        super.onPause();
        // The WebView is paused after the activity, by name through reflection.
        callWebViewMethod("onPause");
        // Cookie syncing stops while the activity is in the background. onResume starts it again.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {

        switch(id){
        default:
            // Every id falls through to the default preparation.
            super.onPrepareDialog(id, dialog);
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        PageLifecycleHelper.onResume(this);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
    	super.onSaveInstanceState(outState);
    	// Writes WebView history into the bundle that onCreate later receives.
    	webView.saveState(outState);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        PageLifecycleHelper.onStart(this);
        // Reapplies the theme on every start with the index fixed in onCreate.
        ActionBarHelper.applyTheme(getSupportActionBar(), themeIndex);
    }

    @Override
    protected void onStop() {
        super.onStop();
        PageLifecycleHelper.onStop(this);
    }
}
