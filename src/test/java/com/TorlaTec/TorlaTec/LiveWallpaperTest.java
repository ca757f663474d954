/*
 * Robolectric tests of the live wallpaper as the system would find it, by resolving its service
 * and settings activity from the manifest rather than naming them. One test creates the service
 * and checks which preferences it fills in. Others open the settings activity and check its
 * preference screen and its About toast. The last one records what `LiveWallpaperUnityFacade` logs
 * under its tag to see which events reach Unity before and after the screen is paused.
 */
package com.TorlaTec.TorlaTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    /**
     * The tests write and read through the application's default shared preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    /** The wallpaper as the picker finds it: by the manifest's intent filter and meta-data. */
    private WallpaperInfo wallpaper() throws Exception {
        // The query is limited to this package and to `WallpaperService.SERVICE_INTERFACE`.
        // `get(0)` throws if the manifest declares no matching service.
        Intent intent = new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName());
        // `GET_META_DATA` is needed because `WallpaperInfo` reads the wallpaper XML from the
        // service's meta-data. Parsing it can throw, hence `throws Exception`.
        return new WallpaperInfo(context, context.getPackageManager()
                .queryIntentServices(intent, PackageManager.GET_META_DATA).get(0));
    }

    private ActivityController<? extends SettingsActivity> openSettings() throws Exception {
        // `asSubclass` throws `ClassCastException` if the declared settings activity is not a
        // `SettingsActivity`.
        Class<? extends SettingsActivity> settings = Class.forName(wallpaper().getSettingsActivity()).asSubclass(SettingsActivity.class);
        // `setup()` drives the activity through create, start, resume and visible, so the
        // preference screen is built before any assertion.
        return Robolectric.buildActivity(settings).setup();
    }

    @Test
    public void startingTheServiceWritesDefaultsKeepsSetValuesAndHandsOutAnEngine() throws Exception {
        String fps = context.getString(R.string.pref_frames_per_second_key);
        // A value is stored before the service exists, so the test can check that creating the
        // service keeps it instead of writing the default over it.
        prefs.edit().putString(fps, "60").commit();
        Class<? extends Service> name = Class.forName(wallpaper().getServiceName()).asSubclass(Service.class);
        // `create()` runs the service's `onCreate`, which is where the defaults are expected to be
        // written.
        WallpaperService service = (WallpaperService) Robolectric.buildService(name).create().get();

        assertEquals("60", prefs.getString(fps, null));
        // The unset keys are expected to get these values.
        assertEquals("1", prefs.getString(context.getString(R.string.pref_graphics_quality_key), null));
        assertTrue(prefs.getBoolean(context.getString(R.string.pref_DoubleTap_key), false));
        assertFalse(prefs.getBoolean(context.getString(R.string.pref_TouchFollow5_key), true));
        assertNotNull(service.onCreateEngine());
    }

    @Test
    public void theWallpapersSettingsActivityShowsThePreferences() throws Exception {
        SettingsActivity activity = openSettings().get();

        // Four preferences are expected at the top level of the screen.
        assertEquals(4, activity.getPreferenceScreen().getPreferenceCount());
        assertNotNull(activity.findPreference(activity.getString(R.string.pref_TouchFollow3_key)));
        assertTrue(activity.getListView().getAdapter().getCount() > 0);
    }

    @Test
    public void clickingAboutShowsTheToast() throws Exception {
        SettingsActivity activity = openSettings().get();

        // Clicking goes through the preference screen, as a tap in the list would.
        activity.findPreference(activity.getString(R.string.pref_about_key)).performClick(activity.getPreferenceScreen());

        assertEquals(activity.getString(R.string.pref_about_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changesReachUnityOnlyWhileTheScreenIsShown() throws Exception {
        String key = context.getString(R.string.pref_GyroRotate2_key);
        ActivityController<? extends SettingsActivity> settings = openSettings();
        // This change happens while the activity is resumed, so it is expected in the log.
        prefs.edit().putBoolean(key, false).commit();
        // After the pause, the next change must not be reported.
        settings.pause();
        prefs.edit().putBoolean(key, true).commit();

        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LiveWallpaperUnityFacade.TAG)) {
            events.add(item.msg);
        }
        // Exactly two entries are expected: opening the screen, then the single change made before
        // the pause.
        assertEquals(Arrays.asList("preferencesActivityTriggered", "preferenceChanged " + key), events);
        // Pausing is expected to finish the activity.
        assertTrue(settings.get().isFinishing());
    }
}
