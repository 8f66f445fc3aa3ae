/* Stand-in for AwesomeSplash: see AwesomeSplash. */
package com.viksaa.sssplash.lib.model;

import com.daimajia.androidanimations.library.Techniques;

/**
 * Unlike AwesomeSplash's ConfigSplash, which also offers a path-drawn logo and a title font, this
 * stub keeps only these fields, so neither option can be set.
 */
public class ConfigSplash {
    public int mBackgroundColor;
    public int mAnimCircularRevealDuration;
    public int mRevealFlagX;
    public int mRevealFlagY;
    public int mLogoSplash;
    public int mAnimLogoSplashDuration;
    public Techniques mAnimLogoSplashTechnique;
    public String mTitleSplash;
    public int mTitleTextColor;
    public float mTitleTextSize;
    public int mAnimTitleDuration;
    public Techniques mAnimTitleTechnique;

    public void setBackgroundColor(int backgroundColor) { mBackgroundColor = backgroundColor; }
    public void setAnimCircularRevealDuration(int animCircularRevealDuration) { mAnimCircularRevealDuration = animCircularRevealDuration; }
    public void setRevealFlagX(int revealFlagX) { mRevealFlagX = revealFlagX; }
    public void setRevealFlagY(int revealFlagY) { mRevealFlagY = revealFlagY; }
    public void setLogoSplash(int logoSplash) { mLogoSplash = logoSplash; }
    public void setAnimLogoSplashDuration(int animLogoSplashDuration) { mAnimLogoSplashDuration = animLogoSplashDuration; }
    public void setAnimLogoSplashTechnique(Techniques animLogoSplashTechnique) { mAnimLogoSplashTechnique = animLogoSplashTechnique; }
    public void setTitleSplash(String titleSplash) { mTitleSplash = titleSplash; }
    public void setTitleTextColor(int titleTextColor) { mTitleTextColor = titleTextColor; }
    public void setTitleTextSize(float titleTextSize) { mTitleTextSize = titleTextSize; }
    public void setAnimTitleDuration(int animTitleDuration) { mAnimTitleDuration = animTitleDuration; }
    public void setAnimTitleTechnique(Techniques animTitleTechnique) { mAnimTitleTechnique = animTitleTechnique; }
}
