/*
 * Pairs a page title with the fragment shown for it; ViewPagerAdapter serves its pages from a list
 * of these.
 */
package com.minovan.whats.sticker.creator.Model;

import androidx.fragment.app.Fragment;

public class PageItem {
    public final String title;
    public final Fragment fragment;

    public PageItem(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
