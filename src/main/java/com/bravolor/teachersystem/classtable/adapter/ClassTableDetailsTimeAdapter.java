/*
 * Renders one column of a class timetable grid as a vertical list of cells. setData picks the
 * column's time-sheet list from the bean; column 0 is drawn as numbered start times, and other
 * columns are drawn as lesson cells whose text and background depend on each entry's open status.
 * onBindViewHolder tags every cell view with its row, and onClick and updateView read that tag
 * back to find the entry. A click in a non-zero column reports (view, column, row) to the
 * listener, returns the previously highlighted cell to its normal color, darkens the clicked one,
 * and remembers it in mView.
 */
package com.bravolor.teachersystem.classtable.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.classtable.model.ClassTableDetailsBean;

import java.util.List;

/**
 * 显示时间列表的适配器
 */
public class ClassTableDetailsTimeAdapter extends RecyclerView.Adapter<ClassTableDetailsTimeAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private ClassTableDetailsBean classTableDetailsBean;
    private List<ClassTableDetailsBean.DataBean.TimeSheetListBean> list;
    //记录点击过的变色
    private View mView;
    /**
     * Column index passed to setData; 0 marks the time-label column, where clicks are ignored and
     * cells show numbered times.
     */
    private int mPosition;

    public ClassTableDetailsTimeAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Must run before the list is shown, because onBindViewHolder reads list without a null check.
     * Columns 0 and 1 both read time-sheet entry 0 (0 and 1 - 1), so the label column takes its
     * times from the same list as the first data column; column 3 reads entry 2.
     */
    public void setData(ClassTableDetailsBean classTableDetailsBean, int position) {
        this.classTableDetailsBean = classTableDetailsBean;
        this.mPosition = position;
        if (position == 0) {
            list = classTableDetailsBean.getData().getTimeSheetList().get(0);
        } else {
            list = classTableDetailsBean.getData().getTimeSheetList().get(position - 1);
        }

    }

    @Override
    public int getItemCount() {
        // Zero rows until setData has assigned a list.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View view) {
        // Needs both a listener and a data column; otherwise the click neither reports nor changes
        // any highlight.
        if (onItemClickListener != null && mPosition > 0) {
            // The tag is the Integer row stored in onBindViewHolder; the cast unboxes it.
            int position = (int) view.getTag();
            onItemClickListener.onItemClick(view, mPosition, position);
            // The old cell is restored before the new one is darkened, so clicking the same cell
            // twice leaves it darkened.
            if (mView != null) {
                // 恢复成正常有背景的颜色
                updateView(mView, false);
            }
            // 设置成有背景的颜色
            updateView(view, true);
            // updateView rereads the tag, so a later restore uses whatever row this view is bound
            // to at that time.
            mView = view;
        }


    }

    //定义接口，返回点击时间
    public interface RecyclerViewOnItemClickListener {
        /**
         * listPosition is the column index given to setData; position is the row within that
         * column.
         */
        void onItemClick(View view, int listPosition, int position);
    }

    //定义成员变量
    private RecyclerViewOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RecyclerViewOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.class_table_details_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.mClassTableContent_Layout = (RelativeLayout) convertView.findViewById(R.id.table_content_layout);
        viewHolder.mClassTableContent = (TextView) convertView.findViewById(R.id.text_content);
        viewHolder.mClassTableNumber = (TextView) convertView.findViewById(R.id.text_number);
        // The adapter itself is the single click listener for every cell; the row comes from the
        // view's tag, not from the holder.
        convertView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The stored row is what onClick and updateView use to index list.
        holder.itemView.setTag(position);
        // Label column: a 1-based row number and the first five characters of the time, e.g.
        // "08:30:00" gives "08:30"; a time shorter than five characters throws.
        if (mPosition == 0) {
            holder.mClassTableNumber.setVisibility(View.VISIBLE);
            holder.mClassTableNumber.setText(position + 1 + "");
            holder.mClassTableContent.setText(list.get(position).getTime().substring(0, 5));
            holder.mClassTableContent.setTextColor(Color.BLACK);
        } else {
            holder.mClassTableNumber.setVisibility(View.GONE);
            // Statuses outside 0 to 4 fall to the default branch and keep whatever text and
            // background the recycled cell had.
            int status = list.get(position).getOpenStatus();
            list.get(position).getTimeGroup();
            int ClassModel = list.get(position).getClassModel();

            switch (status) {
                case 0:
                    // 可上课
                    holder.mClassTableContent.setText("");
                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#f6f7f9"));
                    break;
                case 1:
                case 4:
                    //已下课 和 已签到
                    holder.mClassTableContent.setText("");
                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#22d3a5"));
                    break;
                case 2:
                    // 已排课
                    holder.mClassTableContent.setTextColor(Color.WHITE);
                    List<ClassTableDetailsBean.DataBean.TimeSheetListBean.StudentInfosBean> studentInfos = list.get(position).getStudentInfos();
                    // ClassModel 0 shows the first student's name, or blank when there are none;
                    // any other model shows a class-type label with a student count.
                    if (ClassModel == 0) {
                        if (studentInfos != null && studentInfos.size() > 0) {
                            holder.mClassTableContent.setText(studentInfos.get(0).getStudentName());
                        } else {
                            holder.mClassTableContent.setText("");
                        }

                    } else {
                        // Type names containing "在线" get a fixed label with the count, e.g. three
                        // students give "在线课(3)".
                        boolean contains = list.get(position).getClassTypeName().contains("在线");
                        if (contains) {
                            holder.mClassTableContent.setText("在线课(" + (studentInfos == null ? 0 : studentInfos.size()) + ")");
                        } else {
                            // Otherwise the sub-name is cut to its last three characters before
                            // the count, e.g. "ABCDE" with 2 students gives "CDE(2)"; names under
                            // three characters are used whole.
                            if (list.get(position).getClassTypeNameSub().length() < 3) {
                                holder.mClassTableContent.setText(list.get(position).getClassTypeNameSub() + "(" + (studentInfos != null ? studentInfos.size() : 0) + ")");
                            } else {
                                holder.mClassTableContent.setText(list.get(position).getClassTypeNameSub().substring(list.get(position).getClassTypeNameSub().length() - 3, list.get(position).getClassTypeNameSub().length()) + "(" + (studentInfos != null ? studentInfos.size() : 0) + ")");
                            }
                        }
                    }


                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#ff5f4a"));
                    break;
                case 3:
                    // 已请假
                    holder.mClassTableContent.setTextColor(Color.WHITE);
                    holder.mClassTableContent.setText("已请假");
                    holder.mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#fcb54d"));
                    break;

                default:
                    break;
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mClassTableNumber;
        TextView mClassTableContent;
        RelativeLayout mClassTableContent_Layout;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Finds the row from the view's tag and picks, for that row's status, the darker color when
     * selected or the same color onBindViewHolder uses when not, so deselecting restores the bound
     * look; unknown statuses leave the background unchanged.
     */
    public void updateView(View view, boolean isSelected) {
        int position = (int) view.getTag();
        int status = list.get(position).getOpenStatus();
        RelativeLayout mClassTableContent_Layout = (RelativeLayout) view.findViewById(R.id.table_content_layout);

        switch (status) {
            case 0:
                // 可上课
                if (isSelected) {
                    mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#edeff0"));
                } else {
                    mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#f6f7f9"));
                }
                break;
            case 1:
            case 4:
                // 已下课和已签到
                if (isSelected) {
                    mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#1ec79b"));
                } else {
                    mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#22d3a5"));
                }
                break;
            case 2:
                // 已排课
                if (isSelected) {
                    mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#e85440"));
                } else {
                    mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#ff5f4a"));
                }
                break;
            case 3:
                // 已请假
                if (isSelected) {
                    mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#f1ae4b"));
                } else {
                    mClassTableContent_Layout.setBackgroundColor(Color.parseColor("#fcb54d"));
                }
                break;
            default:
                break;
        }
    }

}
