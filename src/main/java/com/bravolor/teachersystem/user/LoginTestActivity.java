/*
 * Logs in by entering an account token instead of a phone and password; LoginActivity opens this
 * screen from its token label, which it shows only in debug mode. The entered text is written
 * straight into the shared account's token, and then the teacher info request is posted with no
 * parameters. A good reply that carries data updates and saves the account, opens the main screen
 * and finishes.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.views.HeadTitleBar;
import com.bravolor.teachersystem.main.MainActivity;
import com.bravolor.teachersystem.user.model.Account;
import com.bravolor.teachersystem.user.model.UserInfo;
import com.bravolor.teachersystem.user.model.UserModel;
import com.bravolor.teachersystem.utils.ToastUtils;

public class LoginTestActivity extends BaseActivity2 implements View.OnClickListener {
    private EditText etPhone;
    private TextView tvLogin;

    public static void open(Context context) {
        Intent intent = new Intent(context, LoginTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSoftInputOutsideEditText();
        setContentView(R.layout.activity_login_test);
        // The title bar's back click goes to this activity's onClick, which finishes on iv_back.
        HeadTitleBar headTitleBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        headTitleBar.setOnBackClick(this);
    }
    @Override
    public void onNewIntent(Intent intent) {
        // A reused instance starts with an empty token field.
        etPhone.setText("");
    }

    @Override
    protected void getView() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        // Enter, send or done on the keyboard logs in even while the button is disabled, so
        // login() checks for empty text again.
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    login();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_login).setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeLoginStatus();
            }
        });
    }

    private void changeLoginStatus() {
        // The button is enabled as soon as the field has any text; no format is checked.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            tvLogin.setEnabled(false);
        } else {
            tvLogin.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void login() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeShortText("token is empty");
        } else {
            // The token is stored on the account before the request and stays there even if the
            // request fails.
            Account account = TeacherApp.getInstance().getAccount();
            account.token = phone;
            requestLogin();
        }
    }

    private void requestLogin() {
        showDialog();
        APIWrapper.post(this, ServerConfig.GET_TEACHER_INFO,null, new RequestListener<UserModel>() {
            @Override
            public void onException(RequestException e) {
                dismissDialog();
            }

            @Override
            public void onComplete(UserModel result) {
                dismissDialog();
                if (CommonModel.onCompleteResult(result)) {
                    // A reply that passes onCompleteResult but has no data leaves the user on this
                    // screen.
                    if (result.data != null) {
                        loginSuccess(result.data);
                    }
                }
            }
        }, true);
    }

    /**
     * Calls updateUserInfo on the current account rather than reset, as LoginActivity does, then
     * saves it. It neither registers push nor posts a LoginEvent.
     */
    private void loginSuccess(UserInfo info) {
        Account account = TeacherApp.getInstance().getAccount();
        account.updateUserInfo(info);
        account.saveUserAccount();
        MainActivity.open(this);
        this.finish();
    }

}
