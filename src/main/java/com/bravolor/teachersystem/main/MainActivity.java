/*
 * Runs the app's main screen: a bottom bar of four tabs (home, class table, management, user) that
 * swap fragments inside one container. The `type` field holds the chosen tab's tag. Tab clicks,
 * the "type" and "isOpenClassTable" intent extras, and public calls from other code all set it and
 * then call chandeTab, which recolours the bar and hides the old fragment while adding or showing
 * the new one. On creation it may ask the server for a newer version; if one exists, a dialog
 * offers to download the package, shows progress in a notification, then opens the installer. It
 * also stores the feedback config, restarts alarms when the "switch_button" preference allows it,
 * and exits only on a second back press within three seconds.
 */
package com.bravolor.teachersystem.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import cn.finalteam.toolsfinal.io.FileUtils;

import com.common.base.ui.SimpleDialog;
import com.common.base.utils.Debug;
import com.common.base.utils.GsonUtil;
import com.common.net.RequestException;
import com.common.net.RequestListener;
import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.alarm.AlarmUtil;
import com.bravolor.teachersystem.base.AppInfo;
import com.bravolor.teachersystem.base.BaseActivity2;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.base.api.APIWrapper;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.base.model.ServerConfModel;
import com.bravolor.teachersystem.classtable.fragment.ClassTableDetailsFragment;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.main.fragment.ClassManagerFragmentNew;
import com.bravolor.teachersystem.main.fragment.HomeFragment;
import com.bravolor.teachersystem.main.fragment.UserFragment;
import com.bravolor.teachersystem.main.model.FeedbackConfModel;
import com.bravolor.teachersystem.utils.AppUtils;
import com.bravolor.teachersystem.utils.PreferenceUtils;
import com.bravolor.teachersystem.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity2 implements View.OnClickListener
{

    /**
     * Filled by getView; they must be set before the first chandeTab call, because
     * updateTabsStatus dereferences every one of them.
     */
    private TextView tvHome, tvClasstable, tvManager, tvUser;
    private ImageView ivHome, ivTimetable, ivManager, ivUser;
    /**
     * Tag values that chandeTab compares against `type`; onNewIntent also accepts them in the
     * "type" extra.
     */
    public static final String CLASSTABLE_TAG = "classtable";
    public static final String MANAGER_TAG = "manager";
    public static final String USER_TAG = "user";
    public static final String HOME_TAG = "home";
    /**
     * Each tab fragment is created on its first visit and kept, so returning to a tab reuses the
     * same instance; removeFragment removes them and sets the fields back to null.
     */
    private HomeFragment mHomeFragment;
    private ClassTableDetailsFragment mClasstableFragment;
    private ClassManagerFragmentNew mManagerFragment;
    private UserFragment mUserFragment;
    /**
     * The fragment now shown; null until the first switch, which makes switchContent skip the hide
     * step.
     */
    private Fragment mCurrentFragment;
    /**
     * Only checked for null; the extra's text is never read.
     */
    private String mIsOpenClassTable;
    /**
     * Tag of the selected tab; chandeTab treats null or empty as home.
     */
    private String type;
    /**
     * Time of the last back press that showed the exit hint, compared against TIME_LONG
     * milliseconds.
     */
    private long lastTime;
    private static int TIME_LONG = 3000;
    // Read by the push receiver: custom messages are forwarded only while this screen is shown.
    public static boolean isForeground = false;

    /**
     * The intent carries no extras, so whether a new instance starts or onNewIntent runs, the home
     * tab is selected.
     */
    public static void open(Context context)
    {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // Turns off Umeng's automatic per-activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);
        // The flag becomes true once the user picks "later" in the upgrade dialog, so later
        // creations in the same process skip the check.
        if (!TeacherConstant.isRequestUpdateVersion)
        {
            checkUpgrade();
        }
        getFeedbackConfig();
        // Defaults to true, so alarms restart unless the preference was explicitly turned off.
        if (PreferenceUtils.getBooleanValue("switch_button", true))
        {
            AlarmUtil.restartAlarm(this);
        }
    }

    @Override
    protected void getView()
    {
        tvHome = (TextView) findViewById(R.id.tv_home);
        tvClasstable = (TextView) findViewById(R.id.tv_classtable);
        tvManager = (TextView) findViewById(R.id.tv_manager);
        tvUser = (TextView) findViewById(R.id.tv_user);
        ivHome = (ImageView) findViewById(R.id.iv_home);
        ivTimetable = (ImageView) findViewById(R.id.iv_classtable);
        ivManager = (ImageView) findViewById(R.id.iv_manager);
        ivUser = (ImageView) findViewById(R.id.iv_user);
    }

    @Override
    protected void initView()
    {
        // On a fresh instance `type` is still null, so this first call always adds the home
        // fragment.
        chandeTab();
        mIsOpenClassTable = getIntent().getStringExtra("isOpenClassTable");
        if (mIsOpenClassTable != null)
        {
            // Runs the home fragment's pending add now; otherwise home would not yet count as
            // added, switchContent would skip hiding it, and it would appear on top of the class
            // table once the add ran.
            getSupportFragmentManager().executePendingTransactions();
            type = CLASSTABLE_TAG;
            chandeTab();
            MobclickAgent.onEvent(getApplicationContext(), "kebiao");
        }
    }

    @Override
    protected void initListener()
    {
        findViewById(R.id.layout_home).setOnClickListener(this);
        findViewById(R.id.layout_classtable).setOnClickListener(this);
        findViewById(R.id.layout_manager).setOnClickListener(this);
        findViewById(R.id.layout_user).setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A new intent without "type" yields null, which chandeTab turns into home, so such an
        // intent resets the tab.
        type = intent.getStringExtra("type");
        chandeTab();
        mIsOpenClassTable = intent.getStringExtra("isOpenClassTable");
        if (mIsOpenClassTable != null)
        {
            type = CLASSTABLE_TAG;
            chandeTab();
            MobclickAgent.onEvent(getApplicationContext(), "kebiao");
        }
    }

    private void checkUpgrade()
    {
        // A version code of 0 is taken as unknown, and no request is sent.
        if (AppInfo.appVersionCode == 0)
            return;
        List<BasicNameValuePair> paramPairs = new ArrayList<BasicNameValuePair>();
        paramPairs.add(new BasicNameValuePair("app_type", "1"));
        paramPairs.add(new BasicNameValuePair("version_code", AppInfo.appVersionCode + ""));
        paramPairs.add(new BasicNameValuePair("version_name", AppInfo.appVersion));
        // Failures are ignored silently; on a successful reply with ret true, the nested data goes
        // to the one-argument checkUpgrade overload.
        APIWrapper.post(this, ServerConfig.GET_APP_UPDATE, paramPairs, new RequestListener<ServerConfModel>()
        {

            @Override
            public void onException(RequestException e)
            {
            }

            @Override
            public void onComplete(ServerConfModel model)
            {
                if (model != null && model.ret && model.data != null)
                {
                    checkUpgrade(model.data);
                }
            }
        });

    }

    private void getFeedbackConfig()
    {
        // Sent with no parameters; the raw JSON string is stored as a whole, but only after it
        // parses into a model with ret true and non-null data; any other reply is dropped.
        APIWrapper.post(MainActivity.this, ServerConfig.GET_FEEDBACK_CONF, null, new RequestListener<String>()
        {

            @Override
            public void onException(RequestException e)
            {
            }

            @Override
            public void onComplete(String result)
            {
                if (!TextUtils.isEmpty(result))
                {
                    FeedbackConfModel model = GsonUtil.fromJsonWithNoException(result, FeedbackConfModel.class);
                    if (model != null && model.ret && model.data != null)
                    {
                        AppUtils.setFeedbackTag(result);
                    }
                }
            }
        });
    }

    // 首页、课表、管理和我的切换
    private void chandeTab()
    {

        // Maps the tag to a bar index (home 0, class table 1, manager 2, user 3) and a fragment; a
        // non-empty tag matching none of the four changes nothing.
        if (TextUtils.isEmpty(type))
        {
            type = HOME_TAG;
        }
        if (type.equals(HOME_TAG))
        {
            updateTabsStatus(0);
            if (mHomeFragment == null)
            {
                mHomeFragment = new HomeFragment();
            }
            switchContent(mCurrentFragment, mHomeFragment);
        }
        else if (type.equals(CLASSTABLE_TAG))
        {
            updateTabsStatus(1);
            if (mClasstableFragment == null)
            {
                mClasstableFragment = new ClassTableDetailsFragment();
            }
            else
            {
                // A reused class table fragment gets onResume called by hand so its refresh logic
                // runs each time the tab is picked; the other tabs get no such call.
                mClasstableFragment.onResume();
            }
            switchContent(mCurrentFragment, mClasstableFragment);
        }
        else if (type.equals(MANAGER_TAG))
        {
            updateTabsStatus(2);
            if (mManagerFragment == null)
            {
                mManagerFragment = new ClassManagerFragmentNew();
            }
            switchContent(mCurrentFragment, mManagerFragment);
        }
        else if (type.equals(USER_TAG))
        {
            updateTabsStatus(3);
            if (mUserFragment == null)
            {
                mUserFragment = new UserFragment();
            }
            switchContent(mCurrentFragment, mUserFragment);
        }
    }

    public void showEpecificEmptyView()
    {
        // Does nothing until the manager tab has been opened at least once.
        if (mManagerFragment != null)
        {
            mManagerFragment.showEpecificEmptyView();
        }

    }

    private void removeFragment()
    {
        // All created fragments go in one transaction; commitAllowingStateLoss lets it run from
        // onDestroy, after state may already be saved, where a plain commit would throw.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mHomeFragment != null)
        {
            transaction.remove(mHomeFragment);
            mHomeFragment = null;
        }
        if (mClasstableFragment != null)
        {
            transaction.remove(mClasstableFragment);
            mClasstableFragment = null;
        }
        if (mManagerFragment != null)
        {
            transaction.remove(mManagerFragment);
            mManagerFragment = null;
        }
        if (mUserFragment != null)
        {
            transaction.remove(mUserFragment);
            mUserFragment = null;
        }
        transaction.commitAllowingStateLoss();
    }

    public void switchContent(Fragment from, Fragment to)
    {
        // Picking the tab already shown is a no-op. Example: first switch from home to class table
        // adds the class table fragment and hides home; going back later finds home already added,
        // so class table is hidden and home is shown.
        if (from != to)
        {
            mCurrentFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded())
            { // 先判断是否被add过
                transaction.add(R.id.layout_fragment, to); // add下一个到Activity中
            }
            else
            {
                transaction.hide(from).show(to); // 隐藏当前的fragment，显示下一个
            }
            if (from != null)
            {
                if (from.isAdded())
                {
                    // Hides the old fragment in both branches, so a newly added fragment never
                    // sits on top of a visible one.
                    transaction.hide(from);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /*
     * 更新导航栏的选中文字颜色和图标
     */
    private void updateTabsStatus(int index)
    {

        // Exactly one tab turns red with its pressed icon and the rest turn gray; an index outside
        // 0–3 grays all four.
        if (0 == index)
        {
            tvHome.setTextColor(getResources().getColor(R.color.text_red));
            ivHome.setImageResource(R.mipmap.icon_home_press);

        }
        else
        {
            tvHome.setTextColor(getResources().getColor(R.color.text_gray));
            ivHome.setImageResource(R.mipmap.icon_home_nomal);

        }
        if (1 == index)
        {
            tvClasstable.setTextColor(getResources().getColor(R.color.text_red));
            ivTimetable.setImageResource(R.mipmap.icon_timetable_press);

        }
        else
        {
            tvClasstable.setTextColor(getResources().getColor(R.color.text_gray));
            ivTimetable.setImageResource(R.mipmap.icon_timetable_nomal);

        }
        if (2 == index)
        {
            tvManager.setTextColor(getResources().getColor(R.color.text_red));
            ivManager.setImageResource(R.mipmap.icon_manager_press);

        }
        else
        {
            tvManager.setTextColor(getResources().getColor(R.color.text_gray));
            ivManager.setImageResource(R.mipmap.icon_manager_nomal);

        }

        if (3 == index)
        {
            tvUser.setTextColor(getResources().getColor(R.color.text_red));
            ivUser.setImageResource(R.mipmap.icon_user_press);

        }
        else
        {
            tvUser.setTextColor(getResources().getColor(R.color.text_gray));
            ivUser.setImageResource(R.mipmap.icon_user_nomal);

        }

    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onResume()
    {
        // True from resume until pause; the push receiver reads it.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        // Removes the kept fragments and clears the app-wide in-app flag before the activity is
        // torn down.
        removeFragment();
        TeacherApp.getInstance().setInApp(false);
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        // Each tab sets its tag, switches, and logs its own Umeng event name.
        switch (v.getId())
        {
        case R.id.layout_home:
            type = HOME_TAG;
            chandeTab();
            MobclickAgent.onEvent(getApplicationContext(), "shouye");
            break;
        case R.id.layout_classtable:
            type = CLASSTABLE_TAG;
            chandeTab();
            MobclickAgent.onEvent(getApplicationContext(), "kebiao");
            break;
        case R.id.layout_manager:
            type = MANAGER_TAG;
            chandeTab();
            MobclickAgent.onEvent(getApplicationContext(), "jiaoxueguanli");
            break;
        case R.id.layout_user:
            type = USER_TAG;
            chandeTab();
            MobclickAgent.onEvent(getApplicationContext(), "wode");
            break;
        }

    }

    /**
     * Lets other screens or fragments jump to the class table, logging the same event as a click
     * on that tab.
     */
    public void skipClassTable()
    {
        type = CLASSTABLE_TAG;
        chandeTab();
        MobclickAgent.onEvent(getApplicationContext(), "kebiao");
    }

    /**
     * Switches to the manager tab like a click does, but logs no analytics event.
     */
    public void goFeedBack()
    {
        type = MANAGER_TAG;
        chandeTab();
    }

    private void checkUpgrade(final ServerConfModel.Data info)
    {
        // Only a strictly higher server version code shows the dialog; an equal or lower one does
        // nothing.
        if (info != null && info.version_code > AppInfo.appVersionCode)
        {
            showUpgradeDialog(info);
        }
    }

    /*
     * 强制更新或选择更新
     */
    private void showUpgradeDialog(final ServerConfModel.Data info)
    {
        // Literal backslash-n pairs in the server text become real line breaks; an empty or null
        // message is passed through unchanged. Type 1 makes the update forced: back cannot dismiss
        // the dialog, the cancel text is emptied, and the dialog stays open after the confirm tap.
        final SimpleDialog dialog = new SimpleDialog(this);
        String message;
        if (!TextUtils.isEmpty(info.message))
        {
            message = info.message.replace("\\n", "\n");
        }
        else
        {
            message = info.message;
        }
        dialog.setTitleText(info.title);
        dialog.setMessage(message);
        dialog.setMessageGravity(Gravity.LEFT);
        dialog.setCancelText("稍后再说");
        dialog.setSureText("立即更新");
        dialog.setCanceledOnTouchOutside(false);
        if (info.type == 1)
        {
            dialog.setCanBackDismiss(false);
            dialog.setCancelText("");
            dialog.setDismissAfterSure(false);
        }
        // Skipped when the activity is finishing, since the server reply may arrive after it has
        // started to close.
        if (!isFinishing())
        {
            dialog.setClickListener(new SimpleDialog.DialogClickListener()
            {

                @Override
                public void sureClick()
                {
                    // Blocks a second download while one is running; both values are set below
                    // before the download starts and are reset on every outcome.
                    if (lastProgress > 0 || isDownloading)
                    {
                        ToastUtils.makeShortText("正在下载，请稍后");
                        return;
                    }

                    String ns = Context.NOTIFICATION_SERVICE;
                    final NotificationManager manager = (NotificationManager) getSystemService(ns);
                    final Notification nf = new Notification(R.mipmap.ic_launcher, "TeacherSystem",
                            System.currentTimeMillis());
                    nf.icon = R.mipmap.ic_launcher;
                    nf.flags = Notification.FLAG_AUTO_CANCEL;

                    Intent intent = new Intent();
                    // The content intent wraps an empty Intent.
                    PendingIntent pIntent = PendingIntent.getActivity(MainActivity.this, 0, intent, 0);

                    nf.contentIntent = pIntent;

                    final RemoteViews view = new RemoteViews(getPackageName(), R.layout.notification_progress_layout);

                    nf.contentView = view;

                    // Notification id 0 is reused for every progress update, so the same entry is
                    // redrawn instead of new ones piling up.
                    manager.notify(0, nf);

                    lastProgress = 0;
                    isDownloading = true;
                    APIWrapper.downFile(MainActivity.this, info.url, null, new RequestListener<File>()
                    {

                        @Override
                        public void onException(RequestException e)
                        {
                            // cancelAll removes every notification this app has posted, not just
                            // the progress one.
                            manager.cancelAll();
                            lastProgress = 0;
                            isDownloading = false;
                            ToastUtils.makeShortText("下载失败，请重试!");
                        }

                        @Override
                        public void onComplete(File file)
                        {
                            // When the file is missing, nothing is installed, but the flags below
                            // are still reset so the user can try again.
                            if (file.exists())
                            {
                                Debug.info("onComplete::" + file.getAbsolutePath());

                                // The time-stamped name gives each download its own file under
                                // teacher/apk on external storage.
                                File apkFile = new File(Environment.getExternalStorageDirectory().getPath() + "/teacher/apk/"
                                        + System.currentTimeMillis() + ".apk");
                                try
                                {
                                    FileUtils.moveFile(file, apkFile);
                                }
                                catch (IOException e)
                                {
                                    e.printStackTrace();
                                    lastProgress = 0;
                                    isDownloading = false;
                                    ToastUtils.makeShortText("下载失败，请重试!");
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // A file Uri with the package-archive MIME type opens the system
                                // installer; NEW_TASK is added with it.
                                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                                startActivity(intent);
                            }

                            lastProgress = 0;
                            isDownloading = false;
                        }

                        @Override
                        public void onDownload(float progress, float downloaded, float total)
                        {

                            // Takes progress as a 0–1 fraction and scales it to the bar's maximum
                            // of 50, so 0.37 gives 18. The notification is only re-posted when
                            // this whole step rises, which caps the updates at about 50.
                            int lp = (int) (50f * progress);

                            if (lp > lastProgress)
                            {
                                lastProgress = lp;
                                view.setProgressBar(R.id.progressBar1, 50, lastProgress, false);
                                nf.contentView = view;
                                manager.notify(0, nf);
                            }

                        }
                    });

                    ToastUtils.makeShortText("开始下载安装包，可在通知栏中查看下载进度");
                }

                @Override
                public void cancelClick()
                {
                    // Sets the process-wide flag so onCreate skips the version check until the
                    // process restarts.
                    TeacherConstant.isRequestUpdateVersion = true;
                }
            });
            dialog.show();
        }
    }

    /**
     * Shared download state read by the confirm handler and written by the download callbacks.
     */
    int lastProgress = 0;
    private boolean isDownloading = false;

    @Override
    public void onBackPressed()
    {
        // The first press shows a hint and records its time; a second press within 3000 ms exits.
        // Example: presses at 10000 and 12500 differ by 2500, so the app exits; a second press at
        // 13500 differs by 3500, so the hint shows again and lastTime moves to 13500.
        long t = System.currentTimeMillis();
        if (t - lastTime < TIME_LONG)
        {
            moveTaskToBack(true);
            killActivity();
            super.onBackPressed();
        }
        else
        {
            ToastUtils.makeShortText(R.string.press_again_exit_app);
            lastTime = t;
        }
    }
}
