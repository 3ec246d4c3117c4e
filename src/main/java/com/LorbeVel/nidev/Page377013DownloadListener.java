/*
 * Gives Custompage377013 the shared handling that passes each download to the system.
 */
package com.LorbeVel.nidev;

/**
 * Custompage377013's DownloadListener.
 */
class Page377013DownloadListener extends PageDownloadListener {

	Page377013DownloadListener(Custompage377013 page) {
		super(page);
	}
}
