/*
 * Holds the wallet pager's fragments and tab titles in two parallel lists. addFragment always
 * fills both together, so index i of one pairs with index i of the other. Count, pages and titles
 * are all read from these lists.
 */
package com.app.rewardplay.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the wallet's ViewPager, in the order they are added; the titles label the TabLayout's
 * tabs through setupWithViewPager.
 */
public class WalletPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public WalletPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Add every page before the adapter is attached, since nothing here tells the pager the count
     * changed.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
