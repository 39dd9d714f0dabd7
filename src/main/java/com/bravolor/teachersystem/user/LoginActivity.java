/*
 * Signs a teacher in with a phone number and password and, on creation, may offer an app update.
 * Text watchers enable the login button only while both fields hold text. The button, the keyboard
 * action and login() all lead to requestLogin, whose good reply stores the account, opens the main
 * screen, registers push and posts a LoginEvent. checkUpgrade compares the server's version with
 * the app's. If the server's is higher, a dialog offers to download the package, shows progress in
 * a notification and then starts the installer. The title bar also counts taps toward debug mode,
 * and leaving takes two back presses.
 */
package com.bravolor.teachersystem.user;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.TextView;

import cn.finalteam.toolsfinal.io.FileUtils;

import com.common.base.ui.SimpleDialog;
import com.common.base.utils.Debug;
import com.common.base.utils.MD5;
import com.common.base.utils.StringUtil;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.AppInfo;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.model.CommonModel;
import com.bravolor.teachersystem.base.model.ServerConfModel;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.jpush.JPush;
import com.bravolor.teachersystem.main.MainActivity;
import com.bravolor.teachersystem.user.event.LoginEvent;
import com.bravolor.teachersystem.user.model.Account;
import com.bravolor.teachersystem.user.model.UserInfo;
import com.bravolor.teachersystem.user.model.UserModel;
import com.bravolor.teachersystem.utils.PreferenceUtils;
import com.bravolor.teachersystem.utils.ToastUtils;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>Title: LoginActivity</p>
 */
public class LoginActivity extends BaseActivity2 implements View.OnClickListener {
    private EditText etPhone;
    private EditText etPassword;
    private TextView tvLogin;
    private TextView tvToken;

    /**
     * Time of the last back press that only showed the exit hint; a second press within TIME_LONG
     * of it leaves the screen.
     */
    private long lastTime;
    /**
     * Start of the current 10-second window for title taps, with count holding the taps since
     * then; onClick resets both together.
     */
    private long time;
    private int count;
    /**
     * Window in milliseconds for the double back press, read in onBackPressed.
     */
    private static int TIME_LONG = 3000;


    public static void open(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android needs when the given context is not an activity.
     */
    public static void openNewTask(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        killActivity();
        super.onCreate(savedInstanceState);
        hideSoftInputOutsideEditText();
        setContentView(R.layout.activity_login);
        // Skipped once the user has chosen the later option in the update dialog, because
        // cancelClick sets this flag.
        if(!TeacherConstant.isRequestUpdateVersion){
            checkUpgrade();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A reused instance clears both fields; the saved phone is only filled in by getView, so
        // it is not restored here.
        etPhone.setText("");
        etPassword.setText("");
        Debug.info("onNewIntent:LoginActivity");
    }

    @Override
    protected void getView() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvToken = (TextView) findViewById(R.id.tv_token);
        // The keyboard's send or done action, or an Enter key-down, calls login() directly even
        // while the button is disabled, so login() repeats the empty checks itself.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    login();
                    return true;
                }
                return false;
            }
        });
        // Prefills the phone saved by requestLogin on its last reply and puts the cursor at the
        // end of it.
        String phone = PreferenceUtils.getStringValue("phone", "");
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }
        etPhone.setSelection(etPhone.getText().toString().length());
    }

    @Override
    protected void initView() {
        // The token login label, which opens LoginTestActivity, is visible only while Debug
        // reports debug mode.
        if (Debug.isDebug()) {
            tvToken.setVisibility(View.VISIBLE);
        } else {
            tvToken.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tvRegister).setOnClickListener(this);
        findViewById(R.id.tvForget).setOnClickListener(this);
        findViewById(R.id.tv_base_title).setOnClickListener(this);
        tvToken.setOnClickListener(this);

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
        etPassword.addTextChangedListener(new TextWatcher() {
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
     * For example, a typed phone with an empty password keeps the button disabled; both fields
     * must have text to enable it.
     */
    private void changeLoginStatus() {
        if (!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString())) {
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tvRegister:
                RegisterActivity.open(this, false);
                break;
            case R.id.tvForget:
                RegisterActivity.open(this, true);
                break;
            case R.id.tv_token:
                LoginTestActivity.open(this);
                break;
            // In debug mode the title opens ChangeUrlActivity; otherwise taps are counted toward
            // turning debug mode on.
            case R.id.tv_base_title:
                if (Debug.isDebug()) {
                    ChangeUrlActivity.open(this);
                } else {
                    long t = System.currentTimeMillis();
                    // A tap more than 10 seconds after the window start opens a new window with
                    // count 0, and taps inside it add one. Because the first tap only resets, the
                    // 17th tap within 10 seconds brings count to 16, enables debug and saves the
                    // "debug" preference. Every later tap in the same window repeats this.
                    if (t - time < 10000) {
                        count++;
                        if (count > 15) {
                            Debug.enableDebug();
                            PreferenceUtils.setBooleanValue("debug", true);
                            ToastUtils.makeShortText("打开debug模式");
                        }

                    } else {
                        time = t;
                        count = 0;
                    }

                }

                break;
        }
    }

    /**
     * Checks in order that the phone is not empty, that it passes StringUtil.isMobileNumber and
     * that the password is not empty; the first failure shows its toast and sends no request.
     */
    private void login() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.makeShortText(R.string.phone_empty_tip);
        } else if (!StringUtil.isMobileNumber(phone)) {
            ToastUtils.makeShortText(R.string.phone_error_tip);
        } else {
            String verifyCode = etPassword.getText().toString();
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.makeShortText(R.string.password_empty_tip);
            } else {
                requestLogin(phone, verifyCode);
            }
        }
    }

    private void requestLogin(final String mobile_num, String password) {
        showDialog();
        List<BasicNameValuePair> mList = new ArrayList<>();
        mList.add(new BasicNameValuePair("phone", mobile_num));
        // The password is posted as its MD5 hash.
        mList.add(new BasicNameValuePair("password", MD5.toMd5(password)));
        APIWrapper.post(this, ServerConfig.LOGIN, mList, new RequestListener<UserModel>() {
            @Override
            public void onException(RequestException e) {
                e.printStackTrace();
                ToastUtils.makeShortText(getResources().getString(R.string.net_error_toast));
                dismissDialog();
            }

            @Override
            public void onComplete(UserModel result) {
                dismissDialog();
                // The phone is saved on any reply, even one that CommonModel.onCompleteResult
                // rejects, so a failed attempt still prefills the field next time.
                PreferenceUtils.setStringValue("phone", mobile_num);
                if (CommonModel.onCompleteResult(result)) {
                    loginSuccess(result.data);
                }
            }
        }, true);
    }

    /**
     * Replaces the shared account's data with the returned user info and saves it before opening
     * the main screen. Push registration and the LoginEvent follow, and finish() takes the login
     * screen off the back stack.
     */
    private void loginSuccess(UserInfo info) {
        Account account = TeacherApp.getInstance().getAccount();
        account.reset(info);
        account.saveUserAccount();
        MainActivity.open(this);
        JPush.initAndRegist(this);
        EventBus.getDefault().post(new LoginEvent());
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the hint and records the time. A second press less than
        // TIME_LONG later, e.g. 1.2 s, moves the task to the back and then runs the normal back
        // handling. With lastTime at 0, a first press always takes the hint branch.
        long nowTime = System.currentTimeMillis();
        if ((nowTime - lastTime) < TIME_LONG) {
            moveTaskToBack(true);
            this.killActivity();
            super.onBackPressed();
        } else {
            ToastUtils.makeShortText(R.string.press_again_exit_app);
            lastTime = nowTime;
        }
    }

    private void checkUpgrade() {
        if (AppInfo.appVersionCode == 0) {
            return;
        }
        List<BasicNameValuePair> paramPairs = new ArrayList<>();
        paramPairs.add(new BasicNameValuePair("app_type", "1"));
        paramPairs.add(new BasicNameValuePair("version_code", AppInfo.appVersionCode + ""));
        paramPairs.add(new BasicNameValuePair("version_name", AppInfo.appVersion));
        APIWrapper.post(this, ServerConfig.GET_APP_UPDATE, paramPairs, new RequestListener<ServerConfModel>() {

            @Override
            public void onException(RequestException e) {
            }

            @Override
            public void onComplete(ServerConfModel model) {
                // Only a reply with ret true and non-null data is compared.
                if (model != null && model.ret && model.data != null) {
                    checkUpgrade(model.data);
                }
            }
        }, true);
    }

    private void checkUpgrade(ServerConfModel.Data info) {
        if (info == null) {
            return;
        }
        // Shown only when the server's version is strictly higher; an equal version, e.g. 12
        // against 12, shows nothing.
        if (info.version_code > AppInfo.appVersionCode) {
            showUpgradeDialog(info);
        }
    }

    /**
     * 显示升级提示对话框
     */
    private void showUpgradeDialog(final ServerConfModel.Data info) {
        SimpleDialog dialog = new SimpleDialog(this);
        String message;
        if (!TextUtils.isEmpty(info.message)) {
            // The message can contain the two characters backslash and n, which are turned into
            // real line breaks here.
            message = info.message.replace("\\n", "\n");
        } else {
            message = info.message;
        }
        dialog.setTitleText(info.title);
        dialog.setMessage(message);
        dialog.setMessageGravity(Gravity.LEFT);
        dialog.setCancelText("稍后再说");
        dialog.setSureText("立即更新");
        dialog.setCanceledOnTouchOutside(false);
        // For type 1 the cancel text is set empty, back no longer dismisses the dialog and confirm
        // leaves it open, so the dialog stays up while the download runs.
        if (info.type == 1) {
            dialog.setCanBackDismiss(false);
            dialog.setCancelText("");
            dialog.setDismissAfterSure(false);
        }
        // The reply can arrive after loginSuccess has called finish(), so the dialog is only shown
        // while the activity is not finishing.
        if (!isFinishing()) {

            dialog.setClickListener(new SimpleDialog.DialogClickListener() {
                @Override
                public void sureClick() {
                    // A second confirm during a download only shows a toast. isDownloading covers
                    // the time before the first progress step and lastProgress the time after it.
                    if (lastProgress > 0 || isDownloading){
                        ToastUtils.makeShortText("正在下载，请稍后");
                    }else {
                        // One notification with id 0 carries the custom progress layout; later
                        // notify calls with the same id replace it instead of adding more.
                        final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        final Notification nf = new Notification(R.mipmap.ic_launcher,
                                "TeacherSystem", System.currentTimeMillis());
                        nf.icon = R.mipmap.ic_launcher;
                        nf.flags = Notification.FLAG_AUTO_CANCEL;
                        Intent intent = new Intent();
                        PendingIntent pIntent = PendingIntent.getActivity(LoginActivity.this, 0, intent, 0);
                        nf.contentIntent = pIntent;
                        final RemoteViews view = new RemoteViews(getPackageName(), R.layout.notification_progress_layout);
                        nf.contentView = view;
                        manager.notify(0, nf);
                        // Both values are set before the request starts, so a quick second tap is
                        // already rejected.
                        lastProgress = 0;
                        isDownloading = true;
                        APIWrapper.downFile(LoginActivity.this, info.url, null, new RequestListener<File>() {
                            @Override
                            public void onException(RequestException e) {
                                // On failure every notification of the app is cancelled and the
                                // state is reset, so confirm can start a new download.
                                manager.cancelAll();
                                lastProgress = 0;
                                isDownloading = false;
                                ToastUtils.makeShortText("下载失败，请重试!");
                            }

                            @Override
                            public void onComplete(File file) {
                                if (file.exists()) {
                                    Debug.info("onComplete::" + file.getAbsolutePath());
                                    // The file is moved to teacher/apk under external storage with
                                    // a millisecond timestamp as its name, so each download gets
                                    // its own file.
                                    File apkFile = new File(Environment.getExternalStorageDirectory().getPath()+ "/teacher/apk/" + System.currentTimeMillis() + ".apk");
                                    try {
                                        FileUtils.moveFile(file, apkFile);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        lastProgress = 0;
                                        isDownloading = false;
                                        ToastUtils.makeShortText("下载失败，请重试!");
                                        return;
                                    }
                                    // Starts the system installer on the moved file through a VIEW
                                    // intent with the package archive MIME type.
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                                    startActivity(intent);
                                }
                                // Reset whether or not the file existed, so confirm works again
                                // afterwards.
                                lastProgress = 0;
                                isDownloading = false;
                            }

                            @Override
                            public void onDownload(float progress,float downloaded,float total) {
                                // Scales progress to the bar's maximum of 50 and redraws only when
                                // the integer step grows. For example, progress 0.37 gives 18, and
                                // later callbacks that still give 18 send no notify.
                                int lp = (int) (progress * 50);
                                if (lp > lastProgress){
                                    lastProgress = lp;
                                    view.setProgressBar(R.id.progressBar1, 50, lastProgress, false);
                                    nf.contentView = view;
                                    manager.notify(0, nf);
                                }
                            }
                        });
                        ToastUtils.makeShortText("开始下载安装包，可在通知栏中查看下载进度");
                    }
                }

                @Override
                public void cancelClick() {
                    // Sets the flag that onCreate checks, so later login screens skip the update
                    // request.
                    TeacherConstant.isRequestUpdateVersion = true;
                }
            });
            dialog.show();
        }
    }
    /**
     * Shared by the confirm button and the download callbacks: the last progress step drawn, and
     * whether a download is running.
     */
    int lastProgress = 0;
    private boolean isDownloading = false;

}
