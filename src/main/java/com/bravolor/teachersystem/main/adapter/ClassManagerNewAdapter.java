/*
 * Binds a mixed list of date headers (view type 1) and lesson rows (view type 2), and runs a live
 * countdown on rows still waiting for feedback. convert chooses a row's look from isAddFeedback
 * first and then from feedbackStatus. For status 2 it parses feedbackDeadTime with
 * parseServerTime, shows the time left via generateTime, and starts a CountDownTimer that it keeps
 * in countDownCounters. When a deadline passes, the item is changed to status 3 in place and the
 * fragment given to setFragment is asked to refresh, which rebinds the row as expired.
 * cancelAllTimers stops the running timers.
 */
package com.bravolor.teachersystem.main.adapter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.main.FeedbackDetailsNewActivity;
import com.bravolor.teachersystem.main.FeedbackWebViewActivity;
import com.bravolor.teachersystem.main.fragment.ClassManagerFragmentNew;
import com.bravolor.teachersystem.main.model.ClassManagerModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ClassManagerNewAdapter extends BaseMultiItemQuickAdapter<ClassManagerModel.DataBean.CurListBean, BaseViewHolder> {
    /**
     * Used to start FeedbackDetailsNewActivity for a result and to refresh the list after a
     * deadline expires. It stays null until setFragment is called. The refresh calls check for
     * null, but the click listeners do not, so setFragment must run before any feedback button is
     * tapped.
     */
    private ClassManagerFragmentNew classManagerFragmentNew;

    /**
     * Maps the hashCode of a row's remaining-time TextView to that row's timer, so a recycled row
     * can find and cancel the timer it started before.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    public ClassManagerNewAdapter(@Nullable List<ClassManagerModel.DataBean.CurListBean> data) {
        super(data);
        // Items that report type 1 get the header layout and items that report type 2 get the
        // lesson layout. No layout is registered for any other type.
        addItemType(1, R.layout.item_class_manager_time);
        addItemType(2, R.layout.item_class_manager);
        countDownCounters = new SparseArray<>();
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ClassManagerModel.DataBean.CurListBean item) {
        // All views are looked up before the type switch. A type 1 header uses only R.id.time, so
        // the other lookups matter only for type 2 rows.
        final TextView remainder_time = baseViewHolder.getView(R.id.remainder_time);
        final TextView click_feedback = baseViewHolder.getView(R.id.click_feedback);
        final LinearLayout bg_feedback = baseViewHolder.getView(R.id.bg_feedback);
        final TextView state = baseViewHolder.getView(R.id.state);
        final TextView name = baseViewHolder.getView(R.id.name);
        final TextView content = baseViewHolder.getView(R.id.content);
        final TextView grade = baseViewHolder.getView(R.id.grade);
        final TextView currentTime = baseViewHolder.getView(R.id.time);
        final TextView fail_cause = baseViewHolder.getView(R.id.fail_cause);

        switch (baseViewHolder.getItemViewType()) {
            case 1: {
                TextView time = baseViewHolder.getView(R.id.time);
                time.setText(TextUtils.isEmpty(item.titleDate) ? "" : item.titleDate);
                break;
            }
            case 2:
                name.setText(item.studentName);
                content.setText(item.paperTitle);
                grade.setText(item.gradeName);
                currentTime.setText(item.startTime + " - " + item.endTime);

                // isAddFeedback == 1 overrides feedbackStatus. The row then shows only the
                // feedback button, and the card itself is disabled.
                if (item.isAddFeedback == 1) {
                    state.setVisibility(View.GONE);
                    click_feedback.setVisibility(View.VISIBLE);
                    remainder_time.setVisibility(View.GONE);
                    fail_cause.setVisibility(View.GONE);
                    click_feedback.setVisibility(View.VISIBLE);
                    fail_cause.setVisibility(View.GONE);

                    bg_feedback.setBackgroundResource(R.drawable.shape_bg_white_radius_5dp);
                    bg_feedback.setEnabled(false);

                    click_feedback.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is reset before the details screen opens. The result comes
                            // back to the fragment under COMMON_REQUEST_CODE.
                            TeacherConstant.feedbackIsCommit = false;
                            Intent intent = new Intent(mContext, FeedbackDetailsNewActivity.class);
                            intent.putExtra("bean", item);
                            classManagerFragmentNew.startActivityForResult(intent, TeacherConstant.COMMON_REQUEST_CODE);
                        }
                    });

                } else {
                    /*
                  1 已反馈
                  2 待反馈
                  3 已失效
                  4 上课中
                 */
                    switch (item.feedbackStatus) {
                        /*
                         * 1 已反馈
                         */
                        case 1:
                            fail_cause.setVisibility(View.VISIBLE);
                            click_feedback.setVisibility(View.GONE);
                            state.setVisibility(View.VISIBLE);
                            remainder_time.setVisibility(View.GONE);
                            bg_feedback.setBackgroundResource(R.drawable.shape_bg_white_radius_5dp);
                            state.setText("已反馈");
                            fail_cause.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                            if (!TextUtils.isEmpty(item.feedbackCommitTime)) {
                                // Assumes a string shaped like yyyy-MM-dd followed by the time.
                                // Characters 0–3 are the year, 5–6 the month and 8–9 the day, and
                                // everything from index 10 onward (for example " HH:mm:ss") is
                                // appended as is. A non-empty string shorter than 10 characters
                                // throws StringIndexOutOfBoundsException.
                                fail_cause.setText("反馈时间: " + item.feedbackCommitTime.substring(0, 4) + "年"
                                        + item.feedbackCommitTime.substring(5, 7) + "月"
                                        + item.feedbackCommitTime.substring(8, 10) + "日"
                                        + item.feedbackCommitTime.substring(10)
                                );
                            } else {
                                fail_cause.setText("反馈时间: ");
                            }
                            // Views are recycled, and every other branch disables bg_feedback.
                            // Enabling it here is what lets this reused card take clicks that open
                            // the feedback web view.
                            bg_feedback.setEnabled(true);

                            bg_feedback.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, FeedbackWebViewActivity.class);
                                    intent.putExtra("shareBean", item.shareModel);
                                    intent.putExtra("studentName", item.studentName);
                                    mContext.startActivity(intent);
                                }
                            });

                            break;
                        /*
                         * 2 待反馈
                         */
                        case 2:
                            state.setVisibility(View.GONE);
                            click_feedback.setVisibility(View.VISIBLE);
                            remainder_time.setVisibility(View.VISIBLE);
                            fail_cause.setVisibility(View.GONE);
                            click_feedback.setVisibility(View.VISIBLE);

                            fail_cause.setVisibility(View.GONE);
                            bg_feedback.setEnabled(false);
                            bg_feedback.setBackgroundResource(R.drawable.shape_bg_white_radius_5dp);
                            // With a null pattern the default is used. If the deadline is missing
                            // or cannot be parsed, date is null, endTime is 0 and the label shows
                            // no time.
                            Date date = parseServerTime(item.feedbackDeadTime, null);
                            long endTime = date != null ? date.getTime() : 0;
                            String time = date != null ? generateTime(endTime - System.currentTimeMillis()) : "";
                            remainder_time.setText("剩余时间：" + time);
                            // Cancels any timer this same TextView started during an earlier bind,
                            // so a recycled row never has two timers writing to it.
                            CountDownTimer tmp = countDownCounters.get(remainder_time.hashCode());
                            if (null != tmp)
                                tmp.cancel();

                            // Example: a deadline 90 s ahead gives 90000 ms, and the timer ticks
                            // every 1000 ms with labels such as "01:30" and "01:29" until
                            // onFinish. If the value is zero or negative, no timer starts.
                            long countdownInterval = endTime - System.currentTimeMillis();
                            if (countdownInterval > 0) {
                                tmp = new CountDownTimer(countdownInterval, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        remainder_time.setText("剩余时间：" + generateTime(millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        // The bean is changed in place, so the refresh rebinds
                                        // this row through case 3 with the expiry reason.
                                        item.feedbackStatus = 3;
                                        item.invaildCause = "课程超过24小时没有反馈";

                                        if (classManagerFragmentNew != null)
                                            classManagerFragmentNew.refreshAdapter();
                                    }
                                }.start();

                                countDownCounters.put(remainder_time.hashCode(), tmp);
                            } else if (date != null) {
                                item.feedbackStatus = 3;
                                item.invaildCause = "课程超过24小时没有反馈";

                                if (classManagerFragmentNew != null)
                                    classManagerFragmentNew.refreshAdapter();
                            }

                            click_feedback.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TeacherConstant.feedbackIsCommit = false;
                                    Intent intent = new Intent(mContext, FeedbackDetailsNewActivity.class);
                                    intent.putExtra("bean", item);
                                    classManagerFragmentNew.startActivityForResult(intent, TeacherConstant.COMMON_REQUEST_CODE);
                                }
                            });

                            break;
                        /*
                         * 3 已失效
                         */
                        case 3:
                            // Expired rows get the gray card, the status label and the reason
                            // text, and have no button.
                            remainder_time.setVisibility(View.GONE);
                            fail_cause.setVisibility(View.VISIBLE);
                            click_feedback.setVisibility(View.GONE);
                            state.setVisibility(View.VISIBLE);
                            bg_feedback.setEnabled(false);
                            bg_feedback.setBackgroundResource(R.drawable.shape_bg_gray_radius_5dp);
                            state.setText("已失效");
                            fail_cause.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                            fail_cause.setText("失效原因: " + (TextUtils.isEmpty(item.invaildCause) ? "" : item.invaildCause));
                            break;
                        // An in-class row shows only the status label. The cause text, button and
                        // countdown are hidden and the card is disabled.
                        case 4:
                            fail_cause.setVisibility(View.VISIBLE);
                            click_feedback.setVisibility(View.GONE);
                            state.setVisibility(View.VISIBLE);
                            remainder_time.setVisibility(View.GONE);
                            bg_feedback.setBackgroundResource(R.drawable.shape_bg_white_radius_5dp);
                            state.setText("上课中");
                            fail_cause.setVisibility(View.GONE);
                            bg_feedback.setEnabled(false);
                            break;
                        // Any other status changes nothing, so the row keeps whatever visibility
                        // and text its views already had.
                        default:
                            break;
                    }
                }
                break;
        }

    }

    /**
     * Each stored timer is cancelled, which stops further onTick and onFinish callbacks and so any
     * refreshAdapter calls from them. The entries stay in the map, and later binds for the same
     * TextView overwrite them.
     */
    public void cancelAllTimers() {
        if (countDownCounters != null) {
            int size = countDownCounters.size();
            CountDownTimer cdt;
            for (int i = 0; i < size; ++i) {
                // Each timer is looked up by its key, read with keyAt(i).
                cdt = countDownCounters.get(countDownCounters.keyAt(i));
                if (null != cdt)
                    cdt.cancel();
            }
        }
    }

    public void setFragment(ClassManagerFragmentNew classManagerFragmentNew) {
        this.classManagerFragmentNew = classManagerFragmentNew;
    }

    private void specialUpdate() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(getItemCount() - 1);
            }
        };
        handler.post(runnable);
    }

    /**
     * Returns null when time is null or does not match the pattern, because every exception from
     * parse is swallowed below.
     */
    public static Date parseServerTime(String time, String fmt) {
        if (fmt == null || fmt.isEmpty())
            fmt = "yyyy-MM-dd HH:mm:ss";
        // The zone is fixed at GMT+8, so the same server string gives the same instant whatever
        // the device's own time zone is.
        SimpleDateFormat dmf = new SimpleDateFormat(fmt, Locale.CHINESE);
        dmf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));

        Date serviceTime = null;
        try {
            serviceTime = dmf.parse(time);
        } catch (Exception e) {

        }
        return serviceTime;
    }


    // for count down timer
    public static String generateTime(long time) {
        // Truncates to whole seconds. Example: 3725000 ms gives 3725 s, which is 1 h, 2 min and 5
        // s, shown as "01:02:05". 125000 ms gives "02:05".
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Hours are not wrapped at 24, so 30 hours formats as "30:00:00".
        return hours > 0
                ? String.format("%02d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }
}
