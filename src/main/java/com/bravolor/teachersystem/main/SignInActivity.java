/*
 * Runs the sign-in screen reached after a successful classroom scan, filling classroom, location
 * and teacher from the scan result and the lesson item passed in the intent. When the item's
 * categoryType is 1 no signature is needed, and confirming goes straight to
 * SweepCodeStateActivity. Otherwise confirm stays disabled until a signature shows in ivSign,
 * either a stored signUrl loaded with Glide or a drawing saved from the SmartDrawingView overlay.
 * Confirming then captures ivSign to a file, uploads it through TencentUploadManager, keeps the
 * returned name in signUrl and posts it with student and lesson fields to SIGN_SUBMIT.
 */
package com.bravolor.teachersystem.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity3;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.base.views.SmartDrawingView;
import com.bravolor.teachersystem.main.model.CommonCommitSuccessBean;
import com.bravolor.teachersystem.main.model.SweepCodeListBean;
import com.bravolor.teachersystem.main.model.SweepCodeResultBean;
import com.bravolor.teachersystem.tencent.TencentUploadManager;
import com.bravolor.teachersystem.tencent.TransferListener;
import com.bravolor.teachersystem.utils.AppUtils;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends BaseActivity3 implements View.OnClickListener, EmptyView.EmptyClickListener {
    @BindView(R.id.head_title_bar)
    HeadTitleBar headTitleBar;
    @BindView(R.id.sweep_code_state_hint)
    TextView sweepCodeStateHint;
    @BindView(R.id.teacher_number)
    TextView teacherNumber;
    @BindView(R.id.teacher_des)
    TextView teacherDes;
    @BindView(R.id.teacher_name)
    TextView teacherName;
    @BindView(R.id.sign_info_ll)
    LinearLayout signInfoLl;
    @BindView(R.id.sign_info_title)
    TextView signInfoTitle;
    @BindView(R.id.text_sign_in)
    TextView textSignIn;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.sure_sign_in)
    TextView sureSignIn;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.iv_reset)
    ImageView ivReset;
    @BindView(R.id.layout_bottom_button)
    LinearLayout layoutBottomButton;
    @BindView(R.id.smart_sign)
    SmartDrawingView smartSign;
    @BindView(R.id.layout_sign)
    RelativeLayout layoutSign;
    /**
     * Lesson item from the "itemBean" extra; its categoryType picks the signature-free flow and
     * the first entry of its infoList supplies the student id and name sent on submit.
     */
    private SweepCodeListBean.DataBean.ClassPlanDetailRespBean mItemBean;
    /**
     * Scan result from the "bean" extra; it is passed on unchanged to SweepCodeStateActivity after
     * a sign-in.
     */
    private SweepCodeResultBean mSweepCodeResultBean;

    /**
     * Built in initView with the main Looper, so uploadImage can only run after initView.
     */
    private TencentUploadManager mTencentUploadManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Both extras are read before any view is filled; the click handlers and submitSign
        // dereference these fields without null checks.
        mSweepCodeResultBean = (SweepCodeResultBean) getIntent().getSerializableExtra("bean");
        mItemBean = (SweepCodeListBean.DataBean.ClassPlanDetailRespBean) getIntent().getSerializableExtra("itemBean");
        mTencentUploadManager = new TencentUploadManager(this, Looper.getMainLooper());
        headTitleBar.showBackClick(this);
        if (mSweepCodeResultBean != null) {
            if (mSweepCodeResultBean.data != null) {

                teacherNumber.setText("教室编号：" + filterString(mSweepCodeResultBean.data.qrcodeId));
                teacherDes.setText("教室位置：" + mSweepCodeResultBean.data.schoolName);
                teacherName.setText("签到教师：" + mSweepCodeResultBean.data.teachername);
                // mItemBean is read without a null check here, so this path needs the "itemBean"
                // extra whenever scan data is present.
                if (mItemBean.categoryType == 1) {
                    ivSign.setVisibility(View.GONE);
                    textSignIn.setVisibility(View.GONE);
                    sureSignIn.setEnabled(true);
                } else {
                    sureSignIn.setEnabled(false);
                    // With a stored signUrl the existing signature is shown and confirm is enabled
                    // at once; with none, confirm stays off until a drawing is saved through
                    // iv_save.
                    if (!TextUtils.isEmpty(mSweepCodeResultBean.data.signUrl)) {
                        Glide.with(this)
                                .load(mSweepCodeResultBean.data.signUrl)
                                .placeholder(R.mipmap.bg_sign_in)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(ivSign);
                        // The white background becomes part of ivSign, so it is also in the bitmap
                        // captured from ivSign's drawing cache on confirm.
                        ivSign.setBackgroundColor(Color.WHITE);
                        // The drawing overlay is hidden because a stored signature is used instead
                        // of a new one.
                        layoutSign.setVisibility(View.GONE);
                        sureSignIn.setEnabled(true);
                    }
                }

            }
        }


    }

    /**
     * Splits a code into groups of 3, 3, 3 and the rest, e.g. "1234567890" becomes "123 456 789
     * 0"; a 9-character input gives a trailing space, and input shorter than 9 characters throws
     * StringIndexOutOfBoundsException.
     */
    public String filterString(String str) {
        String str1 = str.substring(0, 3);

        String str2 = str.substring(3, 6);

        String str3 = str.substring(6, 9);

        String str4 = str.substring(9);

        return str1 + " " + str2 + " " + str3 + " " + str4;
    }

    @Override
    protected void initListener() {
        ivSign.setOnClickListener(this);
        ivSave.setOnClickListener(this);
        ivReset.setOnClickListener(this);
        sureSignIn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sign:
                // Tapping the signature opens the drawing overlay only when no stored signUrl
                // exists, so a loaded signature cannot be redrawn.
                if (TextUtils.isEmpty(mSweepCodeResultBean.data.signUrl)) {
                    layoutSign.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_save:
                // A drawn signature is copied into ivSign, the overlay closes and confirm is
                // enabled; an empty canvas only shows a toast.
                if (smartSign.isHaveSignIn()) {
                    ivSign.setImageBitmap(smartSign.getSmartBitmap());
                    ivSign.setBackgroundColor(Color.WHITE);
                    layoutSign.setVisibility(View.GONE);
                    sureSignIn.setEnabled(true);
                } else {
                    ToastUtils.makeLongText("签字后保存");
                }

                break;
            case R.id.iv_reset:
                smartSign.reset();
                break;
            case R.id.sure_sign_in:
                uploadImage();

                break;
        }
    }

    /**
     * Without a signature step the state screen opens directly and nothing is uploaded or
     * submitted.
     */
    private void uploadImage() {

        if (mItemBean.categoryType == 1) {
            Intent intent = new Intent(this, SweepCodeStateActivity.class);
            intent.putExtra("bean", mSweepCodeResultBean);
            startActivity(intent);
        } else {
            // The drawing cache is turned on only for the capture, and createBitmap copies it so
            // the bitmap is still usable after the cache is turned off below.
            ivSign.setDrawingCacheEnabled(true);
            Bitmap  bitmap=Bitmap.createBitmap(ivSign.getDrawingCache());
            if (bitmap==null){
                ToastUtils.makeShortText("需要学员签名，才能确认");
                return;
            }
            ivSign.setDrawingCacheEnabled(false);
            // The saved file's path is what gets uploaded; the progress dialog shown next is
            // closed in both onSuccess and onFailed.
            String path = AppUtils.saveBitmap(SignInActivity.this, bitmap);
            showDialog();
            mTencentUploadManager.uploadFile(this, "ap-beijing", "its-mixed-YOUR_APP_ID", path, true, new TransferListener.UploadFileListener() {
                @Override
                public void onSuccess(String fileName) {
                    dismissDialog();
                    // The uploaded file name is kept in signUrl before submitSign reads it, so the
                    // form is only posted after an upload succeeds.
                    signUrl = fileName;
                    submitSign();
                }

                @Override
                public void onFailed(String err) {
                    dismissDialog();
                    ToastUtils.makeLongText("上传失败,请重新上传");
                }

                @Override
                public void onProgress(long hasComplete, long total) {
                    System.out.println(hasComplete);
                }
            });
        }
    }

    /**
     * Written only by the upload success callback and read only by submitSign.
     */
    private String signUrl;

    /**
     * Posts the sign-in form; only the first infoList entry is sent, so an empty infoList throws
     * IndexOutOfBoundsException.
     */
    private void submitSign() {
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("studentId", mItemBean.infoList.get(0).studentId));
        paramPairs.add(new BasicNameValuePair("curId", mSweepCodeResultBean.data.curId));
        paramPairs.add(new BasicNameValuePair("studentName", mItemBean.infoList.get(0).studentName));
        paramPairs.add(new BasicNameValuePair("signUrl", signUrl));
        paramPairs.add(new BasicNameValuePair("teacherName", mSweepCodeResultBean.data.teachername));
        paramPairs.add(new BasicNameValuePair("categoryId", mItemBean.categoryId));

        // On ret true a toast confirms and the state screen opens; on ret false the server's msg
        // is shown; a null model shows the empty view and a request exception shows the network
        // error view.
        APIWrapper.post(this, ServerConfig.SIGN_SUBMIT, paramPairs, new RequestListener<CommonCommitSuccessBean>() {

            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                showNetErrorView(SignInActivity.this, false);
            }

            @Override
            public void onComplete(CommonCommitSuccessBean model) {
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        ToastUtils.makeLongText("签到成功");
                        Intent intent = new Intent(SignInActivity.this, SweepCodeStateActivity.class);
                        intent.putExtra("bean", mSweepCodeResultBean);
                        startActivity(intent);

                    } else {
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    showEmptyView(SignInActivity.this, false);
                }
            }
        });
    }

    @Override
    public void onEmptyClick(int type) {

    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawing overlay first and leaves the screen only on a second press.
        if (layoutSign.getVisibility() == View.VISIBLE) {
            layoutSign.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }
}
