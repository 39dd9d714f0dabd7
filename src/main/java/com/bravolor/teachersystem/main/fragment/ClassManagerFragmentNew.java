/*
 * Shows a paged list of lessons, grouped by date, with a filter popup for feedback status.
 * SmartRefreshLayout drives loading: onRefresh resets the offset and clears the shared list,
 * onLoadMore advances the offset by 10, and both call getData. getData posts the filter, page size
 * and offset, then flattens the returned date groups into one list. Each group becomes a header
 * entry followed by its lessons. A header is skipped when a later page continues the last date
 * shown. The first page creates the adapter over that list, and later pages only notify it.
 * Choosing a filter closes the popup and calls autoRefresh, so the list reloads from offset 0. The
 * list also reloads every time the fragment resumes.
 */
package com.bravolor.teachersystem.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseFragment;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.main.adapter.ClassManagerNewAdapter;
import com.bravolor.teachersystem.main.model.ClassManagerModel;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class ClassManagerFragmentNew extends BaseFragment implements View.OnClickListener, EmptyView.EmptyClickListener, OnRefreshLoadMoreListener {

    private RecyclerView recycler_view;
    private View empty_view;
    private HeadTitleBar head_title_bar;
    private LinearLayout choice_box, ll_choice_box;
    private FrameLayout dialog_choice_box;
    private View mark_view;
    private TextView text_choice_box, select_all, select_no_feedback, already_feedback, lose_efficacy, tv_tip;
    private ImageView img_choice_box;
    private boolean isShowChoiceBox;
    /**
     * Index of the highlighted filter option: 1 all, 2 no feedback, 3 feedback given, 4 expired.
     * This numbering differs from the request value in currentFilterState.
     */
    private int selectState = 1;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Request offset in items, moved in steps of the page size 10.
     */
    private int start = 0;
    private int currentFilterState;     // 筛选类型 0:全部 2:未反馈 1:已反馈 3:已失效
    /**
     * Shared with the adapter, which holds this same list object, so it is filled and cleared in
     * place and the adapter is then notified.
     */
    ArrayList<ClassManagerModel.DataBean.CurListBean> strings = new ArrayList<>();
    private ClassManagerNewAdapter classManagerNewAdapter;
    /**
     * Last header entry added, compared against the first group of the next page.
     */
    private ClassManagerModel.DataBean.CurListBean lastDateHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_manager_new, null);
        empty_view = view.findViewById(R.id.empty_view);
        head_title_bar = (HeadTitleBar) view.findViewById(R.id.head_title_bar);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        choice_box = (LinearLayout) view.findViewById(R.id.choice_box);
        ll_choice_box = (LinearLayout) view.findViewById(R.id.ll_choice_box);
        dialog_choice_box = (FrameLayout) view.findViewById(R.id.dialog_choice_box);
        text_choice_box = (TextView) view.findViewById(R.id.text_choice_box);
        img_choice_box = (ImageView) view.findViewById(R.id.img_choice_box);
        select_all = (TextView) view.findViewById(R.id.select_all);
        select_no_feedback = (TextView) view.findViewById(R.id.select_no_feedback);
        already_feedback = (TextView) view.findViewById(R.id.already_feedback);
        lose_efficacy = (TextView) view.findViewById(R.id.lose_efficacy);
        mark_view = view.findViewById(R.id.mark_view);
        tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        // initView registers the refresh listener and initData sets the layout manager, both
        // before any adapter is attached by the first load.
        initView();
        initLinstener();
        initData();
        return view;
    }

    private void initLinstener() {
        //空页面
        empty_view.findViewById(R.id.rl__empty).setOnClickListener(this);

        choice_box.setOnClickListener(this);
        mark_view.setOnClickListener(this);

        select_all.setOnClickListener(this);
        select_no_feedback.setOnClickListener(this);
        already_feedback.setOnClickListener(this);
        lose_efficacy.setOnClickListener(this);
    }

    /**
     * The tip stays on screen until the next getData call hides empty_view at the start of its
     * request.
     */
    public void showEpecificEmptyView() {
        tv_tip.setText("当前分校暂不支持标准化反馈");
        empty_view.setVisibility(View.VISIBLE);
    }

    private void initView() {
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void initData() {
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void getData() {
        List<BasicNameValuePair> paramPairs = new ArrayList<BasicNameValuePair>();
        // Sends the server-side filter value: 0 all, 1 feedback given, 2 no feedback, 3 expired.
        paramPairs.add(new BasicNameValuePair("feedbackStatus", currentFilterState + ""));
        paramPairs.add(new BasicNameValuePair("pageSize", 10 + ""));
        paramPairs.add(new BasicNameValuePair("start", start + ""));
        empty_view.setVisibility(View.GONE);
        APIWrapper.post(getActivity(), ServerConfig.GET_FEEDBACK_CUR_LIST, paramPairs, new RequestListener<ClassManagerModel>() {


            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // Rolls the offset back after a failed page load so the next load-more asks for
                // the same page again: a failure at 20 returns to 10, and the retry advances to
                // 20. A failed refresh stays at 0.
                if (start > 0) {
                    start -= 10;
                }
                if (classManagerNewAdapter != null) {
                    classManagerNewAdapter.notifyDataSetChanged();
                }
                showNetErrorView(ClassManagerFragmentNew.this, false);
            }

            @Override
            public void onComplete(ClassManagerModel model) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        int listSize = 0;
                        for (int i = 0; i < model.data.size(); i++) {
                            ClassManagerModel.DataBean dataBean = model.data.get(i);
                            // Each date group gets a header entry made with the int constructor
                            // and carrying the group's date.
                            ClassManagerModel.DataBean.CurListBean curListBean = new ClassManagerModel.DataBean.CurListBean(1);
                            curListBean.titleDate = dataBean.date;
                            // Counts only lessons, not headers; this count decides whether more
                            // pages exist.
                            listSize += dataBean.curList.size();
                            // On later pages the first group gets no date header when it continues
                            // the last date shown, so its lessons join the rows after that header.
                            if (i != 0 || strings.size() == 0
                                    || !String.valueOf(curListBean.titleDate).equals(String.valueOf(lastDateHeader.titleDate))) {
                                strings.add(curListBean);
                                lastDateHeader = curListBean;
                            }
                            strings.addAll(dataBean.curList);
                        }
                        // The first page builds a new adapter over strings. Later pages only
                        // notify, unless no adapter was built yet.
                        if (start == 0 || classManagerNewAdapter == null) {
                            // The empty view appears only when the first page returns no date
                            // groups at all.
                            if (model.data.size() == 0) {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                            classManagerNewAdapter = new ClassManagerNewAdapter(strings);
                            classManagerNewAdapter.setFragment(ClassManagerFragmentNew.this);
                            recycler_view.setAdapter(classManagerNewAdapter);
                        } else {
                            classManagerNewAdapter.notifyDataSetChanged();
                        }
                        // A page with fewer than 10 lessons in total, such as groups of 4 and 3
                        // giving 7, marks the list as having no more data.
                        if (listSize < 10) {
                            smartRefreshLayout.setNoMoreData(true);
                        }
                    } else {
                        // On ret false the list stays as cleared by onRefresh; the adapter is told
                        // and the message is shown.
                        if (classManagerNewAdapter != null) {
                            classManagerNewAdapter.notifyDataSetChanged();
                        }
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    // A null model shows the base fragment's empty view with this fragment as the
                    // click handler.
                    showEmptyView(ClassManagerFragmentNew.this, false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != classManagerNewAdapter) {
            // The adapter owns timers that are cancelled here so they stop when the fragment is
            // destroyed.
            classManagerNewAdapter.cancelAllTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume triggers onRefresh, which resets the offset, clears the list and fetches the
        // first page with the current filter.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_all:
                // Each filter option stores its highlight index and request value, then
                // autoRefresh triggers onRefresh, which clears the list and loads from offset 0.
                selectState = 1;//已选中"全部"
                closeWindow();
                currentFilterState = 0;
                smartRefreshLayout.autoRefresh();
                break;
            case R.id.select_no_feedback:
                selectState = 2;//已选中"未反馈"
                closeWindow();
                currentFilterState = 2;
                smartRefreshLayout.autoRefresh();
                break;
            case R.id.already_feedback:
                selectState = 3;//已选中"已反馈"
                closeWindow();
                currentFilterState = 1;
                smartRefreshLayout.autoRefresh();
                break;
            case R.id.lose_efficacy:
                selectState = 4;//已选中"已失效"
                closeWindow();
                currentFilterState = 3;
                smartRefreshLayout.autoRefresh();
                break;
            case R.id.choice_box:
                // Opening the popup first colours the chosen option red and the other three grey,
                // according to selectState.
                if (!isShowChoiceBox) {
                    switch (selectState) {
                        case 1:
                            select_all.setTextColor(getResources().getColor(R.color.text_red));
                            select_all.setBackgroundColor(getResources().getColor(R.color.bg_color_red));
                            select_no_feedback.setTextColor(getResources().getColor(R.color.text_gray));
                            select_no_feedback.setBackgroundColor(getResources().getColor(R.color.bg_color_gray_light));
                            already_feedback.setTextColor(getResources().getColor(R.color.text_gray));
                            already_feedback.setBackgroundColor(getResources().getColor(R.color.bg_color_gray_light));
                            lose_efficacy.setTextColor(getResources().getColor(R.color.text_gray));
                            lose_efficacy.setBackgroundColor(getResources().getColor(R.color.bg_color_gray_light));
                            break;
                        case 2:
                            select_all.setTextColor(getResources().getColor(R.color.text_gray));
                            select_all.setBackgroundColor(getResources().getColor(R.color.bg_color_gray_light));
                            select_no_feedback.setTextColor(getResources().getColor(R.color.text_red));
                            select_no_feedback.setBackgroundColor(getResources().getColor(R.color.bg_color_red));
                            already_feedback.setTextColor(getResources().getColor(R.color.text_gray));
                            already_feedback.setBackgroundColor(getResources().getColor(R.color.bg_color_gray_light));
                            lose_efficacy.setTextColor(getResources().getColor(R.color.text_gray));
                            lose_efficacy.setBackgroundColor(getResources().getColor(R.color.bg_color_gray_light));
                            break;
                        case 3:
                            select_all.setTextColor(getResources().getColor(R.color.text_gray));
                            select_all.setBackgroundColor(getResources().getColor(R.color.bg_color_gray_light));
                            select_no_feedback.setTextColor(getResources().getColor(R.color.text_gray));
                            select_no_feedback.setBackgroundColor(getResources().getColor(R.color.bg_color_gray_light));
                            already_feedback.setTextColor(getResources().getColor(R.color.text_red));
                            already_feedback.setBackgroundColor(getResources().getColor(R.color.bg_color_red));
                            lose_efficacy.setTextColor(getResources().getColor(R.color.text_gray));
                            lose_efficacy.setBackgroundColor(getResources().getColor(R.color.bg_color_gray_light));
                            break;
                        case 4:
                            select_all.setTextColor(getResources().getColor(R.color.text_gray));
                            select_all.setBackgroundColor(getResources().getColor(R.color.bg_color_gray_light));
                            select_no_feedback.setTextColor(getResources().getColor(R.color.text_gray));
                            select_no_feedback.setBackgroundColor(getResources().getColor(R.color.bg_color_gray_light));
                            already_feedback.setTextColor(getResources().getColor(R.color.text_gray));
                            already_feedback.setBackgroundColor(getResources().getColor(R.color.bg_color_gray_light));
                            lose_efficacy.setTextColor(getResources().getColor(R.color.text_red));
                            lose_efficacy.setBackgroundColor(getResources().getColor(R.color.bg_color_red));
                            break;
                    }
                    // Popup and mask are shown together with the same in animation, and are hidden
                    // together on close.
                    dialog_choice_box.setVisibility(View.VISIBLE);
                    mark_view.setVisibility(View.VISIBLE);
                    dialog_choice_box.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                    mark_view.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                    isShowChoiceBox = true;
                } else {
                    dialog_choice_box.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
                    mark_view.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
                    dialog_choice_box.setVisibility(View.GONE);
                    mark_view.setVisibility(View.GONE);
                    isShowChoiceBox = false;
                }
                // The top button is restyled after both opening and closing.
                updateChoiceBoxState();
                break;
            case R.id.mark_view:
                closeWindow();
                break;
        }
    }

    /**
     * 关闭筛选窗口
     */
    public void closeWindow() {
        // Also used by the mask tap and by each filter choice, so the popup closes the same way in
        // every case.
        dialog_choice_box.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
        mark_view.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
        dialog_choice_box.setVisibility(View.GONE);
        mark_view.setVisibility(View.GONE);
        isShowChoiceBox = false;
        updateChoiceBoxState();
    }

    /**
     * 更新筛选顶部按钮状态
     */
    private void updateChoiceBoxState() {
        // While open, the button is red with an up arrow. When closed, it is grey and reads "筛选"
        // for the "all" filter, or red with a down arrow and the chosen filter's name otherwise.
        if (isShowChoiceBox) {
            text_choice_box.setTextColor(getResources().getColor(R.color.text_red));
            img_choice_box.setImageResource(R.mipmap.icon_arraw_up_red);
            choice_box.setBackgroundResource(R.drawable.shape_bg_red_arc_line_5dp);
        } else {
            if (selectState == 1) {
                text_choice_box.setTextColor(getResources().getColor(R.color.text_gray));
                img_choice_box.setImageResource(R.mipmap.icon_arraw_down_black);
                choice_box.setBackgroundResource(R.drawable.shape_bg_gray_arc_line_5dp);
                text_choice_box.setText("筛选");
            } else {
                text_choice_box.setTextColor(getResources().getColor(R.color.text_red));
                img_choice_box.setImageResource(R.mipmap.icon_arraw_down_red);
                choice_box.setBackgroundResource(R.drawable.shape_bg_red_arc_line_5dp);
                switch (selectState) {
                    case 2:
                        text_choice_box.setText("未反馈");
                        break;
                    case 3:
                        text_choice_box.setText("已反馈");
                        break;
                    case 4:
                        text_choice_box.setText("已失效");
                        break;
                }
            }
        }
    }

    @Override
    public void onEmptyClick(int type) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads the next page by advancing the offset one page; onException moves it back if the
        // request fails.
        start += 10;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is cleared before the request, so the old rows disappear even if the request
        // fails.
        start = 0;
        strings.clear();
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void refreshAdapter() {
        // Notifies in every case except when the recycler is idle and computing layout at the same
        // time. Any exception from the call, including a null adapter, is dropped.
        if (recycler_view.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || !recycler_view.isComputingLayout()) {
            try {
                classManagerNewAdapter.notifyDataSetChanged();
            } catch (Exception e) {}
        }
    }
}
