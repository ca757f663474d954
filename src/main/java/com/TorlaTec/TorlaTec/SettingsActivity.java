/*
 * Shows the wallpaper's settings screen, built from the preferences XML, and forwards each change
 * of the default shared preferences to the Unity side by key while the screen is in the
 * foreground. The listener is registered in onResume and removed in onPause. The "about" entry
 * shows a long toast. Pausing also finishes the activity, so every return to the settings creates
 * a new instance.
 */
package com.TorlaTec.TorlaTec;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUnityFacade;

public class SettingsActivity extends PreferenceActivity {
        private SharedPreferences mDefaultPreferences;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                addPreferencesFromResource(R.xml.preferences);
                
                // findPreference returns null when no preference in the XML has this key, so the
                // next line would throw if the key and the XML drift apart.
                Preference button = findPreference(getString(R.string.pref_about_key));
                button.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        Toast.makeText(SettingsActivity.this, getString(R.string.pref_about_toast), Toast.LENGTH_LONG).show();
                    	// Returning true marks the click as handled, so no further default
                    	// handling runs for this entry.
                    	return true;
                    }
                }); 
        }
        
        @Override
        protected void onResume() {
                super.onResume();
                // Runs on every resume, not only on first creation, so Unity is notified each time
                // the screen comes to the foreground.
                LiveWallpaperUnityFacade.getEventsProxy().preferencesActivityTriggered();
                // The field is assigned here rather than in onCreate, and onPause relies on it.
                // The platform always calls onResume before onPause, so it is set by the time
                // onPause runs.
                mDefaultPreferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
                mDefaultPreferences.registerOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
        }
        
        @Override
        protected void onPause() {
                super.onPause();
                mDefaultPreferences.unregisterOnSharedPreferenceChangeListener(mOnSharedPreferenceChangeListener);
                // Ending the activity on pause means the listener never outlives a visible screen.
                finish();
        }
        
        /**
         * Listening for preference changes
         */
        private final SharedPreferences.OnSharedPreferenceChangeListener mOnSharedPreferenceChangeListener = 
                new SharedPreferences.OnSharedPreferenceChangeListener() {
            // === OnSharedPreferencesListener implementation ===

            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // Sending the event to Unity
                LiveWallpaperUnityFacade.getEventsProxy().preferenceChanged(key);
            }
        };
}
