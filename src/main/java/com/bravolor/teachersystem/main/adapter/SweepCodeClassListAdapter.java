/*
 * Binds one row per class plan for a scan-to-sign-in list, built on BaseQuickAdapter's convert
 * callback. Each row shows the time range, product name, school and class type, up to three
 * student names, and an online or offline badge. For offline lessons that are not over, a scan
 * button is shown; otherwise a sign-in status label is shown. Two setters, for the channel and the
 * branch-school flag, decide at the end of each bind whether those scan controls stay visible.
 * Taps on the scan button reach the registered listener with the row position shifted down by one.
 */
package com.bravolor.teachersystem.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.main.model.SweepCodeListBean;

import java.util.List;

public class SweepCodeClassListAdapter extends BaseQuickAdapter<SweepCodeListBean.DataBean.ClassPlanDetailRespBean,BaseViewHolder>{

    /**
     * Receives scan-button taps; when it is null, taps are ignored.
     */
    private SweepCodeClickLinstener mSweepCodeClickLinstener;
    /**
     * Defaults to false, so scan controls stay hidden until the setter turns this on, unless the
     * channel rule in convert applies.
     */
    private boolean mIsShowSweepCode;       //是否是分校，分校需要展示扫码界面
    /**
     * Defaults to 0; only the value 3, combined with a new-class-type item, keeps the scan
     * controls visible.
     */
    private int feedbackChannel;   //渠道值


    public SweepCodeClassListAdapter(int layoutResId, @Nullable List<SweepCodeListBean.DataBean.ClassPlanDetailRespBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SweepCodeListBean.DataBean.ClassPlanDetailRespBean item) {
        TextView skip_sweep_code = baseViewHolder.getView(R.id.skip_sweep_code);
        TextView success_warn = baseViewHolder.getView(R.id.success_warn);
        TextView time = baseViewHolder.getView(R.id.time);
        TextView state=baseViewHolder.getView(R.id.state);
        TextView class_type=baseViewHolder.getView(R.id.class_type);
        TextView name=baseViewHolder.getView(R.id.name);
        TextView face_teach=baseViewHolder.getView(R.id.face_teach);
        TextView network_teach=baseViewHolder.getView(R.id.network_teach);
        TextView class_grade=baseViewHolder.getView(R.id.class_grade);
        // Both times must be at least five characters long, or substring throws; a start of
        // "08:30:00" and an end of "10:00:00" show as "08:30-10:00".
        time.setText(item.startTime.substring(0,5) + "-" + item.endTime.substring(0,5));
        class_grade.setText(item.productName);

        // Only offline lessons in state 0 or 1 set this to true; online lessons and any other
        // state leave it false.
        boolean isCanSweepCode = false;     // 课程状态 0 : 未开始 1：上课中  2：结束
        if(item.onLine){//线上
            state.setVisibility(View.GONE);
        }else{//线下
            state.setVisibility(View.VISIBLE);
            switch (item.courseState){
                case 0:
                    state.setText("未开始");
                    state.setTextColor(mContext.getResources().getColor(R.color.app_common_color2));
                    isCanSweepCode=true;
                    break;
                case 1:
                    state.setText("上课中");
                    state.setTextColor(mContext.getResources().getColor(R.color.app_common_color2));
                    isCanSweepCode=true;
                    break;
                case 2:
                    state.setText("已结束");
                    state.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    isCanSweepCode=false;
                    break;
            }
        }
        if(item.onLine){
            network_teach.setVisibility(View.VISIBLE);
            face_teach.setVisibility(View.GONE);
        }else{
            network_teach.setVisibility(View.GONE);
            face_teach.setVisibility(View.VISIBLE);
        }
        class_type.setText((item.schoolName == null ? "" : item.schoolName) + " | " + (item.categoryType == 0 ? "1对1" : "1对多"));

        StringBuilder student = new StringBuilder("");
        if(item.infoList != null){
            // More than three students: the first three are joined with "、" and "等" is added, so
            // five students A to E show "A、B、C等"; a null list leaves the text empty.
            if(item.infoList.size() > 3){
                for(int i = 0; i < 3; i++){
                    if(i == 0){
                        student.append(item.infoList.get(i).studentName);
                    }else{
                        student.append("、" + item.infoList.get(i).studentName);
                    }
                }
                student.append("等");
            }else{
                for(int i = 0; i < item.infoList.size(); i++){
                    if(i == 0){
                        student.append(item.infoList.get(i).studentName);
                    }else{
                        student.append("、" + item.infoList.get(i).studentName);
                    }
                }
            }
        }
        name.setText(student.toString());

        // Offline lessons that can still be scanned show the scan button in place of the status
        // label; every other case shows the label.
        if(isCanSweepCode){
            if(item.onLine){
                skip_sweep_code.setVisibility(View.GONE);
                success_warn.setVisibility(View.VISIBLE);
            }else{
                skip_sweep_code.setVisibility(View.VISIBLE);
                success_warn.setVisibility(View.GONE);
            }
        }else {
            skip_sweep_code.setVisibility(View.GONE);
            success_warn.setVisibility(View.VISIBLE);
        }

        // Values other than 0, 1 and 2 leave the label's text and colour as they were.
        switch (item.scanState){   //0->未签到 1->sucess
            case 0:
                success_warn.setText("未签到");
                success_warn.setTextColor(mContext.getResources().getColor(R.color.app_common_color2));
                break;
            case 1:
                success_warn.setText("签到成功");
                success_warn.setTextColor(mContext.getResources().getColor(R.color.common_text_select));
                break;
            case 2:
                success_warn.setText("无需签到");
                success_warn.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                break;
        }

        // The position is stored at bind time and read back from the tag inside the listener, so
        // one listener shape serves every row.
        skip_sweep_code.setTag(baseViewHolder.getPosition());
        skip_sweep_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if(mSweepCodeClickLinstener != null){
                    // The listener receives the stored position minus one, so a row stored at
                    // position 3 reports 2.
                    mSweepCodeClickLinstener.OnSweepCodeClick(position - 1);
                }
            }
        });

        //渠道3的新班型或分校展示扫码相关控件，否则全部隐藏
        if ((feedbackChannel == 3 && item.isNewClassType == 1) || mIsShowSweepCode) {
        } else {
            skip_sweep_code.setVisibility(View.GONE);
            state.setVisibility(View.GONE);
            success_warn.setVisibility(View.GONE);
        }

    }

    /**扫码点击回调接口*/
    public  interface  SweepCodeClickLinstener{
        void OnSweepCodeClick(int position);
    }

    public  void  setOnSweepCodeClickLinstener(SweepCodeClickLinstener sweepCodeClickLinstener){
        mSweepCodeClickLinstener=sweepCodeClickLinstener;
    }
    /**
     * 设置分校是否显示扫码界面
     * @param isShowSweepCode
     */
    public void setIsShowSweepCode(boolean isShowSweepCode){
        this.mIsShowSweepCode=isShowSweepCode;
    }

    /**
     * 设置渠道
     * @param feedbackChannel
     */
    public void setFeedbackChannel(int feedbackChannel) {
        this.feedbackChannel = feedbackChannel;
    }
}
