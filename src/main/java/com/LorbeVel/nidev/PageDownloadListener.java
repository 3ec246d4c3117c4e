package com.LorbeVel.nidev;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * What the pages' DownloadListeners share: a download goes to the system, so that a browser or
 * download app takes it.
 */
class PageDownloadListener implements DownloadListener {
	private final Activity page;

	PageDownloadListener(Activity page) {
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(url), mimetype);
		page.startActivity(intent);
	}
}
