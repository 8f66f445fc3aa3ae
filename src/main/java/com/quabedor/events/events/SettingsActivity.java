package com.quabedor.events.events;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen: the AdMob banner and the clearing of the cache.
 */
public class SettingsActivity extends PreferenceActivity {
    // [BEGIN onCreate]
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
    // [END onCreate]
}
