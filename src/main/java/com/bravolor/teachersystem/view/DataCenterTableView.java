/*
 * Draws a six-column point chart over a striped background row whose columns can be tapped.
 * setList stores the values and the selected index. After layout, the first draw that has values
 * runs setData. setData scales each value against the measured height, moves each column's
 * label-and-circle block down to its value and inserts a line view between the background and the
 * labels. Later updates go through refreshData, which rescales, moves the blocks, passes new
 * offsets to the line view and restyles the selected column. Child order matters: 0 is the
 * background, 1 is the labels until setData puts the line there and pushes the labels to 2.
 */
package com.bravolor.teachersystem.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

public class DataCenterTableView extends RelativeLayout implements View.OnClickListener{

    /**
     * Pixel height taken from the height spec in onMeasure and used as the whole scale range. It
     * is zero until onMeasure runs, which would make every scale step zero.
     */
    private int mChartHeight;

    /**
     * Receives the tapped column index from onClick. While it is null, taps are ignored.
     */
    private OnItemClickLinstener mOnItemClickLinstener;
    private Context mContext;
    /**
     * 图表数据
     */
    private ArrayList<Integer> integers=new ArrayList<>();

    public DataCenterTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    public DataCenterTableView(Context context) {
        this(context,null);
    }

    public DataCenterTableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);

    }

    /**
     * 通过集合来获取当前年级数据
     * @param integers
     * @param position
     */
    public void setList(ArrayList<Integer> integers,int position) {
        // Holds the list by reference; dispatchDraw and refreshData read it later. It must hold
        // one to six values: refreshData calls Collections.max, which throws on an empty list, and
        // value i goes into column i.
        this.integers = integers;
        currentSelectItem=position;
        // Before the first draw with values there is no child at index 2, so this call changes
        // nothing. The draw asked for here runs setData, which applies the stored position.
        refreshData(position);
        invalidate();
    }
    /**
     * -1 means no column is selected. setData applies any other value through refreshData once the
     * line view exists.
     */
    private int currentSelectItem=-1;
    private View tempView;
    private View tempFirstView;

    /**
     * 更新下面年级触摸状态
     * @param position
     */
    private void updateState(int position) {
        // Valid only after setData has inserted the line view: child 0 is the background row and
        // child 2 the label row.
        ViewGroup firstView= (ViewGroup) getChildAt(0);
        ViewGroup childView= (ViewGroup) getChildAt(2);
        // -1 clears the selection. Every label gets the empty outline and the common text color,
        // and each column goes back to its stripe: white for even indices, line_gray for odd ones,
        // as set in addBackgroup.
        if(position==-1) {
            for(int i=0;i<6;i++) {
                LinearLayout childAt = (LinearLayout) firstView.getChildAt(i);
                LinearLayout child = (LinearLayout) childView.getChildAt(i);
                LinearLayout child1 = (LinearLayout) child.getChildAt(0);
                TextView text= (TextView) child1.getChildAt(0);
                text.setBackgroundResource(R.mipmap.text_bound_empty);
                text.setTextColor(getResources().getColor(R.color.app_common_color));
                if((i+1)%2==1) {
                    childAt.setBackgroundColor(0xffffffff);
                }else {
                    childAt.setBackgroundColor(getResources().getColor(R.color.line_gray));
                }
            }
            return;
        }
        for(int i=0;i<6;i++) {
            LinearLayout childAt = (LinearLayout) firstView.getChildAt(i);
            LinearLayout child = (LinearLayout) childView.getChildAt(i);
            LinearLayout child1 = (LinearLayout) child.getChildAt(0);
            TextView text= (TextView) child1.getChildAt(0);
            // The selected column gets a filled label, white text and a tinted stripe (#f3fbff on
            // even indices, line_gap on odd). For example, position 3 tints column 3 with line_gap
            // and resets the other five.
            if(position==i) {
                text.setBackgroundResource(R.mipmap.text_bound_have);
                text.setTextColor(0xffffffff);
                if((i+1)%2==1) {
                    childAt.setBackgroundColor(Color.parseColor("#f3fbff"));
                }else {
                    childAt.setBackgroundColor(getResources().getColor(R.color.line_gap));
                }
            }else {
                text.setBackgroundResource(R.mipmap.text_bound_empty);

                text.setTextColor(getResources().getColor(R.color.app_common_color));
                if((i+1)%2==1) {
                    childAt.setBackgroundColor(0xffffffff);
                }else {
                    childAt.setBackgroundColor(getResources().getColor(R.color.line_gray));
                }


            }
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so setData can read label heights and column widths. The
        // stored height is the spec size, not the view's final measured height.
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        mChartHeight= MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * Set once setData has run, so the line view is added only once; later changes go through
     * refreshData.
     */
    private boolean isFirstEnter=false;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // setData reads measured sizes, so it runs once, after the first layout pass, on the first
        // draw that has values. Until then no line view is added.
        if(!isFirstEnter && !integers.isEmpty()) {
            setData(integers);
            isFirstEnter=true;
        }
    }

    private void initView() {
        addBackgroup();
        // Builds the label row: six equal-weight columns, each holding a hidden vertical block
        // with a value label above a 10dp circle. setData positions each block with a top margin.
        LinearLayout linearLayout=new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        // Clipping is off so a block pushed down by its margin may still draw past its column's
        // bounds.
        linearLayout.setClipChildren(false);
        for(int i=1;i<7;i++) {
            LinearLayout lin=new LinearLayout(mContext);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1);
            lin.setLayoutParams(params);
            lin.setGravity(Gravity.CENTER_HORIZONTAL);
            lin.setClipChildren(false);

            //当前数据点+线动态改变部分
            LinearLayout data = new LinearLayout(mContext);
            data.setOrientation(LinearLayout.VERTICAL);
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            data.setLayoutParams(relativeLayoutParams);
            data.setGravity(Gravity.CENTER);

            TextView textView = new TextView(mContext);
            textView.setTextColor(getResources().getColor(R.color.app_common_color));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0,0, AppUtils.dp2px(3));

            textView.setLayoutParams(layoutParams);

            textView.setBackgroundResource(R.mipmap.text_bound_empty);

            TextView circle = new TextView(mContext);
            ViewGroup.LayoutParams params1 =new ViewGroup.LayoutParams(AppUtils.dp2px(10),AppUtils.dp2px(10));
            circle.setLayoutParams(params1);
            data.addView(textView);
            data.addView(circle);
            // Stays hidden until setData or refreshData gives the column a value, so a column
            // without data shows no point.
            data.setVisibility(INVISIBLE);
            lin.addView(data);
            circle.setBackgroundResource(R.drawable.shape_text_circle);
            lin.setBackgroundColor(0);

            View view=new View(mContext);
            view.setLayoutParams(new LayoutParams(AppUtils.dp2px(1),ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.addView(lin);
        }
        addView(linearLayout);

    }

    /**
     * 添加背景
     */
    private void addBackgroup() {
        // Builds child 0, the striped row that receives the taps.
        LinearLayout linearLayout=new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setClipChildren(false);

        for(int i=1;i<7;i++) {
            LinearLayout lin=new LinearLayout(mContext);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1);
            lin.setLayoutParams(params);
            lin.setGravity(Gravity.CENTER_HORIZONTAL);
        lin.setClipChildren(false);
        // The shared id lets onClick recognise these columns. Tags 0 to 5 are the column indices
        // passed to the listener.
        lin.setId(R.id.table_item_layout);
        lin.setTag(i-1);
        lin.setOnClickListener(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,0,AppUtils.dp2px(3));
        // The loop starts at 1, so odd i is an even column index: columns 0, 2 and 4 are white,
        // and 1, 3 and 5 are line_gray.
        if (i % 2 == 1) {
            lin.setBackgroundColor(Color.WHITE);
        }else {
            lin.setBackgroundColor(getResources().getColor(R.color.line_gray));

        }
        View view=new View(mContext);
            view.setLayoutParams(new LayoutParams(AppUtils.dp2px(1),ViewGroup.LayoutParams.MATCH_PARENT));
            linearLayout.addView(lin);
    }
        addView(linearLayout);

    }

    /**
     * 设置所有区域的数据
     * @param list
     */
    private void setData(ArrayList<Integer> list) {
        // A null or empty list changes nothing and adds no line view.
        if(list!=null&&list.size()!=0){
        LinearLayout childAt = (LinearLayout) this.getChildAt(1);
        Integer max = Collections.max(list);
        // The range top is the next hundred above the maximum, plus 40% headroom. For example, max
        // 250 gives multiple 2, portion 300, then 420. With a 420px height one unit is 1px.
        int multiple = max / 100;
        float portion =( multiple*100+100);
        portion=portion+portion*0.4f;
        float one = mChartHeight / portion;
        LinearLayout childAt1 = (LinearLayout) childAt.getChildAt(0);
        int measuredHeight = childAt1.getChildAt(0).getMeasuredHeight();
        ArrayList<Float> floats=new ArrayList<>();

            for(int i=0;i<list.size();i++) {
                int p=list.get(i);
                // The top margin is the value's distance from the range top minus the label's
                // height, so the circle under the label sits at the value's height. For example,
                // value 250 on the scale above is 170px down; minus a 40px label, the margin is
                // 130.
                float height = (portion - p) * one - measuredHeight;
                floats.add(height);
                LinearLayout parent = (LinearLayout) this.getChildAt(1);
                // Value i goes into column i; there are only six columns.
                LinearLayout item = (LinearLayout) parent.getChildAt(i);

                LinearLayout linearLayout = (LinearLayout) item.getChildAt(0);
                linearLayout.setVisibility(VISIBLE);
                TextView text = (TextView) linearLayout.getChildAt(0);
                text.setText(p+"");
                LinearLayout.LayoutParams item1 = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                item1.setMargins(0,(int) height,0,(int) 0);
            }
            ViewGroup parent1 = (ViewGroup) getChildAt(1);
            int width = parent1.getChildAt(0).getMeasuredWidth();
            int measuredHeight2 = ((ViewGroup) ((ViewGroup) getChildAt(1)).getChildAt(0)).getChildAt(0).getMeasuredHeight();

            // The line view receives the column width, the per-value offsets and the first label's
            // height less 5dp.
            DataCenterTableLineView firstTableLine=new DataCenterTableLineView(mContext,width,floats,measuredHeight2-AppUtils.dp2px(5));
            firstTableLine.setBackgroundColor(0);
            firstTableLine.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            // Index 1 puts the line above the background and below the labels. This shifts the
            // label row to index 2, which refreshData and updateState rely on.
            addView(firstTableLine,1);
            // Applies a selection made through setList before this first draw.
            if(currentSelectItem!=-1) {
                refreshData(currentSelectItem);
            }
        }

    }

    /**
     * 刷新数据并更新选中状态
     * @param position
     */
    public void refreshData(int position) {
            // Uses the same scaling as setData. Collections.max throws if integers is empty.
            Integer max = Collections.max(integers);
            int multiple = max / 100;
            float portion =( multiple*100+100);
            portion=portion+portion*0.4f;
            float one = mChartHeight / portion;
            View childAt3 = getChildAt(2);
            // Until setData has inserted the line view there is no child 2, so nothing is moved or
            // restyled.
            if (childAt3 instanceof LinearLayout) {
                LinearLayout parent = (LinearLayout) childAt3;
                View childAt4 = parent.getChildAt(0);
                if (childAt4 instanceof LinearLayout) {
                    LinearLayout parent1 = (LinearLayout) childAt4;
                    int measuredHeight = parent1.getChildAt(0).getMeasuredHeight();
                    ArrayList<Float> floats=new ArrayList<>();
                    for(int i=0;i<integers.size();i++) {
                        int p=integers.get(i);
                        float height = (portion - p) * one - measuredHeight;
                        floats.add(height);
                        LinearLayout parent2 = (LinearLayout) this.getChildAt(2);
                        LinearLayout item = (LinearLayout) parent2.getChildAt(i);
                        LinearLayout linearLayout = (LinearLayout) item.getChildAt(0);
                        linearLayout.setVisibility(VISIBLE);
                        TextView text = (TextView) linearLayout.getChildAt(0);
                        text.setText(p+"");
                        LinearLayout.LayoutParams item1 = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
                        item1.setMargins(0,(int) height,0,(int) 0);
                    }
                    // Once child 2 exists, child 1 is the line view; it gets the new offsets so
                    // the line follows the moved points.
                    DataCenterTableLineView secondTableLine= (DataCenterTableLineView) getChildAt(1);
                    secondTableLine.setDataAndRefresh(floats);
                    // Runs after the labels are updated so the selection styling lands on the new
                    // state.
                    updateState(position);
                }
            }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.table_item_layout:
                // The tag is the column index set in addBackgroup. The view only reports the tap;
                // the selection changes when the caller passes an index back through setList or
                // refreshData.
                int position= (int) v.getTag();
                if(mOnItemClickLinstener!=null) {
                    mOnItemClickLinstener.OnItemClick(position);
                }
                break;
        }
    }

    /**
     * 设置监听
     * @param linstener
     */
    public void setOnItemClickLinstener(OnItemClickLinstener linstener) {
            this.mOnItemClickLinstener=linstener;
    }
    public interface OnItemClickLinstener {
        void OnItemClick(int position);
    }
}
