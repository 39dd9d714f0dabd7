/*
 * Lets the user view and edit a feedback message with a live character count. In plain mode it
 * returns the text to the caller; in update mode it first posts the text to the server. Callers
 * start it through open, which packs the feedback id, type, message and mode into the intent.
 * onCreate reads them into fields that the title bar setup, back handling and submit path all use.
 * In both modes the result intent carries the same four keys that open used.
 */
package com.bravolor.teachersystem.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.ui.SimpleDialog;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 *  反馈详情，或修改
 */
public class FeedbackMessageActivity extends BaseActivity2 implements View.OnClickListener {
    /**
     * Passed to startActivityForResult, so a returned result can be matched to this screen by this
     * code.
     */
    public static final int REQUEST_CODE = 19;

    private EditText etMessage;
    private TextView tvCountDown;

    /**
     * The text the screen opened with. Back navigation and the submit path compare the current
     * text against it to detect edits.
     */
    private String message;
    /**
     * When true, the title shows look_feedback and the right button submits to the server. When
     * false, the right button only hands the text back.
     */
    private boolean isUpdateMessage;
    private String feedback_id;
    private int feedback_type;

    /**
     * The extra keys written here must match the ones onCreate reads. For example, open(a, "42",
     * 1, "old text", true) opens the screen in update mode with "old text" prefilled.
     */
    public static void open(Activity activity, String feedback_id, int feedback_type, String message, boolean isUpdateMessage) {
        Intent intent = new Intent(activity, FeedbackMessageActivity.class);
        intent.putExtra("feedback_id", feedback_id);
        intent.putExtra("feedback_type", feedback_type);
        intent.putExtra("message", message);
        intent.putExtra("isUpdateMessage", isUpdateMessage);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSoftInputOutsideEditText();
        feedback_id = getIntent().getStringExtra("feedback_id");
        // Falls back to 0 when the extra is absent.
        feedback_type = getIntent().getIntExtra("feedback_type", 0);
        message = getIntent().getStringExtra("message");
        isUpdateMessage = getIntent().getBooleanExtra("isUpdateMessage", false);

        setContentView(R.layout.activity_feedback_message);
    }

    @Override
    protected void getView() {
        HeadTitleBar headTitleBar = findViewById(R.id.head_title_bar);
        headTitleBar.setOnBackClick(this);
        if (isUpdateMessage) {
            headTitleBar.setTitle(R.string.look_feedback);
            headTitleBar.setRightText(R.string.submit, this);
        } else {
            headTitleBar.setRightText(R.string.over, this);
        }

        etMessage = findViewById(R.id.et_message);
        tvCountDown = findViewById(R.id.tv_count_down);
    }

    @Override
    protected void initView() {
        etMessage.setText(message);
        // Puts the cursor at the end and shows the trimmed length, so "  hi " shows "2/1000". An
        // empty message leaves the count label as the layout defines it.
        if (!TextUtils.isEmpty(message)) {
            etMessage.setSelection(message.length());
            tvCountDown.setText(message.toString().trim().length() + "/1000");
        }
    }

    @Override
    protected void initListener() {
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only trimmed text is counted, so leading and trailing spaces never raise the
                // number.
                tvCountDown.setText(editable.toString().trim().length() + "/1000");
            }
        });
    }

    @Override
    public void onBackPressed() {
        String msg = etMessage.getText().toString();
        // Compares exactly, whitespace included, so adding a single space counts as a change. If
        // the opening message was null, equals is always false and the dialog always appears.
        if (msg.equals(message)) {
            finish();
        } else {
            // Confirming finishes without setting a result, so the edits are dropped. Cancel
            // leaves the user on the screen.
            new SimpleDialog(this).setMessage(R.string.feedback_message_change)
                    .showCancelText()
                    .setSureText(R.string.sure).setClickListener(new SimpleDialog.DialogClickListener() {
                @Override
                public void sureClick() {
                    finish();
                }

                @Override
                public void cancelClick() {
                }
            }).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // The right-hand button of the title bar, registered in getView with the label chosen
            // by mode.
            case R.id.tv_right:
                if (isUpdateMessage) {
                    String msg = etMessage.getText().toString();
                    // Checks the trimmed length, so "   abc   " fails because it trims to 3
                    // characters, below 10.
                    if (TextUtils.isEmpty(msg.trim()) || msg.trim().length() < 10) {
                        ToastUtils.makeShortText(R.string.hint_feedback_message);
                    } else {
                        // Unchanged text only shows a toast and sends no request.
                        if (msg.equals(message)) {
                            ToastUtils.makeShortText(R.string.feedback_message_no_change);
                        } else {
                            updateMessage(msg);
                        }
                    }
                } else {
                    // Plain mode makes no network call and returns the untrimmed text as typed.
                    Intent it = new Intent();
                    it.putExtra("message", etMessage.getText().toString());
                    it.putExtra("feedback_id", feedback_id);
                    it.putExtra("feedback_type", feedback_type);
                    it.putExtra("isUpdateMessage", isUpdateMessage);
                    setResult(Activity.RESULT_OK, it);
                    finish();
                }
                break;
        }
    }

    // 修改反馈信息
    private void updateMessage(String message) {
        // Shows a progress dialog, which both callbacks dismiss.
        showDialog(getResources().getString(R.string.feedback_message_updateing));
        List<BasicNameValuePair> params = new ArrayList<>();
        APIWrapper.addParams(params, "feedback_id", feedback_id);
        APIWrapper.addParams(params, "message", message);
        // Every parameter is a string name/value pair, so the int type is sent as text.
        APIWrapper.addParams(params, "feedback_type", "" + feedback_type);
        APIWrapper.post(this, ServerConfig.UPDATE_FEEDBACK_MESSAGE, params, new RequestListener<CommonModel>() {
            @Override
            public void onException(RequestException e) {
                ToastUtils.makeShortText(R.string.net_error_tip);
                dismissDialog();
            }

            @Override
            public void onComplete(CommonModel result) {
                dismissDialog();
                // Here message is the method parameter, not the field, so the result carries the
                // newly sent text. The server's msg toast is shown whether the request succeeded
                // or not.
                if (CommonModel.onCompleteResult(result)) {
                    Intent it = new Intent();
                    it.putExtra("message", message);
                    it.putExtra("feedback_id", feedback_id);
                    it.putExtra("feedback_type", feedback_type);
                    it.putExtra("isUpdateMessage", isUpdateMessage);
                    setResult(Activity.RESULT_OK, it);
                    finish();
                }
                ToastUtils.makeShortText(result.msg);
            }
        });
    }
}
