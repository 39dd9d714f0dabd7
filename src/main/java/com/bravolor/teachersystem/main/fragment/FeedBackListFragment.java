/*
 * Shows one paged, pull-to-refresh list of feedback entries for type 0 or type 1, chosen through
 * setType before the view is built. Pull-to-refresh and the list's load-more hook both call
 * loadFeedbacks. That method posts size and start to the type's URL, then replaces or extends the
 * feedbacks list that FeedbackAdapter renders. After a successful reply with a positive total it
 * posts a FeedbackCountEvent of 1 or 0. It reloads from the start when a FeedbackRefreshEvent for
 * its own type arrives, and its rows open FeedbackClassAddActivity.
 */
package com.bravolor.teachersystem.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.ui.LoadMoreListView;
import com.common.base.utils.StringUtil;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.common.pullrefresh.RefreshView;
import com.common.pullrefresh.lib.PullToRefreshBase;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.utils.AppUtils;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.bravolor.teachersystem.base.BaseFragment;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.net.ApiConstants;
import com.bravolor.teachersystem.base.event.FeedbackCountEvent;
import com.bravolor.teachersystem.base.event.FeedbackRefreshEvent;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.main.FeedbackClassAddActivity;
import com.bravolor.teachersystem.main.model.FeedbackListResponse;
import com.bravolor.teachersystem.main.model.FeedbackListResponse.FeedbackItem;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FeedBackListFragment extends BaseFragment implements View.OnClickListener, EmptyView.EmptyClickListener {

	private RefreshView refreshView;
	private LoadMoreListView listView;

	private FeedbackAdapter adapter;

	private List<FeedbackItem> feedbacks = new ArrayList<FeedbackItem>();

	private int type; //0: best class, 1: one-by-one
	/**
	 * Start index of the page last requested; reset on refresh, advanced on load-more, and put
	 * back when a load-more fails.
	 */
	private int pageOffset = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_feedback_list, null);
		refreshView = (RefreshView) view.findViewById(R.id.refresh_view);
		listView = (LoadMoreListView) view.findViewById(R.id.list_view);
		refreshView.setSlidablyView(listView);

		rootView = (ViewGroup) view.findViewById(R.id.rootView);
		// Subscribed before setupViews runs and unsubscribed in onDestroyView.
		EventBus.getDefault().register(this);
		setupViews();
		return view;
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	/**
	 * Returns this so it can be chained onto the constructor; it must be called before the view is
	 * built, since the request URL and row layout read type.
	 */
	public FeedBackListFragment setType(int type){
		this.type = type;
		return this;
	}
	
	private void setupViews() {
		adapter = new FeedbackAdapter();
		listView.setAdapter(adapter);

		refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadFeedbacks(true);
			}

			@Override
			public void onClose() {
			}
		});

		listView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadFeedbacks(false);
			}
		});

		refreshView.setRefreshing();
	}

	/**
	 * Example with a PAGE_SIZE of 10: a refresh sends start=0, and the next two load-mores send 10
	 * and 20. A failed load-more at 20 puts pageOffset back to 10, so the next attempt asks for 20
	 * again.
	 */
	private void loadFeedbacks(final boolean isReferesh) {
		if (isReferesh) {
			pageOffset = 0;
		} else {
			pageOffset += ApiConstants.PAGE_SIZE;
		}
		
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("size", "" + ApiConstants.PAGE_SIZE));
		params.add(new BasicNameValuePair("start", "" + pageOffset));

		// Type 0 uses the best-class URL; every other type uses the one-by-one URL.
		String api = ApiConstants.ONE_BY_ONE_FEEDBACK_LIST_URL;
		if (type == 0){
			api = ApiConstants.BEST_CLASS_FEEDBACK_LIST_URL;
		}

		APIWrapper.post(getActivity() , api , params , new RequestListener<FeedbackListResponse>() {
			@Override
			public void onComplete(FeedbackListResponse result) {
				handleFeedbackResponse(result);
			}

			@Override
			public void onException(RequestException e) {
				ToastUtils.makeShortText(R.string.net_error_toast);
				// Only the indicator for the kind of load that started this request is closed.
				if (isReferesh) {
					refreshView.close();
				} else {
					pageOffset -= ApiConstants.PAGE_SIZE;
					listView.onLoadMoreComplete();
				}
				
				// The error view is shown only when nothing is loaded, so items from earlier pages
				// stay visible after a failed load.
				if (feedbacks.size() == 0) {
					showNetErrorView(FeedBackListFragment.this, false);
				}

				dismissDialog();
			}

			public void handleFeedbackResponse(FeedbackListResponse response) {
				if (isReferesh) {
					refreshView.close();
				} else {
					listView.onLoadMoreComplete();
				}

				if (CommonModel.onCompleteResult(response)) {
					// A response with null data or a total of 0 leaves the current items as they
					// are, except on refresh, where the list is emptied.
					if (response.data != null && response.data.total > 0) {

						if (isReferesh) {
							feedbacks.clear();
						}

						feedbacks.addAll(response.data.list);
						// More pages exist while fewer items are held than the server's total.
						// With a total of 25, holding 20 keeps load-more on, and holding 25 turns
						// it off.
						listView.setIsHasMore(feedbacks.size() < response.data.total);
						
						adapter.notifyDataSetChanged();

						// The count sent is 1 only when the first entry allows writing feedback,
						// not the number of such entries; ClassManagerFragment turns it into this
						// type's badge flag.
						if (feedbacks.size() > 0 && feedbacks.get(0) != null && feedbacks.get(0).canWriteFeedback){
							postFeedbackCount(1);
						} else {
							postFeedbackCount(0);
						}
					} else if (isReferesh) {
						feedbacks.clear();
						adapter.notifyDataSetChanged();
					}
				}

				// Runs even when onCompleteResult rejects the response, so the empty view always
				// matches what the list now holds.
				if (feedbacks.size() == 0) {
					showEmptyView(FeedBackListFragment.this, false);
				} else {
					dismissEmptyView();
				}

				dismissDialog();
			}
		});
	}

	private void postFeedbackCount(int count){
		EventBus.getDefault().post(new FeedbackCountEvent(type, count));
	}
	
	@Subscribe
	public void onEvent(FeedbackRefreshEvent event){
		// Matching on type lets each of the two pages ignore refresh requests meant for the other.
		if (event != null && event.refresh && event.type == type){
			loadFeedbacks(true);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	public void onEmptyClick(int what) {
		// The dialog shown here is dismissed by both the success and the failure callback of the
		// reload.
		showDialog();
		loadFeedbacks(true);
	}

	/**
	 * Holds a row's child views so they are found once per inflated row and then reused through
	 * the row's tag.
	 */
	private static class FeedbackViewHolder {
		public TextView term;
		public ImageView sexIcon;
		public ImageView timeIcon;
		public TextView name;
		public TextView className;
		public TextView lesson;
		public TextView tip1;
		public TextView tip2;
		public TextView num;
		public TextView writeFeedback;
		public TextView time;

		public FeedbackViewHolder(View rootView) {
			term = (TextView) rootView.findViewById(R.id.tv_term);
			sexIcon = (ImageView) rootView.findViewById(R.id.iv_sex);
			timeIcon = (ImageView) rootView.findViewById(R.id.iv_time);
			name = (TextView) rootView.findViewById(R.id.tv_name);
			className = (TextView) rootView.findViewById(R.id.tv_class);
			lesson = (TextView) rootView.findViewById(R.id.tv_lesson);
			tip1 = (TextView) rootView.findViewById(R.id.tv_tip1);
			tip2 = (TextView) rootView.findViewById(R.id.tv_tip2);
			num = (TextView) rootView.findViewById(R.id.tv_num);
			writeFeedback = (TextView) rootView.findViewById(R.id.tv_write_feedback);
			time = (TextView) rootView.findViewById(R.id.tv_time);
		}
	}

	private class FeedbackAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return feedbacks != null ? feedbacks.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final FeedbackItem item = feedbacks.get(position);

			FeedbackViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_feedback_list, null);
				holder = new FeedbackViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (FeedbackViewHolder) convertView.getTag();
			}

			// Each visibility is set in both branches because rows are recycled, and a reused row
			// would otherwise keep the layout of the item it last showed. Type 1 shows the tip and
			// count fields and hides the time; other types show the time and lesson index out of
			// the total.
			if (type == 1){
				holder.lesson.setText("");
				holder.tip1.setVisibility(View.VISIBLE);
				holder.num.setVisibility(View.VISIBLE);
				holder.tip2.setVisibility(View.VISIBLE);

				holder.timeIcon.setVisibility(View.GONE);
				holder.time.setVisibility(View.GONE);
				holder.num.setText(item.num);
			} else {
				holder.tip1.setVisibility(View.GONE);
				holder.num.setVisibility(View.GONE);
				holder.tip2.setVisibility(View.GONE);

				holder.timeIcon.setVisibility(View.VISIBLE);
				holder.time.setVisibility(View.VISIBLE);
				holder.time.setText(StringUtil
						.getFeedbackTime(item.date, item.week, item.period,
								item.startTime, item.endTime));
				holder.lesson.setText(getResources().getString(R.string.feedback_lesson, item.lessonIndex , item.lessonTotal));
			}
			
			holder.name.setText(item.studentName);
			holder.className.setText(item.className);

			holder.sexIcon.setImageResource(AppUtils.getSexImageResouce(item.sex));
			AppUtils.setTermText(holder.term, item.term);

			// Set in both directions for the same reuse reason.
			if (item.canWriteFeedback){
				holder.writeFeedback.setVisibility(View.VISIBLE);
			} else {
				holder.writeFeedback.setVisibility(View.GONE);
			}
			
			// Listeners are attached on every bind so they capture this position's item rather
			// than the item a recycled row showed before.
			holder.writeFeedback.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FeedbackClassAddActivity.open(getContext(), item.studentUid,
							item.courseUid, item.classUid , type, item.term, item.lessonIndex, item.studentName, item.sex, item.className, StringUtil.getFeedbackTime(item.date, item.startTime, item.endTime) , 0);
				}
			});

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String studentUid = item.studentUid;
					// For type 1 the class uid is passed in the student uid slot.
					if (type == 1){
						studentUid = item.classUid;
					}
					FeedbackClassAddActivity.open(getContext(), true, studentUid, type, 
							item.term, item.studentName , item.sex, item.className);
				}
			});
			
			return convertView;
		}

	}

}
