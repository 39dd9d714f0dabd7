/*
 * Builds and drives one class-feedback card: it inflates a layout with a lesson-plan area, a list
 * of knowledge-point rows (FeedbackPoint), groups of evaluation tags and a message box, in either
 * an editable mode or a view-only mode chosen by isOnlyShow. Callers set the mode, type, data and
 * swipe listener first and then call startShow, which clears and rebuilds every dynamic part from
 * feedbackDetail (plus the tag configuration in edit mode). Row deletions, reorders and additions
 * keep feedbackPointList and the children of layoutPoint in the same order and renumber each row.
 * checkResult and getResult read back from feedbackPointList, tagLayouts, the plan EditText and
 * tvMessage to validate and collect the answer.
 */
package com.bravolor.teachersystem.main.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.base.ui.SimpleDialog;
import com.common.base.utils.DisplayUtil;
import com.common.base.utils.StringUtil;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.AppInfo;
import com.bravolor.teachersystem.base.views.SwipeView;
import com.bravolor.teachersystem.base.views.TagLayout;
import com.bravolor.teachersystem.main.ClassListActivity;
import com.bravolor.teachersystem.main.FeedbackMessageActivity;
import com.bravolor.teachersystem.main.model.FeedbackConfModel;
import com.bravolor.teachersystem.main.model.FeedbackDetail;
import com.bravolor.teachersystem.main.model.KnowLedge;
import com.bravolor.teachersystem.utils.AppUtils;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.squareup.picasso.ImageWrapper;

import java.util.ArrayList;
import java.util.List;

public class FeedbackClass {

    private Context context;
    private View view;
    private LinearLayout layoutPoint;//下面添加知识点的布局
    private LinearLayout layoutClassFeed;//下面动态布局
    private ImageView ivSign;
    private View addPoint;
    private View lineAddPoint;
    private View lineBottom;
    private TextView tvTime;
    private TextView tvClassPlan;
    private View tvChangeClassPlanning;
    private EditText etClassPlan;
    private View layoutMessage;
    private TextView tvMessage;
    private TextView tvMessageEdit;
    private TextView tvMessageCount;
    private TextView tvMessageDefault;
    private ImageView ivMessageArray;
    private View layoutMessageButton;
    /**
     * Number of lines the message is folded to; maxLines holds the current cap, where 1000 acts as
     * unfolded and 0 means no fold has been measured yet.
     */
    private int messageLine = 5;//默认显示行数
    private int maxLines = 0;

    /**
     * Set only through setIsOnlyShow and read by startShow, the message tap handler, changeMessage
     * and initPoint, so it must be set before startShow.
     */
    private boolean isOnlyShow;//是否是查看
    /**
     * Type 1 uses a free-text lesson plan in etClassPlan; any other value shows the outline title
     * in tvClassPlan, and type 0 also gets the change-plan button.
     */
    private int feedBackType;
    private boolean isEdit;//是否是edit状态
    private boolean disableEdit = false;
    /**
     * True only after changeMessageStatus measured more than messageLine lines; gates the fold
     * toggle on message tap.
     */
    private boolean isShowMessageArray;//是否显示展开收起的箭头

    /**
     * Handed to each FeedbackPoint in initPoint when the row is built, so rows created before this
     * is set keep a null listener.
     */
    private SwipeView.OnSwipeStatusChangeListener swipeStatusChangeListener;

    private FeedbackConfModel feedbackConfModel;
    private FeedbackDetail feedbackDetail;

    /**
     * Same order as the children of layoutPoint; rebuilt by startShow and changed by the add,
     * delete and move handlers below.
     */
    private List<FeedbackPoint> feedbackPointList = new ArrayList<>();
    /**
     * Only the tag groups registered here are validated by checkResult and returned by getResult.
     */
    private List<TagLayout> tagLayouts = new ArrayList<>();

    private FeedbackPoint.OnDeleteClickListener deleteClickListener;
    private FeedbackPoint.OnPositionChangeListener positionChangeListener;


    public FeedbackClass(Context context){
        this.context = context;
        init(context);
        initListener();
    }

    private void init(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.item_feedback_class, null);
        layoutPoint = view.findViewById(R.id.layout_point);
        layoutClassFeed = view.findViewById(R.id.layout_class_feed);
        ivSign = view.findViewById(R.id.iv_sign);
        addPoint = view.findViewById(R.id.layout_add_point);
        lineBottom = view.findViewById(R.id.line_bottom);
        tvTime = view.findViewById(R.id.tv_time);
        etClassPlan = view.findViewById(R.id.et_class_planning);
        tvClassPlan = view.findViewById(R.id.tv_class_planning);
        lineAddPoint = view.findViewById(R.id.line_add_point);
        tvMessage = view.findViewById(R.id.tv_message);
        tvMessageCount = view.findViewById(R.id.tv_count_down);
        tvMessageEdit = view.findViewById(R.id.tv_message_edit);
        ivMessageArray = view.findViewById(R.id.iv_message_array);
        layoutMessage = view.findViewById(R.id.layout_message);
        layoutMessageButton = view.findViewById(R.id.layout_message_button);
        tvChangeClassPlanning = view.findViewById(R.id.tv_change_class_planning);
        tvMessageDefault = view.findViewById(R.id.tv_message_default);
        // The signature image is a quarter of AppInfo.width tall, e.g. 1080 gives 270.
        ivSign.getLayoutParams().height = AppInfo.width / 4;
    }

    private void initListener() {
        deleteClickListener = new FeedbackPoint.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(final FeedbackPoint point, final SwipeView swipeView) {
                // Refuses to delete the only row, so this path always leaves at least one
                // knowledge point.
                if (feedbackPointList.size() == 1){
                    ToastUtils.makeShortText(R.string.delete_point_tip);
                }else {
                    new SimpleDialog(context).setMessage(R.string.delete_point_tip2).showCancelText()
                            .setClickListener(new SimpleDialog.DialogClickListener() {
                                @Override
                                public void sureClick() {
                                    // Closes the open swipe on the row before its view is
                                    // detached.
                                    if (swipeStatusChangeListener != null){
                                        swipeStatusChangeListener.onClose(swipeView);
                                    }
                                    layoutPoint.removeView(point.getView());
                                    feedbackPointList.remove(point);
                                    // Renumbers the rows left; deleting the middle of three gives
                                    // the other two (2,0) and (2,1).
                                    for (int i = 0; i < feedbackPointList.size(); i++) {
                                        FeedbackPoint po = feedbackPointList.get(i);
                                        po.setPosition(feedbackPointList.size(), i);
                                    }
                                }

                                @Override
                                public void cancelClick() {

                                }
                            }).show();
                }

            }
        };

        positionChangeListener = new FeedbackPoint.OnPositionChangeListener() {
            @Override
            public void onPositionChange(FeedbackPoint point, int position) {
                // Positions outside the list are ignored. The row is removed and then inserted at
                // the target index, so with [A,B,C] moving A to 2 yields [B,C] then [B,C,A].
                if (position >= 0 && position < feedbackPointList.size()){
                    feedbackPointList.remove(point);
                    feedbackPointList.add(position,point);
                    // All row views are re-added in list order so the screen order matches
                    // feedbackPointList.
                    layoutPoint.removeAllViews();
                    for (int i = 0; i < feedbackPointList.size(); i++) {
                        FeedbackPoint po = feedbackPointList.get(i);
                        po.setPosition(feedbackPointList.size(), i);
                        layoutPoint.addView(po.getView());
                    }
                }
            }
        };

        addPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At most 20 knowledge points can be added by this button.
                if (feedbackPointList.size()>=20){
                    ToastUtils.makeShortText(R.string.most_point);
                }else {
                    FeedbackPoint point = new FeedbackPoint(context);
                    point.setEditStatus(isEdit);
                    // The (1,0) position is provisional; the loop below gives every row its real
                    // index and the new size.
                    initPoint(point, 1, 0);
                    feedbackPointList.add(point);
                    layoutPoint.addView(point.getView());
                    for (int i = 0; i < feedbackPointList.size(); i++) {
                        FeedbackPoint po = feedbackPointList.get(i);
                        po.setPosition(feedbackPointList.size(), i);
                    }
                }
            }
        });

        tvMessageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the message editor with the current text; reads feedbackDetail.id, so data
                // must have been set.
                FeedbackMessageActivity.open((Activity) context,feedbackDetail.id,feedBackType,tvMessage.getText().toString(),true);
            }
        });

        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In view-only mode a tap only folds or unfolds a long message; in edit mode it
                // opens the editor unless editing is disabled.
                if (isOnlyShow){
                    if (isShowMessageArray) {
                        if (maxLines == messageLine) {
                            // 1000 lines stands for unfolded; the arrow icon then points up.
                            maxLines = 1000;
                            tvMessage.setMaxLines(maxLines);
                            ivMessageArray.setImageResource(R.mipmap.icon_array_up_big);
                        } else {
                            maxLines = messageLine;
                            tvMessage.setMaxLines(maxLines);
                            ivMessageArray.setImageResource(R.mipmap.icon_array_down_big);
                        }
                    }
                }else {
                    if (!disableEdit) {
                        FeedbackMessageActivity.open((Activity) context, feedbackDetail.id, feedBackType, tvMessage.getText().toString(), false);
                    }
                }
            }
        });

        // Same fold toggle as the message tap, but with no mode check.
        ivMessageArray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (maxLines == messageLine){
                    maxLines = 1000;
                    tvMessage.setMaxLines(maxLines);
                    ivMessageArray.setImageResource(R.mipmap.icon_array_up_big);
                }else{
                    maxLines = messageLine;
                    tvMessage.setMaxLines(maxLines);
                    ivMessageArray.setImageResource(R.mipmap.icon_array_down_big);
                }
            }
        });

        tvMessageDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!disableEdit) {
                    // Appends the default phrase to the message; the append is skipped if the
                    // result would reach 1000 characters, the same limit shown by the counter.
                    String message = tvMessage.getText().toString() + tvMessageDefault.getText().toString();
                    if (message.length()<1000){
                        // While maxLines is still 0 this test always holds, so the first append
                        // triggers a line-count measurement.
                        if (tvMessage.getLineCount()>= maxLines&& !isShowMessageArray){
                            changeMessageStatus();
                        }
                        tvMessage.setText(message);
                        tvMessageCount.setText(message.length() + "/" + 1000);
                    }
                }else{
                    ToastUtils.makeShortText(R.string.cannt_edit_after_sign);
                }
            }
        });
    }

    /**
     * Lifts the line cap, then measures on the next layout pass, which comes after the caller sets
     * the new text; the listener removes itself so it runs once. A message over messageLine lines
     * is folded to 5 with the down arrow shown; otherwise the arrow is hidden.
     */
    private void changeMessageStatus(){
        tvMessage.setMaxLines(1000);
        tvMessage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvMessage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int line = tvMessage.getLineCount();
                if (line>messageLine){
                    tvMessage.setMaxLines(messageLine);
                    isShowMessageArray = true;
                    ivMessageArray.setImageResource(R.mipmap.icon_array_down_big);
                    ivMessageArray.setVisibility(View.VISIBLE);
                    maxLines = messageLine;
                }else{
                    ivMessageArray.setVisibility(View.GONE);
                    isShowMessageArray = false;
                }
            }
        });
    }

    private Drawable getCompoundDrawble(int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        return drawable;
    }

    /**
     * Hides the bottom divider on the last card, e.g. size 3 and index 2 gives GONE.
     */
    public void setPosition(int size, int i) {
        if (i == size - 1) {
            lineBottom.setVisibility(View.GONE);
        } else {
            lineBottom.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Only hides the add-point controls; passing false does not show them again.
     */
    public void setIsOnlyShow(boolean isOnlyShow){
        this.isOnlyShow = isOnlyShow;
        if (isOnlyShow) {
            addPoint.setVisibility(View.GONE);
            lineAddPoint.setVisibility(View.GONE);
        }
    }

    public void setFeedbackType(int type){
        this.feedBackType = type;
    }

    public void setOnSwipeStatusChangeListener(SwipeView.OnSwipeStatusChangeListener listener) {
        this.swipeStatusChangeListener = listener;
    }

    /**
     * Shows the time and the title "第N讲  name" when data is present, and sets up the change-plan
     * button, whose handler captures the student fields and time for ClassListActivity.
     */
    public void setData(FeedbackDetail data,String time,String stu_name,String stu_sex,String grade_name) {
        this.feedbackDetail = data;
        tvTime.setText(time);
        if (data != null){
            tvClassPlan.setText("第" + feedbackDetail.outline_order + "讲  " + feedbackDetail.outline_name);
        }
        tvChangeClassPlanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocked with a toast once editing is disabled; with no feedbackDetail nothing
                // happens.
                if (disableEdit) {
                    ToastUtils.makeShortText(R.string.cannt_edit_after_sign);
                }else if (feedbackDetail != null) {
                    ClassListActivity.open(context, feedbackDetail.class_id, feedbackDetail.module_id, feedbackDetail.module_name,
                            feedbackDetail.cur_term_id, feedbackDetail.cur_order, feedbackDetail.stu_id,stu_name,stu_sex,grade_name,time);
                }
            }
        });
    }

    /**
     * Only stores the data; nothing is redrawn until startShow runs.
     */
    public void setData(FeedbackDetail data) {
        this.feedbackDetail = data;
    }

    /**
     * Pushes the flag to the add button, the plan EditText, every tag group and every row; calling
     * it with false after setIsOnlyShow(true) shows the add button again, so call order matters.
     */
    public void setDisableEdit(boolean disableEdit) {
        this.disableEdit = disableEdit;
        if (disableEdit){
            addPoint.setVisibility(View.GONE);
        }else{
            addPoint.setVisibility(View.VISIBLE);
        }

        // The EditText is only toggled when it is showing, which is type 1 in edit mode.
        if (etClassPlan.getVisibility() == View.VISIBLE)
            etClassPlan.setEnabled(!disableEdit);

        for (TagLayout tag : tagLayouts) {
            tag.setClickDisabled(disableEdit);
        }

        for (FeedbackPoint point : feedbackPointList) {
            point.setDisableEdit(disableEdit);
        }

    }

    //反馈留言编辑后调用
    public void changeMessage(String feedback_id,String message){
        // In view-only mode the update applies only to the card whose feedbackDetail.id matches,
        // and each edit uses up one edit; at 1 the counter drops to 0 and the edit button is
        // hidden.
        if (isOnlyShow){
            if (!TextUtils.isEmpty(feedback_id) && feedback_id.equals(feedbackDetail.id)){
                changeMessageStatus();
                tvMessage.setText(message);
                feedbackDetail.message_editable_times--;
                tvMessageEdit.setVisibility(feedbackDetail.message_editable_times>0? View.VISIBLE:View.GONE);
            }
        }else{
            // In edit mode the text is replaced for any id, and the character counter is
            // refreshed.
            changeMessageStatus();
            tvMessage.setText(message);
            tvMessageCount.setText(message.length() + "/" + 1000);
        }
    }

    public void startShow(){
        // Clears every list and container first so repeated calls rebuild instead of adding
        // duplicates.
        feedbackPointList.clear();
        layoutClassFeed.removeAllViews();
        layoutPoint.removeAllViews();

        if (!isOnlyShow){
            if (feedBackType == 1){
                tvClassPlan.setVisibility(View.GONE);
                etClassPlan.setVisibility(View.VISIBLE);
                if (feedbackDetail != null){
                    if (!TextUtils.isEmpty(feedbackDetail.course_plan)){
                        etClassPlan.setText(feedbackDetail.course_plan);
                        etClassPlan.setSelection(feedbackDetail.course_plan.length());
                    }
                }
            }else{
                tvClassPlan.setVisibility(View.VISIBLE);
                etClassPlan.setVisibility(View.GONE);
                tvChangeClassPlanning.setVisibility(View.VISIBLE);
            }
            initAddFeedbackData();
        }else{
            if (feedBackType == 1){
                // A free-text plan is capped at 16 lines in view-only mode.
                tvClassPlan.setMaxLines(16);
            }
            tvClassPlan.setVisibility(View.VISIBLE);
            etClassPlan.setVisibility(View.GONE);
            initLookFeedbackData();
        }
    }

    private void initAddFeedbackData(){
        // The tag configuration must be loaded before any initPoint call, which passes its
        // knowledge list to each row.
        feedbackConfModel = AppUtils.getFeedbackTag();

        // One row per saved knowledge point; with none saved a single blank row with an editable
        // name is created.
        if (feedbackDetail != null && feedbackDetail.knowledges != null && feedbackDetail.knowledges.size() > 0){
            int count = feedbackDetail.knowledges.size();
            for (int i = 0; i < count; i++) {
                FeedbackPoint point = new FeedbackPoint(context);
                point.setPointData(feedbackDetail.knowledges.get(i));
                initPoint(point, count, i);
                feedbackPointList.add(point);
                layoutPoint.addView(point.getView());
            }
        }else {
            FeedbackPoint point = new FeedbackPoint(context);
            point.setPointNameEdit(true);
            initPoint(point, 1, 0);
            feedbackPointList.add(point);
            layoutPoint.addView(point.getView());
        }

        tvMessage.setHint(R.string.hint_feedback_message);
        // feedbackDetail may be null here, as the branch above allows.
        if(feedbackDetail != null && !TextUtils.isEmpty(feedbackDetail.message)){
            changeMessageStatus();
            tvMessage.setText(feedbackDetail.message);
            tvMessageCount.setText(feedbackDetail.message.length() + "/" + 1000);
        }

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Cleared before rebuilding because checkResult and getResult iterate it.
        tagLayouts.clear();//要初始化
        if (feedbackConfModel != null && feedbackConfModel.data != null
                && feedbackConfModel.data.evaluations != null) {
            for (KnowLedge.KnowLedgeconfig con : feedbackConfModel.data.evaluations) {
                View view = layoutInflater.inflate(R.layout.item_feedback_evaluations_edit, null);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(con.key);
                // A configuration entry without values still adds its title view, but no tag group
                // is registered for it.
                if (con.values != null) {
                    List<TagLayout.TagValue> tags = new ArrayList<>();
                    for (String value : con.values) {
                        // Each configured value is preselected when the saved evaluations already
                        // contain it.
                        tags.add(new TagLayout.TagValue(value, value, isSelectedTag(con.key, value)));
                    }
                    TagLayout tagLayout = view.findViewById(R.id.layout_tag);
                    // Limits how many tags may be picked to the configured selectNum.
                    tagLayout.setMaxNum(con.selectNum);
                    tagLayout.setData(tags);
                    // The key stored as the view tag is read back by getResult through
                    // getTag().toString().
                    tagLayout.setTag(con.key);
                    tagLayout.setTagClicklistener(new TagLayout.OnTagClicklistener() {
                        @Override
                        public void onTagClick(boolean isEdit) {
                            if (isEdit) {
                                ToastUtils.makeShortText(R.string.cannt_edit_after_sign);
                            }
                        }
                    });
                    tagLayouts.add(tagLayout);
                }
                layoutClassFeed.addView(view);
            }
        }

    }

    /**
     * True when feedbackDetail.evaluations has an entry with this key whose values include this
     * value; false when there is no data.
     */
    private boolean isSelectedTag(String key,String value){
        if (feedbackDetail != null && feedbackDetail.evaluations != null
                && feedbackDetail.evaluations.size() > 0) {
            for (KnowLedge.KnowLedgeconfig con : feedbackDetail.evaluations) {
                if (key.equals(con.key)) {
                    for (String value1 : con.values) {
                        if (value.equals(value1)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private void initLookFeedbackData(){
        // With no feedbackDetail nothing is drawn in view-only mode.
        if (feedbackDetail != null){
            tvTime.setText(StringUtil.getFeedbackTime(feedbackDetail.curr_date,feedbackDetail.curr_start_time,feedbackDetail.curr_end_time));

            if (feedBackType == 0) {
                tvClassPlan.setText("第" + feedbackDetail.outline_order + "讲  " + feedbackDetail.outline_name);
            }else {
                tvClassPlan.setText(feedbackDetail.course_plan);
            }

            if(!TextUtils.isEmpty(feedbackDetail.signature_url)){
                ivSign.setVisibility(View.VISIBLE);
                ImageWrapper.load(context,feedbackDetail.signature_url).into(ivSign);
            }else{
                ivSign.setVisibility(View.GONE);
            }

            // Read-only message: measures the fold, hides the default phrase and counter, and
            // shows the edit buttons only while edits remain.
            changeMessageStatus();
            tvMessageDefault.setVisibility(View.GONE);
            tvMessageCount.setVisibility(View.GONE);
            tvMessage.setText(feedbackDetail.message);
            if (feedbackDetail.message_editable_times>0){
                layoutMessageButton.setVisibility(View.VISIBLE);
            }else{
                layoutMessageButton.setVisibility(View.GONE);
            }

            if (feedbackDetail.evaluations != null) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                tagLayouts.clear();//要初始化
                layoutClassFeed.setPadding(DisplayUtil.dip2px(context, 10), 0, DisplayUtil.dip2px(context, 10), 0);
                // Evaluations are laid out two per row, and the loop advances by two through the
                // extra i++ at the end.
                int count = feedbackDetail.evaluations.size();
                // 每行显示两项评价
                for (int i = 0; i < count; i++) {
                    View view = layoutInflater.inflate(R.layout.item_feedback_evaluations_show, null);
                    KnowLedge.KnowLedgeconfig con = feedbackDetail.evaluations.get(i);
                    TextView tvTitle = view.findViewById(R.id.tv_left_title);
                    tvTitle.setText(con.key);
                    TagLayout tagLayout = view.findViewById(R.id.layout_tag_left);
                    initTagLayout(tagLayout, con);

                    // With an odd count the last row's right half is INVISIBLE rather than GONE,
                    // so the left half keeps its width. For 3 items: row one holds items 0 and 1,
                    // row two holds item 2 alone.
                    if (i + 1 < count) {
                        KnowLedge.KnowLedgeconfig con1 = feedbackDetail.evaluations.get(i + 1);
                        view.findViewById(R.id.layout_right).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.line).setVisibility(View.VISIBLE);
                        TextView tvTitle2 = view.findViewById(R.id.tv_title_right);
                        tvTitle2.setText(con1.key);
                        TagLayout tagLayout2 = view.findViewById(R.id.layout_tag_right);
                        initTagLayout(tagLayout2, con1);
                    } else {
                        view.findViewById(R.id.layout_right).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
                    }
                    layoutClassFeed.addView(view);
                    // A 2-pixel divider is added only when another row follows: for count 3 at
                    // i=0, 1<2 adds one, and at i=2 none is added.
                    if (i + 1 < count - 1) {
                        View line = new View(context);
                        line.setBackgroundColor(context.getResources().getColor(R.color.line_gray));
                        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
                        layoutClassFeed.addView(line);
                    }
                    // Skips the item just placed in the right half.
                    i++;
                }
            }

            if (feedbackDetail.knowledges != null){
                int count = feedbackDetail.knowledges.size();
                for (int i = 0; i < count; i++) {
                    FeedbackPoint point = new FeedbackPoint(context);
                    // Rows in view-only mode have a fixed name and show the saved knowledge data.
                    point.setPointNameEdit(false);
                    point.setPointData(feedbackDetail.knowledges.get(i));
                    initPoint(point, count, i);
                    feedbackPointList.add(point);
                    layoutPoint.addView(point.getView());
                }
            }
        }
    }

    /**
     * Shows every value of a saved evaluation as a selected, unclickable tag and registers the
     * group; with null values the layout is left empty and not registered.
     */
    private void initTagLayout(TagLayout tagLayout,KnowLedge.KnowLedgeconfig knowLedgeconfig){
        if (knowLedgeconfig.values != null) {
            List<TagLayout.TagValue> tags = new ArrayList<>();
            for (String value : knowLedgeconfig.values) {
                tags.add(new TagLayout.TagValue(value,value, true));
            }
            tagLayout.setData(tags);
            tagLayout.setTag(knowLedgeconfig.key);
            tagLayout.setClickDisabled(true);
            tagLayouts.add(tagLayout);
        }
    }

    /**
     * Wires a row to this card's delete, move and swipe listeners and to the current mode. The
     * knowledge configuration is null unless initAddFeedbackData has loaded it, which is the case
     * in a view-only startShow that ran first.
     */
    private void initPoint(FeedbackPoint point,int size, int i) {
        point.setPosition(size, i);
        point.setOnSwipeStatusChangeListener(swipeStatusChangeListener);
        point.setDeleteClickListener(deleteClickListener);
        point.setPositionChangeListener(positionChangeListener);
        point.setOnlyShowStatus(isOnlyShow);
        List<KnowLedge.KnowLedgeconfig> knowLedgeconfigs = null;
        if (feedbackConfModel != null){
            knowLedgeconfigs = feedbackConfModel.data.knowledges;
        }
        point.setData(knowLedgeconfigs);
    }

    /**
     * Sets the edit state on every row, and when it is on hides the tag groups, add controls,
     * change-plan button and message. Turning it off shows the add controls again regardless of
     * isOnlyShow or disableEdit, and shows the change-plan button only for type 0.
     */
    public void setEditStatus(boolean isShow) {
        this.isEdit = isShow;
        for (FeedbackPoint point : feedbackPointList) {
            point.setEditStatus(isEdit);
        }
        if (isEdit) {
            layoutClassFeed.setVisibility(View.GONE);
            addPoint.setVisibility(View.GONE);
            lineAddPoint.setVisibility(View.GONE);
            tvChangeClassPlanning.setVisibility(View.GONE);
            layoutMessage.setVisibility(View.GONE);
        } else {
            layoutClassFeed.setVisibility(View.VISIBLE);
            addPoint.setVisibility(View.VISIBLE);
            lineAddPoint.setVisibility(View.VISIBLE);
            if (feedBackType == 0) {
                tvChangeClassPlanning.setVisibility(View.VISIBLE);
            }
            layoutMessage.setVisibility(View.VISIBLE);

        }

    }

    public View getView() {
        return view;
    }

    //检查结果 0:合格，1:必填内容未完成，2：留言没10个字
    public int checkResult() {
        // Checks run in order and the first failure wins, so 1 (a missing required field) outranks
        // 2. For type 1 an empty trimmed plan fails first.
        if (feedBackType == 1 && TextUtils.isEmpty(etClassPlan.getText().toString().trim())){
            return 1;
        }
        for (FeedbackPoint point : feedbackPointList) {
            if(!point.checkResult()){
                return 1;
            }
        }
        // Every registered tag group must have a selection.
        for (TagLayout tag : tagLayouts) {
            if (!tag.isSelected()){
                return 1;
            }
        }
        // The trimmed message needs at least 10 characters; 9 returns 2.
        if (tvMessage.getText().toString().trim().length()<10) {
            return  2;
        }
        return 0;
    }

    public String getMessage(){
        return tvMessage.getText().toString();
    }

    /**
     * Builds a new FeedbackDetail holding only the plan (type 1), the trimmed message, one
     * knowledge result per row in screen order, and one evaluation per tag group with its key and
     * selected strings.
     */
    public FeedbackDetail getResult() {
        FeedbackDetail data = new FeedbackDetail();
        if (feedBackType == 1) {
            data.course_plan = etClassPlan.getText().toString().trim();
        }
        data.message = tvMessage.getText().toString().trim();
        data.knowledges = new ArrayList<>();
        data.evaluations = new ArrayList<>();

        for (FeedbackPoint point : feedbackPointList) {
            data.knowledges.add(point.getResult());
        }

        for (TagLayout tag : tagLayouts) {
            KnowLedge.KnowLedgeconfig con = new KnowLedge.KnowLedgeconfig();
            con.key = tag.getTag().toString();
            con.values = tag.getStringResult();
            data.evaluations.add(con);
        }

        return data;
    }

    //控制知识点展开收起
    public void setPointPointFold(boolean foldStatus) {
        // Forwards the fold state to every knowledge-point row.
        for (FeedbackPoint point : feedbackPointList){
            point.setFoldStatus(foldStatus);
        }

    }
}
