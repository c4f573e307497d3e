/*
 * Drives the message screens and the feedback screen under Robolectric. Each test starts a Backend
 * and signs in a fixed phone number in signIn, then works on real activities through the shared
 * AppDriver, waiting on conditions while data arrives from the backend. Some checks read backend
 * state directly, such as coin balances, the stored feedback or the uploaded files, to confirm
 * what a screen action sent. Screens that open other screens are closed with finish before the
 * test goes on, because app.click, app.find and app.type act on the current screen.
 */
package com.rennorex.doctoranswer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertDetailsActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.DynamicDetailsActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.DynamicMsgActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MessageActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.QuestionFeedbackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.rennorex.doctoranswer.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message jobs and feedback, on the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Each test gets its own driver, since JUnit builds a new instance per test method.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Replaced before every test. Tests use it to credit coins and to read coins, uploads and
     * feedback.
     */
    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        // The token is not kept here, because these tests make no direct API calls as the user.
        AppDriver.signIn(backend, "13800138000");
    }

    /**
     * Reads the text of a view on the current screen, which must be a TextView.
     */
    private String shown(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The messages tab shows the unread notices and dynamics; read all clears them. */
    @Test
    public void messagesTabCountsUnreadUntilReadAll() {
        MainActivity main = app.open(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.common_tab_layout)).getChildAt(2).performClick();
        // The unread notice count is waited for, and the other fields are read only once it is
        // shown. The dynamic count is shown capped as "9+".
        app.await("unread counts", () -> "3".equals(shown(R.id.msg_top_un_read_message_id)));
        assertEquals("9+", shown(R.id.msg_top_un_read_dynamic_id));
        assertEquals("春节期间专家回复时间顺延", shown(R.id.msg_item_title));
        app.click(R.id.tv_reading);
        // After read all, the notice row shows the no-unread text instead of a notice title.
        app.await("all read", () -> "暂无未读公告".equals(shown(R.id.msg_item_title)));
    }

    /** A photo sent in a chat makes the expert a conversation on the messages tab (nimlib keeps it on the device); tapping it opens the chat; the swipe menu deletes it. */
    @Test
    public void chatBecomesAConversationThatOpens() throws Exception {
        // The IM account is set up for the chat, and 5 coins are credited.
        AppDriver.rememberIm(backend, "13800138000");
        backend.home.credit("13800138000", 5);
        final ExpertDetailsActivity expert = app.open(ExpertDetailsActivity.class, new Intent().putExtra("expert_id", "1"));
        app.await("expert", () -> !((TextView) expert.findViewById(R.id.tv_expert_details_name)).getText().toString().isEmpty());
        app.click(R.id.btn_talk_expert);
        P2PMessageActivity chat = app.awaitScreen(P2PMessageActivity.class);
        // The photo entry is found by its label text on the chat screen. app.pick then supplies
        // the image file.
        withText(chat.getWindow().getDecorView(), "图片").performClick();
        app.pick("chat.png");
        // Sending the photo is confirmed by the balance dropping from 5 to 3 coins, so one photo
        // costs 2 coins.
        app.await("sent", () -> backend.home.coins("13800138000") == 3);
        chat.finish();
        expert.finish();

        // A fresh main screen is opened on the messages tab. It must list exactly one
        // conversation, the one with the expert chatted with.
        MainActivity main = app.open(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.common_tab_layout)).getChildAt(2).performClick();
        app.await("conversation", () -> ((RecyclerView) app.find(R.id.recycle_view_id)).getChildCount() == 1);
        final RecyclerView conversations = (RecyclerView) app.find(R.id.recycle_view_id);
        // slide_itemView is the row's content part, and clicking it opens the chat with the
        // expert's account.
        conversations.getChildAt(0).findViewById(R.id.slide_itemView).performClick();
        assertEquals("e1", app.awaitScreen(P2PMessageActivity.class).getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        app.current().finish();
        // the row's swipe menu: delete
        conversations.getChildAt(0).findViewById(R.id.shanchu).performClick();
        app.await("deleted", () -> conversations.getAdapter().getItemCount() == 0);
    }

    /** Announcements: reading one opens its video or web page, or shows its text, and marks it read; a deleted one leaves the list (not while the server can't be reached). */
    @Test
    public void announcementsOpenAndDelete() throws Exception {
        MessageActivity messages = app.open(MessageActivity.class, new Intent());
        final RecyclerView list = (RecyclerView) messages.findViewById(R.id.recycle_view_id);
        app.await("announcements", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Row 1 is an announcement that opens video 102.
        list.getChildAt(1).performClick();
        assertEquals("102", app.awaitScreen(VideoDetailsActivity.class).getIntent().getStringExtra("videoid"));
        app.current().finish();
        // Row 2 may be off screen, so the list is scrolled and the test waits until the layout
        // manager has a view at that position.
        list.scrollToPosition(2);
        app.await("third row", () -> list.getLayoutManager().findViewByPosition(2) != null);
        list.getLayoutManager().findViewByPosition(2).performClick();
        assertEquals("http://www.company.example/web/activity/health-week.html",
                app.awaitScreen(DynamicDetailsActivity.class).getIntent().getStringExtra("jumpurl"));
        app.current().finish();

        list.scrollToPosition(0);
        app.await("first row", () -> list.getLayoutManager().findViewByPosition(0) != null);
        // Row 0 has no link, so reading it shows its text in a dialog, which is dismissed before
        // deleting.
        list.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals("春节期间专家回复时间顺延", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_showMsg_info)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        View delete = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.dynamic_item_cancle_id);
        assertTrue("delete shown on an announcement without a picture", delete.isShown());
        // The first delete attempt goes through app.awaitUnreachable, and the second must drop the
        // list from three to two.
        app.awaitUnreachable(() -> delete.performClick());
        delete.performClick();
        app.await("deleted", () -> list.getAdapter().getItemCount() == 2);
        MessageActivity again = app.open(MessageActivity.class, new Intent());
        final RecyclerView reloaded = (RecyclerView) again.findViewById(R.id.recycle_view_id);
        // After row 0 is deleted, the first row of the reloaded list is the video announcement
        // opened earlier. Its red circle must stay hidden because opening it marked it read.
        app.await("still two, the opened one read", () -> reloaded.getAdapter() != null && reloaded.getAdapter().getItemCount() == 2
                && reloaded.getChildAt(0).findViewById(R.id.un_read_message_red_circle_id).getVisibility() != View.VISIBLE);
    }

    /** The activity feed pages ten at a time and marks an item read. */
    @Test
    public void activityFeedPagesAndMarksRead() {
        DynamicMsgActivity feed = app.open(DynamicMsgActivity.class, new Intent());
        final RecyclerView list = (RecyclerView) feed.findViewById(R.id.recycle_view_id);
        // The first page holds ten items. One more load brings the count to eleven, so the second
        // page holds one item.
        app.await("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) feed.findViewById(R.id.smart_refresh_layout_id)).autoLoadmore();
        app.await("second page", () -> list.getAdapter().getItemCount() == 11);
        list.getChildAt(0).performClick();
        // Clicking an item hides its unread circle.
        app.await("read", () -> list.getChildAt(0).findViewById(R.id.un_read_dynamic_red_circle_id).getVisibility() != View.VISIBLE);
    }

    /** Empty feedback is refused; text with a photo reaches the backend, the photo uploaded. */
    @Test
    public void feedbackIsSentWithAPhoto() throws Exception {
        QuestionFeedbackActivity feedback = app.open(QuestionFeedbackActivity.class, new Intent());
        // Saving with no text must give the empty-content toast.
        app.click(R.id.save_id);
        app.awaitToast("请输入反馈内容");

        final RecyclerView photos = (RecyclerView) feedback.findViewById(R.id.rv_feedback_add_pic);
        // The photo list starts with one row, whose iv_photo opens the picker. One picked photo
        // brings the count to two.
        photos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        app.pick("screen.png");
        app.await("photo shown", () -> photos.getAdapter().getItemCount() == 2);
        app.type(R.id.et_feedback_content, "视频加载有点慢");
        app.click(R.id.save_id);
        app.awaitToast("感谢您的反馈");
        // Only one file is uploaded in this test, so the first upload key is its path. The stored
        // feedback must hold the text followed by that path.
        String path = backend.uploads.keySet().iterator().next();
        assertEquals("[视频加载有点慢 " + path + "]", backend.messages.feedback.toString());
    }
}
