/*
 * Hosts the three student-list fragments (new, reading and history) in a ViewPager with a tab
 * strip above it. initView creates the fragments in a fixed order, and the inner ContentAdapter
 * serves them by position with titles in the same order. setOffscreenPageLimit(5) is larger than
 * the three pages, so every page stays in memory once it has been created. The back icon closes
 * the activity.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.BaseFragment;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.base.views.PagerSlidingTabStrip;
import com.bravolor.teachersystem.user.fragment.StudentHistoryFragment;
import com.bravolor.teachersystem.user.fragment.StudentNewFragment;
import com.bravolor.teachersystem.user.fragment.StudentReadingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 新生入学  Activity
 */
public class StudentNewActivity extends BaseActivity2 implements View.OnClickListener {

    public static void open(Context context) {
        context.startActivity(new Intent(context, StudentNewActivity.class));
    }

    /**
     * Fragment instances that ContentAdapter serves by position; their order must match the titles
     * array.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private PagerSlidingTabStrip tabStrip;

    private ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_student);
        HeadTitleBar headTitleBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        headTitleBar.setOnBackClick(this);

    }

    @Override
    protected void getView() {
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // With only three pages, a limit of 5 keeps every page alive instead of letting the pager
        // destroy pages that are off screen.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    protected void initView() {
        fragments.add(new StudentNewFragment());
        fragments.add(new StudentReadingFragment());
        fragments.add(new StudentHistoryFragment());
        // The adapter is set before the strip is attached, so the strip is linked to a pager that
        // already has its pages and titles.
        viewPager.setAdapter(new ContentAdapter(getSupportFragmentManager()));
        tabStrip.setViewPager(viewPager);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private class ContentAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TextTipTabProvider {

        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Index i titles fragment i: new students, reading students, then history students.
         */
        public String[] titles = new String[]{getResources().getString(R.string.new_student), getResources().getString(R.string.reading_student), getResources().getString(R.string.history_student)};

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly, so there must be at least as many titles as fragments.
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragment list, not from the titles array.
            return fragments.size();
        }

        @Override
        public int getTipResId(int position) {
            // Returns 0 for every tab.
            return 0;
        }
    }
}
