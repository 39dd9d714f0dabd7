package com.bravolor.teachersystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.main.MainActivity;
import com.bravolor.teachersystem.main.fragment.UserFragment;
import com.bravolor.teachersystem.base.api.ServerConfig;
import com.bravolor.teachersystem.user.model.Account;
import com.bravolor.teachersystem.user.model.UserModel;
import com.bravolor.teachersystem.utils.PreferenceUtils;
import com.common.base.utils.GsonUtil;
import com.common.base.utils.MD5;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Server;

/**
 * Drives the app under Robolectric as Android would: starts what the app starts, answers the
 * permission screen as a user, lets time pass and waits for the HTTP callbacks.
 */
public class AppDriver {

    public static Server server;

    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts a fresh backend stand-in (its seeded state) and points the app's base_url setting at it. */
    public static void useServer() {
        if (server != null) {
            server.stop();
        }
        // The screens of an earlier test close, once their pending layout has run, so that they
        // stop listening for the app's events.
        passTime(100);
        for (ActivityController<? extends Activity> controller : started) {
            if (!controller.get().isDestroyed()) {
                controller.destroy();
            }
        }
        started.clear();
        server = Server.start(0);
        PreferenceUtils.setStringValue("base_url", server.baseUrl());
        // The account is held in a static field, which outlives a test.
        TeacherApp.getInstance().getAccount().logout();
    }

    /** Logs the seeded teacher in at the stand-in and stores the account, as LoginActivity does. */
    public static void storeAccount() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + ServerConfig.LOGIN).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(("phone=13800000000&password=" + MD5.toMd5("123456")).getBytes(StandardCharsets.UTF_8));
            String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            Account account = TeacherApp.getInstance().getAccount();
            account.reset(GsonUtil.fromJsonWithNoException(body, UserModel.class).data);
            account.saveUserAccount();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app with the seeded teacher's account stored and returns the main screen. */
    public static MainActivity startLoggedIn() {
        storeAccount();
        Activity welcome = launch();
        answerPermissions(welcome, true);
        passTime(3000);
        return (MainActivity) follow();
    }

    /**
     * Opens the 我的 tab and returns its header once the tab's GET_TEACHER_INFO answer has been
     * handled: the stored name is blanked first, so the header shows the name only from the answer.
     */
    public static View openUserTab(MainActivity main) {
        TeacherApp.getInstance().getAccount().name = null;
        click(main, R.id.layout_user);
        View header = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserFragment).findFirst().get().getView();
        TextView name = header.findViewById(R.id.tv_name);
        waitUntil("the 我的 header", () -> "王老师".equals(name.getText().toString()));
        return header;
    }

    /** The launcher activity, started from the package's launch intent. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            started.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the app started last, or fails if it started none. */
    public static Activity follow() {
        Intent intent = nextStarted();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return start(intent);
    }

    /** The next activity the app started, past the system's permission dialogs. */
    public static Intent nextStarted() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Answers the permission screen that `asking` opened, granting or refusing as a user would. */
    public static void answerPermissions(Activity asking, boolean grant) {
        ShadowActivity.IntentForResult request = shadowOf(asking).getNextStartedActivityForResult();
        nextStarted();
        Activity screen = start(request.intent);
        // The system's permission dialog that the screen opened.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String[] permissions = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            if (grant) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions[i]);
            }
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, permissions, results);
        shadowOf(asking).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on the client's threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app has started another activity and starts it. */
    public static Activity awaitNext() {
        Intent[] next = new Intent[1];
        waitUntil("the next screen", () -> (next[0] = nextStarted()) != null);
        return start(next[0]);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
