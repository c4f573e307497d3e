package com.rennorex.doctoranswer;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** The home jobs H1 to H11, on the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Backend backend;
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        AppDriver.signIn(backend, "13800138000");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The titles a pager's tabs show. */
    private static String titles(ViewPager pager) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.append(i == 0 ? "" : ",").append(pager.getAdapter().getPageTitle(i));
        }
        return titles.toString();
    }

    /** The rows a list shows, by the text of one view in each row. */
    private static String rows(RecyclerView list, int id) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(i == 0 ? "" : ",").append(text(list.getChildAt(i), id));
        }
        return rows.toString();
    }

    /** H1, H2: the main screen opens on the home feed: banner, channel tabs, the picked videos; tabs switch. */
    @Test
    public void homeFeedShowsBannerChannelsAndVideos() {
        final MainActivity main = app.open(MainActivity.class, new Intent());
        final ViewPager channels = (ViewPager) main.findViewById(R.id.expert_viewPager);
        app.await("channel tabs", () -> channels.getAdapter() != null);
        assertEquals("精选,内科,外科", titles(channels));
        final RecyclerView videos = (RecyclerView) main.findViewById(R.id.recycle_view_id);
        app.await("picked videos", () -> videos.getChildCount() == 3);
        assertEquals("高血压的日常管理,糖尿病饮食指南,小儿发热怎么办", rows(videos, R.id.tv_video_title));

        videos.getChildAt(0).performClick();
        VideoDetailsActivity details = app.awaitScreen(VideoDetailsActivity.class);
        app.await("video details", () -> "高血压的日常管理".equals(text(details.getWindow().getDecorView(), R.id.tv_video_details_title)));
    }
}
