/*
 * Checks login under Robolectric: phone and password, the disabled button and the keyboard's done
 * key, a wrong password, changing the server address, and logging in with a token. openLogin
 * launches the welcome screen, grants its permissions, lets 3000 ms pass, follows to the login
 * screen, then empties the started-activity list so later checks see only what the test itself
 * starts. type replaces a field's text, and isLoading tells whether the latest dialog is still
 * showing; both, like openLogin, are visible to the rest of the package.
 */
package com.bravolor.teachersystem.user;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.main.MainActivity;
import com.bravolor.teachersystem.user.model.Account;
import com.bravolor.teachersystem.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Log in with phone and password, change the server URL, log in with a token. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        useServer();
    }

    /** The login screen, reached from the start as a logged-out user. */
    static Activity openLogin() {
        Activity welcome = launch();
        answerPermissions(welcome, true);
        passTime(3000);
        Activity login = follow();
        assertEquals(LoginActivity.class, login.getClass());
        // the system's permission dialog is still on the started list: awaitNext would stop at it
        while (nextStarted() != null) {
        }
        return login;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void phoneAndPasswordLogIn() {
        Activity login = openLogin();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.tv_login);
        assertEquals(MainActivity.class, awaitNext().getClass());
        // After starting the main screen the login screen finishes, and the app's account is
        // marked logged in with the teacher's name.
        assertTrue(login.isFinishing());
        Account account = TeacherApp.getInstance().getAccount();
        assertTrue(account.isLogin());
        assertEquals("王老师", account.getName());
    }

    @Test
    public void emptyPhoneOrWrongPasswordStaysOnLogin() {
        Activity login = openLogin();
        type(login, R.id.et_password, "123456");
        // With the phone empty the button is disabled, yet the done key still submits and the
        // phone-empty tip appears.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        // the keyboard's done key still sends the form
        ((EditText) login.findViewById(R.id.et_password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(login.getString(R.string.phone_empty_tip), toast());

        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        // The request is done once the loading dialog is gone; only then can the checks show that
        // nothing started and the account stayed logged out.
        waitUntil("the login answer", () -> !isLoading());
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
        assertEquals("密码错误", toast());
        assertFalse(TeacherApp.getInstance().getAccount().isLogin());
    }

    @Test
    public void changeUrlWritesBaseUrlAndReturnsToLogin() {
        Activity login = openLogin();
        click(login, R.id.tv_base_title);
        Activity change = follow();
        assertEquals(ChangeUrlActivity.class, change.getClass());
        assertEquals(server.baseUrl(), text(change, R.id.et_url));

        // An address of only spaces is refused: the screen stays open.
        type(change, R.id.et_url, "  ");
        click(change, R.id.tv_submit);
        assertFalse(change.isFinishing());

        String other = server.baseUrl().replace("127.0.0.1", "localhost");
        type(change, R.id.et_url, other);
        click(change, R.id.tv_submit);
        assertTrue(change.isFinishing());
        Activity back = follow();
        assertEquals(LoginActivity.class, back.getClass());
        assertEquals(other, PreferenceUtils.getStringValue("base_url", ""));
        // the new address serves the login
        type(back, R.id.et_phone, "13800000000");
        type(back, R.id.et_password, "123456");
        click(back, R.id.tv_login);
        assertEquals(MainActivity.class, awaitNext().getClass());
    }

    @Test
    public void tokenLoginOpensMain() {
        storeAccount();
        Account account = TeacherApp.getInstance().getAccount();
        // The token is read before logout, so it can be typed on the token screen afterwards.
        String token = account.getToken();
        account.logout();

        Activity login = openLogin();
        click(login, R.id.tv_token);
        Activity tokenLogin = follow();
        assertEquals(LoginTestActivity.class, tokenLogin.getClass());
        // The token screen reuses the id et_phone for its token field.
        type(tokenLogin, R.id.et_phone, token);
        click(tokenLogin, R.id.tv_login);
        assertEquals(MainActivity.class, awaitNext().getClass());
        assertEquals(token, account.getToken());
        assertEquals("王老师", account.getName());
    }

    /** The app's loading dialog (showDialog) is up while a request runs. */
    static boolean isLoading() {
        // The latest dialog is null if none has been shown yet, which counts as not loading.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }
}
