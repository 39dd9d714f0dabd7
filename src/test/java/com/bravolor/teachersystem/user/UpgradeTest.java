/*
 * Robolectric tests of the update check reached from the login screen, run after
 * AppDriver.useServer. The prompt test copies stubs/server/seed.json with version_code set to 58
 * and sets the stubserver.seed property to the copy's path only around a second useServer call. It
 * then follows the prompt through its confirm button to the installer intent. The up-to-date test
 * logs in with the unchanged seed and waits for the HTTP pool to go idle. Both detect the prompt
 * through ShadowDialog's record of shown dialogs.
 */
package com.bravolor.teachersystem.user;

import static com.bravolor.teachersystem.AppDriver.*;
import static com.bravolor.teachersystem.user.LoginTest.openLogin;
import static com.bravolor.teachersystem.user.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.constant.TeacherConstant;
import com.bravolor.teachersystem.main.MainActivity;
import com.common.base.ui.SimpleDialog;
import com.common.net.NetAPI;
import com.loopj.android.http.AsyncHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ThreadPoolExecutor;

/** The update check on the login screen (GET_APP_UPDATE), the prompt and the APK download. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Before
    public void setUp() {
        // a static of the app: "later" on an earlier prompt turns the check off for the process
        TeacherConstant.isRequestUpdateVersion = false;
        useServer();
    }

    /**
     * True once any SimpleDialog has been shown in the test, even if it was dismissed later, since
     * ShadowDialog keeps every shown dialog in its list.
     */
    private static boolean prompted() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SimpleDialog);
    }

    @Test
    public void newerVersionPromptsAndDownloads() throws IOException {
        // the stand-in offers an update when its seed names a higher version_code than the app's 57
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)
                .replaceFirst("\"version_code\": 0", "\"version_code\": 58");
        // If replaceFirst found no exact "version_code": 0 text, the copy keeps the seed's own
        // value and the wait for the prompt times out.
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), seed.getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubserver.seed", file.getPath());
        try {
            // With 58 in the seed and 57 posted by the app, Backend.appUpdate finds 58 > 57 and
            // returns the seed's update entry, changed only by making its url absolute.
            useServer();
        } finally {
            System.clearProperty("stubserver.seed");
        }

        openLogin();
        waitUntil("the update prompt", UpgradeTest::prompted);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tvNotice)).getText().toString());
        assertEquals("修复若干问题\n提升稳定性", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());

        dialog.findViewById(R.id.tvSure).performClick();
        assertEquals("开始下载安装包，可在通知栏中查看下载进度", toast());
        // the downloaded package goes to the system installer
        Intent[] install = new Intent[1];
        // A one-element array holds the intent because the lambda may capture only effectively
        // final locals. getNextStartedActivity removes each intent it returns, so a match must be
        // stored when first seen, and any other started intents are dropped.
        waitUntil("the installer", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) {
                install[0] = i;
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // getData().getPath() names the file on disk only for a file: URI.
        File apk = new File(install[0].getData().getPath());
        assertTrue(apk.getPath().endsWith(".apk") && apk.length() > 0);
    }

    /** Waits until the app's HTTP client has no request running and the answers have been handled. */
    private static void awaitNetworkIdle() throws ReflectiveOperationException {
        // Reflection reads the client of the NetAPI instance, and setAccessible lets this work
        // whatever the field's modifier. The cast assumes the pool is a ThreadPoolExecutor.
        Field field = NetAPI.class.getDeclaredField("client");
        field.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ((AsyncHttpClient) field.get(NetAPI.getInstance())).getThreadPool();
        // The JDK gives getActiveCount only as an approximation. It counts only tasks running now,
        // so a request not yet handed to the pool is not waited for.
        waitUntil("the answers", () -> pool.getActiveCount() == 0);
    }

    @Test
    public void upToDateShowsNoPrompt() throws ReflectiveOperationException {
        Activity login = openLogin();
        // Backend.login compares the posted password, ignoring case, with the MD5 hex of the
        // seed's password, so the app must post the digest of this text.
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        MainActivity main = (MainActivity) awaitNext();
        waitUntil("the home data", () -> !"0".equals(text(main, R.id.tv_student_num)));
        // both update checks (login and main screen) have been answered
        awaitNetworkIdle();
        // The seed's version_code of 0 against 57 posted gives 0 <= 57, so Backend.appUpdate
        // answers with version_code 57 and an empty title, and no prompt should ever appear.
        assertFalse(prompted());
    }
}
