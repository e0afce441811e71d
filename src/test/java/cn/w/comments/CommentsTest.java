/*
 * Tests the comment list and the editor for article 1, with a member logged in before each test.
 * The list is built through an ActivityController kept in a field, so a test can pause it while
 * the editor is open and resume it afterwards; list is the shared handle the tests read rows from.
 * Written comments are checked at the end of the server's comments table.
 */
package cn.w.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.w.comments.activity.CommentEditFragment;
import cn.w.comments.activity.CommentsFragment;
import cn.w.common.constants.CommentTypeConstants;
import cn.zaltero.caccd.AppTest;
import cn.zaltero.caccd.R;
import cn.zaltero.caccd.activity.ContentActivity;
import standin.server.StandInServer;

/** Comments of an article (J23) and writing one (J24), logged in as the seed member. */
public class CommentsTest extends AppTest {

    private ActivityController<ContentActivity> controller;
    private ListView list;

    /**
     * Runs before every test, so the write button opens the editor and a stored comment carries
     * the member's nickname, 张三.
     */
    @Before
    public void loggedIn() {
        logIn();
    }

    /** The comment list of article 1 as the article detail opens it (kept as a controller, to pause and resume). */
    private ContentActivity comments() throws Exception {
        // Matches the bundle the article detail sends, with the ARTICLE comment type. setup takes
        // the activity through resume, and the method returns only after 10 rows have loaded and a
        // further 100 ms idle.
        Bundle b = new Bundle();
        b.putString("contentID", "1");
        b.putInt("commentType", CommentTypeConstants.ARTICLE);
        b.putString("classPath", CommentsFragment.class.getName());
        b.putString("titleName", string(R.string.comment_list));
        b.putBoolean("isRatingShow", false);
        controller = Robolectric.buildActivity(ContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("bundle", b)).setup();
        list = (ListView) controller.get().findViewById(R.id.listview);
        idleUntil(() -> list.getCount() == 10);
        idleFor(100);
        return controller.get();
    }

    /**
     * Worked paging: 10 rows, then 2 more for 12, and the third pull toasts the end-of-list text.
     * The first row shows the name, the date and time on one line, and the text; its rating view
     * is hidden.
     */
    @Test
    public void listShowsTheArticlesCommentsNewestFirstAndPages() throws Exception {
        ContentActivity a = comments();
        assertFalse(a.findViewById(R.id.ll_comment_top).isShown());
        assertEquals("林五\n2025年12月12日   10:33\n消息很及时。\n", texts(list.getChildAt(0)));
        assertFalse(list.getChildAt(0).findViewById(R.id.comment_rate).isShown());
        pull(list, true);
        idleUntil(() -> list.getCount() == 12);
        pull(list, true);
        assertEquals("加载到底了", lastToast());
        assertEquals(R.drawable.comment_write_selector,
                shadowOf(a.findViewById(R.id.head_right_one).getBackground()).getCreatedFromResId());
    }

    /**
     * The server is stopped before the screen opens, so the first load ends in the error panel.
     * After a restart stored back into server, the retry button loads 10 rows.
     */
    @Test
    public void listShowsTheErrorPanelWhenTheServerIsDownAndRetries() throws Exception {
        StandInServer.stop();
        Bundle b = new Bundle();
        b.putString("contentID", "1");
        b.putInt("commentType", CommentTypeConstants.ARTICLE);
        ContentActivity a = open(CommentsFragment.class.getName(), string(R.string.comment_list), b);
        idleUntil(() -> a.findViewById(R.id.errLy).isShown());
        server = StandInServer.start();
        a.findViewById(R.id.request_again).performClick();
        ListView rows = (ListView) a.findViewById(R.id.listview);
        idleUntil(() -> a.findViewById(R.id.contentLy).isShown() && rows.getCount() == 10);
    }

    /**
     * The list is paged to 12 first so that the resume shows a reload: it must drop back to 10
     * rows with the new comment first. The empty send is refused with a toast. The real send
     * finishes the editor and adds a server row whose fields, including commentType "2", are then
     * checked.
     */
    @Test
    public void writtenCommentReachesTheServerAndTopsTheListReloadedFromPageOne() throws Exception {
        ContentActivity a = comments();
        pull(list, true);
        idleUntil(() -> list.getCount() == 12);
        ContentActivity edit = editor(a);
        edit.findViewById(R.id.head_right_one).performClick();
        assertEquals("评论内容不能为空！", lastToast());
        ((EditText) edit.findViewById(R.id.ed_comment)).setText("写得真好，期待下一篇");
        edit.findViewById(R.id.head_right_one).performClick();
        idleUntil(edit::isFinishing);
        assertEquals(string(R.string.comment_success), lastToast());
        JSONObject stored = (JSONObject) server.table("comments").get(server.table("comments").size() - 1);
        assertEquals("写得真好，期待下一篇", stored.getString("comment"));
        assertEquals("张三", stored.getString("NickName"));
        assertEquals("1", stored.getString("contentID"));
        assertEquals("2", stored.getString("commentType"));

        controller.resume();
        idleUntil(() -> list.getCount() == 10);
        list.setSelection(0);
        idleFor(100);
        assertTrue(texts(list.getChildAt(0)).startsWith("张三\n"));
        assertTrue(texts(list.getChildAt(0)).endsWith("\n写得真好，期待下一篇\n"));
    }

    /**
     * Three spaces do not trigger the empty-content toast but end in the failure toast; the editor
     * stays open and the server's comment count is unchanged.
     */
    @Test
    public void commentTheServerRefusesToastsFailureAndStays() throws Exception {
        ContentActivity edit = editor(comments());
        int before = server.table("comments").size();
        ((EditText) edit.findViewById(R.id.ed_comment)).setText("   ");
        edit.findViewById(R.id.head_right_one).performClick();
        idleUntil(() -> string(R.string.comment_fail).equals(lastToast()));
        assertFalse(edit.isFinishing());
        assertEquals(before, server.table("comments").size());
    }

    /** Taps the list's write button and opens the editor it asks for; the list is paused meanwhile. */
    private ContentActivity editor(ContentActivity a) {
        // The list is paused before the editor opens, as it would be behind a new activity, so a
        // later controller.resume gives it the resume that reloads it.
        a.findViewById(R.id.head_right_one).performClick();
        Intent intent = started(a);
        assertEquals(CommentEditFragment.class.getName(), intent.getBundleExtra("bundle").getString("classPath"));
        controller.pause();
        ContentActivity edit = open(intent);
        assertEquals(string(R.string.white_comment), texts(edit.findViewById(R.id.head_title)).trim());
        assertFalse(edit.findViewById(R.id.ll_comment_top).isShown());
        return edit;
    }
}
