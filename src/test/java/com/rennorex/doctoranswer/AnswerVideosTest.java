package com.rennorex.doctoranswer;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.rennorex.doctoranswer.module.answer.ui.activity.AnswerVideoActivity;
import com.rennorex.doctoranswer.module.answer.ui.activity.ExpertClassActivity;
import com.rennorex.doctoranswer.module.expert.ui.activity.AccurateScreenActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static com.rennorex.doctoranswer.AppDriver.page;
import static com.rennorex.doctoranswer.AppDriver.rows;
import static com.rennorex.doctoranswer.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Q&A videos and expert-class videos by body part, on the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnswerVideosTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() throws Exception {
        AppDriver.signIn(Backend.start(), "13800138000");
    }

    private static RecyclerView list(ViewPager pager) {
        return (RecyclerView) page(pager).findViewById(R.id.recycle_view_id);
    }

    /** All Q&A videos, then one body part's through the popup and through the filter; a video opens. */
    @Test
    public void qaVideosByBodyPart() {
        AnswerVideoActivity screen = app.open(AnswerVideoActivity.class, new Intent());
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_answer);
        app.await("all videos", () -> list(pager) != null && list(pager).getAdapter().getItemCount() == 6);

        app.click(R.id.rl_answer_more);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((View) withText(popup.getContentView(), "头部").getParent()).performClick();
        app.await("头部 videos", () -> pager.getCurrentItem() == 1
                && "小儿发热怎么办,孕期营养要点".equals(rows(list(pager), R.id.tv_answer_video_title)));

        app.click(R.id.btn_shaixuan);
        AccurateScreenActivity filter = app.awaitScreen(AccurateScreenActivity.class);
        final RecyclerView bodyparts = (RecyclerView) filter.findViewById(R.id.rv_more_bodypartList);
        app.await("body parts", () -> bodyparts.getChildCount() == 3);
        bodyparts.getChildAt(2).findViewById(R.id.rl_bodypart).performClick();
        final RecyclerView diseases = (RecyclerView) filter.findViewById(R.id.rv_more_bodypartDisease);
        app.await("diseases of 四肢", () -> withText(diseases, "骨折") != null);
        ((View) withText(diseases, "骨折").getParent()).performClick();
        app.await("四肢 videos", () -> pager.getCurrentItem() == 3
                && "骨折后的康复训练".equals(rows(list(pager), R.id.tv_answer_video_title)));

        list(pager).getChildAt(0).performClick();
        assertEquals("104", app.awaitScreen(VideoDetailsActivity.class).getIntent().getStringExtra("videoid"));
    }

    /** Expert-class videos page by body part and open. */
    @Test
    public void expertClassVideosByBodyPart() {
        ExpertClassActivity screen = app.open(ExpertClassActivity.class, new Intent());
        final ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_answer);
        app.await("头部 videos", () -> list(pager) != null
                && "小儿发热怎么办,孕期营养要点".equals(rows(list(pager), R.id.tv_answer_video_title)));
        pager.setCurrentItem(1);
        app.await("胸腹 videos", () -> list(pager) != null && list(pager).getAdapter().getItemCount() == 3);
        list(pager).getChildAt(1).performClick();
        assertEquals("102", app.awaitScreen(VideoDetailsActivity.class).getIntent().getStringExtra("videoid"));
    }
}
