/*
 * Loads the full list of new students in one request with no paging and shows it through an
 * adapter that reads the same list object. The fragment registers on the default EventBus when its
 * view is built and unregisters in onDestroy. A SubmitEvent triggers a reload only when rows are
 * already held. updateData lets a caller patch one row's model and repaint its visible item
 * without a reload. A successful response replaces all rows, while a failed one keeps the old rows
 * and shows a placeholder only when nothing is held.
 */
package com.bravolor.teachersystem.user.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseFragment;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.user.SubmitEvent;
import com.bravolor.teachersystem.user.adapter.StudentNewAdapter;
import com.bravolor.teachersystem.user.model.NewVersionNewStudentListModel;
import com.bravolor.teachersystem.user.model.NewVersionNewStudentModel;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentNewFragment extends BaseFragment implements View.OnClickListener, EmptyView.EmptyClickListener {

    private ListView listView;
    private StudentNewAdapter myAdapter;
    /**
     * Shared with the adapter and only cleared and refilled in place, never reassigned, so the
     * adapter always sees the current rows.
     */
    private List<NewVersionNewStudentModel> studentList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_student, null);
        // onCreateView can run again on the same instance while onDestroy unregisters once, and
        // EventBus rejects a second registration of the same subscriber, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        listView = view.findViewById(R.id.list_view);
        rootView = view.findViewById(R.id.rootView);
        initView();
        return view;
    }

    private void initView() {
        myAdapter = new StudentNewAdapter(getContext(),studentList);
        listView.setAdapter(myAdapter);
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    private void getData() {
        // Shown on every fetch, including event-driven and retry reloads; both callbacks dismiss
        // it.
        showDialog();
        // Posted with no parameters, so the whole list comes back in a single response.
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        APIWrapper.post(getActivity(), ServerConfig.GET_NEW_STUDENTS, paramPairs,
                new RequestListener<NewVersionNewStudentListModel>(){

                    @Override
                    public void onException(RequestException e) {
                        ToastUtils.makeShortText(R.string.net_error_toast);

                        dismissDialog();

                        if (studentList.size() == 0) {
                            showNetErrorView(StudentNewFragment.this, false);
                        }
                    }

                    @Override
                    public void onComplete(NewVersionNewStudentListModel model) {
                        dismissDialog();

                        // A successful response replaces the rows entirely, so rows removed on the
                        // server also disappear here.
                        if (CommonModel.onCompleteResult(model) && model.data != null ) {
                                studentList.clear();
                                studentList.addAll(model.data);
                                myAdapter.notifyDataSetChanged();

                                if (studentList.size() == 0) {
                                    showEmptyView(StudentNewFragment.this, false);
                                } else {
                                    dismissEmptyView();
                                }
                        } else {
                            // A failed result keeps any rows already held, and shows the empty
                            // view rather than the network-error view only when there are none.
                            if (studentList.size() == 0) {
                                showEmptyView(StudentNewFragment.this, false);
                            }
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread, so getData and the adapter run where UI changes are allowed.
     * While the list is empty the reload is skipped, so the empty or error view stays until it is
     * tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitEvent message){
        if (studentList!=null && studentList.size()>0){
            getData();
        }

    }

    /**
     * type: 1 新学员 2 正在阅读；本页只处理 1
     */
    public void updateData(int position, String message, String type) {
        // position indexes studentList directly, so it must lie in 0..size-1; a larger value makes
        // get throw.
        if (studentList!=null && studentList.size()>0){
            if ("1".equals(type)) {
                NewVersionNewStudentModel models = studentList.get(position);
                // The message is stored in sex whatever its value, including "查看" and null.
                models.sex = message;
                if ("查看".equals(message)){
                    models.firstCommunicate = "1";
                }
                // Child views exist only for visible rows and are indexed from the first visible
                // one: position 12 with first visible 10 is child 2. An off-screen row gives null,
                // and then only its model changes.
                int firstVisible = listView.getFirstVisiblePosition();
                View view = listView.getChildAt(position - firstVisible);
                if (view != null){
                    // "查看" repaints both status texts in place.
                    if ("查看".equals(message)){
                        TextView tv_student_status =  view.findViewById(R.id.tv_student_status);
                        tv_student_status.setText("查看");
                        TextView tvs = view.findViewById(R.id.tv_one_talk_status);
                        tvs.setText("已完成");
                        tvs.setTextColor(Color.parseColor("#19be6b"));
                    }
                    ImageView iv_sex =view.findViewById(R.id.iv_sex);

                    // An empty or null message leaves the icon as it is. Only "1" and "0" choose
                    // an icon; any other value, such as "查看", leaves it unchanged.
                    if (message == null || "".equals(message)){

                    }else {
                        if ("1".equals(message)){
                            iv_sex.setVisibility(View.VISIBLE);
                            iv_sex.setImageResource(R.mipmap.icon_man);

                        }else if ("0".equals(message)){
                            iv_sex.setVisibility(View.VISIBLE);
                            iv_sex.setImageResource(R.mipmap.icon_women);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void onEmptyClick(int type) {

        // getData shows its own dialog, so the retry needs nothing more here.
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; after this no further SubmitEvent reaches
        // the fragment.
        EventBus.getDefault().unregister(this);
    }

}
