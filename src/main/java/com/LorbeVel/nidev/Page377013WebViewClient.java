/*
 * Links the shared load start and finish callbacks to Custompage377013's progress spinner.
 */
package com.LorbeVel.nidev;

/**
 * Custompage377013's WebViewClient.
 */
class Page377013WebViewClient extends PageWebViewClient {
	private final Custompage377013 page;

	Page377013WebViewClient(Custompage377013 page) {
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
