/*
 * Links the shared load start and finish callbacks to Custompage377014's progress spinner.
 */
package com.LorbeVel.nidev;

/**
 * Custompage377014's WebViewClient.
 */
class Page377014WebViewClient extends PageWebViewClient {
	private final Custompage377014 page;

	Page377014WebViewClient(Custompage377014 page) {
		this.page = page;
	}

	@Override
	void showLoading(boolean loading) {
		// Kept on the page so that a menu rebuilt during a load shows the spinner too.
		page.showProgressOnMenu = loading;
		if (loading) {
			page.showProgress();
		} else {
			page.hideProgress();
		}
	}
}
