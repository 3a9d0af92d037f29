/*
 * Serves a ViewPager from the public pages list: callers add PageItems to it, and getItem and
 * getCount read it by position. Only the page on screen is moved to the resumed state; the others
 * stop at started.
 */
package com.minovan.whats.sticker.creator.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.minovan.whats.sticker.creator.Model.PageItem;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    public final List<PageItem> pages = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
