/*
 * Drives the wallet, recharge, pay-password, membership, subject purchase, points and invitation
 * screens through AppDriver against the backend from Backend.start(), with a user signed in before
 * each test. Tests change backend state directly, through backend.home.credit and payMembership,
 * and check the results either on the screens or by calling the app's Retrofit APIs with the saved
 * token. The helper text() reads a TextView under any root view, so it works inside RecyclerView
 * rows and a chosen activity's window as well as on the current screen. Asynchronous lists and
 * dialogs are always waited for with app.await before their views are used.
 */
package com.rennorex.doctoranswer;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennorex.doctoranswer.module.my.ui.activity.AccountVerfiActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.BillingDetailsActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.ConfirmPswActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.ForgetPswActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.InvitationActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MembershipServiceActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MyIntegralActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MySubjectActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MySubjectDetailsActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MySubjectVideoActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MyWalletActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.RechargeActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.SubjectShareActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.ValidateOldPwdActivity;
import com.rennorex.doctoranswer.module.user.ui.activity.WelcomeActivity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.netapi.UserApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The wallet, membership, subject and points jobs, on the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static final String PHONE = "13800138000";

    private Backend backend;
    /**
     * The session token of the signed-in account, used to call the wallet, user and pay-password
     * APIs directly.
     */
    private String token;
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        // Starts a backend for this test and signs PHONE in before any screen is opened.
        token = AppDriver.signIn(backend, PHONE);
    }

    private static String text(android.view.View root, int id) {
        // Unlike the current-screen lookup in UserAccountTest, the caller chooses the root view: a
        // list row or an activity's decor view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The wallet shows the coins and the bill lists what moved them; an expired login goes back to the welcome screen, from the invitation and a subject too. */
    @Test
    public void walletShowsCoinsAndBill() {
        backend.home.credit(PHONE, 20);
        final MyWalletActivity wallet = app.open(MyWalletActivity.class, new Intent());
        // Checks only the prefix, so a credited 20 passes whatever the screen shows after the
        // number.
        app.await("coins", () -> text(wallet.getWindow().getDecorView(), R.id.bsb_num_tv).startsWith("20"));
        app.click(R.id.save_id);
        BillingDetailsActivity bill = app.awaitScreen(BillingDetailsActivity.class);
        final RecyclerView rows = (RecyclerView) bill.findViewById(R.id.recycle_view_id);
        // The credit of 20 is the only movement, so the bill should hold exactly one row.
        app.await("bill", () -> rows.getChildCount() == 1);
        assertEquals("充值", text(rows.getChildAt(0), R.id.billing_details_title));

        // The token is set to "expired" again before each screen, because each redirect to the
        // welcome screen removes it, as expiredSessionGoesBackToWelcome checks.
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "token", "expired");
        app.open(MyWalletActivity.class, new Intent());
        app.awaitScreen(WelcomeActivity.class);
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "token", "expired");
        app.open(InvitationActivity.class, new Intent());
        app.awaitScreen(WelcomeActivity.class);
        SharedPreferenceUtil.put(RuntimeEnvironment.getApplication(), "token", "expired");
        app.open(MySubjectDetailsActivity.class, new Intent().putExtra("subjectId", "2"));
        app.awaitScreen(WelcomeActivity.class);
    }

    /** A recharge order is made and stays unpaid: WeChat can't be reached, the coins don't change. */
    @Test
    public void rechargeOrderStaysUnpaid() {
        RechargeActivity recharge = app.open(RechargeActivity.class, new Intent());
        final RecyclerView packages = (RecyclerView) recharge.findViewById(R.id.recharge_recycle_view);
        // Waits for the three packages to be laid out, then picks the first one.
        app.await("packages", () -> packages.getChildCount() == 3);
        packages.getChildAt(0).findViewById(R.id.recharge_item_rl).performClick();
        app.click(R.id.recharge_pay_but);
        app.await("order made", () -> backend.home.orders(PHONE).size() == 1);
        // Each order maps to whether it has been paid; the new one must still be false, since no
        // payment was made.
        assertFalse(backend.home.orders(PHONE).values().iterator().next());
        // Reads the balance straight from the wallet API: it stays "0" because the unpaid order
        // credited nothing.
        assertEquals("0", RetrofitUtil.createRetrofit().create(com.rennorex.doctoranswer.netapi.CommonApi.class)
                .getMyWallet(1002, token).toBlocking().first().getData().getVirtualnums());
    }

    /** Changing the pay password asks the old one first (a wrong one refused); a forgotten one is reset with the login password. */
    @Test
    public void changePayPasswordNeedsTheOldOne() {
        // Gives the account a pay password. The test then treats "123456" as the correct old one
        // and "111111" as wrong.
        AppDriver.setPayPassword(token);
        app.open(ValidateOldPwdActivity.class, new Intent());
        app.type(R.id.password, "111111");
        app.click(R.id.next_setting_psw);
        app.awaitToast("支付密码错误");
        app.type(R.id.password, "123456");
        app.click(R.id.next_setting_psw);
        final ConfirmPswActivity confirm = app.awaitScreen(ConfirmPswActivity.class);
        // The confirm screen asks for the new password twice in the same field; the activity
        // finishing marks that it was accepted.
        app.type(R.id.password, "654321");
        app.click(R.id.next_setting_psw);
        app.type(R.id.password, "654321");
        app.click(R.id.next_setting_psw);
        app.await("new pay password set", confirm::isFinishing);
        // The backend is asked to check the new password; the test expects status "6" for it.
        assertEquals("6", RetrofitUtil.createRetrofit().create(MeApi.class)
                .verifyPsw(1002, token, "654321", "1").toBlocking().first().getStatus());

        // forgot it: the login password (masked) lets a new one be set
        app.open(AccountVerfiActivity.class, new Intent());
        // The login password of the signed-in account. The check that follows confirms the field
        // masks it.
        app.type(R.id.et_reg2_config_pass, "abc12345");
        assertTrue(((TextView) app.find(R.id.et_reg2_config_pass)).getTransformationMethod() instanceof PasswordTransformationMethod);
        app.click(R.id.save_id);
        final ForgetPswActivity forget = app.awaitScreen(ForgetPswActivity.class);
        app.type(R.id.password, "112233");
        app.click(R.id.next_setting_psw);
        app.type(R.id.password, "112233");
        app.click(R.id.next_setting_psw);
        app.await("reset", forget::isFinishing);
        assertEquals("6", RetrofitUtil.createRetrofit().create(MeApi.class)
                .verifyPsw(1002, token, "112233", "1").toBlocking().first().getStatus());
    }

    /** Membership lists the levels; the chosen one's order stays unpaid until the test pays it, then the user has that level, on the Me tab too. */
    @Test
    public void membershipOrderPaidRaisesTheLevel() {
        MembershipServiceActivity membership = app.open(MembershipServiceActivity.class, new Intent());
        final RecyclerView levels = (RecyclerView) membership.findViewById(R.id.recycle_view_id);
        // Waits on the adapter's item count rather than on laid-out children until all three
        // levels are loaded.
        app.await("levels", () -> levels.getAdapter() != null && levels.getAdapter().getItemCount() == 3);
        // Chooses the second level, index 1, which later shows up as member level "2".
        levels.getChildAt(1).findViewById(R.id.member_check).performClick();
        app.click(R.id.member_unlock_but);
        app.await("order made", () -> backend.home.orders(PHONE).size() == 1);
        String order = backend.home.orders(PHONE).keySet().iterator().next();
        assertFalse(backend.home.orders(PHONE).get(order));

        // Pays the order directly in the backend, standing in for the payment step; user info must
        // then report level "2".
        backend.home.payMembership(PHONE, order);
        assertEquals("2", RetrofitUtil.createRetrofit().create(UserApi.class).userInfo(1002, token)
                .toBlocking().first().getData().getTbUser().getMemberleve());
        // The membership screen is closed before MainActivity is opened, so MainActivity becomes
        // the screen in front.
        membership.finish();
        MainActivity main = app.open(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.common_tab_layout)).getChildAt(3).performClick();
        // Tab index 3 is the Me tab; its level label must show the name of the level just bought.
        app.await("level on the Me tab", () -> "白银会员".equals(((TextView) app.find(R.id.level_id)).getText().toString()));
    }

    /** A subject is refused with too few coins, then bought with the pay password after a credit; it opens its videos, is then among mine, and is shared. */
    @Test
    public void subjectBoughtWithCoinsAndPayPassword() {
        AppDriver.setPayPassword(token);
        app.open(MySubjectDetailsActivity.class, new Intent().putExtra("subjectId", "2"));
        app.click(R.id.subject_details_pay_bsb_but);
        // With no coins the purchase dialog's button shows the too-few-coins text instead of the
        // confirm text.
        app.await("too few coins", () -> app.find(R.id.all_video_zhifu_dialog_but) != null
                && "暖币不足，请充值".equals(((TextView) app.find(R.id.all_video_zhifu_dialog_but)).getText().toString()));
        // Dismissed so that the next lookup finds the new dialog rather than this one.
        ShadowDialog.getLatestDialog().dismiss();

        // 20 coins are enough here: after this credit the same button opens the confirm-payment
        // dialog.
        backend.home.credit(PHONE, 20);
        app.click(R.id.subject_details_pay_bsb_but);
        app.await("pay dialog", () -> app.find(R.id.all_video_zhifu_dialog_but) != null
                && "确认支付".equals(((TextView) app.find(R.id.all_video_zhifu_dialog_but)).getText().toString()));
        app.click(R.id.all_video_zhifu_dialog_but);
        // No click follows the typing; entering the pay password should be enough to complete the
        // purchase and bring up the success toast.
        app.type(R.id.password, "123456");
        app.awaitToast("购买成功");
        final RecyclerView videos = (RecyclerView) app.awaitScreen(MySubjectVideoActivity.class).findViewById(R.id.recycle_view_id);
        app.await("subject videos", () -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0);
        MySubjectActivity mine = app.open(MySubjectActivity.class, new Intent());
        final RecyclerView subjects = (RecyclerView) mine.findViewById(R.id.recycle_view_id);
        // Exactly one subject is expected among the user's subjects, the one just bought.
        app.await("my subject", () -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 1);
        // sharing it (for coins) opens the share page of this subject
        app.open(MySubjectDetailsActivity.class, new Intent().putExtra("subjectId", "2"));
        app.click(R.id.subject_details_get_bsb_but);
        // The share screen receives the subject through the "subjectId" entry of the "bun" Bundle
        // extra.
        assertEquals("2", app.awaitScreen(SubjectShareActivity.class).getIntent().getBundleExtra("bun").getString("subjectId"));
    }

    /** The points screen shows the total from the backend. */
    @Test
    public void pointsShowTheTotal() {
        MyIntegralActivity points = app.open(MyIntegralActivity.class, new Intent());
        // A new account has earned no points, so the total shown should be "0".
        app.await("points total", () -> "0".equals(text(points.getWindow().getDecorView(), R.id.integral_total_tv)));
    }

    /** The invitation opens from the Me tab with the user's code and a QR code from the backend; its poster shares. */
    @Test
    public void invitationOpensFromTheMeTab() {
        MainActivity main = app.open(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.common_tab_layout)).getChildAt(3).performClick();
        // Waits for the user's name on the Me tab, so user info has loaded before the invitation
        // row is tapped.
        app.await("user info", () -> "小明".equals(text(main.getWindow().getDecorView(), R.id.user_name_id)));
        app.click(R.id.rl_me_friend);
        InvitationActivity invitation = app.awaitScreen(InvitationActivity.class);
        // The invitation code is passed to the screen in the "invitationCode" extra.
        assertEquals("100001", invitation.getIntent().getStringExtra("invitationCode"));
        assertTrue(invitation.findViewById(R.id.shu_ru_yaoqingma_rl).isShown());
        // The QR image counts as made once the backend has received an upload under this key;
        // sharing waits for that.
        app.await("QR code", () -> backend.uploads.containsKey("qrcode/1.png"));
        app.click(R.id.iv_wechat);
    }
}
