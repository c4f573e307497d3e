/*
 * Opens the expert screens with AppDriver and checks them against Backend data and records: the
 * expert tab's body-part pages, its popup and the filter, the details screen, following, gifts and
 * tips paid with coins and the pay password, and the chat's actions, call and paid photo. Each
 * test starts a Backend and signs in; coins and call rights are granted through the Backend.
 * openExpert waits for a details screen to load before a test reads it.
 */
package com.rennorex.doctoranswer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.avchatkit.activity.AVChatActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.rennorex.doctoranswer.module.expert.ui.activity.AccurateScreenActivity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertDetailsActivity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertInfoH5Activity;
import com.rennorex.doctoranswer.module.expert.ui.fragment.ExpertFragment;
import com.rennorex.doctoranswer.module.home.ui.activity.VideoDetailsActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MyExpertActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.RechargeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.Backend;

import static com.rennorex.doctoranswer.AppDriver.withText;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;

/** The expert jobs, on the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExpertTest {
    private static final String PHONE = "13800138000";

    private Backend backend;
    private String token;
    /**
     * A new driver per test method, so the screen stack starts empty each time.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        token = AppDriver.signIn(backend, PHONE);
    }

    /**
     * Reads a TextView of the given screen, not of the one on top.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each call opens a new details screen over the stack and waits until the name arrives from
     * the Backend, so later reads see loaded data.
     */
    private ExpertDetailsActivity openExpert(String id) {
        final ExpertDetailsActivity expert = app.open(ExpertDetailsActivity.class, new Intent().putExtra("expert_id", id));
        app.await("expert details", () -> !text(expert, R.id.tv_expert_details_name).isEmpty());
        return expert;
    }

    /** The expert tab pages its experts by body part, and offline asks for no page; the filter chooses the part. */
    @Test
    public void expertTabPagesExpertsByBodyPart() throws Exception {
        // Tab 1 holds the ExpertFragment; current runs the looper so the fragment is attached
        // before the search below.
        MainActivity main = app.open(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.common_tab_layout)).getChildAt(1).performClick();
        app.current();
        Fragment tab = null;
        // The loop keeps the last ExpertFragment found, so tab stays null if none is attached.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof ExpertFragment ? fragment : tab;
        }
        final ViewPager parts = (ViewPager) tab.getView().findViewById(R.id.expert_viewPager);
        // Three body parts give three pages, the first titled 头部.
        app.await("body part tabs", () -> parts.getAdapter() != null && parts.getAdapter().getCount() == 3);
        assertEquals("头部", parts.getAdapter().getPageTitle(0));
        app.await("experts of 头部", () -> withText(parts, "李华") != null);
        // Loading more without a network asks for no page, so the next one is still page 2
        Fragment head = (Fragment) parts.getAdapter().instantiateItem(parts, 0);
        // The active network is saved, then cleared so the app sees itself offline, then restored
        // after the toast for the rest of this test.
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(manager);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        ((SmartRefreshLayout) head.getView().findViewById(R.id.smart_refresh_layout_id)).autoLoadmore();
        app.awaitToast("网络不可用，请检查网络设置");
        network.setActiveNetworkInfo(connected);
        // Reads the private page counter by reflection; 1 means no page past the first was
        // requested.
        Field page = head.getClass().getDeclaredField("page");
        page.setAccessible(true);
        assertEquals(1, page.getInt(head));
        // Page 1 of the pager loads the experts of 胸腹.
        parts.setCurrentItem(1);
        app.await("experts of 胸腹", () -> withText(parts, "张明") != null);
        // The body-part popup's 头部 opens the first page
        app.click(R.id.rl_expert_more);
        // The popup is not a dialog, so it is reached through the latest popup window instead of
        // find.
        final RecyclerView popup = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_body_parts);
        app.await("popup's parts", () -> popup.getChildCount() == 3);
        popup.getChildAt(0).findViewById(R.id.rl_pop_body_parts).performClick();
        app.await("头部 chosen", () -> parts.getCurrentItem() == 0);

        // The filter's body part and disease bring the list to that part
        app.click(R.id.btn_shaixuan);
        // The filter screen lists the same three body parts as the pager.
        AccurateScreenActivity screen = app.awaitScreen(AccurateScreenActivity.class);
        final RecyclerView bodyparts = (RecyclerView) screen.findViewById(R.id.rv_more_bodypartList);
        app.await("body parts", () -> bodyparts.getChildCount() == 3);
        // Part row 2 is 四肢, pager page 2.
        bodyparts.getChildAt(2).findViewById(R.id.rl_bodypart).performClick();
        final RecyclerView diseases = (RecyclerView) screen.findViewById(R.id.rv_more_bodypartDisease);
        // The disease is clicked through the parent of its text, the clickable row.
        app.await("diseases of 四肢", () -> withText(diseases, "骨折") != null);
        ((View) withText(diseases, "骨折").getParent()).performClick();
        app.await("四肢 chosen", () -> parts.getCurrentItem() == 2);
    }

    /** Details show the profile and videos; a video, the web page and sharing open. */
    @Test
    public void expertDetailsOpenVideoWebPageAndShare() {
        // Expert 1's profile and two videos come from the Backend.
        ExpertDetailsActivity expert = openExpert("1");
        assertEquals("市第一人民医院", text(expert, R.id.tv_expert_details_hospital));
        final RecyclerView videos = (RecyclerView) expert.findViewById(R.id.recycle_view_id);
        app.await("videos", () -> videos.getChildCount() == 2);
        videos.getChildAt(1).performClick();
        // Row 1 is the second video, whose id the details screen passes on as videoid.
        assertEquals("102", app.awaitScreen(VideoDetailsActivity.class).getIntent().getStringExtra("videoid"));
        // Finishing the video screen and calling current brings the details screen back.
        app.current().finish();

        app.click(R.id.expert_rl);
        // The web page's title comes in a bundle under flag, here the expert's name 张明.
        assertEquals("张明", app.awaitScreen(ExpertInfoH5Activity.class).getIntent().getBundleExtra("flag").getString("title"));
        app.current().finish();
        app.click(R.id.iv_expert_details_share);
        // Sharing opens a dialog rather than another screen.
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }

    /** Following an expert is kept and listed among mine; following twice unfollows. */
    @Test
    public void followTwiceUnfollows() {
        openExpert("2");
        app.click(R.id.cb_expert_details_like);
        // The condition opens a new details screen on each poll, so the follow state is read fresh
        // from the Backend each time.
        app.await("following", () -> "已关注".equals(text(openExpert("2"), R.id.guan_zhu_tv_id)));
        // The followed expert is among mine
        MyExpertActivity mine = app.open(MyExpertActivity.class, new Intent());
        final RecyclerView followed = (RecyclerView) mine.findViewById(R.id.recycle_view_id);
        // Expert 2 is 李华 in the followed list.
        app.await("followed experts", () -> withText(followed, "李华") != null);
        mine.finish();
        // The follow box toggles: a second click on a followed expert unfollows.
        openExpert("2");
        app.click(R.id.cb_expert_details_like);
        app.await("not following", () -> "未关注".equals(text(openExpert("2"), R.id.guan_zhu_tv_id)));
    }

    /** A gift with too few coins goes to recharge; with coins, a wrong pay password is refused, the right one gives it; a tip, sent again after an unreachable server said so. */
    @Test
    public void giftNeedsCoinsAndThePayPassword() throws Exception {
        AppDriver.setPayPassword(token);
        // No coins yet, so picking gift 0 offers the recharge dialog.
        openExpert("1");
        app.click(R.id.ll_expert_send_gift);
        app.await("gift dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView gifts = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_intention_gifts);
        gifts.getChildAt(0).findViewById(R.id.iv_intention_gift_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.recharge_bsb_but).performClick();
        app.awaitScreen(RechargeActivity.class);

        // 20 coins are enough for gift 1, so this time the password dialog opens.
        backend.home.credit(PHONE, 20);
        final ExpertDetailsActivity expert = openExpert("1");
        app.click(R.id.ll_expert_send_gift);
        app.await("gift dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_intention_gifts) != null);
        gifts = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_intention_gifts);
        gifts.getChildAt(1).findViewById(R.id.iv_intention_gift_img).performClick();
        // The same dialog is reused for the retry after a wrong password.
        Dialog password = ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.password)).setText("111111");
        app.awaitToast("支付密码错误");
        ((TextView) password.findViewById(R.id.password)).setText("123456");
        app.awaitToast("赠送成功");
        // A new details screen reloads the gift count from the Backend.
        assertEquals("(已送1个礼物)", text(openExpert("1"), R.id.find_giftlen));

        // a tip of the preset 5 coins, confirmed with the pay password; an unreachable server says so, and it is sent again
        app.click(R.id.ll_expert_details_reward);
        app.await("reward dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_reward_send) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_reward_send).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.recharge_bsb_but).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
        // the password was checked; the tip's request, made on its answer, can't reach the server
        app.awaitUnreachable(() -> { });
        // The same tip dialog is confirmed again, now with the server reachable.
        tip.findViewById(R.id.recharge_bsb_but).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
        app.awaitToast("打赏成功");
    }

    /** The chat opens with the call, gift and tip actions; a call needs a member's role. */
    @Test
    public void chatOpensWithItsActionsAndCalls() {
        openExpert("1");
        app.click(R.id.btn_talk_expert);
        P2PMessageActivity chat = app.awaitScreen(P2PMessageActivity.class);
        View root = chat.getWindow().getDecorView();
        // Each action is looked up by its text; withText returns null for a missing one, so the
        // read fails with a null pointer.
        for (String action : new String[]{"语音通话", "视频通话", "送礼物", "打赏"}) {
            assertEquals(action, ((TextView) withText(root, action)).getText().toString());
        }
        // Calls need the member role, granted here through the Backend before the click.
        backend.home.grantCalls(PHONE);
        withText(root, "视频通话").performClick();
        AVChatActivity call = app.awaitScreen(AVChatActivity.class);
        // The call screen shows 视频通话, the kind of call chosen.
        assertEquals(true, withText(call.getWindow().getDecorView(), "视频通话") != null);
    }

    /** A photo in the chat with too few coins offers a recharge; with coins it is sent and paid for. */
    @Test
    public void chatPhotoNeedsCoins() throws Exception {
        openExpert("1");
        app.click(R.id.btn_talk_expert);
        final View root = app.awaitScreen(P2PMessageActivity.class).getWindow().getDecorView();
        // The 图片 action opens the album; pick answers it with one photo.
        withText(root, "图片").performClick();
        app.pick("chat.png");
        // With no coins, the app offers a recharge dialog before sending.
        app.await("recharge offered", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_recharge) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_recharge).performClick();
        app.awaitScreen(RechargeActivity.class).finish();

        // With 5 coins the photo is sent and charged, leaving 3, so one photo costs 2 coins.
        backend.home.credit(PHONE, 5);
        withText(root, "图片").performClick();
        app.pick("chat.png");
        app.await("photo paid for", () -> backend.home.coins(PHONE) == 3);
    }
}
