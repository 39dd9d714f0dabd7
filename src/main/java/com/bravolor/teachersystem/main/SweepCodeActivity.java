/*
 * Shows a QR scanner fragment and, on a decode, posts a binding request built from the lesson item
 * in the "bean" extra together with the scanned text. The response decides the next screen: a
 * scanResult of 0 or 1 opens SignInActivity with both the result and the lesson item, any other
 * value opens SweepCodeStateActivity. An image button opens SweepCodeInputActivity for manual
 * entry instead of scanning. The last scanned text is kept so that a tap on the empty or error
 * view can resend the same request.
 */
package com.bravolor.teachersystem.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity3;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.main.model.ClassBindingBean;
import com.bravolor.teachersystem.main.model.SweepCodeListBean;
import com.bravolor.teachersystem.main.model.SweepCodeResultBean;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;

public class SweepCodeActivity extends BaseActivity3 implements EmptyView.EmptyClickListener {
    @BindView(R.id.head_title_bar)
    HeadTitleBar headTitleBar;
    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.input_number)
    ImageView inputNumber;
    @BindView(R.id.second_button1)
    LinearLayout secondButton1;
    /**
     * Lesson item read in initView; it supplies every field of the binding request and is passed
     * on to the next screens.
     */
    private SweepCodeListBean.DataBean.ClassPlanDetailRespBean mClassPlanDetailRespBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweep_code;
    }

    @Override
    protected void initData() {
        // The scanner fragment gets a custom layout and the decode callback before the transaction
        // commits it into fl_my_container.
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_sweep_code);
        /**
         * 二维码解析回调函数
         */
        CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                // The text is kept before the request so onEmptyClick can repeat it after a
                // failure.
                mSweepCodeText = result;
                getClassBinding(result);
            }

            @Override
            public void onAnalyzeFailed() {
                ToastUtils.makeLongText("扫描失败");
            }
        };
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    /**
     * Starts empty, so an empty-view click before any scan sends an empty qrcodeId.
     */
    private String mSweepCodeText = "";

    /**
     * Sends the curId of every infoList entry in order, along with the scanned code and the
     * lesson's subject, teacher, bizId and categoryType.
     */
    private void getClassBinding(String qrcodeText) {
        showDialog();
        ArrayList<String> curIds = new ArrayList<>();
        for (int i = 0; i < mClassPlanDetailRespBean.infoList.size(); i++) {
            curIds.add(mClassPlanDetailRespBean.infoList.get(i).curId);
        }
        ClassBindingBean classBindingBean = new ClassBindingBean();
        classBindingBean.curId = curIds;
        classBindingBean.qrcodeId = qrcodeText;
        classBindingBean.subjectId = mClassPlanDetailRespBean.subject;
        classBindingBean.teacherName = mClassPlanDetailRespBean.teacherName;
        classBindingBean.markId = mClassPlanDetailRespBean.bizId;
        classBindingBean.curType = mClassPlanDetailRespBean.categoryType;
        APIWrapper.post(this, ServerConfig.GET_CLASS_BINDING, classBindingBean, new RequestListener<SweepCodeResultBean>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_toast);
                dismissDialog();
                showNetErrorView(SweepCodeActivity.this, false);
            }

            @Override
            public void onComplete(SweepCodeResultBean model) {
                // Both paths close the progress dialog opened at the start; on success any earlier
                // empty or error view is also removed.
                dismissDialog();
                dismissEmptyView();
                if (model != null) {
                    if (model.ret) {
                        // A scanResult of 0 or 1 leads to signing in; every other value only shows
                        // the state screen and passes no lesson item.
                        if (model.data.scanResult == 0 || model.data.scanResult == 1) {//扫码成功
                            Intent intent = new Intent(SweepCodeActivity.this, SignInActivity.class);
                            intent.putExtra("bean", model);
                            intent.putExtra("itemBean", mClassPlanDetailRespBean);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SweepCodeActivity.this, SweepCodeStateActivity.class);
                            intent.putExtra("bean", model);
                            startActivity(intent);
                        }
                    } else {
                        // ret false keeps the user on the scanner and shows the server's message.
                        ToastUtils.makeLongText(model.msg);
                    }
                } else {
                    showEmptyView(SweepCodeActivity.this, false);
                }
            }
        }, 0);
    }

    @Override
    protected void initView() {
        headTitleBar.showBackClick(this);
        mClassPlanDetailRespBean = (SweepCodeListBean.DataBean.ClassPlanDetailRespBean) getIntent().getSerializableExtra("bean");
        // Registers this screen with the TeacherApp instance.
        TeacherApp.getInstance().addActivity(this);
    }

    @Override
    protected void initListener() {
        // Manual entry receives the same lesson item, so it can build the same kind of request
        // without a scan.
        inputNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SweepCodeActivity.this, SweepCodeInputActivity.class);
                intent.putExtra("bean", mClassPlanDetailRespBean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onEmptyClick(int type) {
        // Retries the binding request with the last scanned text, e.g. after a network error view
        // is tapped.
        getClassBinding(mSweepCodeText);
    }
}
