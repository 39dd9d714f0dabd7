/*
 * Shows the outline lessons of one course module for a class, so a teacher filling in on-site
 * feedback can pick one, and returns the chosen lesson to the caller. open starts this screen for
 * a result, passing the class, module, term, lesson number and student details as extras. initView
 * fills the student header and calls getData, which loads outlines into MyAdapter and scrolls to
 * the current lesson. Tapping the module title loads or shows a slide-up module panel, and a tap
 * on a module row there switches module_id and reloads. Tapping a lesson asks for confirmation,
 * then finishes with the module id, the module name and the lesson data.
 */
package com.bravolor.teachersystem.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.base.ui.SimpleDialog;
import com.common.base.utils.DisplayUtil;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.base.views.SlipView;
import com.bravolor.teachersystem.main.model.FeedbackModuleListModel;
import com.bravolor.teachersystem.main.model.KnowLedge;
import com.bravolor.teachersystem.main.model.KnowLedgeData;
import com.bravolor.teachersystem.main.model.KnowLedgeListModel;
import com.bravolor.teachersystem.utils.AppUtils;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 现场反馈：课程章节列表
 */
public class ClassListActivity extends BaseActivity2 implements View.OnClickListener, EmptyView.EmptyClickListener {

    private ListView listView;
    private TextView tvShu;
    private TextView tvName;
    private TextView tvClassNum;
    private TextView tvClass;
    private ImageView ivSex;
    /**
     * Outline rows from the last non-empty successful load; null until then, which MyAdapter
     * counts as zero rows.
     */
    private List<KnowLedgeData> knowLedgeDatas;

    private String classId;
    private String term;
    /**
     * The current lesson number as a 1-based decimal string; it is sent with both requests and
     * decides the scroll position in getData.
     */
    private String curNum;
    /**
     * module_id and module_name change after creation: getData overwrites module_id from the
     * server and a module row tap replaces both, so the result intent carries whichever module is
     * current when the lesson is tapped.
     */
    private String module_id;
    private String module_name;
    private String stu_id;
    private String stu_name;
    private String stu_sex;
    private String grade_name;
    private String time;
    private MyAdapter myAdapter;

    /**
     * Request code that open passes to startActivityForResult; the caller's onActivityResult
     * matches the result on it.
     */
    public static final int CLASSLIST_REQUEST_ID = 99;
    private View layoutModule;
    private ListView listViewModule;
    /**
     * Modules for the slide-up panel, fetched on the first title tap and then reused, so later
     * taps only show the panel.
     */
    private List<FeedbackModuleListModel.ModuleData> moduleList;
    private ModuleAdapter moduleAdapter;
    private Animation animIn;
    private Animation animOut;
    private TextView tvTitle;

    /**
     * The context is cast to Activity to start for a result, so an application or service context
     * throws ClassCastException. Arguments passed as null travel as null extras.
     */
    public static void open(Context context, String classId, String module_id, String module_name,
                            String term, String curNum,
                            String stu_id, String stu_name, String stu_sex,
                            String grade_name, String time) {
        Intent intent = new Intent(context, ClassListActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("term", term).putExtra("curNum", curNum)
                .putExtra("module_id", module_id)
                .putExtra("stu_id", stu_id).putExtra("stu_name", stu_name)
                .putExtra("stu_sex", stu_sex).putExtra("time", time)
                .putExtra("grade_name", grade_name).putExtra("module_name", module_name);
        ((Activity) context).startActivityForResult(intent, CLASSLIST_REQUEST_ID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSoftInputOutsideEditText();

        // Any extra the caller left out reads back as null; an empty module_name is later filled
        // in by getData from the response.
        classId = getIntent().getStringExtra("classId");
        term = getIntent().getStringExtra("term");
        curNum = getIntent().getStringExtra("curNum");
        module_id = getIntent().getStringExtra("module_id");
        module_name = getIntent().getStringExtra("module_name");
        stu_id = getIntent().getStringExtra("stu_id");
        stu_name = getIntent().getStringExtra("stu_name");
        stu_sex = getIntent().getStringExtra("stu_sex");
        grade_name = getIntent().getStringExtra("grade_name");
        time = getIntent().getStringExtra("time");
        setContentView(R.layout.activity_class_list);
    }

    @Override
    protected void getView() {
        ((HeadTitleBar) findViewById(R.id.head_title_bar)).setOnBackClick(this);
        listView = (ListView) findViewById(R.id.list_view);
        tvShu = (TextView) findViewById(R.id.tv_shu);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvClass = (TextView) findViewById(R.id.tv_class);
        tvClassNum = (TextView) findViewById(R.id.tv_num_class);
        ivSex = (ImageView) findViewById(R.id.iv_sex);

        layoutModule = findViewById(R.id.layout_module);
        listViewModule = (ListView) findViewById(R.id.list_view_module);
    }

    @Override
    protected void initView() {
        myAdapter = new MyAdapter();
        moduleAdapter = new ModuleAdapter();
        listView.setAdapter(myAdapter);
        listViewModule.setAdapter(moduleAdapter);
        AppUtils.setTermText(tvShu, term);
        tvName.setText(stu_name);
        ivSex.setImageResource(AppUtils.getSexImageResouce(stu_sex));
        tvClass.setText(grade_name);
        tvClassNum.setText(curNum);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(module_name);

        // The first load runs with the module_id taken from the intent.
        getData();

        // The first tap fetches modules, and getModuleListData opens the panel on success; later
        // taps only show the cached list. A failed or empty fetch leaves moduleList empty, so the
        // next tap fetches again.
        findViewById(R.id.layout_module_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moduleList == null || moduleList.size() <= 0) {
                    getModuleListData();
                } else {
                    layoutModule.setVisibility(View.VISIBLE);
                    layoutModule.startAnimation(animIn);
                }
            }
        });

        // These are assigned after the click listener is set, which works because the listener
        // only runs on a later tap on the main thread, after initView has returned.
        animIn = AnimationUtils.loadAnimation(this, R.anim.in_from_down);
        animOut = AnimationUtils.loadAnimation(this, R.anim.out_to_down);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Posts module_id, class_id and cur_num to the outline endpoint while a progress dialog shows.
     * A successful result with at least one outline replaces the list, takes the server's
     * module_id, fills module_name only if it was empty and hides the empty view. An empty or
     * unsuccessful result shows the empty view, and a network error shows a toast and the
     * network-error view; onEmptyClick reruns this load.
     */
    private void getData() {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("module_id", module_id));
        paramPairs.add(new BasicNameValuePair("class_id", classId));
        paramPairs.add(new BasicNameValuePair("cur_num", curNum));
        APIWrapper.post(this, ServerConfig.GET_OUTLINE_KNOWLEDGE_LIST_BY_MUDOLE, paramPairs,
                new RequestListener<KnowLedgeListModel>() {
                    @Override
                    public void onException(RequestException e) {
                        ToastUtils.makeShortText(R.string.net_error_toast);
                        dismissDialog();
                        showNetErrorView(ClassListActivity.this);
                    }

                    @Override
                    public void onComplete(KnowLedgeListModel model) {
                        dismissDialog();
                        if (CommonModel.onCompleteResult(model)) {
                            // When a new result is empty, the previous outlines stay in
                            // knowLedgeDatas behind the empty view.
                            if (model.data != null && model.data.outlines != null && model.data.outlines.size() > 0) {
                                knowLedgeDatas = model.data.outlines;
                                myAdapter.notifyDataSetChanged();

                                module_id = model.data.module_id;
                                if (TextUtils.isEmpty(module_name)) {
                                    module_name = model.data.module_name;
                                    tvTitle.setText(module_name);
                                }
                                // scroll to the current lesson once the list is laid out
                                listView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(curNum)) {
                                            // A zero delay queues the scroll until after the
                                            // adapter change has been handled. curNum is 1-based:
                                            // "3" selects row index 2, but only when the list has
                                            // at least three rows. An empty curNum skips the
                                            // scroll, and a non-numeric one makes parseInt throw
                                            // NumberFormatException.
                                            int num = Integer.parseInt(curNum) - 1;
                                            if (num >= 0) {
                                                if (num < listView.getCount()) {
                                                    listView.setSelection(num);
                                                }
                                            }
                                        }
                                    }
                                }, 0);

                                dismissEmptyView();
                            } else {
                                showEmptyView(ClassListActivity.this);
                            }
                        } else {
                            showEmptyView(ClassListActivity.this);
                        }
                    }
                });
    }

    /**
     * Fetches modules for classId and cur_num. A successful non-empty list is cached and the panel
     * slides in, and an empty list shows a toast. A network error shows only a toast and an
     * unsuccessful result shows nothing; both leave moduleList unchanged, so the next title tap
     * tries again.
     */
    private void getModuleListData() {
        showDialog();
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("classId", classId));
        paramPairs.add(new BasicNameValuePair("cur_num", curNum));
        APIWrapper.post(this, ServerConfig.GET_MUDOLE_LIST, paramPairs,
                new RequestListener<FeedbackModuleListModel>() {
                    @Override
                    public void onException(RequestException e) {
                        ToastUtils.makeShortText(R.string.net_error_toast);
                        dismissDialog();
                    }

                    @Override
                    public void onComplete(FeedbackModuleListModel model) {
                        dismissDialog();
                        if (CommonModel.onCompleteResult(model)) {
                            if (model.data != null && model.data.size() > 0) {
                                moduleList = model.data;
                                moduleAdapter.notifyDataSetChanged();

                                layoutModule.setVisibility(View.VISIBLE);
                                layoutModule.startAnimation(animIn);
                            } else {
                                ToastUtils.makeShortText("模块数据为空");
                            }
                        }
                    }
                });
    }

    @Override
    public void onEmptyClick(int type) {
        // Retrying from the empty or network-error view repeats the outline load with the current
        // module_id.
        getData();
    }

    /**
     * Back first closes an open module panel with the slide-out animation; only when the panel is
     * hidden does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (layoutModule.getVisibility() == View.VISIBLE) {
            layoutModule.setVisibility(View.GONE);
            layoutModule.startAnimation(animOut);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Rows are outline lessons; getItem and getItemId return the position, so every lookup indexes
     * knowLedgeDatas directly.
     */
    private class MyAdapter extends BaseAdapter {
        /**
         * Shared inflater for the knowledge-point views made in addPointView.
         */
        private LayoutInflater inflater = LayoutInflater.from(ClassListActivity.this);

        @Override
        public int getCount() {
            return knowLedgeDatas == null ? 0 : knowLedgeDatas.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final KnowLedgeData data = knowLedgeDatas.get(i);
            ViewHolder holder;
            if (view == null) {
                // Inflated without a parent; the holder is stored in the tag so recycled rows skip
                // the findViewById lookups.
                view = LayoutInflater.from(ClassListActivity.this).inflate(R.layout.item_class_list, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tvTitleNum.setText("第" + data.order + "讲");
            holder.tvTitle.setText(data.outline_name);

            addPointView(holder, data.knowLedges);
            // A new listener is set on every bind, so the dialog and the result use this row's
            // lesson rather than the lesson the view was first made for.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming finishes with RESULT_OK and the extras module_id, module_name and
                    // knowledgedata; cancelling leaves the screen as it is. Passing the lesson to
                    // putExtra means KnowLedgeData is Serializable or Parcelable.
                    new SimpleDialog(ClassListActivity.this).showCancelText()
                            .setSureText(R.string.change)
                            .setMessage("已选择第" + data.order + "讲" + data.outline_name +
                                    "，本次已填写的内容将被替换")
                            .setClickListener(new SimpleDialog.DialogClickListener() {
                                @Override
                                public void sureClick() {
                                    Intent intent = new Intent();
                                    intent.putExtra("module_id", module_id);
                                    intent.putExtra("module_name", module_name);
                                    intent.putExtra("knowledgedata", data);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void cancelClick() {
                                }
                            }).show();
                }
            });
            return view;
        }

        /**
         * Refills the row's SlipView with one view per knowledge point, reusing by index the views
         * the row already held.
         */
        private void addPointView(ViewHolder holder, List<KnowLedge> knowLedges) {
            // reuse the point views already inflated in this row
            List<View> oldViews = holder.slipView.getChildViews();
            // The children are cleared here, while the list fetched above still keeps them for
            // reuse.
            holder.slipView.removeAllViews();
            if (knowLedges != null) {
                int count = knowLedges.size();
                holder.tvNumPoint.setText(count + "");
                List<View> childViews = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    View view;
                    // Example: a recycled row with 2 old views bound to 3 points reuses both and
                    // inflates one more; bound to 1 point, it reuses the first and drops the
                    // second.
                    if (oldViews == null || i >= oldViews.size()) {
                        view = inflater.inflate(R.layout.item_class_point, null);
                    } else {
                        view = oldViews.get(i);
                    }
                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                    tvName.setText(knowLedges.get(i).knowledge);

                    childViews.add(view);
                }
                holder.slipView.addChildViews(childViews);
            } else {
                // A null list shows 0 and leaves the SlipView empty; an empty list also shows 0,
                // through count in the branch above.
                holder.tvNumPoint.setText("0");
            }
        }
    }

    /**
     * Caches a lesson row's subviews, so findViewById runs only when the row is first inflated.
     */
    private static class ViewHolder {
        public TextView tvTitleNum;
        public TextView tvTitle;
        public TextView tvNumPoint;
        public SlipView slipView;

        public ViewHolder(View convertView) {
            tvTitleNum = (TextView) convertView.findViewById(R.id.tv_title_num);
            tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            tvNumPoint = (TextView) convertView.findViewById(R.id.tv_num_point);
            slipView = (SlipView) convertView.findViewById(R.id.slip_view);
        }
    }

    /**
     * Panel rows are plain TextViews built in code, so no layout file is inflated for them.
     */
    private class ModuleAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            return moduleList == null ? 0 : moduleList.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final FeedbackModuleListModel.ModuleData data = moduleList.get(i);

            TextView textView;
            if (view == null) {
                textView = new TextView(ClassListActivity.this);
                textView.setTextSize(14);
                textView.setMaxLines(1);
                textView.setTextColor(getResources().getColor(R.color.title_text));
                // 12dp is converted to pixels for the screen density and pads the top, right and
                // bottom; the left edge gets no padding.
                int dp12 = DisplayUtil.dip2px(ClassListActivity.this, 12);
                textView.setPadding(0, dp12, dp12, dp12);
            } else {
                textView = (TextView) view;
            }
            textView.setText(data.name);

            // Picking a module replaces module_id and module_name, closes the panel and reloads
            // outlines for that module; curNum is sent unchanged, so the scroll target is still
            // the same lesson number.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    module_id = data.id;
                    module_name = data.name;
                    tvTitle.setText(module_name);
                    layoutModule.setVisibility(View.GONE);
                    layoutModule.startAnimation(animOut);

                    getData();
                }
            });
            return textView;
        }
    }


}
