/*
 * Drives the home-area screens under Robolectric against a Backend that each test starts afresh in
 * signIn, which also signs in one fixed phone number and keeps its token. Each test opens a real
 * activity through the shared AppDriver, clicks or types on its views, and checks what appears.
 * Lists and titles fill in only after the backend answers, so most checks are conditions handed to
 * app.await rather than plain asserts. Some steps change server state through backend.home, such
 * as crediting coins or paying a membership, or call the network APIs directly through
 * RetrofitUtil to read back what was saved. The helpers text, titles and findWebView only read
 * views.
 */
package com.rennorex.doctoranswer;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.rennorex.doctoranswer.module.answer.ui.activity.KePuSearchActivity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertDetailsActivity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertSearchActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.AskExpertListActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.BannerH5Activity;
import com.rennorex.doctoranswer.module.home.ui.activity.EnjoyVipActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.HealthMemberActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.HomeAskExpertActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.LiveActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.PayPsdViewActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.SearchActivity;
import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.OrderApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.rennorex.doctoranswer.AppDriver.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home jobs, on the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Replaced before every test by signIn. Tests reach into backend.home to change the signed-in
     * user's coins and membership between screen actions.
     */
    private Backend backend;
    /**
     * Token of the signed-in user, passed to direct API calls so they act as the same user the
     * screens show.
     */
    private String token;
    /**
     * JUnit 4 builds a new test instance per test method, so each test gets its own driver and
     * nothing carries over between tests.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() throws Exception {
        // The backend has to exist before signing in, because AppDriver.signIn is given it.
        backend = Backend.start();
        token = AppDriver.signIn(backend, "13800138000");
    }

    /**
     * A missing id makes the cast yield null and getText throw, and a view that is not a TextView
     * throws ClassCastException. Callers therefore only use this inside await conditions, or after
     * the view has loaded.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The titles a pager's tabs show. */
    private static String titles(ViewPager pager) {
        // Joins the page titles with commas and no leading comma, so three tabs give "a,b,c". The
        // pager must already have an adapter, which is why callers first wait for a non-null
        // adapter.
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.append(i == 0 ? "" : ",").append(pager.getAdapter().getPageTitle(i));
        }
        return titles.toString();
    }

    /** The main screen opens on the home feed: banner, channel tabs, the picked videos; tabs switch. */
    @Test
    public void homeFeedShowsBannerChannelsAndVideos() {
        final MainActivity main = app.open(MainActivity.class, new Intent());
        final ViewPager channels = (ViewPager) main.findViewById(R.id.expert_viewPager);
        // The tabs are set up only after the backend answers, and titles would fail on a null
        // adapter before that.
        app.await("channel tabs", () -> channels.getAdapter() != null);
        assertEquals("精选,内科,外科", titles(channels));
        final RecyclerView videos = (RecyclerView) main.findViewById(R.id.recycle_view_id);
        // getChildCount counts the rows the RecyclerView has laid out, so three picked videos must
        // all be laid out.
        app.await("picked videos", () -> videos.getChildCount() == 3);
        assertEquals("高血压的日常管理,糖尿病饮食指南,小儿发热怎么办", rows(videos, R.id.tv_video_title));

        // Clicking the first row must open the details of that same video, whose title is checked
        // once the details screen has loaded it.
        videos.getChildAt(0).performClick();
        VideoDetailsActivity details = app.awaitScreen(VideoDetailsActivity.class);
        app.await("video details", () -> "高血压的日常管理".equals(text(details.getWindow().getDecorView(), R.id.tv_video_details_title)));
    }

    /** A banner opens its web page, expert, video or live page. */
    @Test
    public void bannerOpensItsPage() {
        MainActivity main = app.open(MainActivity.class, new Intent());
        // The banner widget is expected to hold its ViewPager as its first child.
        final ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The banner is read only after all four pages are in the adapter.
        app.await("banner", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        pages.getChildAt(0).performClick();
        assertEquals("http://www.company.example/web/activity/health-week.html",
                app.awaitScreen(BannerH5Activity.class).getIntent().getStringExtra("jumpurl"));
        // Returning to the main screen first, so the next banner click starts from there.
        main.onBackPressed();

        pages.setCurrentItem(1);
        app.current();
        // After switching to the second page, its view is the pager's child at index 1. That page
        // leads to an expert, whose name is checked once loaded.
        pages.getChildAt(1).performClick();
        final ExpertDetailsActivity expert = app.awaitScreen(ExpertDetailsActivity.class);
        app.await("expert name", () -> "张明".equals(text(expert.getWindow().getDecorView(), R.id.tv_expert_details_name)));
    }

    /** A channel added in the channel dialog is saved on the server and becomes a tab. */
    @Test
    public void addedChannelIsSavedAndShown() {
        MainActivity main = app.open(MainActivity.class, new Intent());
        final ViewPager channels = (ViewPager) main.findViewById(R.id.expert_viewPager);
        app.await("channel tabs", () -> channels.getAdapter() != null);
        // rl_home_more opens the channel dialog, which is then found through ShadowDialog because
        // it is not an activity.
        app.click(R.id.rl_home_more);
        app.await("channel dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView sections = (RecyclerView) dialog.findViewById(R.id.recycle_view_id);
        // The dialog's list holds sections, and the section at index 1 contains a nested list of
        // channels. Clicking that nested list's first row adds the channel that becomes the fourth
        // tab.
        RecyclerView others = (RecyclerView) sections.getChildAt(1).findViewById(R.id.channel_section_recycle_view);
        others.getChildAt(0).performClick();
        // After this click the main pager is expected to grow from three titles to four, with the
        // new one last.
        dialog.findViewById(R.id.channel_clear_ll).performClick();
        app.await("saved channel tab", () -> "精选,内科,外科,儿科".equals(titles(channels)));

        // A second, fresh MainActivity must show the same four tabs, so the added channel outlives
        // the screen it was added on.
        MainActivity again = app.open(MainActivity.class, new Intent());
        final ViewPager saved = (ViewPager) again.findViewById(R.id.expert_viewPager);
        app.await("channel tabs after a restart", () -> saved.getAdapter() != null && "精选,内科,外科,儿科".equals(titles(saved)));
    }

    /** Search shows experts and videos and keeps the history; the video search opens one; an empty or unknown search shows why. */
    @Test
    public void searchShowsExpertsVideosAndHistory() {
        SearchActivity search = app.open(SearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.awaitToast("搜索内容不能为空！");

        app.type(R.id.et_search_edit, "高血压");
        ((EditText) search.findViewById(R.id.et_search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView videos = (RecyclerView) search.findViewById(R.id.zhishi_recycler_view);
        app.await("video results", () -> videos.getChildCount() == 3);
        // The first matching video's title is read from the row at index 1 of the results, and the
        // expert list is read the same way.
        assertEquals("高血压的日常管理", text(videos.getChildAt(1), R.id.tv_video_title));
        RecyclerView experts = (RecyclerView) search.findViewById(R.id.expert_recycler_view);
        assertEquals("张明", text(experts.getChildAt(1), R.id.tv_search_expert_name));
        ViewGroup history = (ViewGroup) search.findViewById(R.id.tfl_search_tag);
        // Only one tag is in the history after one non-empty search, because the empty search
        // above added none.
        assertEquals(1, history.getChildCount());

        // The popular-science search lists the matching videos and opens one
        KePuSearchActivity kepu = app.open(KePuSearchActivity.class, new Intent().putExtra("searchStr", "高血压"));
        final RecyclerView kepuVideos = (RecyclerView) kepu.findViewById(R.id.rv_answer_search);
        app.await("popular-science videos", () -> kepuVideos.getChildCount() == 2);
        kepuVideos.getChildAt(1).performClick();
        // The second listed video must open details for video id 105.
        assertEquals("105", app.awaitScreen(VideoDetailsActivity.class).getIntent().getStringExtra("videoid"));
        // app.type and app.click take no activity, so the two screens opened here are closed
        // before typing into the search field again.
        app.current().finish();
        kepu.finish();

        app.type(R.id.et_search_edit, "感冒药");
        ((EditText) search.findViewById(R.id.et_search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A term with no match shows the no-data layout instead of result rows.
        app.await("no results", () -> search.findViewById(R.id.no_data_rl).getVisibility() == View.VISIBLE);
    }

    /** The expert search lists the matching experts and opens one. */
    @Test
    public void expertSearchOpensAnExpert() {
        // The one-character term is expected to match three experts.
        ExpertSearchActivity search = app.open(ExpertSearchActivity.class, new Intent().putExtra("searchStr", "科"));
        final RecyclerView experts = (RecyclerView) search.findViewById(R.id.rv_expert_search);
        app.await("experts", () -> experts.getChildCount() == 3);
        experts.getChildAt(1).performClick();
        final ExpertDetailsActivity expert = app.awaitScreen(ExpertDetailsActivity.class);
        // The second row must open that expert's details, checked by the name once it has loaded.
        app.await("expert name", () -> "李华".equals(text(expert.getWindow().getDecorView(), R.id.tv_expert_details_name)));
    }

    /** Departments, then the experts of one with their attitude score. */
    @Test
    public void askByDepartmentListsItsExperts() {
        HomeAskExpertActivity departments = app.open(HomeAskExpertActivity.class, new Intent());
        final RecyclerView grid = (RecyclerView) departments.findViewById(R.id.recycle_view_id);
        // Four departments are expected, and the third one is then opened.
        app.await("departments", () -> grid.getChildCount() == 4);
        assertEquals("儿科", text(grid.getChildAt(2), R.id.item_ask_expert_title));
        grid.getChildAt(2).performClick();
        final AskExpertListActivity list = app.awaitScreen(AskExpertListActivity.class);
        final RecyclerView experts = (RecyclerView) list.findViewById(R.id.recycle_view_id);
        app.await("experts of 儿科", () -> experts.getChildCount() == 1);
        assertEquals("李华", text(experts.getChildAt(0), R.id.tv_item_expert_name));
        // The attitude score is shown as a percentage with a suffix, so the expected text is the
        // whole label, not a number.
        assertEquals("97%满意", text(experts.getChildAt(0), R.id.tai_du_man_yi_num));
    }

    /** The VIP entry shows the membership levels, or to a super member the health membership, whose super service opens the expert's chat; the live entry opens the live page. */
    @Test
    public void vipShowsLevelsAndLiveOpensItsPage() {
        // The home screen has to be open, because app.click acts on the current screen.
        app.open(MainActivity.class, new Intent());
        app.click(R.id.rl_home_vip);
        final EnjoyVipActivity vip = app.awaitScreen(EnjoyVipActivity.class);
        final RecyclerView levels = (RecyclerView) vip.findViewById(R.id.recycle_view_id);
        // getItemCount counts every level whether or not its row is laid out, unlike
        // getChildCount.
        app.await("levels", () -> levels.getAdapter() != null && levels.getAdapter().getItemCount() == 3);
        assertEquals("普通会员", text(levels.getChildAt(0), R.id.mylevel_tv));
        // Closing the VIP screen makes the next rl_home_vip click land on the main screen again.
        vip.finish();

        // Creates a recharge order for the signed-in user directly through OrderApi and takes the
        // single response's order id. backend.home then marks it paid, so the next VIP click opens
        // the health membership screen instead of the levels.
        String order = RetrofitUtil.createRetrofit().create(OrderApi.class).getRechargeOrder(1002, token, "3", "", 1)
                .toBlocking().first().getData().getOid();
        backend.home.payMembership("13800138000", order);
        app.click(R.id.rl_home_vip);
        final HealthMemberActivity health = app.awaitScreen(HealthMemberActivity.class);
        app.await("super level", () -> "黄金会员".equals(text(health.getWindow().getDecorView(), R.id.membership_level_tv)));
        app.click(R.id.super_service_rl);
        // The super service must open a chat whose account extra names the expert.
        assertEquals("e1", app.awaitScreen(P2PMessageActivity.class).getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        app.current().finish();
        health.finish();

        // The live entry on the home screen, reached again once the health membership screen has
        // been closed.
        app.click(R.id.rl_home_zbjm);
        LiveActivity live = app.awaitScreen(LiveActivity.class);
        // The WebView sits somewhere inside boot_view, so it is found by walking the view tree.
        WebView web = findWebView(live.findViewById(R.id.boot_view));
        // Robolectric's shadow records the last URL handed to the WebView, so the check needs no
        // network.
        assertEquals("http://live.example/web/live/getLive.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null when the
     * tree under view has none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = findWebView(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }

    /** A paid video is refused without coins and bought with them; flowers, follow and rating; an unreachable server says so. */
    @Test
    public void videoDetailsBuyFlowerFollowAndRate() throws Exception {
        // The first opening goes through app.awaitUnreachable, and the screen is then opened again
        // normally for the rest of the test.
        app.awaitUnreachable(() -> app.open(VideoDetailsActivity.class, new Intent().putExtra("videoid", "102")));
        final VideoDetailsActivity video = app.open(VideoDetailsActivity.class, new Intent().putExtra("videoid", "102"));
        app.await("buy button", () -> video.findViewById(R.id.btn_video_details_buy).isShown());
        // The user starts without enough coins, so the first buy must be refused with a toast.
        // Crediting 50 coins then lets a later buy succeed, after one attempt made through
        // app.awaitUnreachable.
        app.click(R.id.btn_video_details_buy);
        app.awaitToast("暖币不足，请先充值");
        backend.home.credit("13800138000", 50);
        app.awaitUnreachable(() -> app.click(R.id.btn_video_details_buy));
        app.click(R.id.btn_video_details_buy);
        app.awaitToast("购买成功");
        // A successful purchase replaces the buy button with the player.
        app.await("player", () -> video.findViewById(R.id.video_player).isShown());

        app.click(R.id.tv_video_details_flower);
        // Each click adds one to the flower count shown in the label, so two clicks read 1 and
        // then 2.
        app.await("flower counted", () -> "送花 1".equals(text(video.getWindow().getDecorView(), R.id.tv_video_details_flower)));
        app.click(R.id.tv_video_details_flower);
        app.await("second flower", () -> "送花 2".equals(text(video.getWindow().getDecorView(), R.id.tv_video_details_flower)));
        // The screen was opened twice, the first time through app.awaitUnreachable, yet the play
        // count must read one play.
        assertEquals("one play for one opening", "1次播放", text(video.getWindow().getDecorView(), R.id.tv_video_details_play_count));
        // The follow label must switch to the followed text once the server has accepted the
        // follow.
        app.click(R.id.tv_video_details_follow);
        app.await("following", () -> "已关注".equals(text(video.getWindow().getDecorView(), R.id.tv_video_details_follow)));

        app.click(R.id.btn_video_details_comment);
        // The rating dialog is the latest one created. The flag of its second option is clicked
        // before submitting.
        Dialog rating = ShadowDialog.getLatestDialog();
        RecyclerView options = (RecyclerView) rating.findViewById(R.id.ping_jia_recycle_view);
        options.getChildAt(1).findViewById(R.id.tv_ping_jia_flag).performClick();
        rating.findViewById(R.id.ping_jia_but).performClick();
        app.awaitToast("评价成功");
    }

    /** A pay password typed twice is set; two different ones are refused. */
    @Test
    public void payPasswordIsSetWhenTypedTwiceAlike() {
        PayPsdViewActivity pay = app.open(PayPsdViewActivity.class, new Intent());
        // First entry, then next. The second entry differs, which must be refused with the
        // mismatch toast.
        app.type(R.id.password, "123456");
        app.click(R.id.next_setting_psw);
        app.type(R.id.password, "654321");
        app.awaitToast("两次密码输入不一致，请重新输入！");

        // After the refusal the flow restarts from the first entry. Two equal entries must set the
        // password and finish the screen.
        app.type(R.id.password, "123456");
        app.click(R.id.next_setting_psw);
        app.type(R.id.password, "123456");
        app.click(R.id.next_setting_psw);
        app.awaitToast("暖币支付密码设置成功");
        assertTrue(pay.isFinishing());
        // The wallet is read with the token that the app keeps in SharedPreferences, and
        // ifsetPayment must now be "1".
        assertEquals("1", RetrofitUtil.createRetrofit().create(CommonApi.class)
                .getMyWallet(1002, (String) SharedPreferenceUtil.get(pay, "token", "")).toBlocking().first().getData().getIfsetPayment());
    }
}
