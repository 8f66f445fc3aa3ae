/*
 * A preference row that appends a smart-banner AdView to its standard view. It loads an ad only
 * while MainActivity.showAds is set and hides the banner otherwise.
 */
package com.quabedor.utils;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quabedor.events.events.MainActivity;
import com.quabedor.events.events.R;

/**
 * This class handles the AdMob controls for the Preference Activity.
 */
public class AdPreference extends Preference {
    // [BEGIN methods]
    public AdPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdPreference(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // The cast below relies on the superclass view's root being a LinearLayout.
        View view = super.onCreateView(parent);

        AdView adView = new AdView(getContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getContext().getString(R.string.admob_banner_ad_unit));
        ((LinearLayout)view).addView(adView);
        // The banner is added in both cases, so the row always holds it even when hidden; the flag
        // is read each time the view is created.
        if (MainActivity.showAds) {
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adView.setVisibility(View.GONE);
        }

        return view;
    }
    // [END methods]
}
