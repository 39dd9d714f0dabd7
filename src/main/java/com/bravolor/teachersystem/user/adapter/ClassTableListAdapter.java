package com.bravolor.teachersystem.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public  class ClassTableListAdapter extends FragmentPagerAdapter {

    Fragment mFragments;

    public ClassTableListAdapter(FragmentManager fm, Fragment mFragments) {
        super(fm);
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments;
    }

    @Override
    public int getCount() {
        // A fixed 500 pages, every one served by the single fragment given to the constructor.
        return 500;
    }

}
