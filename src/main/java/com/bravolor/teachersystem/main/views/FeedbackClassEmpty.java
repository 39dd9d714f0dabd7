/*
 * Builds a row view for a feedback entry that has no content yet. The row shows the lesson time
 * and, when the entry allows it, a button that opens the add-feedback screen. The constructor
 * inflates the layout. setData fills in the time and wires the button. setPosition hides the
 * bottom divider on the last row. The button reads feedBackType only when clicked, so
 * setFeedbackType may be called any time before that. Callers attach getView() to their own
 * container.
 */
package com.bravolor.teachersystem.main.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.common.base.utils.StringUtil;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.main.FeedbackClassAddActivity;
import com.bravolor.teachersystem.main.model.FeedbackDetail;

/**
 * 反馈空项的显示view
 */
public class FeedbackClassEmpty {
    private Context context;
    private View view;
    private View reAddFeedback;
    private TextView tvTime;
    private View lineBottom;

    private FeedbackDetail feedbackDetail;
    private int feedBackType;

    public FeedbackClassEmpty(Context context) {
        this.context = context;
        init(context);
        initListener();
    }

    private void init(Context context) {
        // The layout is inflated with a null parent, so its root layout params are not applied
        // until the caller adds the view to a container.
        view = LayoutInflater.from(context).inflate(R.layout.item_feedback_class_empty, null);
        reAddFeedback = view.findViewById(R.id.tv_readd_feedback);
        tvTime = (TextView) view.findViewById(R.id.tv_time);

        lineBottom = view.findViewById(R.id.line_bottom);
    }

    private void initListener() {

    }

    public void setFeedbackType(int feedBackType) {
        this.feedBackType = feedBackType;
    }

    public void setData(final FeedbackDetail feedbackDetail, final String stu_name, final String stu_sex, final String grade_name) {
        this.feedbackDetail = feedbackDetail;

        // The time string is built once and used twice: shown in the row and passed to the add
        // screen, so both show the same text.
        final String time = StringUtil.getFeedbackTime(feedbackDetail.curr_date,
                feedbackDetail.curr_start_time,
                feedbackDetail.curr_end_time);
        tvTime.setText(time);

        // When canAddFeedBack is false the button is GONE rather than INVISIBLE, so it takes no
        // space in the row.
        if (feedbackDetail.canAddFeedBack) {
            reAddFeedback.setVisibility(View.VISIBLE);
        } else {
            reAddFeedback.setVisibility(View.GONE);
        }
        // Each setData call replaces the listener, so a click always uses the data from the latest
        // call.
        reAddFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (feedbackDetail != null) {
                    FeedbackClassAddActivity.open(context, feedbackDetail.class_id,
                            feedbackDetail.curriculum_id,
                            feedbackDetail.stu_id,
                            feedBackType,
                            feedbackDetail.cur_term_id,
                            feedbackDetail.cur_order,
                            stu_name,
                            stu_sex,
                            grade_name,
                            time,
                            1);
                }
            }
        });
    }

    public void setPosition(int count, int position) {
        // Example: with count 3, position 2 hides the divider, while positions 0 and 1 show it.
        if (position == count - 1) {
            lineBottom.setVisibility(View.GONE);
        } else {
            lineBottom.setVisibility(View.VISIBLE);
        }
    }

    public View getView() {
        return view;
    }

}
