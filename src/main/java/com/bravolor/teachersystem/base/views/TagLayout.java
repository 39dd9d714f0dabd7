/*
 * Tag picker that turns each TagValue into a clickable text chip and lays the chips out in a
 * wrapping flow. Each TagValue is stored as its chip's view tag, and selection lives in its
 * isChecked field. The caller's objects therefore change as the user taps, and getResult,
 * getStringResult and isSelected read them back from the children. Taps either toggle freely up to
 * maxNum, with some name pairs kept mutually exclusive, or act as single choice tracked through
 * lastSelected. Call setMaxNum and the selected-style setters before setData, since chips take
 * their mode, starting look and single-choice pruning when created.
 */
package com.bravolor.teachersystem.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.utils.DisplayUtil;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TagLayout extends ViewGroup {
    /**
     * Gap between chips in pixels. onLayout overwrites it when aligning to both ends, and
     * onMeasure then uses the overwritten value.
     */
    private int margin = 0;
    private int selectedBackgroudResouce;
    private int selectedTextColor;
    private int maxNum = 5;
    private boolean isMutiple = true;
    /**
     * The checked chip in single-choice mode, or null when none is checked.
     */
    private TextView lastSelected;
    private boolean isAlignEnds = true;
    private OnTagClicklistener tagClicklistener;
    private boolean clickDisabled;

    public TagLayout(Context context) {
        this(context,null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        margin = DisplayUtil.dip2px(context,7);
        selectedBackgroudResouce = R.drawable.bg_rounded_red_gradient_enable;
        selectedTextColor = getContext().getResources().getColor(R.color.common_white);
    }

    public void setData(List<TagValue> tags){
        // Clears the old chips and the single-choice pointer, so tags from an earlier call no
        // longer count toward getResult or the maximum.
        removeAllViews();
        lastSelected = null;
        for (final TagValue tag : tags) {
            final TextView textView = new TextView(getContext());
            textView.setTextSize(14);
            textView.setText(tag.name);
            textView.setTag(tag);
            setStatus(textView,tag);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                   // A disabled layout changes nothing and reports onTagClick(true), so the caller
                   // can react to the blocked tap.
                   if(clickDisabled){
                       if (tagClicklistener != null) {
                           tagClicklistener.onTagClick(true);
                       }
                       return;
                   }
                    //判断是否为多选框, 且判断选中的数量
                    if(isMutiple) {
                        // Unchecking is always allowed, but checking needs a free slot. Example:
                        // with maxNum 3 and 3 chips checked, tapping an unchecked chip only shows
                        // the limit toast.
                        if(tag.isChecked || getSelectedNum() < maxNum) {
                            if(isCanSeletced(tag)) {
                                changeStatus(textView);
                            }
                        }else{
                            ToastUtils.makeShortText("最多选择"+maxNum+"个选项");
                        }
                    }else{
                        // Single choice: tapping the checked chip clears it, and tapping another
                        // chip first unchecks the previous one.
                        if(tag.isChecked){
                            changeStatus(textView);
                            lastSelected = null;
                        }else{
                            if(lastSelected != null) changeStatus(lastSelected);
                            changeStatus(textView);
                            lastSelected = textView;
                        }
                    }
                    // Reported after every handled tap, including taps refused by the limit or by
                    // the exclusion rules.
                    if (tagClicklistener != null) {
                        tagClicklistener.onTagClick(false);
                    }
                }
            });

            //单选时只保留最后一个选中的标签
            if(!isMutiple && tag.isChecked){
                // If several tags arrive checked in single-choice mode, each earlier one is
                // unchecked as the next appears, so only the last stays checked.
                if(lastSelected == null){
                    lastSelected = textView;
                }else{
                    changeStatus(lastSelected);
                    lastSelected = textView;
                }
            }
            addView(textView);
        }
        requestLayout();
    }

    public void setClickDisabled(boolean clickDisabled) {
        this.clickDisabled = clickDisabled;
    }

    public void setTagClicklistener(OnTagClicklistener tagClicklistener) {
        this.tagClicklistener = tagClicklistener;
    }

    public void setAlignEnds(boolean alignEnds) {
        isAlignEnds = alignEnds;
    }

    /**
     * A maxNum of 1 or less switches to single choice.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        //最大数如果大一,就设置为多选
        isMutiple = maxNum > 1 ? true :false;
    }

    public List<TagValue> getResult() {
        List<TagValue> tags = new ArrayList<>();
        for(int i = 0; i < getChildCount();i++){
            // Every child is assumed to be a chip made by setData; a view added any other way has
            // no TagValue and fails the cast.
            TagValue t = (TagValue) getChildAt(i).getTag();
            if(t.isChecked){
                tags.add(t);
            }
        }
        return tags;
    }

    public List<String> getStringResult() {
        List<String> tags = new ArrayList<>();
        for(int i = 0; i < getChildCount();i++){
            TagValue t = (TagValue) getChildAt(i).getTag();
            if(t.isChecked){
                tags.add(t.name);
            }
        }
        return tags;
    }

    @Override
    public boolean isSelected() {
        boolean result = false;
        for(int i = 0; i < getChildCount();i++){
            if(((TagValue) getChildAt(i).getTag()).isChecked){
                result = true;
                break;
            }
        }
        return result;
    }

    public void setSelectedBackgroudResouce(int selectedBackgroudResouce) {
        this.selectedBackgroudResouce = selectedBackgroudResouce;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    /**
     * Flips the TagValue in place and restyles the chip to match.
     */
    private void changeStatus(TextView text){
        TagValue tag = (TagValue) text.getTag();
        tag.isChecked = !tag.isChecked;
        setStatus(text,tag);
    }

    private void setStatus(TextView text, TagValue tag){
        if(tag.isChecked){
            text.setTextColor(selectedTextColor);
            text.setBackgroundResource(selectedBackgroudResouce);
        }else{
            text.setTextColor(getContext().getResources().getColor(R.color.title_text));
            text.setBackgroundResource(R.drawable.gray_stroke_white_bg);
        }
        // Padding is set after the background because setting a background can replace the view's
        // padding with the drawable's.
        text.setPadding(DisplayUtil.dip2px(TeacherApp.getInstance(), 10), DisplayUtil.dip2px(TeacherApp.getInstance(), 5), DisplayUtil.dip2px(TeacherApp.getInstance(), 10), DisplayUtil.dip2px(TeacherApp.getInstance(), 6));

    }

    private int getSelectedNum(){
        int result = 0;
        for(int i = 0 ; i < getChildCount() ; i++){
            TagValue tagValue = (TagValue) getChildAt(i).getTag();
            if(tagValue.isChecked) result ++;
        }
        return result;
    }

    /**
     * An already checked tag passes, so a tap can always clear it. Otherwise the new tag's name is
     * compared with each checked tag against three fixed exclusive pairs, in both orders. The
     * first conflict shows a toast naming the pair and refuses the tap.
     */
    private boolean isCanSeletced(TagValue newTag){
        if(newTag.isChecked) {
            return true;
        }
        for(int i = 0 ; i < getChildCount();i++){
            TagValue tagValue = (TagValue) getChildAt(i).getTag();
            if(tagValue.isChecked) {
                String value = tagValue.name;
                if(("低频".equals(newTag.name) && value.equals("核心")) || ("低频".equals(value) && newTag.name.equals("核心"))){
                    ToastUtils.makeShortText("低频与核心互斥，无法同时选择");
                    return false;
                }else if(("低频".equals(newTag.name) && value.equals("重点")) || ("低频".equals(value) && newTag.name.equals("重点"))){
                    ToastUtils.makeShortText("低频与重点互斥，无法同时选择");
                    return false;

                }else if(("难点".equals(newTag.name) && value.equals("基础")) || ("难点".equals(value) && newTag.name.equals("基础"))){
                    ToastUtils.makeShortText("难点与基础互斥，无法同时选择");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onLayout(boolean b, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int x = 0;
        int y = 0;
        //计算距离 (宽 - 剩余宽)/(行内标签数-1)
        if (isAlignEnds && count > 1) {
            int childWidths = 0;
            for(int num = 0 ; num < count;num ++){
                childWidths += getChildAt(num).getMeasuredWidth();
            }
            // Spreads the leftover width over the gaps. Example: width 300 and three chips 80 wide
            // give (300 - 240) / 2 = 30, so the chips start at 0, 110 and 220 and the last ends at
            // 300.
            margin = (right - left - childWidths) / (count -1);
        }
        for(int index = 0 ; index < count;index++){
            View view = getChildAt(index);
            // A chip that would pass the right edge starts a new row, one chip height plus the
            // margin lower.
            if(x + view.getMeasuredWidth() > right - left){
                x = 0;
                y += view.getMeasuredHeight() + margin;
            }

            view.layout(x,y,x + view.getMeasuredWidth(),y + view.getMeasuredHeight());
            x += view.getMeasuredWidth() + margin;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Starting at minus the margin lets the first chip add its width without a leading gap.
        int w = -margin;
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        if(size > 0) height = getChildAt(0).getMeasuredHeight();

        // Rows are counted only when not aligning to both ends; otherwise the height stays at one
        // chip.
        if(!isAlignEnds)
        for(int i = 0 ; i < size;i++){
            w += getChildAt(i).getMeasuredWidth() + margin;
            // Example: width 200, margin 14 and chips 90 wide give running totals of 90, then 194,
            // then 298. The third total starts a second row and resets the total to 90.
            if(w >= width){
               height += getChildAt(i).getMeasuredHeight() + margin;
               w = getChildAt(i).getMeasuredWidth();
            }
        }

        // A single chip shrinks the layout to that chip's width.
        if(size == 1){
            width = getChildAt(0).getMeasuredWidth();
        }

        setMeasuredDimension(width,height);
    }

    public static class TagValue{
        public String name;
        public String value;
        public boolean isChecked;

        public TagValue(String name, String value) {
           this(name,value,false);
        }
        public TagValue(String name, String value,boolean isChecked) {
            this.name = name;
            this.value = value;
            this.isChecked = isChecked;
        }
    }

    public interface OnTagClicklistener{
        void onTagClick(boolean isLimitClick);
    }
}
