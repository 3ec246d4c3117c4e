/*
 * Links the shared load start and finish callbacks to Custompage377012's progress spinner.
 */
package com.LorbeVel.nidev;

/**
 * Custompage377012's WebViewClient.
 */
class Page377012WebViewClient extends PageWebViewClient {
	private final Custompage377012 page;

	Page377012WebViewClient(Custompage377012 page) {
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
