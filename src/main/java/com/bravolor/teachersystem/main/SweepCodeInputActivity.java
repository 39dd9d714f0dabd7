/*
 * Lets the teacher type a classroom number by hand and binds the received course plan to it. The
 * plan comes from the Serializable "bean" extra in initView. A text watcher caps input at 11
 * non-space characters and enables next only at that length. Tapping next strips spaces and posts
 * the number with the plan's curIds, subject, teacher name, bizId and categoryType to
 * GET_CLASS_BINDING. A scanResult of 0 or 1 opens SignInActivity with both the result and the
 * plan, and any other value opens SweepCodeStateActivity with the result.
 */
package com.bravolor.teachersystem.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity3;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.views.EmptyView;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.main.model.ClassBindingBean;
import com.bravolor.teachersystem.main.model.SweepCodeListBean;
import com.bravolor.teachersystem.main.model.SweepCodeResultBean;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.bravolor.teachersystem.view.SpaceEditText;

import java.util.ArrayList;

public class SweepCodeInputActivity extends BaseActivity3 implements View.OnClickListener, EmptyView.EmptyClickListener {

    @BindView(R.id.head_title_bar)
    HeadTitleBar headTitleBar;
    @BindView(R.id.edit_number)
    SpaceEditText editNumber;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.next)
    TextView next;

    /**
     * Last accepted text, spaces included. afterTextChanged restores it when an edit would exceed
     * 11 non-space characters.
     */
    String temp = "";

    private SweepCodeListBean.DataBean.ClassPlanDetailRespBean mClassPlanDetailRespBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweep_code_input;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        headTitleBar.showBackClick(this);
        // The screen needs this extra because getClassBinding reads the plan's fields with no null
        // check.
        mClassPlanDetailRespBean = (SweepCodeListBean.DataBean.ClassPlanDetailRespBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void initListener() {
        editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 去掉空格后最多 11 位，超出时恢复上一次的内容
                if (s.toString().replace(" ", "").length() > 11) {
                    // setText runs this watcher again. The restored text has at most 11 non-space
                    // characters, so the nested pass takes the else branch. Example: after
                    // "12345678901" is accepted, typing a twelfth character puts "12345678901"
                    // back and moves the cursor to its end.
                    editNumber.setText(temp);
                    editNumber.setSelection(temp.length());
                } else {
                    temp = s.toString();
                    // Longer input is rejected above, so next is enabled exactly when 11 non-space
                    // characters are present.
                    if (s.toString().replace(" ", "").length() >= 11) {
                        next.setEnabled(true);
                    } else {
                        next.setEnabled(false);
                    }
                    // The delete button follows the raw text, so text made only of spaces still
                    // shows it.
                    if (s.toString().length() != 0) {
                        delete.setVisibility(View.VISIBLE);
                    } else {
                        delete.setVisibility(View.GONE);
                    }
                }
            }
        });

        delete.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // Spaces are removed before sending, and an empty result sends nothing.
                String inputText = editNumber.getText().toString().replace(" ", "");
                if (!TextUtils.isEmpty(inputText)) {
                    getClassBinding(inputText);
                }

                break;
            case R.id.delete:
                editNumber.setText("");
                delete.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each infoList entry adds its curId in order, and an empty infoList sends an empty list. The
     * typed number goes out as qrcodeId.
     */
    private void getClassBinding(String s) {
        showDialog();
        ArrayList<String> curIds = new ArrayList<>();//定义一个List集合存储加入的数据
        for (int i = 0; i < mClassPlanDetailRespBean.infoList.size(); i++) {
            curIds.add(mClassPlanDetailRespBean.infoList.get(i).curId);
        }
        ClassBindingBean classBindingBean = new ClassBindingBean();
        classBindingBean.curId = curIds;
        classBindingBean.qrcodeId = s;
        classBindingBean.subjectId = mClassPlanDetailRespBean.subject;
        classBindingBean.teacherName = mClassPlanDetailRespBean.teacherName;
        classBindingBean.markId = mClassPlanDetailRespBean.bizId;
        classBindingBean.curType = mClassPlanDetailRespBean.categoryType;

        APIWrapper.post(this,
                ServerConfig.GET_CLASS_BINDING,
                classBindingBean,
                new RequestListener<SweepCodeResultBean>() {
                    @Override
                    public void onException(RequestException e) {
                        ToastUtils.makeShortText(R.string.net_error_toast);
                        dismissDialog();
                        showNetErrorView(SweepCodeInputActivity.this, false);
                    }

                    @Override
                    public void onComplete(SweepCodeResultBean model) {
                        dismissDialog();
                        dismissEmptyView();
                        if (model != null) {
                            if (model.ret) {
                                if (model.data.scanResult == 0 || model.data.scanResult == 1) {
                                    Intent intent = new Intent(SweepCodeInputActivity.this, SignInActivity.class);
                                    intent.putExtra("bean", model);
                                    intent.putExtra("itemBean", mClassPlanDetailRespBean);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(SweepCodeInputActivity.this, SweepCodeStateActivity.class);
                                    intent.putExtra("bean", model);
                                    startActivity(intent);
                                }
                            } else {
                                // A rejected request only shows the server message, and the typed
                                // number stays for another try.
                                ToastUtils.makeLongText(model.msg);
                            }
                        } else {
                            showEmptyView(SweepCodeInputActivity.this, false);
                        }
                    }
                },0);
    }

    @Override
    public void onEmptyClick(int type) {
        // A retry from the error view resends whatever is typed, without the empty check that next
        // applies.
        String qrcodeId = editNumber.getText().toString().replace(" ", "");
        getClassBinding(qrcodeId);
    }
}
