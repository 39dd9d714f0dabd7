/*
 * Pager over a prepared list of views passed to BasePagerAdapter. showView does nothing here.
 */
package com.bravolor.teachersystem.user.adapter;

import android.content.Context;
import android.view.View;

import com.bravolor.teachersystem.base.adapter.BasePagerAdapter;

import java.util.ArrayList;

public class DataCenterTitleViewPagerAdapter extends BasePagerAdapter {
    public DataCenterTitleViewPagerAdapter(Context context, ArrayList<View> viewList) {
        super(context, viewList);
    }

    @Override
    public void showView(View o) {

    }
}
