/*
 * Click handler that dismisses the dialog given at construction and does nothing else, so the
 * activity behind the dialog stays open.
 */
package com.minovan.whats.sticker.creator.Callback;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class ExitCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public ExitCancelClickListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
