/*
 * Stand-in for AwesomeSplash (com.viksaa.sssplash), which no registry serves: it shows the configured splash,
 * reveals it, plays its daimajia techniques one after the other and then calls animationsFinished().
 */
package com.viksaa.sssplash.lib.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public abstract class AwesomeSplash extends AppCompatActivity {
    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ConfigSplash configSplash = new ConfigSplash();
        initSplash(configSplash);

        // the screen shows inside a circle that grows from the side each flag names (1 start, 2 centre, 3 end)
        final Path reveal = new Path();
        final LinearLayout layout = new LinearLayout(this) {
            @Override
            public void draw(Canvas canvas) {
                canvas.clipPath(reveal);
                super.draw(canvas);
            }
        };
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(ContextCompat.getColor(this, configSplash.mBackgroundColor));
        final ImageView logo = new ImageView(this);
        logo.setImageResource(configSplash.mLogoSplash);
        logo.setVisibility(View.INVISIBLE);
        final TextView title = new TextView(this);
        title.setText(configSplash.mTitleSplash);
        title.setTextColor(ContextCompat.getColor(this, configSplash.mTitleTextColor));
        title.setTextSize(configSplash.mTitleTextSize);
        title.setGravity(Gravity.CENTER);
        title.setVisibility(View.INVISIBLE);
        layout.addView(logo);
        layout.addView(title);
        setContentView(layout);

        layout.post(new Runnable() {
            @Override
            public void run() {
                final int x = layout.getWidth() * (configSplash.mRevealFlagX - 1) / 2;
                final int y = layout.getHeight() * (configSplash.mRevealFlagY - 1) / 2;
                ValueAnimator animator = ValueAnimator.ofFloat(0, (float) Math.hypot(layout.getWidth(), layout.getHeight()));
                animator.setDuration(configSplash.mAnimCircularRevealDuration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        reveal.reset();
                        reveal.addCircle(x, y, (float) animation.getAnimatedValue(), Path.Direction.CW);
                        layout.invalidate();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        play(logo, configSplash.mAnimLogoSplashTechnique, configSplash.mAnimLogoSplashDuration, new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                play(title, configSplash.mAnimTitleTechnique, configSplash.mAnimTitleDuration, new YoYo.AnimatorCallback() {
                                    @Override
                                    public void call(Animator animator) {
                                        animationsFinished();
                                    }
                                });
                            }
                        });
                    }
                });
                animator.start();
            }
        });
    }

    private static void play(View view, Techniques technique, long duration, YoYo.AnimatorCallback onEnd) {
        view.setVisibility(View.VISIBLE);
        YoYo.with(technique).duration(duration).onEnd(onEnd).playOn(view);
    }
}
