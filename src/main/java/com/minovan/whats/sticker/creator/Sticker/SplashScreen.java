/*
 * Shows the splash screen and uses an Appnext interstitial to decide when to open Db. onCreate
 * creates the ad in a static field and attaches its callbacks. onResume either starts a load and
 * posts SplashTimeoutRunnable after 4000 ms, or, if an ad is already loaded, opens Db after 1000
 * ms and then shows the ad. The navigationCancelled flag is shared by these paths: onPause and
 * onBackPressed set it, onResume clears it, and the delayed runnables check it before navigating.
 */
package com.minovan.whats.sticker.creator.Sticker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.minovan.wastickerapp.sticker.creator.R;
import com.minovan.whats.sticker.creator.Callback.SplashTimeoutRunnable;

public class SplashScreen extends Activity
{
    public static Interstitial interstitialAd;
    public OnAdLoaded adLoadedCallback;
    public OnAdError adErrorCallback;
    public OnAdClosed adClosedCallback;
    public OnAdClicked adClickedCallback;
    /**
     * Set when the screen is left, so a delayed runnable that fires afterwards does not start Db.
     */
    public boolean navigationCancelled = false;

    @Override
    public void onResume() {
        super.onResume();
        navigationCancelled = false;
        // interstitialAd is assigned in onCreate, which always runs before the first onResume, so
        // it is non-null here.
        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd();
            Handler h = new Handler();
            // SplashTimeoutRunnable receives this activity; nothing in this class cancels the
            // post, so it still runs after the screen is paused.
            h.postDelayed(new SplashTimeoutRunnable(this), 4000);

        } else if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (navigationCancelled) {
                        return;
                    }
                    Intent intent = new Intent(getApplicationContext(), Db.class);
                    startActivity(intent);
                    finish();
                    // The loaded state is checked again because 1000 ms have passed; the ad is
                    // shown after Db has been started and this activity finished.
                    if(SplashScreen.interstitialAd.isAdLoaded())
                    {
                        SplashScreen.interstitialAd.showAd();
                    }}
            }, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigationCancelled = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing, for example by pressing Home, marks navigation cancelled; a later onResume
        // clears the flag and starts the load or delay again.
        navigationCancelled = true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        adLoadedCallback = new OnAdLoaded() {
            @Override
            public void adLoaded(String placementId, AppnextAdCreativeType creativeType) {

            }
        };

        adErrorCallback = new OnAdError() {
            @Override
            public void adError(String error) {
                // On a load error, Db opens after 2000 ms unless navigation is cancelled.
                if (!navigationCancelled){
                    Handler h =new Handler();
                    h.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (navigationCancelled) return;
                            Intent intent = new Intent(getApplicationContext(), Db.class);
                            startActivity(intent);
                            finish();
                        }
                    },2000);
                }
            }
        };

        adClosedCallback = new OnAdClosed() {
            @Override
            public void onAdClosed() {

            }
        };
        adClickedCallback=new OnAdClicked() {
            @Override
            public void adClicked() {

            }
        };
        // Each onCreate replaces the static instance, so the last created SplashScreen owns the ad
        // and its callbacks.
        interstitialAd = new Interstitial(this, "YOUR_APPNEXT_INTERSTITIAL_PLACEMENT_ID");
        this.interstitialAd.setOnAdClickedCallback(this.adClickedCallback);
        this.interstitialAd.setOnAdClosedCallback(this.adClosedCallback);
        this.interstitialAd.setOnAdErrorCallback(this.adErrorCallback);
        this.interstitialAd.setOnAdLoadedCallback(this.adLoadedCallback);
    }
}
