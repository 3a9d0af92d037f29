/*
 * Runs once the splash delay is over: unless the splash screen's navigationCancelled flag is set,
 * it opens the Db activity and finishes the splash so that back does not return to it.
 */
package com.minovan.whats.sticker.creator.Callback;

import android.content.Intent;

import com.minovan.whats.sticker.creator.Sticker.Db;
import com.minovan.whats.sticker.creator.Sticker.SplashScreen;

public class SplashTimeoutRunnable implements Runnable {
    private final SplashScreen splashScreen;

    public SplashTimeoutRunnable(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        if (splashScreen.navigationCancelled) {
            return;
        }
        splashScreen.startActivity(new Intent(splashScreen, Db.class));
        splashScreen.finish();
    }
}
