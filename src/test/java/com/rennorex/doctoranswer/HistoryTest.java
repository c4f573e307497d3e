/*
 * Checks the watched-video history list by watching two videos, then tapping and swiping the list
 * with raw touch events rather than clicks. The order of the list, with the newest first, decides
 * which row each touch hits, and the deletion changes which video the last tap opens.
 */
package com.rennorex.doctoranswer;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.HistoryVideosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** The history job, on the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * JUnit builds a new instance per test, so the driver is never shared between tests.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() throws Exception {
        AppDriver.signIn(Backend.start(), "13800138000");
    }

    /**
     * Sends a single touch event to the list itself, not to a row, so the list's own touch
     * handling decides whether it is a tap or a swipe. Both time fields use the current uptime.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Watched videos are listed, newest first; a tap opens one; swiping one away deletes it, and a tap then opens the one left. */
    @Test
    public void watchedVideosAreListedOpenedAndDeleted() {
        // "101" is watched before "104", so "104" is the newer entry.
        for (String id : new String[]{"101", "104"}) {
            final VideoDetailsActivity video = app.open(VideoDetailsActivity.class, new Intent().putExtra("videoid", id));
            // A video counts as played once its player view is shown.
            app.await("played", () -> video.findViewById(R.id.video_player).isShown());
            video.finish();
        }
        HistoryVideosActivity history = app.open(HistoryVideosActivity.class, new Intent());
        final RecyclerView list = (RecyclerView) history.findViewById(R.id.recycle_view_id);
        app.await("history", () -> list.getChildCount() == 2);

        View row = list.getChildAt(0);
        // A down and an up at the same spot near the top-left of row 0 form a tap. With the newest
        // first, it opens "104".
        touch(list, MotionEvent.ACTION_DOWN, row.getLeft() + 20, row.getTop() + 10);
        touch(list, MotionEvent.ACTION_UP, row.getLeft() + 20, row.getTop() + 10);
        assertEquals("104", app.awaitScreen(VideoDetailsActivity.class).getIntent().getStringExtra("videoid"));
        app.current().finish();

        row = list.getChildAt(0);
        float y = row.getTop() + 10;
        // The swipe starts 5 px inside the row's right edge and moves left in 20 px steps until it
        // passes the left edge.
        touch(list, MotionEvent.ACTION_DOWN, row.getRight() - 5, y);
        for (int x = row.getRight() - 5; x > row.getLeft(); x -= 20) {
            touch(list, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(list, MotionEvent.ACTION_UP, row.getLeft() + 1, y);
        // After the swipe, a tap 10 px inside the right edge is what removes the row.
        touch(list, MotionEvent.ACTION_DOWN, row.getRight() - 10, y);
        touch(list, MotionEvent.ACTION_UP, row.getRight() - 10, y);
        // Only one item is left after the deletion, and tapping it opens "101".
        app.await("deleted", () -> list.getAdapter().getItemCount() == 1);
        row = list.getChildAt(0);
        touch(list, MotionEvent.ACTION_DOWN, row.getLeft() + 20, row.getTop() + 10);
        touch(list, MotionEvent.ACTION_UP, row.getLeft() + 20, row.getTop() + 10);
        assertEquals("the one left", "101", app.awaitScreen(VideoDetailsActivity.class).getIntent().getStringExtra("videoid"));
    }
}
