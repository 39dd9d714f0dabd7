/*
 * Hosts one ClassTableDetailsFragment inside class_table_layout through the child fragment
 * manager. It reuses an instance that the manager already holds, so a recreated view does not add
 * a second one, and it forwards onResume to that child. It also declares a pager adapter that
 * takes its pages from the fragments list and its two tab titles from string resources.
 */
package com.bravolor.teachersystem.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseFragment;
import com.bravolor.teachersystem.base.views.PagerSlidingTabStrip;
import com.bravolor.teachersystem.classtable.fragment.ClassTableDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassTableFragment extends BaseFragment{

    private static final String TAG = "ClassTableFragment";

    private View classTabLayout;
    private List<BaseFragment > fragments = new ArrayList<BaseFragment>();  //班级表对应的fragment集合



    private ClassTableDetailsFragment classTableDetailsFragment;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_table, null);
        classTabLayout = view.findViewById(R.id.class_table_layout);

        initView();

        return view;
    }

    private void initView(){
        FragmentManager fm = getChildFragmentManager();
        // An existing instance, for example one restored with saved state, is kept and no new
        // transaction is made.
        Fragment existing = fm.findFragmentById(R.id.class_table_layout);
        if (existing instanceof ClassTableDetailsFragment) {
            classTableDetailsFragment = (ClassTableDetailsFragment) existing;
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();

        classTableDetailsFragment = new ClassTableDetailsFragment();    //班级表
        // The details fragment is added into class_table_layout through the child fragment manager
        // when the child fragment manager does not already hold one.
        transaction.add(R.id.class_table_layout,classTableDetailsFragment);
        transaction.commit();

    }

    @Override
    public void onResume() {
        super.onResume();
        if(classTableDetailsFragment!=null){
            // Calls the child's onResume directly each time this fragment resumes, on top of the
            // child's own lifecycle callbacks.
            classTableDetailsFragment.onResume();
        }

    }

    /**
     * 适配器
     */
    private class ContentAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TextTipTabProvider {
        /**
         * Two titles, read from resources when the adapter is constructed and indexed by page
         * position.
         */
        public String[] titles = {getResources().getString(R.string.classtable_page) ,
                    getResources().getString(R.string.jiatiaoqing)};

        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come straight from the outer fragments list, so getCount and getItem follow
            // that list's size and order.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getTipResId(int position) {
            // Every tab reports 0 as its tip resource.
            return 0;
        }
    }

}
