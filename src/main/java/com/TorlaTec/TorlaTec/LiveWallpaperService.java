package com.TorlaTec.TorlaTec;

import android.preference.PreferenceManager;

import com.lostpolygon.unity.livewallpaper.UnityWallpaperService;

public class LiveWallpaperService extends UnityWallpaperService {

	@Override
	public void onCreate() {
		// false = Only set the defaults if they haven't been set before
		PreferenceManager.setDefaultValues(getApplicationContext(), R.xml.preferences, false);
		// Defaults are written before super.onCreate, so preferences already hold values when the
		// base service starts.
		super.onCreate();
	}
}
