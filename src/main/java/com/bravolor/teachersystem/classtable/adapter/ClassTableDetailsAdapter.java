/*
 * Shows a read-only weekly schedule as columns, each one a nested vertical RecyclerView driven by
 * ClassTableDetailsTimeAdapter, with column 0 for row numbers and times. When a slot in a day
 * column is clicked, the previously clicked column is rebound. The slot's details are then
 * gathered from the bean's time sheet list into display strings, a status label and a list of
 * names. These are passed to the registered listener together with the slot bean itself. setData
 * and setOnItemClickListener must both be called before any slot is clicked.
 */
package com.bravolor.teachersystem.classtable.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.classtable.model.ClassTableDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class ClassTableDetailsAdapter extends RecyclerView.Adapter<ClassTableDetailsAdapter.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private LayoutInflater mInflater;
    private ClassTableDetailsBean classTableDetailsBean;
    private ClassTableDetailsTimeAdapter adapter;

    private int mListPosition;  //记录listview的position

    private RecyclerViewOnItemClickListener onItemClickListener;
    //主类constructor，用来保存context以及获取LayoutInflater
    public ClassTableDetailsAdapter(Context context){
        mContext = context;
        mInflater= LayoutInflater.from(context);
    }

    public void setData(ClassTableDetailsBean classTableDetailsBean){
        this.classTableDetailsBean = classTableDetailsBean;
    }

    @Override
    public int getItemCount() {
        // There is one column per time sheet list entry plus the leading number column. A null
        // list gives no columns.
        return classTableDetailsBean.getData().getTimeSheetList() == null?0:classTableDetailsBean.getData().getTimeSheetList().size()+1;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {

    }

    //define interface 这个是给外部调用时，注册的接口
    public static interface RecyclerViewOnItemClickListener {
        // 定义响应点击的方法
        //boolean:是否有详情,String time:上课日期,String timeDetail:具体时间,String schoolName:指定到校
        // info:状态说明,List<String> nameList:上课学生姓名列表
        // ClassTableDetailsBean.DataBean.TimeSheetListBean timeSheetListBean:点击的时段bean
        void onItemClick(boolean item, String time, String timeDetail, String schoolName, String info , ArrayList<String> nameList ,
                         ClassTableDetailsBean.DataBean.TimeSheetListBean timeSheetListBean);
    }

    public void setOnItemClickListener(RecyclerViewOnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mClassTableTime;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.class_table_details_time, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mClassTableTime = (RecyclerView) view.findViewById(R.id.class_table_time);

        LinearLayoutManager linearLayout_time = new LinearLayoutManager(mContext);
        linearLayout_time.setOrientation(LinearLayoutManager.VERTICAL);
        viewHolder.mClassTableTime.setLayoutManager(linearLayout_time);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag holds the column index.
        holder.itemView.setTag(position);

        //设置改item的宽度,以百分比的形式
        ViewGroup.LayoutParams params = holder.mClassTableTime.getLayoutParams();
        if(position == 0){
            // Every column gets one eighth of the screen width, so a 1080 px screen gives 135 px.
            params.width = mContext.getResources().getSystem().getDisplayMetrics().widthPixels/8;
        }else{
            params.width = mContext.getResources().getSystem().getDisplayMetrics().widthPixels/8;
        }
        // A fresh nested adapter is built on each bind, so a rebound column is drawn again from
        // the bean and loses any highlight.
        adapter = new ClassTableDetailsTimeAdapter(mContext);
        adapter.setData(classTableDetailsBean ,position);
        holder.mClassTableTime.setAdapter(adapter);

        adapter.setOnItemClickListener(new ClassTableDetailsTimeAdapter.RecyclerViewOnItemClickListener() {
            @Override
            //上层item的position和下层的
            public void onItemClick(View view, int listPostion , int postion) {
                // Column 0 clicks are ignored. The first click in a day column only records it,
                // because notifiChange skips 0.
                if(listPostion > 0){
                    //如果不是仅仅是同个listPosition
                    if(mListPosition != listPostion){
                        //通知原先的listview刷新界面
                        notifiChange(mListPosition);
                        mListPosition = listPostion;
                    }
                    // Entry listPostion-1 of the time sheet list holds that day's slots. The raw
                    // cast assumes each entry is a list of TimeSheetListBean, and postion indexes
                    // into that list.
                    List<ClassTableDetailsBean.DataBean.TimeSheetListBean> listBean = (List) classTableDetailsBean.getData().getTimeSheetList().get(listPostion - 1);
                    if(listBean != null && listBean.size() >0){
                        String time ;
                        String timeDetail;
                        int status = listBean.get(postion).getOpenStatus();
                        listBean.get(postion).getTimeGroup();
                        String schoolName = listBean.get(postion).getSchoolName();
                        String info = "";
                        ArrayList<String> nameList = new ArrayList<>();

                        //上课时间,格式为 日期 (星期)
                        time = listBean.get(postion).getTeacherDate() + " (" + listBean.get(postion).getWeekDay() + ") ";
                        // The time string is the date, then the weekday in parentheses, then a
                        // trailing space, so date D and weekday W give "D (W) ".
                        timeDetail = listBean.get(postion).getTime();
                        // Statuses 1 and 4 give the open label and the class type name. Status 2
                        // gives the product name and every student's name. Statuses 3 and 0 give a
                        // fixed label with one matching line. Any other status leaves info and
                        // nameList empty.
                        switch (status) {
                            case 1:
                                info = "已开放";
                                //班型名字
                                nameList.add(listBean.get(postion).getClassTypeName());
                                break;
                            case 4:
                                //与已开放有异曲同工的模式
                                info = "已开放";
                                nameList.add(listBean.get(postion).getClassTypeName());
                                break;
                            case 2:
                                info = listBean.get(postion).getProductName();
                                //上课学生名字
                                List<ClassTableDetailsBean.DataBean.TimeSheetListBean.StudentInfosBean> studentInfos = listBean.get(postion).getStudentInfos();
                                // A null or empty student list leaves nameList empty.
                                if(studentInfos != null && studentInfos.size()>0){
                                    for(int i = 0 ; i < studentInfos.size() ; i++){
                                        nameList.add(studentInfos.get(i).getStudentName());
                                    }
                                }
                                break;
                            case 3:
                                info = "已请假";
                                nameList.add("该时段已请假");
                                break;
                            case 0:
                                info = "未开放";
                                nameList.add("该时段未开放");
                                break;
                        }
                        // The details flag is always true here, and the clicked slot bean is
                        // passed along with the strings.
                        onItemClickListener.onItemClick(true , time ,timeDetail , schoolName , info , nameList , listBean.get(postion));
                    }
                }
            }
        });
    }

    /**
     * Rebinds one column; 0 is skipped, which covers mListPosition's starting value.
     */
    public void notifiChange(int position){
        if(position > 0){
            notifyItemChanged(position);
        }
    }

}
