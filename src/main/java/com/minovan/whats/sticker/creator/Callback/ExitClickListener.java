/*
 * Click handler that finishes the activity given at construction, closing that screen; it does not
 * dismiss any dialog itself.
 */
package com.minovan.whats.sticker.creator.Callback;

import android.app.Activity;
import android.view.View;

public class ExitClickListener implements View.OnClickListener {
    private final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
