/*
 * Pager adapter that fills every page with the same fragment type. getItem hands out the supplied
 * instance once, tracked by mFragmentsGiven. After that it builds a fresh instance of the same
 * class for each request, with the arguments copied.
 */
package com.bravolor.teachersystem.user.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public  class ClassTableListAdapter extends FragmentPagerAdapter {

    Fragment mFragments;
    private boolean mFragmentsGiven;

    public ClassTableListAdapter(FragmentManager fm, Fragment mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        if (!mFragmentsGiven) {
            mFragmentsGiven = true;
            return mFragments;
        }
        try {
            // Reflection requires the fragment class to have an accessible no-argument
            // constructor. Any failure is rethrown as an unchecked RuntimeException.
            Fragment fragment = mFragments.getClass().newInstance();
            if (mFragments.getArguments() != null) {
                // A new Bundle is made from the original arguments, so each page gets its own
                // Bundle object rather than sharing one.
                fragment.setArguments(new Bundle(mFragments.getArguments()));
            }
            return fragment;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getCount() {
        // A fixed 500 pages, the first served by the fragment given to the constructor, the rest by new instances of its class.
        return 500;
    }

}
