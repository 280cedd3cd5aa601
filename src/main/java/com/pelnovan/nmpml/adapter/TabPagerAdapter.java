/*
 * Backs a tabbed pager with two parallel lists, where index i holds both the page's fragment and
 * its tab title.
 */
package com.pelnovan.nmpml.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Adds to both lists together, so each title stays at the same index as its fragment.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments list only.
        return fragments.size();
    }
}
