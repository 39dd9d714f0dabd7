/*
 * Fills one column of the weekly schedule with a slice of the shared cells list. Column 0 shows
 * row numbers and start times, and the other columns show one day's slots styled by their status.
 * Clicks follow TeacherConstant.currentClassStatus. In transfer mode a single status 0 or 1 cell
 * across all columns is selected, and it is tracked in static TeacherConstant fields that every
 * instance shares. In add mode any number of such cells toggle, and a shared count is kept in step
 * with them. Each selection change asks the activity to refresh its bottom button.
 */
package com.bravolor.teachersystem.classtable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.user.TransferCourseActivity;
import com.bravolor.teachersystem.user.model.AddClassDetailBean;
import com.bravolor.teachersystem.view.RulesDialog;

import java.util.List;

public class AddClassTableDetailsTimeAdapter extends RecyclerView.Adapter<AddClassTableDetailsTimeAdapter.ViewHolder> implements  View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private AddClassDetailBean classTableDetailsBean;
    /**
     * Column index in the parent; 0 marks the number/time column.
     */
    private int mPosition;
    private View mView;
    private TransferCourseActivity mActivity;
    private RecyclerViewOnItemClickListener onItemClickListener;
    /**
     * This column's slice of the bean's cells, null until setData runs.
     */
    private List<AddClassDetailBean.DataBean.CellsBean> list;

    public AddClassTableDetailsTimeAdapter(Context context){
        mContext = context;
        mInflater= LayoutInflater.from(context);
    }

    public void setData(AddClassDetailBean classTableDetailsBean , int position){
        this.classTableDetailsBean = classTableDetailsBean;
        mPosition = position;
        // The cells are split into seven equal columns, so 42 cells give size 6. Any cells beyond
        // 7*size are never shown.
        int size = (classTableDetailsBean.data.cells.size())/7;
        // Column 0 reuses the first day's slice, only for its row count and times.
        if(position == 0){
            //表示为序号
            list = classTableDetailsBean.data.cells.subList(0,size);
        }else{
            // Column p takes cells (p-1)*size up to p*size, so column 3 with size 6 takes indices
            // 12 to 17. subList returns a view, so isCheck set on these items is written into the
            // bean's cells.
            list = classTableDetailsBean.data.cells.subList((position-1)*size,position*size);
        }
    }

    public void setActivity(TransferCourseActivity activity){
        this.mActivity = activity;
    }

    @Override
    public int getItemCount() {
        return list == null?0:list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {
        // Cells in column 0 do nothing, and so does any click before a listener is registered.
        if(onItemClickListener != null && mPosition > 0){
            // The tag is the row index stored in onBindViewHolder.
            int position = (int) v.getTag();
            switch (TeacherConstant.currentClassStatus) {
                // In transfer mode only status 0 or 1 cells can be selected, and an empty status
                // is ignored.
                case TeacherConstant.TRANFER_CLASS:
                    //调课:只有状态为0或1的时段可以选中
                    if (!TextUtils.isEmpty(list.get(position).status)) {
                        int status = Integer.parseInt(list.get(position).status);
                        switch (status) {
                            case 0:
                            // The parent is told first, so it can rebind the previously clicked
                            // column before the shared selection changes.
                            case 1:
                                //设置定位
                                onItemClickListener.onItemClick(v, mPosition, position);
                                // ClassTableItemTempView and ClassTableItemTempPosition hold the
                                // selected cell's view and its column for every column adapter.
                                // Both are needed, because row tags repeat in every column.
                                if (TeacherConstant.ClassTableItemTempView != null) {
                                    //相等
                                    int tempPosition = (int) TeacherConstant.ClassTableItemTempView.getTag();
                                    int currentPosition = (int) v.getTag();
                                    // The same row in the same column deselects the cell and
                                    // resets the flat index to -1. Otherwise the old view is drawn
                                    // back as unselected before the new cell is highlighted;
                                    // tranferClassUpdateView reads that view's own tag, so the row
                                    // argument has no effect here.
                                    if (tempPosition == currentPosition && mPosition == TeacherConstant.ClassTableItemTempPosition) {
                                        //再次点击同一个item则取消选中
                                        updateView(TeacherConstant.ClassTableItemTempView, currentPosition, false);
                                        TeacherConstant.ClassTableItemTempView = null;
                                        TeacherConstant.changeClassTableItemCanSelectPosition = -1;
                                        if (mActivity != null) {
                                            mActivity.updateBottomButtonState();
                                        }
                                        // Leaves the status switch, so the cell just deselected is
                                        // not selected again below.
                                        break;
                                    } else {
                                        //不相等
                                        updateView(TeacherConstant.ClassTableItemTempView, currentPosition, false);
                                    }
                                }
                                // Highlights the clicked cell, records its flat index and makes it
                                // the shared selection.
                                updateView(v, position, true);
                                TeacherConstant.ClassTableItemTempView = v;
                                TeacherConstant.ClassTableItemTempPosition = mPosition;
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                // In add mode status 0 or 1 cells toggle with no single-selection rule, and the
                // listener is not called.
                case TeacherConstant.ADD_CLASS:
                    if (!TextUtils.isEmpty(list.get(position).status)) {
                        int status = Integer.parseInt(list.get(position).status);
                        switch (status) {
                            case 0:
                            case 1:
                                // The boolean is unused here. addClassUpdateView flips the cell's
                                // isCheck and the selected count.
                                updateView(v, position, false);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
            }
        }
    }

    //define interface 这个是给外部调用时，注册的接口
    public static interface RecyclerViewOnItemClickListener {
        // 定义响应点击的方法
        void onItemClick(View item , int position , int listString);
    }

    public void setOnItemClickListener(RecyclerViewOnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mClassTableNumber;
        TextView mClassTableContent;
        RelativeLayout mClassTableContent_Layout;
        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.class_table_details_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mClassTableContent_Layout = (RelativeLayout) view.findViewById(R.id.table_content_layout);
        viewHolder.mClassTableContent = (TextView) view.findViewById(R.id.text_content);
        viewHolder.mClassTableNumber = (TextView) view.findViewById(R.id.text_number);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Stores the row, so onClick and tranferClassUpdateView can find the cell in list.
        holder.itemView.setTag(position);
        //第一列显示序号和时间,其他列按状态显示不同的样式
        if(mPosition == 0){
            // Column 0 shows a 1-based row number.
            holder.mClassTableNumber.setVisibility(View.VISIBLE);
            holder.mClassTableNumber.setText(position+1 + "");
            // Shows the first five characters of the slot time, so every time string must be at
            // least five characters long.
            holder.mClassTableContent.setText(list.get(position).time.substring(0,5));
        }else{
            holder.mClassTableNumber.setVisibility(View.GONE);
            // Statuses 0 and 1 are selectable and drawn as open cells, status 2 only greys the
            // background, and 3 and 4 show the school name in white on their own colours. An empty
            // status is greyed and can't be selected in onClick.
            if(!TextUtils.isEmpty(list.get(position).status)){
                int status = Integer.parseInt(list.get(position).status);
                switch (status){
                    case 0:
                    case 1:
                        holder.mClassTableContent.setText(list.get(position).schoolName);
                        holder.mClassTableContent.setTextColor(Color.BLACK);
                        holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#ffffff"));
                        break;
                    case 2:
                        holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#f6f7f9"));
                        break;
                    case 3:
                        holder.mClassTableContent.setTextColor(Color.WHITE);
                        holder.mClassTableContent.setText(list.get(position).schoolName);
                        holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#ff5f4a"));
                        break;
                    case 4:
                        holder.mClassTableContent.setTextColor(Color.WHITE);
                        holder.mClassTableContent.setText(list.get(position).schoolName);
                        holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#ffe74c"));
                        break;
                }
            }else{
                //无状态时置灰
                holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#f6f7f9"));
            }

            //设置转课的时候
            if(TeacherConstant.currentClassStatus == TeacherConstant.TRANFER_CLASS){
                // In transfer mode, the cell whose date and time equal the ones being transferred
                // is overwritten with a fixed label in black on grey. This runs after the status
                // styling above.
                if(TeacherConstant.Transfer_Day.equals(list.get(position).date)
                        && TeacherConstant.Transfer_TimeSheet.equals(list.get(position).time)
                        ){
                    holder.mClassTableContent.setTextColor(Color.BLACK);
                    holder.mClassTableContent.setText("待调课次");
                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#f6f7f9"));
                }
            }
        }
    }

    /**
     * 根据当前课表状态更新item显示
     * @param v 点击的item
     * @param status item的位置
     * @param isTransfer 是否选中(调课时使用)
     */
    public void updateView(View v , int status , boolean isTransfer){
        // Only transfer mode reads isTransfer, and only add mode reads the int argument. Any other
        // mode does nothing.
        switch (TeacherConstant.currentClassStatus){
            //认领状态
            case TeacherConstant.ADD_CLASS:
                addClassUpdateView(v,status);
                break;
            case TeacherConstant.TRANFER_CLASS:
                tranferClassUpdateView(v,isTransfer);
                break;
        }
    }


    /**
     * 转课状态设置
     * @param v
     */
    private void tranferClassUpdateView(View v , boolean isTransfer){
        // The row comes from the view's tag, not from a parameter, so this acts on whichever cell
        // v was last bound to. Cells whose status isn't 0 or 1 are left as they are.
        int position = (int)v.getTag();
        if(!TextUtils.isEmpty(list.get(position).status)){
            int status = Integer.parseInt(list.get(position).status);
            RelativeLayout mClassTableContent_Layout = (RelativeLayout)v.findViewById(R.id.table_content_layout);
            switch (status){
                case 0:
                case 1:
                    if(isTransfer){
                        mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#62a8fc"));  //设置选中的item背景
                        ((TextView) mClassTableContent_Layout.findViewById(R.id.text_content)).setTextColor(Color.WHITE);
                        // Records a flat index of the selected cell, the column's rows counted
                        // by its size, e.g. column 2, row 3 of six-row columns gives 1*6+3 = 9.
                        // Deselecting here leaves it unchanged; onClick resets it to -1.
                        TeacherConstant.changeClassTableItemCanSelectPosition = (mPosition-1)*list.size()+position;
                        if(mActivity != null){
                            mActivity.updateBottomButtonState();
                        }
                    }else{
                        mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#ffffff"));  //设置可选的item背景
                        ((TextView) mClassTableContent_Layout.findViewById(R.id.text_content)).setTextColor(Color.BLACK);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 每个item的state
     * @param v View
     * @param position=(int)v.getTag()
     */
    private void addClassUpdateView(View v, int position){
        // Only status 0 or 1 cells toggle, and the current isCheck decides the direction.
        if(!TextUtils.isEmpty(list.get(position).status)){
            int status = Integer.parseInt(list.get(position).status);
            RelativeLayout mClassTableContent_Layout = (RelativeLayout)v.findViewById(R.id.table_content_layout);
            switch (status){
                case 0:
                case 1:
                    //判断当前的情况是选中还是非选中
                    if(list.get(position).isCheck){
                        //isCheck == true
                        mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#ffffff"));  //设置可选的item背景
                        // Each toggle moves ClassTableItemSelectNumber by one, so selecting three
                        // cells and then clearing one leaves 2.
                        TeacherConstant.ClassTableItemSelectNumber = TeacherConstant.ClassTableItemSelectNumber - 1;
                        if(mActivity != null){
                            mActivity.updateBottomButtonState();
                        }
                        ((TextView) mClassTableContent_Layout.findViewById(R.id.text_content)).setTextColor(Color.BLACK);
                        list.get(position).isCheck = false;
                    }else{
                        //isCheck == false;
                        mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#62a8fc"));  //设置选中的item背景
                        ((TextView) mClassTableContent_Layout.findViewById(R.id.text_content)).setTextColor(Color.WHITE);
                        TeacherConstant.ClassTableItemSelectNumber = TeacherConstant.ClassTableItemSelectNumber + 1;
                        if(mActivity != null){
                            mActivity.updateBottomButtonState();
                        }
                        list.get(position).isCheck = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 所写Dialog说明
     * @param message
     */
    public void showDialog(String message){
        // Shows a RulesDialog with the given message; with no context nothing is shown.
        if(mContext != null){
            new RulesDialog.builder(mContext).setMessage(message).show();
        }
    }

}
