/*
 * Gives Custompage377014 the shared handling that passes each download to the system.
 */
package com.LorbeVel.nidev;

/**
 * Custompage377014's DownloadListener.
 */
class Page377014DownloadListener extends PageDownloadListener {

	Page377014DownloadListener(Custompage377014 page) {
		super(page);
	}
}
