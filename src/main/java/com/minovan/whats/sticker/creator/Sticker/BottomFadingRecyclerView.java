/*
 * A RecyclerView whose top fading edge strength is fixed at zero, so the top edge never fades
 * while the bottom edge keeps RecyclerView's default strength.
 */
package com.minovan.whats.sticker.creator.Sticker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class BottomFadingRecyclerView extends RecyclerView {
    public BottomFadingRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public float getTopFadingEdgeStrength() {
        return 0.0f;
    }
}
