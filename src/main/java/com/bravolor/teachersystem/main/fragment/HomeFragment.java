/*
 * Builds the home tab. It shows a fixed grid of six shortcuts and loads the index data over the
 * network, both when the view is created and on each pull-to-refresh. That data fills two counters
 * and a banner carousel. Auto-rotation of the banner is one self-reposting `MSG_BANNER` message on
 * `mHandler`, fired every 5000 ms. `onResume`, `onHiddenChanged` and a successful load each remove
 * any pending message before posting, so only one chain runs at a time. `onPause` and
 * `onDestroyView` stop the chain. Clicks on the title, the two counter panels and the grid items
 * open other screens, and most of them also log an analytics event.
 */
package com.bravolor.teachersystem.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.common.pullrefresh.RefreshView;
import com.common.pullrefresh.lib.PullToRefreshBase;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseFragment;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.adapter.GridTabAdapter;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.model.GridTabModel;
import com.bravolor.teachersystem.base.views.BannerViewPager;
import com.bravolor.teachersystem.main.MainActivity;
import com.bravolor.teachersystem.main.SweepCodeClassActivity;
import com.bravolor.teachersystem.main.WebActivity;
import com.bravolor.teachersystem.main.model.IndexModel;
import com.bravolor.teachersystem.user.ChangeUrlActivity;
import com.bravolor.teachersystem.user.DataCenterActivity;
import com.bravolor.teachersystem.user.ReportClassHistoryActivity;
import com.bravolor.teachersystem.user.StudentNewActivity;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Shared by the handler, the lifecycle methods and the network callback, which all check its
     * visibility or page count before starting rotation.
     */
    private BannerViewPager bannerViewPager;
    private ScrollView scrollView;
    private GridView gridView;
    private RefreshView refreshView;
    private TextView tvFeedbackNum, tvStudentNum;
    /**
     * Created in onCreateView; onPause, onHiddenChanged and onDestroyView check it for null before
     * removing messages.
     */
    private Handler mHandler;

    /**
     * The only message code the handler acts on; every rotation post and removal uses it.
     */
    private static final int MSG_BANNER = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        refreshView = (RefreshView) view.findViewById(R.id.refresh_view);
        scrollView = (ScrollView) view.findViewById(R.id.scrollview);
        bannerViewPager = (BannerViewPager) view.findViewById(R.id.banner_view_pager);

        tvFeedbackNum = (TextView) view.findViewById(R.id.tv_feedback_num);
        tvStudentNum = (TextView) view.findViewById(R.id.tv_student_num);
        gridView = (GridView) view.findViewById(R.id.grid_view);

        // The title bar takes focus so that the screen starts with focus there rather than on a
        // view inside the scroll view.
        View headBar = view.findViewById(R.id.head_title_bar);
        headBar.setFocusable(true);
        headBar.setFocusableInTouchMode(true);
        headBar.requestFocus();

        // The grid is filled from a fixed list and needs no server data, so it is set up before
        // the first request.
        initGridTab();

        // Created without a Looper argument, so it delivers messages on the thread running
        // onCreateView, which is the UI thread, and may touch views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Each tick advances one page and posts the next tick 5000 ms later, so one
                    // message keeps the chain alive.
                    case MSG_BANNER:
                        // The chain stops once the banner is hidden. It restarts only from
                        // onResume, the tab being shown again or a successful load.
                        if (bannerViewPager != null && bannerViewPager.getVisibility() == View.VISIBLE) {
                            bannerViewPager.setNextPosition();
                            mHandler.sendEmptyMessageDelayed(MSG_BANNER, 5000);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        view.findViewById(R.id.layout_feedback).setOnClickListener(this);
        view.findViewById(R.id.layout_new_student).setOnClickListener(this);
        view.findViewById(R.id.tv_base_title).setOnClickListener(this);
        refreshView.setSlidablyView(scrollView);
        // Every pull reloads through getData; getData closes the refresh view in both its success
        // and failure paths.
        refreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onClose() {

            }
        });

        // The first load starts as soon as the view is built; the banner stays as laid out until a
        // response arrives.
        getData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rotation only makes sense with two or more pages. Pending messages are removed first
        // because a second chain would tick twice per 5 s and skip pages.
        if (bannerViewPager != null && bannerViewPager.getChildPagerCount() > 1) {
            mHandler.removeMessages(MSG_BANNER);
            mHandler.sendEmptyMessageDelayed(MSG_BANNER, 5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rotation stops while the tab is not in front; onResume starts it again.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_BANNER);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mHandler == null) {
            return;
        }
        // Cleared on every change; hiding stops rotation and showing restarts it below.
        mHandler.removeMessages(MSG_BANNER);
        if (!hidden && bannerViewPager != null && bannerViewPager.getChildPagerCount() > 1) {
            mHandler.sendEmptyMessageDelayed(MSG_BANNER, 5000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Without this, a queued tick could still reach the banner of a destroyed view.
            mHandler.removeMessages(MSG_BANNER);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_base_title:
                ChangeUrlActivity.open(getContext());
                break;
            case R.id.layout_feedback:
                ((MainActivity)getContext()).goFeedBack();
                MobclickAgent.onEvent(TeacherApp.getInstance(), "daifankui");
                break;
            case R.id.layout_new_student:
                ReportClassHistoryActivity.open(getContext());
                MobclickAgent.onEvent(TeacherApp.getInstance(), "baokejilu");
                break;
            default:
                break;
        }
    }

    /**
     * The list order fixes the grid positions 0 to 5 that the click switch below tests, so adding
     * or reordering entries means changing both places together.
     */
    private void initGridTab() {
        List<GridTabModel> list = new ArrayList<>();
        list.add(new GridTabModel(R.mipmap.icon_feedback, R.string.feedback, true));
        list.add(new GridTabModel(R.mipmap.icon_student_managers, R.string.student_manager, true));
        list.add(new GridTabModel(R.mipmap.report_history_icon, R.string.report_class_history, true));
        list.add(new GridTabModel(R.mipmap.icon_add_transfer, R.string.jiatiaoqing, true));
        list.add(new GridTabModel(R.mipmap.icon_data_center_can_click, R.string.data_center, true));
        list.add(new GridTabModel(R.mipmap.icon_smsk, R.string.smsk, true));

        GridTabAdapter adapter = new GridTabAdapter(getContext());
        adapter.setData(list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i is the index into the list built above; any position without a case
                // shows the "please expect" toast instead.
                switch (i) {
                    case 0:
                        ((MainActivity)getContext()).goFeedBack();
                        MobclickAgent.onEvent(TeacherApp.getInstance(), "fankui");
                        break;
                    case 1:
                        StudentNewActivity.open(getContext());
                        MobclickAgent.onEvent(TeacherApp.getInstance(), "xueshengguanli");
                        break;
                    case 2:
                        ReportClassHistoryActivity.open(getContext());
                        MobclickAgent.onEvent(TeacherApp.getInstance(), "baokejilu");
                        break;
                    case 3:
                        ((MainActivity)getActivity()).skipClassTable();
                        break;
                    case 4:
                        DataCenterActivity.open(getContext());
                        break;
                    case 5:
                        SweepCodeClassActivity.open(getContext());
                        break;
                    default:
                        ToastUtils.makeShortText(R.string.pleace_expect_tip);
                        break;
                }
            }
        });
    }

    /**
     * Posts with no parameters. Both callbacks close the refresh view, so the pull indicator ends
     * whether the request fails or succeeds. On failure the counters and banner keep their old
     * values.
     */
    private void getData(){
        APIWrapper.post(getActivity(), ServerConfig.GET_INDEX_DATA, null, new RequestListener<IndexModel>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                refreshView.close();
            }

            @Override
            public void onComplete(final IndexModel result) {
                refreshView.close();
                // When CommonModel rejects the result, nothing is updated beyond closing the
                // refresh view.
                if(CommonModel.onCompleteResult(result)){
                    if (result.data != null) {
                        // Concatenating with "" turns each count into a string before it is passed
                        // to setText.
                        tvFeedbackNum.setText(result.data.noFeedBackNum + "");
                        tvStudentNum.setText(result.data.newEnrollNum + "");
                        if (result.data.banners != null && result.data.banners.size() > 0) {
                            bannerViewPager.setVisibility(View.VISIBLE);
                            // The aspect ratio comes from the first banner only. For example, 750
                            // by 300 gives 750f / 300 = 2.5, whereas integer division would give
                            // 2. A height of 0 skips the call to avoid dividing by zero.
                            int width = result.data.banners.get(0).imgWidth;
                            int height = result.data.banners.get(0).imgHeight;
                            if (height != 0) {
                                bannerViewPager.setRadio((float) width / height);
                            }
                            List<String> urls = new ArrayList<String>();
                            // URLs keep the banner order, so a clicked page position maps back to
                            // the same index in result.data.banners.
                            for (IndexModel.Banner banner : result.data.banners) {
                                urls.add(banner.imgUrl);
                            }
                            bannerViewPager.setImageUrls(urls);
                            bannerViewPager.isShowIndicator(result.data.banners.size() > 1);
                            // The pager's own page count, not the banner list size, decides
                            // whether rotation starts.
                            if (bannerViewPager.getChildPagerCount() > 1) {
                                mHandler.removeMessages(MSG_BANNER);
                                mHandler.sendEmptyMessageDelayed(MSG_BANNER, 5000);
                            }
                            // The listener captures this response, so each successful load
                            // replaces it with one tied to the new banner list.
                            bannerViewPager.setOnItemClickListener(new BannerViewPager.OnItemClickListener() {
                                @Override
                                public void onClick(int position) {
                                    // Out-of-range positions and banners with an empty link are
                                    // ignored.
                                    if (position < result.data.banners.size() && !TextUtils.isEmpty(result.data.banners.get(position).url)) {
                                        WebActivity.open(getActivity(), result.data.banners.get(position).url);
                                    }
                                }
                            });
                        } else {
                            // With no banners the pager is hidden, so any tick still queued fails
                            // the visibility check and the chain ends.
                            bannerViewPager.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }
}
