package com.quabedor.events.events;

import android.content.Intent;

import com.daimajia.androidanimations.library.Techniques;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

/**
 * This class introduces Splash Screen.
 */
public class SplashActivity extends AwesomeSplash {
    // [BEGIN methods]
    @Override
    public void initSplash(ConfigSplash configSplash) {
        //Customize Circular Reveal
        configSplash.setBackgroundColor(R.color.colorGrey); //any color from colors.xml
        configSplash.setAnimCircularRevealDuration(350); //int ms
        configSplash.setRevealFlagX(3);
        configSplash.setRevealFlagY(1);

        //Customize Logo
        configSplash.setLogoSplash(R.drawable.logo_banner); //or any other drawable
        configSplash.setAnimLogoSplashDuration(350); //int ms
        configSplash.setAnimLogoSplashTechnique(Techniques.FadeIn);

        //Customize Title
        configSplash.setTitleSplash("World Wide Events");
        configSplash.setTitleTextColor(R.color.colorBlack);
        configSplash.setTitleTextSize(30f); //float value
        configSplash.setAnimTitleDuration(350); //int ms
        configSplash.setAnimTitleTechnique(Techniques.FadeIn);
    }

    @Override
    public void animationsFinished() {
        //transform activity
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
    // [END methods]
}
