/*
 * Gives Custompage377012 the shared handling that passes each download to the system.
 */
package com.LorbeVel.nidev;

/**
 * Custompage377012's DownloadListener.
 */
class Page377012DownloadListener extends PageDownloadListener {

	Page377012DownloadListener(Custompage377012 page) {
		super(page);
	}
}
