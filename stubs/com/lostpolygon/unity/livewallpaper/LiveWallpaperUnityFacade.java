// Stand-in for the Unity live wallpaper bridge's facade: the Unity engine can't be had here, so
// each event that would reach Unity is logged under the tag below instead.
package com.lostpolygon.unity.livewallpaper;

import android.util.Log;

public final class LiveWallpaperUnityFacade {
	public static final String TAG = "UnityEvents";

	private static final EventsProxy sEventsProxy = new EventsProxy();

	public static EventsProxy getEventsProxy() {
		return sEventsProxy;
	}

	public static final class EventsProxy {
		public void preferencesActivityTriggered() {
			Log.i(TAG, "preferencesActivityTriggered");
		}

		public void preferenceChanged(String key) {
			Log.i(TAG, "preferenceChanged " + key);
		}
	}
}
