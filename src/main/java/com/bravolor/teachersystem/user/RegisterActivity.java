/*
 * Serves both account registration and password change, chosen by the boolean "findPassword"
 * extra. The user enters a phone number, an SMS verification code and a password, and the submit
 * button is enabled only while all three fields contain text. Requesting a code validates the
 * phone, posts it with a code type that matches the mode, and on success starts a 60-second
 * countdown that blocks another request until it ends. Submitting validates the inputs in a fixed
 * order and posts the hashed password to the register or update-password endpoint. It then opens
 * the login screen, or stores the returned account and opens the main screen.
 */
package com.bravolor.teachersystem.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.common.base.utils.DisplayUtil;
import com.common.base.utils.MD5;
import com.common.base.utils.StringUtil;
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
import com.bravolor.teachersystem.user.model.UserModel;
import com.bravolor.teachersystem.utils.PreferenceUtils;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册 / 修改密码
 */
public class RegisterActivity extends BaseActivity2 implements View.OnClickListener {
    private HeadTitleBar mHeadTitleBar;
    private TextView tvCutTime,tvRegister;
    private EditText etPsw,etUserName,etAuthcode;

    /**
     * Mode flag: false registers, true changes the password. It selects the title, the code type
     * sent with the code request, and the submit endpoint.
     */
    private boolean isFindPassword;
    /**
     * True while the countdown runs; onClick ignores code requests while it is set.
     */
    private boolean isCutiing = false;
    /**
     * Countdown for the latest successful code request, kept so onDestroy can cancel it.
     */
    private MyCutTime mCutTime;

    public static void open(Context itemView,boolean isChangePass) {
        Intent intent = new Intent(itemView, RegisterActivity.class);
        intent.putExtra("findPassword", isChangePass);
        itemView.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideSoftInputOutsideEditText();
        setContentView(R.layout.activity_register);
        // initIntent writes to the title bar and submit button, so those fields must already be
        // assigned here or this call throws.
        initIntent(getIntent());
        hideSoftInputOutsideEditText();

    }


    @Override
    public void onNewIntent(Intent intent) {
        // When the instance is reused, the typed password is cleared before the mode is read again
        // from the new intent.
        etPsw.setText("");
        initIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks and onFinish from updating tvCutTime after the screen is
        // gone.
        if (mCutTime != null) {
            mCutTime.cancel();
        }
        super.onDestroy();
    }

    private void initIntent(Intent intent) {
        if (intent != null) {
            isFindPassword = intent.getBooleanExtra("findPassword", false);

            // When the flag is false, the title and button keep the text they already have.
            if (isFindPassword) {
                mHeadTitleBar.setTitle(R.string.change_password);
                tvRegister.setText(R.string.sure);
            }
        }
    }


    @Override
    protected void getView() {
        mHeadTitleBar = (HeadTitleBar) findViewById(R.id.head_title_bar);
        mHeadTitleBar.setOnBackClick(this);

        tvCutTime = (TextView) this.findViewById(R.id.tvCutTime);
        etPsw = (EditText) this.findViewById(R.id.etPsw);
        etUserName = (EditText) this.findViewById(R.id.etUserName);
        etAuthcode = (EditText) this.findViewById(R.id.etAuthcode);
        tvRegister = (TextView) this.findViewById(R.id.tvRegister);

        // A keyboard action on the password field submits the form: SEND, DONE, or an Enter
        // key-down. Returning true consumes the action; any other action returns false and is left
        // to the system.
        etPsw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    register();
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
        tvRegister.setOnClickListener(this);
        tvCutTime.setOnClickListener(this);
        etAuthcode.addTextChangedListener(new TextWatcher() {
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

        etPsw.addTextChangedListener(new TextWatcher() {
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
        etUserName.addTextChangedListener(new TextWatcher() {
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
    /**
     * Runs after every edit of any of the three fields and enables submit only when none is empty.
     * Whitespace-only input counts as filled here, but register trims the phone and code and
     * rejects them with a toast.
     */
    private void changeLoginStatus() {
        if (TextUtils.isEmpty(etUserName.getText().toString())
                || TextUtils.isEmpty(etPsw.getText().toString())
                || TextUtils.isEmpty(etAuthcode.getText().toString())) {
            tvRegister.setEnabled(false);
        } else {
            tvRegister.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRegister:
                register();
                break;
            case R.id.tvCutTime:
                // While the countdown is active the tap is ignored, so a second code can only be
                // requested after onFinish.
                if(!isCutiing){
                    String phone = etUserName.getText().toString().trim();
                    sendAuthcode(phone);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * An empty phone gets phone_empty_tip, and a number rejected by StringUtil.isMobileNumber gets
     * phone_error_tip. Only a valid number reaches the request.
     */
    private void sendAuthcode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeShortText(R.string.phone_empty_tip);
        } else if (!StringUtil.isMobileNumber(phone)) {
            ToastUtils.makeShortText(R.string.phone_error_tip);
        } else {
            sendCode(phone);
        }
    }


    /**
     * checkCodeType is "1" in password mode and "0" for registration. The countdown starts only on
     * an accepted result; a network failure or rejected result leaves the code button usable right
     * away.
     */
    private void sendCode(String phone) {
        showDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        if (isFindPassword) {
            params.add(new BasicNameValuePair("checkCodeType", "1"));
        } else {
            params.add(new BasicNameValuePair("checkCodeType", "0"));
        }
        params.add(new BasicNameValuePair("phone", phone));
        APIWrapper.post(this, ServerConfig.SEND_CHECK_CODE, params, new RequestListener<CommonModel>() {
            @Override
            public void onException(RequestException e) {
                dismissDialog();
                ToastUtils.makeShortText(R.string.net_error_toast);
            }

            @Override
            public void onComplete(CommonModel result) {
                dismissDialog();
                if (CommonModel.onCompleteResult(result)) {
                    setCutTime();
                }
            }
        },true);
    }

    /**
     * The gray background marks the button as waiting, and padding of 10dp horizontal and 7dp
     * vertical is applied again after the swap. 60*1000 ms with a 1000 ms interval gives about one
     * tick per second for a minute.
     */
    private void setCutTime() {
        tvCutTime.setBackgroundResource(R.drawable.gray_stroke_gray_bg);
        tvCutTime.setPadding(DisplayUtil.dip2px(this, 10), DisplayUtil.dip2px(this, 7), DisplayUtil.dip2px(this, 10), DisplayUtil.dip2px(this, 7));
        mCutTime = new MyCutTime(60*1000, 1000);
        mCutTime.start();
        isCutiing=true;
    }

    /**
     * Checks run in order and the first failure shows its toast and stops: empty phone, bad phone
     * format, empty code, empty password, then short password. The password is not trimmed and its
     * raw length is counted, so "12345" (5 chars) gets password_simple while "123456" proceeds.
     */
    private void register() {
        String phone = etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeShortText(R.string.phone_empty_tip);
        } else if (!StringUtil.isMobileNumber(phone)) {
            ToastUtils.makeShortText(R.string.phone_error_tip);
        } else {
            String code = etAuthcode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtils.makeShortText(R.string.verify_empty_tip);
            } else {
                String password = etPsw.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.makeShortText(R.string.password_empty_tip);
                } else if (password.length() < 6) {
                    ToastUtils.makeShortText(R.string.password_simple);
                } else {
                    regist(phone, code, password);
                }
            }
        }
    }


    private void regist(final String phone, String code, String password) {
        showDialog();
        List<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("checkCode", code));
        // Only the MD5 hash of the password is sent; the phone and code go as typed after
        // trimming.
        params.add(new BasicNameValuePair("password", MD5.toMd5(password)));
        params.add(new BasicNameValuePair("phone", phone));

        String url = ServerConfig.REGIST;
        if (isFindPassword) {
            url = ServerConfig.UPDATE_PASSWORD;
        }
        APIWrapper.post(this, url, params, new RequestListener<UserModel>() {
            @Override
            public void onException(RequestException e) {
                dismissDialog();
                ToastUtils.makeShortText(R.string.net_error_toast);
            }

            @Override
            public void onComplete(UserModel result) {
                dismissDialog();
                // The phone is saved before the result is checked, so it is stored even when the
                // server rejects the request.
                PreferenceUtils.setStringValue("phone", phone);


                if (CommonModel.onCompleteResult(result)) {
                    // Password mode returns to the login screen. Registration mode replaces the
                    // app account with result.data and saves it before opening the main screen.
                    if (isFindPassword) {
                        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                        RegisterActivity.this.finish();
                    } else {
                        Account users_account = TeacherApp.getInstance().getAccount();
                        users_account.reset(result.data);
                        users_account.saveUserAccount();

                        killActivity();
                        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                        RegisterActivity.this.finish();
                    }
                }
            }
        },true);
    }

    /**
     * Drives the code button's label while waiting. Each tick keeps isCutiing set, and onFinish
     * clears it and restores the button.
     */
    private class MyCutTime extends CountDownTimer {

        public MyCutTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            isCutiing = false;
            tvCutTime.setText(R.string.send_verify_code);
            tvCutTime.setBackgroundResource(R.drawable.bg_rounded_red);
            tvCutTime.setPadding(DisplayUtil.dip2px(RegisterActivity.this , 10) , DisplayUtil.dip2px(RegisterActivity.this , 7) , DisplayUtil.dip2px(RegisterActivity.this , 10) , DisplayUtil.dip2px(RegisterActivity.this, 7));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 59400 ms remaining shows as 59.
            isCutiing = true;
            long time = millisUntilFinished / 1000;
            tvCutTime.setText(time + "秒后重发");

        }
    }
}
