/*
 * Hosts two feedback-list pages in a ViewPager with a tab strip, one list built with type 0 and
 * one with type 1, and keeps a badge flag for each tab. The child lists post FeedbackCountEvent on
 * the default EventBus. This fragment stores one flag per type from those events and tells the tab
 * strip to redraw, and the strip reads the flags back through the adapter's getBadgeVisibility. It
 * registers while its view is built and unregisters in onDestroyView.
 */
package com.bravolor.teachersystem.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseFragment;
import com.bravolor.teachersystem.base.event.FeedbackCountEvent;
import com.bravolor.teachersystem.base.views.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClassManagerFragment extends BaseFragment implements View.OnClickListener{

	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	/**
	 * Index here is tab order: index 0 pairs with the first title and the best-class flag, index 1
	 * with the second title and the one-by-one flag.
	 */
	private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

	private boolean hasBestFeedback;
	private boolean hasOneByOneFeedback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_class_manager, null);
		tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
		viewPager = (ViewPager) view.findViewById(R.id.viewPager);

		setupPages();

		return view;
	}

	private void setupPages() {
		// Cleared first so that building the view again does not append a second pair of pages
		// behind the first.
		fragments.clear();
		fragments.add(new FeedBackListFragment().setType(0));
		fragments.add(new FeedBackListFragment().setType(1));

		viewPager.setAdapter(new ClassPagerAdapter(getChildFragmentManager()));
		tabStrip.setViewPager(viewPager);

		EventBus.getDefault().register(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Subscribe
	public void setFeedbackCountEvent(FeedbackCountEvent feedbackCountEvent){
		if (feedbackCountEvent != null){
			if (feedbackCountEvent.type == 0){
				// Any type other than 0 updates the second flag; the lists send a count of 1 or 0,
				// so 1 sets the flag and 0 clears it.
				hasBestFeedback = feedbackCountEvent.count > 0 ? true : false;
			} else {
				hasOneByOneFeedback = feedbackCountEvent.count > 0 ? true : false;
			}
			
			// Makes the tab strip ask the adapter for badge state again.
			tabStrip.notifyDataSetChanged();
		}
	}
	
	private class ClassPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TabBadgeProvider {

		public String[] titles = {getResources().getString(R.string.best_class) , getResources().getString(R.string.one_by_one)};

		public ClassPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
		
		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public int getBadgeVisibility(int position) {
			// Positions 0 and 1 return 0 when their flag is false and keep -1 when it is true; any
			// other position returns 0. Example: an event of type 1 with count 1 sets the second
			// flag, so position 1 returns -1.
			int visibility = -1;
			if (position == 0) {
				if (!hasBestFeedback) {
					visibility = 0;
				}
			} else if (position == 1) {
				if (!hasOneByOneFeedback) {
					visibility = 0;
				}
			} else {
				visibility = 0;
			}

			return visibility;
		}

	}

}
