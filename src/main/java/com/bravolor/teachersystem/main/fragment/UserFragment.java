/*
 * Builds the profile tab. The name, code line and avatar from the locally stored account are shown
 * at once. The fragment then requests fresh teacher info, and on success it updates the same views
 * and writes the data back into the stored account. A failed request leaves the cached values on
 * screen. Each clickable header item or menu row opens one screen; the name, avatar and
 * description all open the user info screen.
 */
package com.bravolor.teachersystem.main.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.base.utils.DisplayUtil;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseFragment;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.views.RoundImageView;
import com.bravolor.teachersystem.user.ApproveFlowActivity;
import com.bravolor.teachersystem.user.DataCenterActivity;
import com.bravolor.teachersystem.user.MessageCenterActivity;
import com.bravolor.teachersystem.user.ReportClassHistoryActivity;
import com.bravolor.teachersystem.user.SettingActivity;
import com.bravolor.teachersystem.user.StudentNewActivity;
import com.bravolor.teachersystem.user.UserInfoActivity;
import com.bravolor.teachersystem.user.model.Account;
import com.bravolor.teachersystem.user.model.UserModel;
import com.squareup.picasso.ImageWrapper;

public class UserFragment extends BaseFragment implements View.OnClickListener {

    private ImageView ivSetting;
    private RoundImageView ivAvatar;
    private TextView tvName, tvDesc;
    /**
     * Plain views used only as click targets; the message-center icon is also moved down in
     * initView.
     */
    private View layoutNewStudent, layoutDatacenter,
            ivMessageCenter, layoutReportHistory, layoutApprovalProcess;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, null);
        ivSetting = (ImageView) view.findViewById(R.id.iv_setting);
        ivAvatar = (RoundImageView) view.findViewById(R.id.iv_avatar);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        layoutNewStudent = view.findViewById(R.id.layout_new_student);
        layoutDatacenter = view.findViewById(R.id.layout_data_center);
        ivMessageCenter = view.findViewById(R.id.iv_message_center);
        layoutReportHistory = view.findViewById(R.id.layout_report_history);
        layoutApprovalProcess = view.findViewById(R.id.layout_approval_process);
        // initView must run after every findViewById above because it reads and changes those
        // fields.
        initView();

        return view;
    }

    private void initView(){
        // From API 19, the settings and message-center icons are pushed down by the status bar
        // height. Their layout params are changed in place while the view is still being built,
        // before its first layout.
        if (Build.VERSION.SDK_INT > 18) {
            int height = DisplayUtil.getStatusBarHeight(TeacherApp.getInstance());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivSetting.getLayoutParams();
            params.topMargin = height;

            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ivMessageCenter.getLayoutParams();
            params1.topMargin = height;
        }
        // The stored account is read without a null check. It supplies the first values shown
        // before the network answers.
        Account account = TeacherApp.getInstance().getAccount();
        // The description is the teacher code, a space and the channel text. A null channel shows
        // only the code and the space, e.g. "T01 ".
        tvDesc.setText(account.teaCode + " "
                + (account.feedbackChannelStr == null ? "" : account.feedbackChannelStr));
        tvName.setText(account.getName());

        // The empty check is on the avatar field; the image is loaded from getAvatar(), with a
        // default user icon as placeholder.
        if (!TextUtils.isEmpty(account.avatar)) {
            ImageWrapper.load(getContext(), account.getAvatar(), R.mipmap.icon_default_user).into(ivAvatar);
        }

        ivSetting.setOnClickListener(this);
        ivMessageCenter.setOnClickListener(this);
        layoutNewStudent.setOnClickListener(this);
        layoutDatacenter.setOnClickListener(this);
        layoutApprovalProcess.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvDesc.setOnClickListener(this);
        layoutReportHistory.setOnClickListener(this);

        // The request is sent each time the view is created, so reopening the tab refreshes the
        // data.
        getTeacherInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.iv_avatar:
            case R.id.tv_desc:
                // Opens the user info screen with two empty string arguments.
                UserInfoActivity.open(getContext(), "", "");
                break;
            case R.id.layout_new_student:
                StudentNewActivity.open(getContext());
                break;
            case R.id.iv_message_center:
                MessageCenterActivity.open(getContext());
                break;
            case R.id.iv_setting:
                SettingActivity.open(getContext());
                break;
            case R.id.layout_report_history:
                ReportClassHistoryActivity.open(getContext());
                break;
            case R.id.layout_data_center:
                DataCenterActivity.open(getContext());
                break;
            case R.id.layout_approval_process:
                ApproveFlowActivity.open(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * The request has no parameters; failures are ignored silently.
     */
    private void getTeacherInfo(){
        APIWrapper.post(getActivity(), ServerConfig.GET_TEACHER_INFO, null, new RequestListener<UserModel>() {
            @Override
            public void onException(RequestException e) {

            }

            @Override
            public void onComplete(UserModel result) {
                if(CommonModel.onCompleteResult(result)){
                    // Fills the same three views as initView, using the same description format.
                    tvName.setText(result.data.name);
                    tvDesc.setText(result.data.teaCode + " "
                            + (result.data.feedbackChannelStr == null ? "" : result.data.feedbackChannelStr));

                    if (!TextUtils.isEmpty(result.data.avatar)) {
                        ImageWrapper.load(getContext(), result.data.avatar, R.mipmap.icon_default_user).into(ivAvatar);
                    }
                    // The server data is merged into the account before saving, so the saved copy
                    // holds these values and the next initView shows them.
                    Account account = TeacherApp.getInstance().getAccount();
                    account.updateUserInfo(result.data);
                    account.saveUserAccount();
                }
            }
        });
    }
}
