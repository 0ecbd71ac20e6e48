// Stand-in for Google Analytics (its server is not rebuilt here): writes each hit as one line to the log under GAv4.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		// Only logs, whereas Google's Tracker sends the hit to the Analytics servers.
		Log.i("GAv4", "tid=" + trackingId + " screen=" + screenName + " " + hit);
	}
}
