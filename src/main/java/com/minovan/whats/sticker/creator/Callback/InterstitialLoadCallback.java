/*
 * Receives the result of an interstitial ad load and stores a loaded ad in the static
 * Db.interstitialAd; a failed load leaves that field as it was.
 */
package com.minovan.whats.sticker.creator.Callback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.minovan.whats.sticker.creator.Sticker.Db;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public InterstitialLoadCallback(Db db) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Db.interstitialAd = ad;
    }
}
