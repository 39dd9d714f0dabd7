/*
 * Exercises writing, previewing, submitting and sharing lesson feedback against a stub server
 * whose clock starts on the morning after the real Beijing date. Tests reach the form through
 * openEditor, which reuses FeedbackListTest's tab and row helpers, fill it with point, rateAll,
 * pickModule and the comment, then press next. A refused form shows a toast and starts no screen;
 * a valid one opens FeedbackWebViewActivity, whose page is fetched from the URL its WebView
 * loaded. Screens started for a result are started by hand, with their results handed back through
 * receiveResult. Moving stubserver.now during a test moves the server clock and can expire a
 * lesson.
 */
package com.bravolor.teachersystem.main;

import static com.bravolor.teachersystem.AppDriver.*;
import static com.bravolor.teachersystem.main.FeedbackListTest.filter;
import static com.bravolor.teachersystem.main.FeedbackListTest.layOutAll;
import static com.bravolor.teachersystem.main.FeedbackListTest.lessons;
import static com.bravolor.teachersystem.main.FeedbackListTest.openFeedbackTab;
import static com.bravolor.teachersystem.main.FeedbackListTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bravolor.teachersystem.R;
import com.common.net.NetAPI;
import com.loopj.android.http.AsyncHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Write a lesson's feedback, preview and confirm it, view and share a submitted one. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * Uses Beijing's date so the pinned server days line up with the lesson deadlines whatever the
     * JVM's zone is.
     */
    private static final LocalDate TODAY = LocalDate.now(ZoneId.of("Asia/Shanghai"));
    /**
     * Long enough for the 20-character minimum, and used to recognise the saved draft and the
     * preview.
     */
    private static final String COMMENT = "课堂上能主动思考，相似三角形的判定掌握较好，练习正确率高。";

    @Before
    public void setUp() {
        // Morning of the server's day after the real today: the server's yesterday's lessons wait for
        // feedback, and their deadlines (24 hours after them) are still to come on the app's clock.
        System.setProperty("stubserver.now", TODAY.plusDays(1) + " 09:00:00");
        useServer();
    }

    @After
    public void tearDown() {
        // lets the screens finish their pending layout before the next test closes them
        passTime(100);
        System.clearProperty("stubserver.now");
    }

    @Test
    public void writeFeedbackWithModuleAndPhotoOpensPreview() throws IOException {
        // Writes an 8 by 8 PNG into the public pictures folder so the photo picker has an image;
        // its bytes are later compared with the image the preview serves.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "board.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = startLoggedIn();
        Activity editor = openEditor(main, "相似三角形");
        assertEquals("相似三角形", text(editor, R.id.class_title));
        fillExtended(editor);
        assertEquals("三角形", modules(editor));
        RecyclerView photos = editor.findViewById(R.id.photo_recycler_view);
        // Tapping the first photo cell adds the picture, after which the adapter holds two items.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, photos.getAdapter().getItemCount());

        click(editor, R.id.next);
        Activity preview = awaitScreen();
        assertEquals(FeedbackWebViewActivity.class, preview.getClass());
        assertEquals("提交", text(preview, R.id.commit));
        // The preview's HTML must carry the comment, the point and its score, the ratings, the
        // chosen ability and the module.
        String html = page(preview);
        assertTrue(html, html.contains(COMMENT) && html.contains("相似三角形的判定 92") && html.contains("课堂表现 4")
                && html.contains("听课能力") && html.contains("三角形"));
        // Captures the src of the first img tag, whose URL is then opened to compare bytes.
        Matcher img = Pattern.compile("<img[^>]* src=\"([^\"]+)\"").matcher(html);
        assertTrue(html, img.find());
        try (InputStream in = new URL(img.group(1)).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void commitInfoChecksEachPartThenTheServerRefusesAnExpiredLesson() {
        Activity editor = openEditor(startLoggedIn(), "相似三角形");
        EditText title = editor.findViewById(R.id.class_title);
        // Each refusal is followed by changing only the part it names, so every step shows the
        // next check the form makes.
        assertRefused(editor, "有知识点未命名");
        title.setText("");
        assertRefused(editor, "请输入课程标题");
        // The surrogate pair gives the title an emoji, which the title check rejects.
        title.setText("圆\uD83D\uDE00");
        assertRefused(editor, "课程标题不能输入表情");
        title.setText("相似三角形");
        // This name has 17 characters, above the limit of 15.
        point(editor, 0, "垂径定理与圆周角定理及其推论的应用", "");
        assertRefused(editor, "知识点名字超过15个字，请修改");
        point(editor, 0, "垂径定理", "");
        assertRefused(editor, "有知识点评分未评分");
        // 101 lies outside the 1-100 range, while 100 is accepted.
        point(editor, 0, "垂径定理", "101");
        assertRefused(editor, "知识点评分范围：1-100的整数");
        point(editor, 0, "垂径定理", "100");
        assertRefused(editor, "有课堂表现评价未完成");
        rateAll(editor, 3);
        ((EditText) editor.findViewById(R.id.et_content)).setText("一二三四五六七八九十一二三四五六七八九");
        assertRefused(editor, "老师评语字数范围为20字到1000字");
        ((EditText) editor.findViewById(R.id.et_content)).setText("一二三四五六七八九十一二三四五六七八九十");
        assertRefused(editor, "请在知识安排添加一个知识点");
        pickModule(editor, "圆");
        assertRefused(editor, "请至少完成一项学习能力分析");
        editor.findViewById(R.id.ability1).performClick();

        // the lesson's deadline (24 hours after its end at 17:40) passes while the form is open
        System.setProperty("stubserver.now", TODAY.plusDays(2) + " 09:00:00");
        click(editor, R.id.next);
        waitUntil("the answer", () -> "反馈已失效".equals(toast()));
        // The server's refusal leaves the form open and starts nothing.
        assertNull(nextStarted());

        // at most 15 knowledge points
        for (int i = 1; i < 15; i++) {
            click(editor, R.id.ll_add_lore_point);
        }
        click(editor, R.id.ll_add_lore_point);
        assertEquals("知识评分区知识点数量最多15个", toast());
        assertEquals(15, ((LinearLayout) editor.findViewById(R.id.add_lore_point)).getChildCount());
    }

    @Test
    public void savedModulesStayWhenTheDetailComesBeforeTheCatalogue() throws Exception {
        MainActivity main = startLoggedIn();
        Activity editor = openEditor(main, "相似三角形");
        fillExtended(editor);
        click(editor, R.id.next);
        awaitScreen();
        // One client thread answers the requests in the order they are sent: the detail, then the
        // knowledge catalogue; on a real network either may come first.
        Field field = NetAPI.class.getDeclaredField("client");
        field.setAccessible(true);
        AsyncHttpClient client = (AsyncHttpClient) field.get(NetAPI.getInstance());
        ExecutorService pool = client.getThreadPool();
        // A single thread makes the responses come back in request order, with the detail before
        // the catalogue; finally restores the original pool.
        client.setThreadPool(Executors.newSingleThreadExecutor());
        try {
            Activity again = openEditor(main, "相似三角形");
            // The draft saved by the earlier preview reloads into the form.
            waitUntil("the saved draft", () -> COMMENT.equals(text(again, R.id.et_content)));
            assertEquals("三角形", modules(again));
            // the picker opens with the saved module chosen, so going back keeps it
            pickModule(again, null);
            assertEquals("三角形", modules(again));
        } finally {
            client.setThreadPool(pool);
        }
    }

    @Test
    public void confirmSubmitsAndTheLessonLeavesThePendingList() {
        MainActivity main = startLoggedIn();
        Activity editor = openEditor(main, "一次函数应用");
        point(editor, 0, "一次函数的图像", "85");
        rateAll(editor, 5);
        ((EditText) editor.findViewById(R.id.et_content)).setText(COMMENT);
        click(editor, R.id.next);
        Activity preview = awaitScreen();

        // A successful commit turns the button into 分享 and closes the editor.
        click(preview, R.id.commit);
        waitUntil("the submission", () -> "反馈提交成功".equals(toast()));
        assertEquals("分享", text(preview, R.id.commit));
        assertTrue(editor.isFinishing());

        RecyclerView list = openFeedbackTab(main);
        // The submitted lesson moves from the no-feedback filter to the feedback-given filter, and
        // its page shows the comment.
        assertFalse(String.join("\n", filter(main, list, R.id.select_no_feedback)).contains("一次函数应用"));
        String done = String.join("\n", lessons(filter(main, list, R.id.already_feedback)));
        assertTrue(done, done.contains("一次函数应用"));
        assertTrue(page(openSubmitted(list, "一次函数应用")).contains(COMMENT));
    }

    @Test
    public void submittedFeedbackOpensForSharingAndTellsWeChatIsMissing() {
        MainActivity main = startLoggedIn();
        RecyclerView list = openFeedbackTab(main);
        // rowView matches the title exactly, so 一次函数 picks only that lesson and not 一次函数应用.
        Activity shared = openSubmitted(list, "一次函数");
        assertEquals("分享", text(shared, R.id.commit));
        String html = page(shared);
        assertTrue(html, html.contains("李明") && html.contains("本节课完成了一次函数") && html.contains("课堂表现 5"));

        click(shared, R.id.commit);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // With no WeChat app on the device, choosing WeChat toasts the failure and closes the
        // dialog.
        share.findViewById(R.id.tv_weixin_share).performClick();
        assertEquals("分享失败，请确认已安装微信", toast());
        assertFalse(share.isShowing());
    }

    /** Fills an extended lesson's form: a scored point, all ratings, one ability, the module 三角形, the comment. */
    private static void fillExtended(Activity editor) {
        point(editor, 0, "相似三角形的判定", "92");
        rateAll(editor, 4);
        editor.findViewById(R.id.ability2).performClick();
        pickModule(editor, "三角形");
        ((EditText) editor.findViewById(R.id.et_content)).setText(COMMENT);
    }

    /** The modules the form shows under 知识安排. */
    private static String modules(Activity editor) {
        GridView grid = editor.findViewById(R.id.noScrollGridView);
        StringBuilder s = new StringBuilder();
        // Yields an empty string before any module is chosen, when the grid has no adapter;
        // getView with no recycled view builds each chip afresh, so its text is readable even if
        // the grid is not laid out.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            s.append(texts(grid.getAdapter().getView(i, null, grid)));
        }
        return s.toString().trim();
    }

    /** Taps 去反馈 on the lesson's row of the 教学管理 tab and waits for the form. */
    private static Activity openEditor(MainActivity main, String lesson) {
        // click_feedback is the row's 去反馈 button, and follow returns the screen it starts.
        rowView(openFeedbackTab(main), lesson).findViewById(R.id.click_feedback).performClick();
        Activity editor = follow();
        assertEquals(FeedbackDetailsNewActivity.class, editor.getClass());
        // The form is ready once it has at least one knowledge-point row.
        waitUntil("the form", () -> ((LinearLayout) editor.findViewById(R.id.add_lore_point)).getChildCount() > 0);
        return editor;
    }

    /** Taps a submitted lesson's row and returns the screen it opens. */
    private static Activity openSubmitted(RecyclerView list, String lesson) {
        rowView(list, lesson).findViewById(R.id.bg_feedback).performClick();
        return follow();
    }

    /** The row view whose lesson title is exactly the given one. */
    private static View rowView(RecyclerView list, String lesson) {
        // Laying out at full height makes every row a child, so rows below the screen are found
        // too.
        layOutAll(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.content);
            if (content != null && lesson.equals(content.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + lesson);
    }

    private static void point(Activity editor, int row, String name, String score) {
        // row indexes the form's knowledge-point rows, starting at 0.
        View point = ((LinearLayout) editor.findViewById(R.id.add_lore_point)).getChildAt(row);
        ((EditText) point.findViewById(R.id.et_class_title)).setText(name);
        ((EditText) point.findViewById(R.id.et_score)).setText(score);
    }

    private static void rateAll(Activity editor, int stars) {
        LinearLayout performances = editor.findViewById(R.id.ll_performance);
        // Each performance row has its own RatingBar, and all of them must be rated for the form
        // to pass.
        for (int i = 0; i < performances.getChildCount(); i++) {
            ((RatingBar) performances.getChildAt(i).findViewById(R.id.linsten_class_state)).setRating(stars);
        }
    }

    /** Opens the knowledge module picker, taps the module (if any) and goes back. */
    private static void pickModule(Activity editor, String module) {
        click(editor, R.id.ll_add_lore_point_module);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        // Also takes the picker's intent through nextStarted so a later assertNull in
        // assertRefused does not see it.
        nextStarted();
        Activity picker = start(request.intent);
        assertEquals(LorePointModuleActivity.class, picker.getClass());
        // collapsed, the group 图形与几何 still shows both its modules
        RecyclerView groups = picker.findViewById(R.id.recycler_view);
        layOutAll(groups);
        // The third group is 图形与几何; collapsing it with btn_up must still show both of its modules.
        View geometry = groups.getChildAt(2);
        geometry.findViewById(R.id.btn_up).performClick();
        layOutAll(groups);
        assertEquals(2, ((GridView) geometry.findViewById(R.id.noScrollGridView)).getChildCount());
        if (module != null) {
            ArrayList<View> chips = new ArrayList<>();
            picker.getWindow().getDecorView().findViewsWithText(chips, module, View.FIND_VIEWS_WITH_TEXT);
            chips.get(0).performClick();
        }
        // Going back sets the picker's result, which receiveResult then hands to the form with its
        // intent.
        picker.onBackPressed();
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void assertRefused(Activity editor, String message) {
        click(editor, R.id.next);
        assertEquals(message, toast());
        assertNull(nextStarted());
    }

    /** Waits for the next screen the app starts, past the permission requests it makes meanwhile. */
    private static Activity awaitScreen() {
        // A one-element array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        waitUntil("the next screen", () -> (next[0] = nextStarted()) != null);
        return start(next[0]);
    }

    /** What the screen's WebView shows: the page at the URL it loaded. */
    private static String page(Activity screen) {
        // The page is fetched with java.net.URL, so the loaded URL must be one the JVM itself can
        // open.
        String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
