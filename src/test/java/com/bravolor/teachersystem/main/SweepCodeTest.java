/*
 * Drives the classroom sign-in flow under Robolectric, from home grid cell 5 through the day's
 * plan list, the scanner, the typed-code screen, the signature pad and the result screen. Tests
 * set the server's clock with at, then find plan rows by their time text, open the scanner with
 * scan and feed it codes through analyzer, the scanner library's own decode callback, instead of a
 * camera. Expected states follow the sign-in window: a plan can be scanned from 60 minutes before
 * it starts until it ends, and online lessons never. The 1000dp screen height leaves room for
 * every row, which row needs because it searches only laid-out children.
 */
package com.bravolor.teachersystem.main;

import static com.bravolor.teachersystem.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.bravolor.teachersystem.base.views.SmartDrawingView;
import com.bravolor.teachersystem.main.model.SweepCodeResultBean;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Today's class plans, the classroom code (scanned or typed), the student's signature
 * and the result screen. The server's day is fixed; its seed has three plans for the teacher that
 * day: a group class 10:10-12:10, a 1-on-1 13:30-15:30 and an online 1-on-1 18:00-20:00.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SweepCodeTest {

    @Before
    public void setUp() {
        // 13:00 is inside the 13:30 one-on-one's window, which opens at 12:30, so its scan button
        // opens the scanner unless a test moves the clock.
        at("13:00");
        useServer();
    }

    @After
    public void tearDown() {
        // Cleared so the fixed day does not carry over into later tests in the same JVM.
        System.clearProperty("stubserver.now");
    }

    /** Sets the server's clock on its fixed day (sign-in opens 60 minutes before a lesson). */
    private static void at(String time) {
        // For example at("09:30") sets "2025-03-10 09:30:00"; time must be given as HH:mm.
        System.setProperty("stubserver.now", "2025-03-10 " + time + ":00");
    }

    @Test
    public void scanSignAndConfirmMarksThePlanSigned() {
        SweepCodeClassActivity list = openList();
        View row = row(list, "13:30-15:30");
        assertEquals("张小红", rowText(row, R.id.name));
        assertEquals("未签到", rowText(row, R.id.success_warn));
        SweepCodeActivity scanner = scan(row);
        // The decoded text goes straight to the callback; the bitmap argument is null.
        analyzer(scanner).onAnalyzeSuccess(null, "10010020003");
        SignInActivity sign = (SignInActivity) awaitNext();
        // The 11-digit code is shown grouped 3, 3, 3 and 2 after the label.
        assertEquals("教室编号：100 100 200 03", text(sign, R.id.teacher_number));
        assertEquals("签到教师：王老师", text(sign, R.id.teacher_name));
        // Confirming stays disabled for this one-on-one until a signature is saved.
        assertFalse(sign.findViewById(R.id.sure_sign_in).isEnabled());

        // Saving an empty pad is refused with a toast and the pad stays open; only after a stroke
        // does saving close it.
        click(sign, R.id.iv_sign);
        click(sign, R.id.iv_save);
        assertEquals("签字后保存", toast());
        assertEquals(View.VISIBLE, sign.findViewById(R.id.layout_sign).getVisibility());
        draw((SmartDrawingView) sign.findViewById(R.id.smart_sign));
        click(sign, R.id.iv_save);
        assertEquals(View.GONE, sign.findViewById(R.id.layout_sign).getVisibility());
        click(sign, R.id.sure_sign_in);
        // Confirming leads to the result screen and shows the success toast as well.
        SweepCodeStateActivity state = (SweepCodeStateActivity) awaitNext();
        assertEquals("签到成功", toast());
        assertEquals("签到成功", text(state, R.id.sweep_code_state_text));

        // The list shows the plan signed; scanning again shows the uploaded signature.
        row = row(backHome(state), "13:30-15:30");
        assertEquals("签到成功", rowText(row, R.id.success_warn));
        analyzer(scan(row)).onAnalyzeSuccess(null, "10010020003");
        SignInActivity signed = (SignInActivity) awaitNext();
        assertTrue(signed.findViewById(R.id.sure_sign_in).isEnabled());
        // The sign-in screen gets the scan result as the serializable extra "bean"; its signUrl
        // serves the uploaded image, whose bytes 1 to 3 are the ASCII "PNG" of the PNG file
        // signature.
        String signUrl = ((SweepCodeResultBean) signed.getIntent().getSerializableExtra("bean")).data.signUrl;
        assertEquals("PNG", new String(download(signUrl), 1, 3, StandardCharsets.US_ASCII));
        click(signed, R.id.iv_sign);
        // For a plan already signed, the signature button does not open the pad.
        assertEquals(View.GONE, signed.findViewById(R.id.layout_sign).getVisibility());
    }

    @Test
    public void scanOpensOnlyInTheSignInWindowAndNotOnline() {
        // At 12:20 the 10:10-12:10 class has ended and the 13:30 lesson's window opens only at
        // 12:30, ten minutes later.
        at("12:20");
        SweepCodeClassActivity list = openList();
        // The group class has ended: its row has no scan button.
        assertEquals(View.GONE, row(list, "10:10-12:10").findViewById(R.id.skip_sweep_code).getVisibility());
        // The online lesson is 网课 and needs no classroom code.
        View online = row(list, "18:00-20:00");
        assertEquals(View.VISIBLE, online.findViewById(R.id.network_teach).getVisibility());
        assertEquals(View.GONE, online.findViewById(R.id.skip_sweep_code).getVisibility());
        row(list, "13:30-15:30").findViewById(R.id.skip_sweep_code).performClick();
        waitUntil("the tip", () -> "请在上课前60分钟内扫码签到".equals(toast()));
        // Only the tip appears; no scanner is started.
        assertNull(nextStarted());
    }

    @Test
    public void failedOrUnknownScanIsReported() {
        SweepCodeActivity scanner = scan(row(openList(), "13:30-15:30"));
        // A failed decode only shows a toast and leaves the scanner open, so the next code can
        // still be fed to the same callback.
        analyzer(scanner).onAnalyzeFailed();
        assertEquals("扫描失败", toast());
        analyzer(scanner).onAnalyzeSuccess(null, "99999999999");
        SweepCodeStateActivity state = (SweepCodeStateActivity) awaitNext();
        assertEquals("签到失败", text(state, R.id.sweep_code_state_text));
        assertEquals("无效的教室码", text(state, R.id.sweep_code_state_hint));
    }

    @Test
    public void typedCodeOfAnOccupiedRoomShowsTheOccupier() {
        SweepCodeActivity scanner = scan(row(openList(), "13:30-15:30"));
        click(scanner, R.id.input_number);
        SweepCodeInputActivity input = (SweepCodeInputActivity) follow();
        EditText edit = (EditText) input.findViewById(R.id.edit_number);
        // Ten digits leave next disabled and the eleventh enables it; the twelfth, 5, is dropped,
        // and the field groups the 11 digits 3, 4 and 4.
        edit.append("1001002000");
        assertFalse(input.findViewById(R.id.next).isEnabled());
        edit.append("4");
        assertTrue(input.findViewById(R.id.next).isEnabled());
        edit.append("5");
        assertEquals("100 1002 0004", edit.getText().toString());

        click(input, R.id.next);
        SweepCodeStateActivity state = (SweepCodeStateActivity) awaitNext();
        assertEquals("教室被占用", text(state, R.id.sweep_code_state_text));
        assertEquals("占用教师：李老师", text(state, R.id.teacher_name));
        // again_sign finishes the result screen, returning to the screen below it for another try.
        click(state, R.id.again_sign);
        assertTrue(state.isFinishing());
    }

    @Test
    public void groupClassSignsInWithoutSignature() {
        // 09:30 is within 60 minutes of the 10:10 group class, so its row can be scanned.
        at("09:30");
        SweepCodeClassActivity list = openList();
        assertEquals("李明", rowText(row(list, "18:00-20:00"), R.id.name));
        analyzer(scan(row(list, "10:10-12:10"))).onAnalyzeSuccess(null, "10010020003");
        SignInActivity sign = (SignInActivity) awaitNext();
        // The group class has no signature button, so confirming is allowed straight away.
        assertEquals(View.GONE, sign.findViewById(R.id.iv_sign).getVisibility());
        click(sign, R.id.sure_sign_in);
        SweepCodeStateActivity state = (SweepCodeStateActivity) follow();
        assertEquals("签到成功", text(state, R.id.sweep_code_state_text));
        assertEquals("签到成功", rowText(row(backHome(state), "10:10-12:10"), R.id.success_warn));
    }

    /** From the main screen, home grid cell 5 (扫码上课), until the plans are shown. */
    private static SweepCodeClassActivity openList() {
        MainActivity main = startLoggedIn();
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        grid.performItemClick(grid.getChildAt(5), 5, 5);
        return shown((SweepCodeClassActivity) follow());
    }

    /** The result screen's back_home brings back the open plan list, clearing the screens above it. */
    private static SweepCodeClassActivity backHome(SweepCodeStateActivity state) {
        // The intent is only peeked, not taken, so follow can still start it; its target's launch
        // mode must be singleTask, which in Android brings back the existing list and clears the
        // activities above it.
        click(state, R.id.back_home);
        Intent intent = shadowOf(state).peekNextStartedActivity();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, state.getPackageManager().resolveActivity(intent, 0).activityInfo.launchMode);
        return shown((SweepCodeClassActivity) follow());
    }

    private static SweepCodeClassActivity shown(SweepCodeClassActivity list) {
        // The activity's field named RecyclerView gets an adapter once plans are shown, so a
        // non-null adapter marks the list as ready.
        waitUntil("the plans", () -> list.RecyclerView.getAdapter() != null);
        return list;
    }

    private static View row(SweepCodeClassActivity list, String time) {
        RecyclerView rows = list.RecyclerView;
        // Only attached children are searched, so a row scrolled out of view is missed; children
        // without a time view are skipped, and an AssertionError names the time if no row matches.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.findViewById(R.id.time) != null && rowText(row, R.id.time).equals(time)) {
                return row;
            }
        }
        throw new AssertionError("no row " + time);
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row's scan button; the check passes and the scanner opens. */
    private static SweepCodeActivity scan(View row) {
        row.findViewById(R.id.skip_sweep_code).performClick();
        return (SweepCodeActivity) awaitNext();
    }

    /** The callback the scanner library calls with what its camera decoded. */
    private static CodeUtils.AnalyzeCallback analyzer(SweepCodeActivity scanner) {
        // The CaptureFragment in fl_my_container holds the callback the scanner library calls with
        // each decoded result.
        return ((CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).getAnalyzeCallback();
    }

    private static byte[] download(String url) {
        // The signature is fetched over plain URL streams; any IOException becomes an
        // AssertionError so callers need no throws clause.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A stroke across the pad, as a finger would make it. */
    private static void draw(SmartDrawingView pad) {
        // The four events share the down time t, which marks them as one gesture; they run 20 ms
        // apart through (20,30), (50,40), (80,50) and (110,60).
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, actions[i], 20 + i * 30, 30 + i * 10, 0);
            pad.dispatchTouchEvent(event);
            // Each event is recycled after dispatch, since obtain takes it from the shared pool.
            event.recycle();
        }
    }
}
