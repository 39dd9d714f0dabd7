/*
 * Robolectric tests of the register and forgotten-password screens, both reached from the login
 * screen. Both are filled in through sendCode, which types the phone, asks for a check code and
 * types back the code the server recorded. Registering must land on MainActivity with a logged-in
 * account named after the phone's last four digits. Resetting must return to LoginActivity with
 * the phone filled in and must let the new password log in. A third test checks that a
 * five-character password and a wrong code keep the register screen open and the account logged
 * out.
 */
package com.bravolor.teachersystem.user;

import static com.bravolor.teachersystem.AppDriver.*;
import static com.bravolor.teachersystem.user.LoginTest.openLogin;
import static com.bravolor.teachersystem.user.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.TeacherApp;
import com.bravolor.teachersystem.main.MainActivity;
import com.bravolor.teachersystem.user.model.Account;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register with a check code, reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        useServer();
    }

    /** Asks for a check code on the register screen and types it in when the stand-in has sent it. */
    private static void sendCode(Activity register, String phone, String type) {
        type(register, R.id.etUserName, phone);
        click(register, R.id.tvCutTime);
        // Waits both for the server to hold a code for this phone and type ("0" when registering,
        // "1" when resetting) and for the button to show its countdown, so the code typed next is
        // never null.
        waitUntil("the check code", () -> server.checkCode(phone, type) != null && text(register, R.id.tvCutTime).endsWith("秒后重发"));
        type(register, R.id.etAuthcode, server.checkCode(phone, type));
    }

    @Test
    public void registerOpensMainWithTheNewAccount() {
        Activity login = openLogin();
        click(login, R.id.tvRegister);
        Activity register = follow();
        assertEquals(RegisterActivity.class, register.getClass());
        sendCode(register, "13900001111", "0");
        type(register, R.id.etPsw, "abc123");
        click(register, R.id.tvRegister);
        assertEquals(MainActivity.class, awaitNext().getClass());
        Account account = TeacherApp.getInstance().getAccount();
        assertTrue(account.isLogin());
        // The new account's name is 老师 plus the last four digits of 13900001111.
        assertEquals("老师1111", account.getName());
    }

    @Test
    public void resetPasswordReturnsToLoginAndTheNewPasswordLogsIn() {
        Activity login = openLogin();
        click(login, R.id.tvForget);
        Activity reset = follow();
        sendCode(reset, "13800000000", "1");
        type(reset, R.id.etPsw, "654321");
        click(reset, R.id.tvRegister);
        Activity back = awaitNext();
        assertEquals(LoginActivity.class, back.getClass());
        // The reset screen finishes as it starts LoginActivity, rather than staying underneath it.
        assertTrue(reset.isFinishing());
        // the phone is filled in; the new password logs in
        assertEquals("13800000000", text(back, R.id.et_phone));
        type(back, R.id.et_password, "654321");
        click(back, R.id.tv_login);
        assertEquals(MainActivity.class, awaitNext().getClass());
    }

    @Test
    public void shortPasswordAndWrongCodeStayOnTheScreen() {
        Activity login = openLogin();
        click(login, R.id.tvRegister);
        Activity register = follow();
        sendCode(register, "13900002222", "0");
        type(register, R.id.etPsw, "abc12");
        click(register, R.id.tvRegister);
        // "abc12" (five characters) is refused with the password_simple toast. The code stays the
        // same and only the password changes to "abc123" for the next step.
        assertEquals(register.getString(R.string.password_simple), toast());

        type(register, R.id.etPsw, "abc123");
        // Chooses a code that surely differs from the one sent: 000000, or 111111 if the server
        // happened to send 000000.
        type(register, R.id.etAuthcode, "000000".equals(server.checkCode("13900002222", "0")) ? "111111" : "000000");
        click(register, R.id.tvRegister);
        // A wrong code reaches the server, so the test waits for loading to end before checking
        // that no screen was started and that the register screen did not finish.
        waitUntil("the register answer", () -> !LoginTest.isLoading());
        assertNull(nextStarted());
        assertFalse(register.isFinishing());
        assertFalse(TeacherApp.getInstance().getAccount().isLogin());
    }
}
