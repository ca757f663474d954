// Stand-in for the Unity live wallpaper bridge's base service: the Unity engine and its renderer
// can't be had here, so the system is handed a plain engine that draws nothing.
package com.lostpolygon.unity.livewallpaper;

import android.service.wallpaper.WallpaperService;

public class UnityWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new Engine();
	}
}
