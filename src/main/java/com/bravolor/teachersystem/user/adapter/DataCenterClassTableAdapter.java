/*
 * Binds each course-hours card: a strip of month labels, a table view of hours per month, and a
 * summary row of total, average and maximum hours. A selectItem of -1 means no month is selected,
 * and isRequestData decides whether the summary row shows. Tapping a month toggles the selection.
 * Selecting asks the activity given through setActivity to load details for that card position,
 * month and year. Deselecting clears isRequestData and redraws the list.
 */
package com.bravolor.teachersystem.user.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.user.DataCenterClassTableActivity;
import com.bravolor.teachersystem.user.model.DataCenterClassTableDataBean;
import com.bravolor.teachersystem.view.DataCenterTableView;
import com.bravolor.teachersystem.view.MonthsView;

import java.util.ArrayList;
import java.util.List;

public class DataCenterClassTableAdapter extends BaseQuickAdapter<DataCenterClassTableDataBean.DataBeanX.CourseHoursBean,BaseViewHolder> {
    /**
     * One scratch list shared by every bind. It is cleared at the start of each convert so labels
     * from the previous card do not pile up.
     */
    private ArrayList<String> strings = new ArrayList<>();
    private DataCenterClassTableActivity mActivity;

    public DataCenterClassTableAdapter(int layoutResId, @Nullable List<DataCenterClassTableDataBean.DataBeanX.CourseHoursBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final DataCenterClassTableDataBean.DataBeanX.CourseHoursBean item) {
        DataCenterTableView dataCenterTableView = (DataCenterTableView) baseViewHolder.getView(R.id.item_data_center_table_view);
        final MonthsView monthsView = (MonthsView) baseViewHolder.getView(R.id.item_months_view);

        LinearLayout ll_my_class = (LinearLayout) baseViewHolder.getView(R.id.ll_my_class);
        TextView item_title = (TextView) baseViewHolder.getView(R.id.item_title);
        TextView item_my_class = (TextView) baseViewHolder.getView(R.id.item_my_class);
        TextView item_average_class = (TextView) baseViewHolder.getView(R.id.item_average_class);
        TextView max_class = (TextView) baseViewHolder.getView(R.id.max_class);
        View view_line = baseViewHolder.getView(R.id.view_line);

        // Builds labels in the same order as item.data. For example, months 3 and 4 become "3月"
        // and "4月".
        strings.clear();
        for (int i = 0; i < item.data.size(); i++) {
            strings.add(item.data.get(i).month+"月");
        }
        monthsView.setList(strings);

        // With no selection (-1), the month strip's current item is left as it is.
        if (item.selectItem != -1) {
            monthsView.setCurrentItem(item.selectItem);
        }

        // Hours per month, index-aligned with the month labels, so position i in the table matches
        // label i.
        ArrayList<Integer> integers = new ArrayList<>();
        for (int i = 0; i < item.data.size(); i++) {
            integers.add(item.data.get(i).hours);
        }
        dataCenterTableView.setList(integers,item.selectItem);

        // The summary row is visible only after details have been requested for this card.
        // Otherwise the row and its divider line are removed with GONE.
        if (item.isRequestData) {
            ll_my_class.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            item_my_class.setText(""+item.totalHours);
            item_average_class.setText(""+ item.avgHours);
            max_class.setText(""+ item.maxHours);
        }else{
            ll_my_class.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        item_title.setText(item.name);

        dataCenterTableView.setOnItemClickLinstener(new DataCenterTableView.OnItemClickLinstener() {
            @Override
            public void OnItemClick(int position) {
                final DataCenterClassTableDataBean.DataBeanX.CourseHoursBean.DataBean dataBean = item.data.get(position);
                boolean isRequest;
                // Tapping the month that is already selected clears the selection. Tapping any
                // other month selects it.
                if (item.selectItem == position) {
                    item.selectItem = -1;
                    isRequest = false;
                }else {
                    item.selectItem = position;
                    isRequest = true;
                }
                monthsView.setCurrentItem(position, true);

                // On deselect, the whole list is redrawn so this card's summary row disappears.
                if (!isRequest) {
                    item.isRequestData = false;
                    notifyDataSetChanged();
                }else {
                    // With no activity set, the selection still moves but no data is requested.
                    if (mActivity != null) {
                        // Month and year are passed as strings built from the tapped entry,
                        // together with the card's position so the result can be matched back to
                        // this card.
                        mActivity.requestDataInfo(baseViewHolder.getPosition(), ""+dataBean.month,""+dataBean.year);
                    }
                }
            }
        });
    }


    public void setActivity(DataCenterClassTableActivity dataCenterClassTableActivity) {
        this.mActivity = dataCenterClassTableActivity;
    }
}
