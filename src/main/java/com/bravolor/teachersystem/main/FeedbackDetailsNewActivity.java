/*
 * Lets a teacher fill in and submit one lesson's feedback for a student: a course title, scored
 * knowledge points, classroom-performance ratings, a free-text comment and photos, plus
 * learning-ability choices and knowledge modules when the lesson item's isExtend is 1. initView
 * reads the lesson item from the intent and sets up a three-column photo grid whose last cell is
 * an empty placeholder. initData then sends two requests at once, one for the saved feedback
 * detail and one for the module catalogue, and initViewData fills the form once the data it needs
 * has arrived. Edits stay in the views and in mPhotoList, tempModules and mLorePointModuleInfoBean
 * until commitInfo reads them back and checks them. It then uploads local photos through
 * uploadImageAndCommit, and commit posts the shared request bean and opens FeedbackWebViewActivity
 * on success.
 */
package com.bravolor.teachersystem.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.PhotoPreviewActivity;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity3;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.main.adapter.LorePointModuleGridAdapter;
import com.bravolor.teachersystem.main.model.ClassManagerModel;
import com.bravolor.teachersystem.main.model.FeedbackDetailCommitSuccessBean;
import com.bravolor.teachersystem.main.model.FeedbackDetailsNewBean2;
import com.bravolor.teachersystem.main.model.FeedbackDetailsNewInfoBean;
import com.bravolor.teachersystem.main.model.LorePointModuleInfoBean;
import com.bravolor.teachersystem.tencent.TencentUploadManager;
import com.bravolor.teachersystem.tencent.TransferListener;
import com.bravolor.teachersystem.user.adapter.PhotoListAdapter;
import com.bravolor.teachersystem.utils.AppUtils;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.bravolor.teachersystem.view.NoScrollGridView;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FeedbackDetailsNewActivity extends BaseActivity3 implements View.OnClickListener, EmptyView.EmptyClickListener {
    @BindView(R.id.headTitleBar)
    HeadTitleBar headTitleBar;

    /**
     * Course title; commitInfo rejects it when it is empty or longer than 15 characters after
     * trimming.
     */
    @BindView(R.id.class_title)
    EditText classTitle;
    /**
     * Counter shown as "count/1000" for etContent; it is rewritten on every text change.
     */
    @BindView(R.id.text_nums)
    TextView textNums;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;

    /**
     * Holds one item_add_lore_point row per knowledge point. Each row's delete button is tagged
     * with the row's index in this container, so the tags must be renumbered after any removal,
     * which notifyRolePoint does.
     */
    @BindView(R.id.add_lore_point)
    LinearLayout addLorePoint;
    @BindView(R.id.ll_add_lore_point)
    LinearLayout llAddLorePoint;
    @BindView(R.id.text_add_lore_point)
    TextView textAddLorePoint;
    @BindView(R.id.manage_lore_point)
    TextView manageLorePoint;
    /**
     * One item_performance row per entry of the saved performanceList; commitInfo reads each row's
     * title and rating back.
     */
    @BindView(R.id.ll_performance)
    LinearLayout llPerformance;
    /**
     * One item_ability_analysis row per studentAbility entry, added in list order. onClick and
     * commitInfo rely on that order when they read child i back as studentAbility.get(i).
     */
    @BindView(R.id.ll_ability)
    LinearLayout llAbility;
    @BindView(R.id.tv_ability_analysis)
    TextView tvAbilityAnalysis;

    @BindView(R.id.adjust)
    TextView adjust;
    @BindView(R.id.tv_lore_point)
    TextView tvLorePoint;
    @BindView(R.id.manage_lore_point_module)
    TextView manageLorePointModule;
    @BindView(R.id.ll_lore_point_module)
    LinearLayout llLorePointModule;
    @BindView(R.id.ll_add_lore_point_module)
    LinearLayout llAddLorePointModule;
    /**
     * Shows tempModules, the modules chosen for the term, as a grid; it swaps visibility with
     * llAddLorePointModule depending on whether any are chosen.
     */
    @BindView(R.id.noScrollGridView)
    NoScrollGridView noScrollGridView;
    @BindView(R.id.next)
    TextView next;

    private PhotoListAdapter photoListAdapter;
    /**
     * Backing list of photoListAdapter. An empty PhotoInfo is kept as the last element to act as
     * the add cell, and real photos are inserted ahead of it, so real photos occupy indices 0 to
     * size minus 2.
     */
    private ArrayList<PhotoInfo> mPhotoList;


    /**
     * Lesson item from the intent extra "bean"; it supplies curId, isExtend, paperId,
     * isAddFeedback and studentName to the requests and the title bar.
     */
    private ClassManagerModel.DataBean.CurListBean itemBean;
    /**
     * Saved feedback detail; it stays null until getViewData succeeds, and onEmptyClick uses that
     * null to decide what to reload.
     */
    private FeedbackDetailsNewInfoBean mFeedbackDetailsNewInfoBean;
    /**
     * Request code for PhotoPreviewActivity, which onActivityResult matches to apply a photo
     * deletion.
     */
    private int requestCode = 111;
    /**
     * Request body reused across submit attempts; each commitInfo call overwrites its fields
     * before sending.
     */
    private FeedbackDetailsNewBean2 mFeedbackDetailsNewBean = new FeedbackDetailsNewBean2();
    /**
     * True while the knowledge-point rows are in manage mode, in which their delete buttons are
     * shown.
     */
    private boolean IsStartComplete = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_details_new;//布局资源文件的id
    }

    /**
     * Both requests are in flight together and may finish in either order; the callbacks decide
     * which one calls initViewData.
     */
    @Override
    protected void initData() {//数据的初始化
        getViewData();
        getLorePointModule();
    }

    /**
     * Loads the knowledge-module catalogue with an empty parameter list and keeps it in
     * mLorePointModuleInfoBean, which initViewData, the module picker and refreshLorePointMoudle
     * all read.
     */
    private void getLorePointModule() {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        APIWrapper.post(this, ServerConfig.KPOINT_MODULE, paramPairs, new RequestListener<LorePointModuleInfoBean>() {

            @Override
            public void onException(RequestException exception) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                // The network error view leads back to onEmptyClick, which retries only the
                // requests that have not yet succeeded.
                showNetErrorView(FeedbackDetailsNewActivity.this, false);
            }

            @Override
            public void onComplete(LorePointModuleInfoBean data) {
                dismissDialog();
                dismissEmptyView();

                // A null body shows the empty view, while a body with ret false only shows the
                // server message and leaves the form as it is.
                if (data != null) {
                    if (data.ret) {
                        mLorePointModuleInfoBean = data;
                        // An extended lesson's detail that came first waits for the catalogue.
                        if (mFeedbackDetailsNewInfoBean != null && itemBean.isExtend == 1) {
                            initViewData();
                        }
                    } else {
                        ToastUtils.makeLongText(data.msg);
                    }
                } else {
                    showEmptyView(FeedbackDetailsNewActivity.this, false);
                }
            }
        });
    }

    /**
     * Loads the saved feedback for this lesson by itemBean.curId, so initView must already have
     * read itemBean from the intent.
     */
    private void getViewData() {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("curId", itemBean.curId));
        APIWrapper.post(this, ServerConfig.GET_FEEDBACK_DETAIL, paramPairs, new RequestListener<FeedbackDetailsNewInfoBean>() {
            @Override
            public void onException(RequestException exception) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(FeedbackDetailsNewActivity.this, false);
            }

            @Override
            public void onComplete(FeedbackDetailsNewInfoBean data) {
                dismissDialog();
                dismissEmptyView();
                if (data != null) {
                    if (data.ret) {
                        mFeedbackDetailsNewInfoBean = data;
                        // An extended lesson also needs the catalogue, which may come second.
                        if (itemBean.isExtend != 1 || mLorePointModuleInfoBean != null) {
                            initViewData();
                        }
                    } else {
                        ToastUtils.makeLongText(data.msg);
                    }
                } else {
                    showEmptyView(FeedbackDetailsNewActivity.this, false);
                }
            }
        });
    }

    /**
     * Fills the form from the saved detail and, for extended lessons, from the catalogue, which is
     * read further down. Rows are appended to the containers without clearing them first.
     */
    private void initViewData() {

        // Server photo URLs are inserted at indices 0 to n-1, ahead of the placeholder; with two
        // URLs the list becomes [url0, url1, placeholder].
        if(mFeedbackDetailsNewInfoBean.data.signatureUrlList != null) {
            for (int i = 0; i < mFeedbackDetailsNewInfoBean.data.signatureUrlList.size(); i++) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPhotoPath(mFeedbackDetailsNewInfoBean.data.signatureUrlList.get(i));
                mPhotoList.add(i, photoInfo);
            }
        }
        photoListAdapter.notifyDataSetChanged();

        etContent.setText(TextUtils.isEmpty(mFeedbackDetailsNewInfoBean.data.message) ? "" : mFeedbackDetailsNewInfoBean.data.message);
        classTitle.setText(mFeedbackDetailsNewInfoBean.data.paperTitle);
        // A point whose isCanEdit is 0 gets a disabled name field and a hidden icon, and
        // commitInfo sends that disabled state back as isCanEdit 0. An empty list still gets one
        // blank row, so the teacher has a row to fill in.
        if (mFeedbackDetailsNewInfoBean.data.kpointScoreList.size() > 0) {
            for (int i = 0; i < mFeedbackDetailsNewInfoBean.data.kpointScoreList.size(); i++) {
                FeedbackDetailsNewInfoBean.DataBean.KpointScoreListBean kpointScoreListBean =
                        mFeedbackDetailsNewInfoBean.data.kpointScoreList.get(i);
                View inflate = View.inflate(this, R.layout.item_add_lore_point, null);
                EditText et_class_title = (EditText) inflate.findViewById(R.id.et_class_title);
                ImageView img_title = (ImageView) inflate.findViewById(R.id.img_title);
                et_class_title.setText(kpointScoreListBean.kpointName);
                if (kpointScoreListBean.isCanEdit == 0) {
                    et_class_title.setEnabled(false);
                    img_title.setVisibility(View.INVISIBLE);
                }
                EditText et_score = (EditText) inflate.findViewById(R.id.et_score);
                et_score.setText(kpointScoreListBean.score);
                addLorePoint.addView(inflate);
            }
        } else {
            View inflate = View.inflate(this, R.layout.item_add_lore_point, null);
            addLorePoint.addView(inflate);
        }
        // Each performance row shows the saved score as its rating; commitInfo later rejects any
        // row whose rating rounds to 0.
        if(mFeedbackDetailsNewInfoBean.data.performanceList.size() > 0) {
            for (int i = 0; i < mFeedbackDetailsNewInfoBean.data.performanceList.size(); i++) {
                FeedbackDetailsNewInfoBean.DataBean.PerformanceListBean performanceListBean =
                        mFeedbackDetailsNewInfoBean.data.performanceList.get(i);
                View inflate = View.inflate(this, R.layout.item_performance, null);
                TextView performance_title = (TextView) inflate.findViewById(R.id.performance_title);
                performance_title.setText(performanceListBean.performanceName);

                RatingBar linsten_class_state = (RatingBar) inflate.findViewById(R.id.linsten_class_state);
                linsten_class_state.setRating(performanceListBean.score);
                llPerformance.addView(inflate);
            }
        }


        if (itemBean.isExtend == 1) {
            tvAbilityAnalysis.setVisibility(View.VISIBLE);
            llLorePointModule.setVisibility(View.VISIBLE);
            llAddLorePointModule.setVisibility(View.VISIBLE);
            noScrollGridView.setVisibility(View.VISIBLE);
            adjust.setVisibility(View.VISIBLE);
            // When saved selections exist, each ability row looks up the saved entry with the same
            // key and passes its desId on. A desId of 0 means no match, and setAbilityView then
            // leaves the row unselected.
            if (mFeedbackDetailsNewInfoBean.data.studentAbilityInfo != null && mFeedbackDetailsNewInfoBean.data.studentAbilityInfo.size() > 0) {
                for (int i = 0; i < mFeedbackDetailsNewInfoBean.data.studentAbility.size(); i++) {
                    FeedbackDetailsNewInfoBean.DataBean.StudentAbilityBean studentAbilityBean
                            = mFeedbackDetailsNewInfoBean.data.studentAbility.get(i);
                    View view = View.inflate(this, R.layout.item_ability_analysis, null);
                    int desId = 0;
                    for (int j = 0; j < mFeedbackDetailsNewInfoBean.data.studentAbilityInfo.size(); j++) {
                        if (studentAbilityBean.key.equals(mFeedbackDetailsNewInfoBean.data.studentAbilityInfo.get(j).key)) {
                            desId = mFeedbackDetailsNewInfoBean.data.studentAbilityInfo.get(j).desId;
                            break;
                        }
                    }
                    setAbilityView(view, studentAbilityBean, desId);
                    llAbility.addView(view);
                }

            } else if (mFeedbackDetailsNewInfoBean.data.studentAbility.size() > 0) {
                for (int i = 0; i < mFeedbackDetailsNewInfoBean.data.studentAbility.size(); i++) {
                    FeedbackDetailsNewInfoBean.DataBean.StudentAbilityBean studentAbilityBean
                            = mFeedbackDetailsNewInfoBean.data.studentAbility.get(i);
                    View view = View.inflate(this, R.layout.item_ability_analysis, null);
                    setAbilityView(view, studentAbilityBean, 0);
                    llAbility.addView(view);
                }
            }


            // Seeds tempModules from the saved term arrangement. These are new ModulesBean objects
            // marked checked, separate from the catalogue's own objects.
            tempModules = new ArrayList();
            for (int i = 0; i < mFeedbackDetailsNewInfoBean.data.termKnowledgeModule.size(); i++) {
                FeedbackDetailsNewInfoBean.DataBean.TermKnowledgeModuleBean termKnowledgeModuleBean = mFeedbackDetailsNewInfoBean.data.termKnowledgeModule.get(i);
                LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean.ModulesBean bean = new LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean.ModulesBean();
                bean.knowledgeName = termKnowledgeModuleBean.moduleName;
                bean.id = termKnowledgeModuleBean.moduleId;
                bean.isCheck = true;
                tempModules.add(bean);
            }

            if (tempModules.size() == 0) {
                llAddLorePointModule.setVisibility(View.VISIBLE);
                noScrollGridView.setVisibility(View.GONE);
            } else {
                llAddLorePointModule.setVisibility(View.GONE);
                noScrollGridView.setVisibility(View.VISIBLE);
            }

            // Sets isCheck on every catalogue module whose id matches one in tempModules, so the
            // catalogue handed to LorePointModuleActivity opens with the saved modules ticked.
            // Catalogue modules without a match keep whatever isCheck they arrived with.
            for (int i = 0; i < mLorePointModuleInfoBean.data.knowledgeModuleList.size(); i++) {
                LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean knowledgeModuleListBean
                        = mLorePointModuleInfoBean.data.knowledgeModuleList.get(i);

                for (int j = 0; j < knowledgeModuleListBean.modules.size(); j++) {
                    LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean.ModulesBean modulesBean
                            = knowledgeModuleListBean.modules.get(j);

                    for (int k = 0; k < tempModules.size(); k++) {
                        LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean.ModulesBean
                                modulesBean1 = tempModules.get(k);
                        if (modulesBean.id == modulesBean1.id) {
                            modulesBean.isCheck = true;
                        }
                    }
                }
            }

            // The grid is filled from tempModules, not from the catalogue.
            LorePointModuleGridAdapter lorePointModuleGridAdapter
                    = new LorePointModuleGridAdapter(this, tempModules, R.layout.item_item_lore_point_module);
            lorePointModuleGridAdapter.setNoClick();
            noScrollGridView.setAdapter(lorePointModuleGridAdapter);
        } else {
            adjust.setVisibility(View.GONE);
            tvAbilityAnalysis.setVisibility(View.GONE);
            llLorePointModule.setVisibility(View.GONE);
            llAddLorePointModule.setVisibility(View.GONE);
            noScrollGridView.setVisibility(View.GONE);
        }
    }


    /**
     * Adds one radio button per ability value and checks the one whose desIds entry equals desId.
     * For example, with desIds [a, b, c] and desId equal to b, position 1 is found and ability2 is
     * checked.
     */
    private void setAbilityView(View view, FeedbackDetailsNewInfoBean.DataBean.StudentAbilityBean studentAbilityBean, int desId) {
        TextView analysis_title = (TextView) view.findViewById(R.id.analysis_title);
        analysis_title.setText(studentAbilityBean.key);
        RadioGroup rg_analysis = (RadioGroup) view.findViewById(R.id.rg_analysis);
        for (int j = 0; j < studentAbilityBean.values.size(); j++) {
            RadioButton analysis = (RadioButton) View.inflate(this, R.layout.radiobutton_analysis, null);
            // Only the first three buttons get the fixed ids ability1 to ability3, which onClick
            // and commitInfo map back to value indices 0 to 2. A fourth value keeps the id its
            // layout gives it.
            switch (j) {
                case 0:
                    analysis.setId(R.id.ability1);
                    break;
                case 1:
                    analysis.setId(R.id.ability2);
                    break;
                case 2:
                    analysis.setId(R.id.ability3);
                    break;
            }
            // Each button's width is a share of AppUtils.getScreenWidth divided by the number of
            // values, and weight 1 then splits the row's leftover space evenly.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(AppUtils.dp2px(AppUtils.getScreenWidth(this) / studentAbilityBean.values.size()),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(AppUtils.dp2px(15), 0, AppUtils.dp2px(10), 0);
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.CENTER;
            analysis.setLayoutParams(layoutParams);
            analysis.setPadding(0, AppUtils.dp2px(8), 0, AppUtils.dp2px(8));
            analysis.setText(studentAbilityBean.values.get(j));
            analysis.setText(studentAbilityBean.values.get(j));
            rg_analysis.addView(analysis);
        }

        // The search does not stop at the first match, so when desIds holds desId twice, the later
        // index is the one checked. A position beyond 2 has no fixed id, so nothing is checked.
        if (desId != 0) {
            int position = -1;
            for (int i = 0; i < studentAbilityBean.desIds.size(); i++) {
                if (studentAbilityBean.desIds.get(i) == desId) {
                    position = i;
                }
            }
            if (position != -1) {
                switch (position) {
                    case 0:
                        rg_analysis.check(R.id.ability1);
                        break;
                    case 1:
                        rg_analysis.check(R.id.ability2);
                        break;
                    case 2:
                        rg_analysis.check(R.id.ability3);
                        break;
                }
            }
        }
    }

    /**
     * Returns the screen width in dp by dividing pixels by density; for example 1080 pixels at
     * density 3.0 give 360. The height and dpi values are read but not returned.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        float density = dm.density;         // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDpi = dm.densityDpi;    // 屏幕密度dpi（120 / 160 / 240）
        // 屏幕宽度算法:屏幕宽度（像素）/屏幕密度
        int screenWidth = (int) (width / density);  // 屏幕宽度(dp)
        return screenWidth;
    }

    @Override
    protected void initView() {
        // Everything else in the activity reads itemBean, so it is set before any request is made.
        itemBean = (ClassManagerModel.DataBean.CurListBean) getIntent().getSerializableExtra("bean");
        TeacherApp.getInstance().addActivity(this);
        headTitleBar.setTitle(itemBean.studentName);
        headTitleBar.showBackClick(this);

        // The photo grid's height is the screen width in dp converted back through AppUtils.dp2px,
        // and each cell is given a third of that width. With 360 dp, cells are set from 120 dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtils.dp2px(getScreenWidth()));
        photoRecyclerView.setLayoutParams(params);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Three columns are used for the grid; the horizontal LinearLayoutManager is configured
        // but never attached.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        photoRecyclerView.setLayoutManager(gridLayoutManager);

        mPhotoList = new ArrayList<>();
        // Starts the list with only the placeholder cell, which the click listener treats as the
        // add button.
        PhotoInfo mPhotoInfo = new PhotoInfo();
        mPhotoList.add(mPhotoInfo);
        photoListAdapter = new PhotoListAdapter(R.layout.item_examine_amd_aprove, mPhotoList);
        photoListAdapter.setLayoutWidth(AppUtils.dp2px(getScreenWidth() / 3));
        photoRecyclerView.setAdapter(photoListAdapter);

        // Initial counter text, matching the 1000-character limit enforced by the watcher in
        // initListener.
        textNums.setText(Html.fromHtml("<font color='#18191a'>0</font>/1000"));

    }

    @Override
    protected void initListener() {
        adjust.setOnClickListener(this);
        manageLorePointModule.setOnClickListener(this);
        llAddLorePointModule.setOnClickListener(this);
        next.setOnClickListener(this);
        llAddLorePoint.setOnClickListener(this);
        manageLorePoint.setOnClickListener(this);

        // While etContent can scroll, the parent is asked not to intercept touches so the text box
        // scrolls instead of the page, and interception is allowed again on ACTION_UP. Returning
        // false lets the EditText handle the event itself.
        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.et_content) {
                    if (canVerticalScroll(etContent)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        // Undoes any edit that would take etContent past 1000 characters. Example: with 998
        // characters, pasting 5 gives 998 + 5 - 0 = 1003, so the replaced slice (empty here) is
        // saved; afterTextChanged then swaps the 5 inserted characters for it, restoring 998
        // characters. That replace runs the watcher again, but the length is then within the
        // limit, so it stops there.
        etContent.addTextChangedListener(new TextWatcher() {

            private CharSequence beforeSeq;
            private int afterStart;
            private int afterCount;
            private int limit = 1000;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入字符长度超过限定的最大值时，记录下字符串，并记录下位置下标
                if (s.length() + (after - count) > limit) {
                    beforeSeq = s.subSequence(start, start + count);
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入字符长度超过限定的最大值时，记录下位置下标
                if (count > before && s.length() > limit) {
                    afterStart = start;
                    afterCount = count;
                }
                textNums.setText(Html.fromHtml("<font color='#18191a'>" + s.length() + "</font>/1000"));
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入字符长度超过限定的最大值时，根据位置下标重新赋值，也即只可保留限定的字符数
                if (s.length() > limit) {
                    try {
                        s.replace(afterStart, afterStart + afterCount, beforeSeq);
                    } catch (java.lang.IndexOutOfBoundsException e) {
                        return;
                    }
                }
            }
        });

        // A tap on the last cell opens the gallery while fewer than ten cells exist; any other tap
        // opens the preview.
        if (photoListAdapter != null) {
            photoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                    int type = 0;//0查看大图  1选择图片
                    // The placeholder counts as a cell, so at most nine real photos can be added:
                    // at nine photos plus the placeholder the size is 10 and the picker no longer
                    // opens.
                    if (baseQuickAdapter.getData().size() < 10) {//小于10张
                        if (baseQuickAdapter.getData().size() - 1 == i) {
                            type = 1;
                        }
                    }
                    if (type == 1) {
                        // Allows only as many new photos as fit under ten cells; with four photos
                        // and the placeholder, 10 - 5 = 5 more can be picked.
                        GalleryFinal.openGalleryMuti(100, (10 - mPhotoList.size()), new GalleryFinal.OnHanlderResultCallback() {
                            @Override
                            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                                // Picked photos are inserted just before the placeholder, at size
                                // minus 1, so the placeholder stays last; when only the
                                // placeholder exists, that index is 0.
                                int location = 0;
                                if(mPhotoList.size() == 1){
                                    location = 0; //默认第一个位置
                                }else {
                                    location = mPhotoList.size() - 1;
                                }
                                mPhotoList.addAll(location, resultList);
                                photoListAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onHanlderFailure(int requestCode, String errorMsg) {
                                ToastUtils.makeShortText(errorMsg);
                            }
                        });
                    } else {
                        // The preview gets only the real photos, so the delete_position it returns
                        // lines up with the same index in mPhotoList.
                        ArrayList<PhotoInfo> photoInfos = new ArrayList<>();
                        for (int i1 = 0; i1 < mPhotoList.size() - 1; i1++) {
                            photoInfos.add(mPhotoList.get(i1));
                        }

                        Intent intent = new Intent(FeedbackDetailsNewActivity.this, PhotoPreviewActivity.class);
                        intent.putExtra("photo_list", photoInfos);
                        intent.putExtra("select_position", i);
                        intent.putExtra("is_show_delete", true);
                        startActivityForResult(intent, requestCode);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Every branch works on the views and fields directly; only R.id.next triggers a network
     * submit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next://提交
                commitInfo();
                break;
            case R.id.manage_lore_point:
                // Toggles manage mode and its label, then shows or hides every row's delete button
                // and renumbers their tags.
                if (IsStartComplete) {
                    IsStartComplete = false;
                    manageLorePoint.setText("管理");
                } else {
                    IsStartComplete = true;
                    manageLorePoint.setText("完成");
                }
                for (int i = 0; i < addLorePoint.getChildCount(); i++) {
                    View viewrow = addLorePoint.getChildAt(i);
                    if (viewrow instanceof LinearLayout) {

                        LinearLayout childView = (LinearLayout) viewrow;

                        TextView delete_row = (TextView) childView.findViewById(R.id.delete_row);
                        if (IsStartComplete) {
                            delete_row.setVisibility(View.VISIBLE);
                        } else {
                            delete_row.setVisibility(View.GONE);
                        }

                        // The tag is the row's current index in addLorePoint; after a removal,
                        // notifyRolePoint renumbers the remaining rows so the next delete hits the
                        // intended row.
                        delete_row.setTag(i);
                        delete_row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int position = (int) v.getTag();
                                addLorePoint.removeViewAt(position);
                                notifyRolePoint();
                            }
                        });
                    }
                }
                break;
            case R.id.ll_add_lore_point:
                // At most 15 knowledge-point rows are allowed; tapping add at 15 shows a toast and
                // adds nothing.
                if (addLorePoint.getChildCount() >= 15) {
                    ToastUtils.makeShortText("知识评分区知识点数量最多15个");
                    return;
                }
                View view = View.inflate(this, R.layout.item_add_lore_point, null);
                TextView delete_row = (TextView) view.findViewById(R.id.delete_row);
                if (IsStartComplete) {
                    delete_row.setVisibility(View.VISIBLE);
                } else {
                    delete_row.setVisibility(View.GONE);
                }
                // The new row's index after addView equals the child count before it, so the tag
                // is taken first. A new row also follows the current manage mode for its delete
                // button.
                delete_row.setTag(addLorePoint.getChildCount());
                delete_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        addLorePoint.removeViewAt(position);
                        notifyRolePoint();
                    }
                });
                addLorePoint.addView(view);
                break;
            case R.id.manage_lore_point_module:
            case R.id.ll_add_lore_point_module:
                // Opens the module picker with the current catalogue; its result comes back
                // through onActivityResult and refreshLorePointMoudle. Nothing happens until the
                // catalogue has loaded.
                if (mLorePointModuleInfoBean != null) {
                    Intent lorePointModuleIntent = new Intent(FeedbackDetailsNewActivity.this, LorePointModuleActivity.class);
                    lorePointModuleIntent.putExtra("bean", mLorePointModuleInfoBean);
                    startActivityForResult(lorePointModuleIntent, TeacherConstant.COMMON_REQUEST_CODE);
                }
                break;
            // Builds a term plan sentence from the chosen module names (joined by commas), the
            // term and lesson count from the saved detail, and the selected ability values, and
            // writes it into the comment box.
            case R.id.adjust://一键调整
                if (tempModules == null || tempModules.size() == 0) {
                    ToastUtils.makeShortText("请在知识安排添加一个知识点");
                } else {
                    String temp = "";
                    for (int i = 0; i < tempModules.size(); i++) {
                        LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean.ModulesBean modulesBean
                                = tempModules.get(i);
                        String trim = modulesBean.knowledgeName;
                        if (i == 0) {
                            temp = trim;
                        } else {
                            temp = temp + "," + trim;
                        }
                    }
                    String temp1 = "";
                    String temp2 = "";
                    int tempCount = 0;
                    // Reads each ability row's selected button. Row i is matched to
                    // studentAbility.get(i), which relies on llAbility having been filled in list
                    // order.
                    for (int i = 0; i < llAbility.getChildCount(); i++) {
                        View childAt = llAbility.getChildAt(i);
                        RadioGroup rg_analysis = (RadioGroup) childAt.findViewById(R.id.rg_analysis);
                        int checkedRadioButtonId = rg_analysis.getCheckedRadioButtonId();
                        switch (checkedRadioButtonId) {
                            case R.id.ability1:
                            case R.id.ability2:
                            case R.id.ability3:
                                tempCount++;
                                FeedbackDetailsNewInfoBean.DataBean.StudentAbilityBean studentAbilityBean
                                        = mFeedbackDetailsNewInfoBean.data.studentAbility.get(i);
                                String value = "";
                                switch (checkedRadioButtonId) {
                                    case R.id.ability1:
                                        value = studentAbilityBean.values.get(0);
                                        break;
                                    case R.id.ability2:
                                        value = studentAbilityBean.values.get(1);
                                        break;
                                    case R.id.ability3:
                                        value = studentAbilityBean.values.get(2);
                                        break;
                                }
                                // Abilities whose selected value is the first literal are gathered
                                // into temp1, and those with the second literal into temp2; any
                                // other value is counted but not listed.
                                if ("良好".equals(value)) {
                                    if (TextUtils.isEmpty(temp1)) {
                                        temp1 = studentAbilityBean.key;
                                    } else {
                                        temp1 += "," + studentAbilityBean.key;
                                    }
                                } else if ("一般".equals(value)) {
                                    if (TextUtils.isEmpty(temp2)) {
                                        temp2 = studentAbilityBean.key;
                                    } else {
                                        temp2 += "," + studentAbilityBean.key;
                                    }
                                }
                            // The ability cases fall through into default, which only breaks, so
                            // an unselected row (id -1) is skipped.
                            default:
                                break;
                        }
                    }
                    if (tempCount == 0) {
                        ToastUtils.makeShortText("请至少完成一项学习能力分析");
                        return;
                    }
                    String temp3 = "";
                    // With nothing in temp1 or temp2, a fixed clause is used; otherwise each
                    // non-empty group adds its own clause, temp1's first.
                    if (TextUtils.isEmpty(temp1) && TextUtils.isEmpty(temp2)) {
                        temp3 = "不足之处进行专项训练";
                    } else {
                        if (!TextUtils.isEmpty(temp1)) {
                            temp3 = temp1 + "进行进一步提升,";
                        }
                        if (!TextUtils.isEmpty(temp2)) {
                            temp3 = temp3 + temp2 + "等薄弱方面进行重点突破及专项练习,";
                        }
                    }
                    // An empty box gets the sentence alone, while existing text keeps its content
                    // and gets the sentence on a new line. Both go through the 1000-character
                    // watcher like any other edit.
                    if (TextUtils.isEmpty(etContent.getText().toString())) {
                        etContent.setText(
                                mFeedbackDetailsNewInfoBean.data.term
                                        + "学期的课程我们会从" + temp
                                        + "等部分，分" + mFeedbackDetailsNewInfoBean.data.times
                                        + "次课进行学习。过程中将针对孩子的" + temp3
                                        + "也希望您能够在课下协助监管孩子的复习情况。在整个的学习过程中，如果您或孩子有任何问题，欢迎随时沟通。学习不只是孩子一个人的事情，需要我们共同努力。"
                        );
                    } else {
                        etContent.setText(
                                etContent.getText().toString()
                                        + "\n"
                                        + mFeedbackDetailsNewInfoBean.data.term
                                        + "学期的课程我们会从" + temp
                                        + "等部分，分" + mFeedbackDetailsNewInfoBean.data.times
                                        + "次课进行学习。过程中将针对孩子的" + temp3
                                        + "也希望您能够在课下协助监管孩子的复习情况。在整个的学习过程中，如果您或孩子有任何问题，欢迎随时沟通。学习不只是孩子一个人的事情，需要我们共同努力。"
                        );
                    }
                    // Puts the cursor after the inserted text.
                    etContent.setSelection(etContent.getText().toString().length());
                }
                break;
        }
    }

    /**
     * Checks the form in screen order and stops at the first problem with a toast, then fills
     * mFeedbackDetailsNewBean and sends photos and data. The title, knowledge points, performance
     * and comment are checked for every lesson; abilities and modules only for extended ones.
     */
    private void commitInfo() {
        List<FeedbackDetailsNewBean2.KpointScoreListBean> kpointScoreListBeans = new ArrayList<>();

        // When AppUtils.noContainsEmoji reports true for the trimmed title, the submit stops with
        // a toast.
        if (AppUtils.noContainsEmoji(classTitle.getText().toString().trim())) {
            ToastUtils.makeShortText("课程标题不能输入表情");
            return;
        }
        if (TextUtils.isEmpty(classTitle.getText().toString().trim())) {
            ToastUtils.makeShortText("请输入课程标题");
            return;
        }
        if (classTitle.getText().toString().trim().length() > 15) {
            ToastUtils.makeShortText("课程标题字数不超过15字");
            return;
        }

        // Every row needs a non-empty name of at most 15 characters and a score; an empty
        // container stops the submit.
        if (addLorePoint.getChildCount() != 0) {
            for (int i = 0; i < addLorePoint.getChildCount(); i++) {
                View view = addLorePoint.getChildAt(i);

                EditText et_class_title = view.findViewById(R.id.et_class_title);
                EditText et_score = view.findViewById(R.id.et_score);
                String et_class_titleString = et_class_title.getText().toString().trim();
                String et_scoreString = et_score.getText().toString().trim();
                if (TextUtils.isEmpty(et_class_titleString)) {
                    ToastUtils.makeShortText("有知识点未命名");
                    return;
                }

                if (et_class_titleString.length() > 15) {
                    ToastUtils.makeShortText("知识点名字超过15个字，请修改");
                    return;
                }

                if (AppUtils.noContainsEmoji(et_class_titleString)) {
                    ToastUtils.makeShortText("知识点名称不能包含表情");
                    return;
                }

                if (TextUtils.isEmpty(et_scoreString)) {
                    ToastUtils.makeShortText("有知识点评分未评分");
                    return;
                }

                // The score must parse as an int between 1 and 100: "0" and "101" fail the range
                // check, while "abc" and "2147483648" fail isInt, which skips the parse calls.
                if (!isInt(et_scoreString) || Integer.parseInt(et_scoreString) < 1 || Integer.parseInt(et_scoreString) > 100) {
                    ToastUtils.makeShortText("知识点评分范围：" + "1-100的整数");
                    return;
                }

                FeedbackDetailsNewBean2.KpointScoreListBean kpointScoreListBean
                        = new FeedbackDetailsNewBean2.KpointScoreListBean();
                kpointScoreListBean.kpointName = et_class_titleString;
                kpointScoreListBean.score = et_scoreString;
                // Rows that initViewData disabled are sent back as isCanEdit 0, and enabled rows
                // as 1.
                kpointScoreListBean.isCanEdit = et_class_title.isEnabled() ? 1 : 0;
                kpointScoreListBeans.add(kpointScoreListBean);
            }
        } else {
            ToastUtils.makeShortText("请添加一个知识点并评分");
            return;
        }

        List<FeedbackDetailsNewBean2.PerformanceListBean> performanceListBeans = new ArrayList<>();
        for (int i = 0; i < llPerformance.getChildCount(); i++) {
            View view = llPerformance.getChildAt(i);
            RatingBar linsten_class_state = view.findViewById(R.id.linsten_class_state);
            TextView performance_title = view.findViewById(R.id.performance_title);
            float rating = linsten_class_state.getRating();

            // The rating is rounded half up, so 2.5 is sent as 3, 0.4 rounds to 0 and is treated
            // as unrated, and 0.5 becomes 1.
            BigDecimal bigDecimal = new BigDecimal(rating).setScale(0, BigDecimal.ROUND_HALF_UP);
            int value = bigDecimal.intValue();
            if (value == 0) {
                ToastUtils.makeShortText("有课堂表现评价未完成");
                return;
            }

            String title = performance_title.getText().toString().trim();
            FeedbackDetailsNewBean2.PerformanceListBean performanceListBean
                    = new FeedbackDetailsNewBean2.PerformanceListBean();
            performanceListBean.performanceName = title;
            performanceListBean.score = value;
            performanceListBeans.add(performanceListBean);
        }

        // These identifiers come from the lesson item, not from the form, and are written on every
        // attempt.
        mFeedbackDetailsNewBean.curId = itemBean.curId;
        mFeedbackDetailsNewBean.isExtend = itemBean.isExtend;
        mFeedbackDetailsNewBean.paperId = itemBean.paperId;

        mFeedbackDetailsNewBean.paperTitle = classTitle.getText().toString().trim();
        mFeedbackDetailsNewBean.isAdd = itemBean.isAddFeedback;
        mFeedbackDetailsNewBean.kpointScoreList = kpointScoreListBeans;

        // The comment's length is measured without trimming and must be from 20 to 1000
        // characters.
        if (etContent.getText().toString().length() < 20 || etContent.getText().toString().length() > 1000) {
            ToastUtils.makeShortText("老师评语字数范围为20字到1000字");
            return;
        }
        mFeedbackDetailsNewBean.message = etContent.getText().toString();
        mFeedbackDetailsNewBean.performanceList = performanceListBeans;

        if (itemBean.isExtend == 1) {//选择课程标识为1时提交学习能力分析和知识安排

            if (tempModules == null || tempModules.size() == 0) {
                ToastUtils.makeShortText("请在知识安排添加一个知识点");
                return;
            }

            List<FeedbackDetailsNewBean2.StudentAbilityInfoBean> studentAbilityInfoBeans = new ArrayList<>();

            int checkCount = 0;
            // Each selected row becomes one entry holding the ability key, the desId at the chosen
            // button's index and a one-element list with the chosen value; unselected rows are
            // skipped.
            for (int i = 0; i < llAbility.getChildCount(); i++) {
                View childAt = llAbility.getChildAt(i);
                RadioGroup rg_analysis = (RadioGroup) childAt.findViewById(R.id.rg_analysis);
                int checkedRadioButtonId = rg_analysis.getCheckedRadioButtonId();
                switch (checkedRadioButtonId) {
                    case R.id.ability1:
                    case R.id.ability2:
                    case R.id.ability3:
                        checkCount++;
                        FeedbackDetailsNewInfoBean.DataBean.StudentAbilityBean studentAbilityBean
                                = mFeedbackDetailsNewInfoBean.data.studentAbility.get(i);
                        FeedbackDetailsNewBean2.StudentAbilityInfoBean performanceListBean
                                = new FeedbackDetailsNewBean2.StudentAbilityInfoBean();
                        performanceListBean.key = studentAbilityBean.key;

                        int position = 0;
                        switch (checkedRadioButtonId) {
                            case R.id.ability1:
                                position = 0;
                                break;
                            case R.id.ability2:
                                position = 1;
                                break;
                            case R.id.ability3:
                                position = 2;
                                break;
                        }
                        performanceListBean.desId = studentAbilityBean.desIds.get(position);
                        List<String> strings = new ArrayList<>();
                        String value = "";
                        switch (checkedRadioButtonId) {
                            case R.id.ability1:
                                value = studentAbilityBean.values.get(0);
                                break;
                            case R.id.ability2:
                                value = studentAbilityBean.values.get(1);
                                break;
                            case R.id.ability3:
                                value = studentAbilityBean.values.get(2);
                                break;
                        }
                        strings.add(value);
                        performanceListBean.values = strings;
                        studentAbilityInfoBeans.add(performanceListBean);
                    default:
                        break;
                }
            }

            if (checkCount == 0) {
                ToastUtils.makeShortText("请至少完成一项学习能力分析");
                return;
            }

            mFeedbackDetailsNewBean.studentAbilityInfo = studentAbilityInfoBeans;

            // Module ids and names are copied from tempModules in display order.
            if (tempModules != null) {
                List<FeedbackDetailsNewBean2.TermKnowledgeModuleBean> termKnowledgeModuleBeans
                        = new ArrayList<>();
                for (int i = 0; i < tempModules.size(); i++) {
                    LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean.ModulesBean modulesBean
                            = tempModules.get(i);
                    FeedbackDetailsNewBean2.TermKnowledgeModuleBean termKnowledgeModuleBean
                            = new FeedbackDetailsNewBean2.TermKnowledgeModuleBean();
                    termKnowledgeModuleBean.moduleId = modulesBean.id;
                    termKnowledgeModuleBean.moduleName = modulesBean.knowledgeName;
                    termKnowledgeModuleBeans.add(termKnowledgeModuleBean);
                }
                mFeedbackDetailsNewBean.termKnowledgeModule = termKnowledgeModuleBeans;
            }

        }

        // The dialog stays up until commit's callback or an upload failure dismisses it.
        showDialog();
        // A size of 1 means only the placeholder is present, so there is nothing to upload;
        // signatureUrlList is sent empty on this path.
        if (mPhotoList.size() == 1) {
            netPics = new ArrayList<>();
            mFeedbackDetailsNewBean.signatureUrlList = netPics;
            commit();
        } else {
            netPics = new ArrayList<>();
            localPics = new ArrayList<>();
            compresslocalPics = new ArrayList<>();
            // Walks every cell except the trailing placeholder. Paths starting with "http" are
            // already on the server and go into netPics; all others are local files that need
            // uploading.
            for (int i = 0; i < mPhotoList.size() - 1; i++) {
                PhotoInfo photoInfo = mPhotoList.get(i);
                if (photoInfo.getPhotoPath().startsWith("http")) {
                    netPics.add(photoInfo.getPhotoPath());
                } else {
                    localPics.add(photoInfo.getPhotoPath());
                }
            }
            uploadImageAndCommit();
        }
    }


    /**
     * Returns whether the string parses as an int: "+7" gives true, while "", "5.0" and values
     * beyond the int range give false.
     */
    public boolean isInt(String val) {
        boolean b = false;
        try {
            Integer.parseInt(val);
            b = true;
        } catch (NumberFormatException e) {
            b = false;
        }
        return b;
    }

    //腾讯云上传
    private int updateCount; //上传成功计数
    /**
     * URLs sent as signatureUrlList. commitInfo gives every attempt a new list, and
     * uploadImageAndCommit compares list identity to ignore callbacks from earlier attempts.
     */
    private List<String> netPics;
    private ArrayList<String> localPics;//本地图片
    private int compressCount;
    private ArrayList<String> compresslocalPics; //压缩集合

    /**
     * Sends immediately when there are no local files; otherwise it uploads each local file and
     * sends once every upload of this attempt has reported success.
     */
    private void uploadImageAndCommit() {
        if (localPics.size() == 0) {
            // 本地没有图片，直接提交
            mFeedbackDetailsNewBean.signatureUrlList = netPics;
            commit();
        } else {
            updateCount = 0;
            // The list of this attempt. If commitInfo has since replaced netPics, callbacks see a
            // different list and return without touching the new attempt.
            final List<String> roundPics = netPics;
            for (int i = 0; i < localPics.size(); i++) {
                String pic = localPics.get(i);
                // Each file gets its own TencentUploadManager; all use the same region and bucket
                // strings.
                TencentUploadManager mTencentUploadManager = new TencentUploadManager(this, Looper.getMainLooper());
                mTencentUploadManager.uploadFile(this, "ap-beijing", "your-bucket-YOUR_APP_ID",
                        pic, true, new TransferListener.UploadFileListener() {
                            @Override
                            public void onSuccess(String fileName) {
                                if (roundPics != netPics) {
                                    return;
                                }
                                updateCount++;
                                netPics.add(fileName);  //将腾讯云上传的本地图片地址放进netPics
                                // With three local files, the third success brings updateCount to
                                // 3 and triggers commit. Uploaded names follow the server URLs in
                                // the order the uploads finish.
                                if (localPics.size() == updateCount) {
                                    //说明都上传成功了
                                    mFeedbackDetailsNewBean.signatureUrlList = netPics;
                                    commit();
                                }
                            }

                            @Override
                            public void onFailed(String error) {
                                if (roundPics != netPics) {
                                    return;
                                }
                                //失败 提示重新上传
                                ToastUtils.makeLongText("图片上传失败!请重新上传");
                                dismissDialog();
                            }

                            @Override
                            public void onProgress(long complete, long target) {

                            }
                        });
            }
        }
    }

    /**
     * Posts the filled bean. On ret true it opens FeedbackWebViewActivity with the response and
     * the student's name; on ret false it shows the server message.
     */
    private void commit() {
        APIWrapper.post(this, ServerConfig.PREVIEW_FEEDBACK_COMMIT, mFeedbackDetailsNewBean,
                new RequestListener<FeedbackDetailCommitSuccessBean>() {
            @Override
            public void onException(RequestException exception) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(FeedbackDetailsNewActivity.this, false);
            }

            @Override
            public void onComplete(FeedbackDetailCommitSuccessBean data) {
                dismissDialog();
                dismissEmptyView();
                if (data != null) {
                    if (data.ret) {
                        Intent intent = new Intent(FeedbackDetailsNewActivity.this,
                                FeedbackWebViewActivity.class);
                        intent.putExtra("bean", data);
                        intent.putExtra("studentName", itemBean.studentName);
                        startActivity(intent);
                    } else {
                        ToastUtils.makeLongText(data.msg);
                    }
                } else {
                    showEmptyView(FeedbackDetailsNewActivity.this, false);
                }
            }
        }, 0);

    }


    /**
     * Renumbers every row's delete tag to its current index. Example: deleting row 1 of rows 0, 1
     * and 2 shifts the old row 2 to index 1, and it is re-tagged 1.
     */
    public void notifyRolePoint() {
        for (int i = 0; i < addLorePoint.getChildCount(); i++) {
            View viewrow = addLorePoint.getChildAt(i);
            if (viewrow instanceof LinearLayout) {
                LinearLayout childView = (LinearLayout) viewrow;
                TextView delete_row = childView.findViewById(R.id.delete_row);
                delete_row.setTag(i);
                delete_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) v.getTag();
                        addLorePoint.removeViewAt(position);
                        notifyRolePoint();
                    }
                });
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // On return from the preview with a deletion, the index is removed from mPhotoList
        // directly, since the preview list was mPhotoList minus its trailing placeholder.
        if (requestCode == this.requestCode && resultCode == PhotoPreviewActivity.ResultCode) {
            //说明从大图界面返回了
            int delete_position = data.getIntExtra("delete_position", -1);
            if (delete_position != -1) {
                mPhotoList.remove(delete_position);
                photoListAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == TeacherConstant.COMMON_REQUEST_CODE && resultCode == TeacherConstant.COMMON_RESULT) {
            LorePointModuleInfoBean bean = (LorePointModuleInfoBean) data.getSerializableExtra("bean");
            mLorePointModuleInfoBean = bean;
            refreshLorePointMoudle();
        }
    }

    /**
     * Rebuilds tempModules from the checked modules in catalogue order. Unlike initViewData, it
     * keeps the catalogue's own objects, then refills the grid and toggles the add prompt.
     */
    private void refreshLorePointMoudle() {

        tempModules = new ArrayList();
        for(int i = 0;i < mLorePointModuleInfoBean.data.knowledgeModuleList.size();i++) {
            LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean knowledgeModuleListBean
                    = mLorePointModuleInfoBean.data.knowledgeModuleList.get(i);
            for (int j = 0; j < knowledgeModuleListBean.modules.size();j++) {
                if(knowledgeModuleListBean.modules.get(j).isCheck){
                    tempModules.add(knowledgeModuleListBean.modules.get(j));
                }
            }
        }

        if (tempModules.size() == 0) {
            llAddLorePointModule.setVisibility(View.VISIBLE);
            noScrollGridView.setVisibility(View.GONE);
        } else {
            llAddLorePointModule.setVisibility(View.GONE);
            noScrollGridView.setVisibility(View.VISIBLE);
        }

        LorePointModuleGridAdapter lorePointModuleGridAdapter
                = new LorePointModuleGridAdapter(this, tempModules, R.layout.item_item_lore_point_module);
        lorePointModuleGridAdapter.setNoClick();
        noScrollGridView.setAdapter(lorePointModuleGridAdapter);
    }

    /**
     * Catalogue of knowledge modules; null until getLorePointModule succeeds, and replaced by the
     * picker's result.
     */
    private LorePointModuleInfoBean mLorePointModuleInfoBean;
    /**
     * Modules chosen for the term; null until initViewData or refreshLorePointMoudle builds it,
     * which the adjust and submit checks treat like an empty list.
     */
    private List<LorePointModuleInfoBean.DataBean.KnowledgeModuleListBean.ModulesBean> tempModules;


    @Override
    public void onEmptyClick(int emptyType) {
        // Retry reloads whichever of the feedback detail and the module catalog has not loaded;
        // with both loaded, as after a failed submit, it only clears the error view.
        if (mFeedbackDetailsNewInfoBean == null) {
            getViewData();
        }
        if (mLorePointModuleInfoBean == null) {
            getLorePointModule();
        }
        if (mFeedbackDetailsNewInfoBean != null && mLorePointModuleInfoBean != null) {
            dismissEmptyView();
        }
    }

    /**
     * Returns true when the content is taller or shorter than the visible area and can move from
     * its current offset. Example: 600 pixels of content in a 400-pixel area gives a difference of
     * 200, so offset 0 returns true because 0 < 199. Content 100 pixels shorter than the area
     * gives -100, which returns false at offset 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop()
                - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
