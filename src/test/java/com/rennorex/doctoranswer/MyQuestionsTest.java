/*
 * Tests the "my questions" screens under Robolectric against a fresh Backend. In setup the test
 * signs in, sets a pay password and credits 120 coins. Orders are created directly through
 * OrderApi as the ask wizard would create them, then found on the status tabs of
 * MyQuestionsActivity by their order-number text and opened into details. Several helpers are
 * shared across tests: ask creates orders, stored reads the backend's copy, tab lists a tab's
 * rows, open opens details, and pay completes the payment screen. Each test then checks both the
 * screens and the backend's order fields (status, description, photos, comment flag) after cancel
 * and restore, modify and pay, answer notices, rating and a paid follow-up.
 */
package com.rennorex.doctoranswer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rennorex.doctoranswer.module.answer.ui.activity.QuestionsDetailsActivity;
import com.rennorex.doctoranswer.module.answer.ui.activity.QuestionsSubmitOrderActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.EvaluateActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MessageActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MyQuestionsActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.MyQuestionsDetailsActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.QuestionModifyActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.QuestionZhuiWenActivity;
import com.rennorex.doctoranswer.netapi.OrderApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import backend.Questions;

import static com.rennorex.doctoranswer.AppDriver.page;
import static com.rennorex.doctoranswer.AppDriver.rows;
import static com.rennorex.doctoranswer.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My questions: tabs, details, cancel and restore, pay, modify, rate and follow up, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionsTest {
    private static final String PHONE = "13800138000";
    private final AppDriver app = new AppDriver();
    private Backend backend;
    /**
     * This is the session token that signIn returns. The direct API calls in ask, in the pay call
     * and in the wallet query pass it.
     */
    private String token;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        token = AppDriver.signIn(backend, PHONE);
        // pay later types 123456 into the password dialog, so it depends on the pay password set
        // here.
        AppDriver.setPayPassword(token);
        // The 120 coins credited here fund the payments made on the pay screen in these tests.
        backend.home.credit(PHONE, 120);
    }

    /** A question order, as the ask wizard submits it; returns its number. */
    private String ask(String desc, String photo) {
        // The JSON is built by plain concatenation, so desc and photo must not contain quotes or
        // backslashes.
        String data = "{\"questiondesc\":\"" + desc + "\",\"filepath\":[\"" + photo + "\"]}";
        // The call blocks until the backend answers and returns the new order's number.
        return RetrofitUtil.createRetrofit().create(OrderApi.class)
                .submitQuestionnaire(1002, token, 0, "2年", "", 1, 45, data, "1", "0", "0", "高血压")
                .toBlocking().first().getData().getOrderno();
    }

    /**
     * This is a linear search of the backend's orders. It returns null when there is no match, and
     * a caller that then reads .status fails with a NullPointerException.
     */
    private Questions.Order stored(String orderno) {
        for (Questions.Order order : backend.questions.orders) {
            if (order.orderno.equals(orderno)) {
                return order;
            }
        }
        return null;
    }

    /** The orders the status tab shows, by number. */
    private String tab(int index) {
        ViewPager tabs = (ViewPager) app.find(R.id.my_question_vp);
        // Index 0 is all orders, 1 is to pay, 5 is answered and 6 is cancelled, as the tests use
        // them.
        tabs.setCurrentItem(index);
        app.current();
        RecyclerView list = (RecyclerView) page(tabs).findViewById(R.id.recycle_view_id);
        // The empty-state page has no list on show, which yields "". Otherwise the result is the
        // order-number texts of the rows, so a tab holding one order compares equal to a single
        // "订单号:" plus the number.
        return list == null || !list.isShown() ? "" : rows(list, R.id.tv_my_question_order);
    }

    /** Opens the order's details from the tab on show. */
    private MyQuestionsDetailsActivity open(String orderno) {
        ViewPager tabs = (ViewPager) app.find(R.id.my_question_vp);
        ((View) withText(page(tabs), "订单号:" + orderno).getParent()).performClick();
        final MyQuestionsDetailsActivity details = app.awaitScreen(MyQuestionsDetailsActivity.class);
        // Details count as loaded only once the data container has children.
        app.await("details", () -> ((android.view.ViewGroup) details.findViewById(R.id.ll_question_details_data)).getChildCount() > 0);
        return details;
    }

    private void clickText(Activity screen, String text) {
        withText(screen.getWindow().getDecorView(), text).performClick();
        app.current();
    }

    /** An order made while the list was empty shows on return to it, under its status; cancelling moves it to the cancelled tab, restoring brings it back. */
    @Test
    public void cancelledOrderMovesTabsAndIsRestored() {
        app.open(MyQuestionsActivity.class, new Intent());
        // The list is opened while no orders exist, so the empty-state text must appear first.
        app.await("no orders", () -> withText(page((ViewPager) app.find(R.id.my_question_vp)), "您还没有相关的订单\n\n可以去“首页”-“定制视频”哦") != null);
        final String orderno = ask("头晕三天", "upload/1.png");
        // Opening and closing another screen returns to the list, which must then reload and show
        // the order created after it was first shown.
        app.open(MessageActivity.class, new Intent()).finish();
        app.await("all", () -> tab(0).equals("订单号:" + orderno));
        app.await("to pay", () -> tab(1).equals("订单号:" + orderno));

        clickText(open(orderno), "取消·定制");
        // The backend records the cancelled order with status "8". After restoring, it is back to
        // "1", the same status a new unpaid order has.
        app.await("cancelled", () -> "8".equals(stored(orderno).status));
        // Cancelling returns to the list, where the order must now sit on the cancelled tab.
        app.awaitScreen(MyQuestionsActivity.class);
        app.await("cancelled tab", () -> tab(6).equals("订单号:" + orderno));

        clickText(open(orderno), "恢复定制");
        app.await("restored", () -> "已恢复定制".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", stored(orderno).status);
    }

    /** Pays the order on the pay screen on top with the pay password. */
    private void pay(final String orderno) {
        // The pay screen's virtualMoney field is awaited so that the balance has loaded before
        // submitting.
        app.awaitField(app.awaitScreen(QuestionsSubmitOrderActivity.class), "virtualMoney");
        app.click(R.id.btn_submitorder_submit);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
        app.await("paid", () -> "2".equals(stored(orderno).status));
    }

    /** A pending order's text and photos are changed (one photo deleted, one uploaded), then it is paid from its details. */
    @Test
    public void pendingOrderIsModifiedThenPaid() throws Exception {
        final String orderno = ask("头晕三天", "upload/1.png");
        app.open(MyQuestionsActivity.class, new Intent());
        app.await("to pay", () -> tab(1).equals("订单号:" + orderno));
        MyQuestionsDetailsActivity details = open(orderno);

        app.click(R.id.tv_question_details_modify_Remarks);
        QuestionModifyActivity modify = app.awaitScreen(QuestionModifyActivity.class);
        final RecyclerView photos = (RecyclerView) modify.findViewById(R.id.rv_question_modify_add_pic);
        // Deleting the existing photo updates the stored order at once, before saving. It leaves
        // only the add cell, so the grid count drops to 1.
        photos.getChildAt(0).findViewById(R.id.cancel_pic_id).performClick();
        app.await("photo deleted", () -> stored(orderno).accessory.isEmpty() && photos.getAdapter().getItemCount() == 1);
        photos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        app.pick("new.png");
        app.await("new photo shown", () -> photos.getAdapter().getItemCount() == 2);
        app.type(R.id.et_question_modify_content, "头晕三天，伴有耳鸣");
        app.click(R.id.save_id);
        // The modify screen finishing marks the save as done. The stored description must then be
        // the new text, with one photo whose path is a key in uploads.
        app.await("uploaded", () -> modify.isFinishing());
        assertEquals("头晕三天，伴有耳鸣", stored(orderno).tiwendesc);
        assertEquals(1, stored(orderno).accessory.size());
        assertTrue(backend.uploads.containsKey(stored(orderno).accessory.values().iterator().next()));

        // The details screen is still open under the modify screen, and its pay button leads to
        // the pay screen.
        clickText(details, "去支付");
        pay(orderno);
    }

    /** An answered question is announced; the announcement opens the question. */
    @Test
    public void answeredQuestionIsAnnouncedAndOpens() {
        String orderno = ask("头晕三天", "upload/1.png");
        backend.questions.answer(orderno, "1", "101");
        MessageActivity messages = app.open(MessageActivity.class, new Intent());
        final RecyclerView list = (RecyclerView) messages.findViewById(R.id.recycle_view_id);
        // Three announcements already exist. The answer adds a fourth, expected at index 0.
        app.await("announcements", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.getChildAt(0).performClick();
        final RecyclerView question = (RecyclerView) app.awaitScreen(QuestionsDetailsActivity.class).findViewById(R.id.rv_questions_details);
        app.await("question", () -> question.getChildCount() > 0);
        assertEquals("头晕三天", ((TextView) withText(question, "头晕三天")).getText().toString());
    }

    /** An answered order is rated and followed up with a photo (paid). */
    @Test
    public void answeredOrderIsRatedAndFollowedUp() throws Exception {
        final String orderno = ask("头晕三天", "upload/1.png");
        // The order is paid by a direct API call, which skips the pay screen, before the backend
        // answers it.
        RetrofitUtil.createRetrofit().create(OrderApi.class).getTiWenOrderPay(1002, token, orderno, 5, 0, 100).toBlocking().first();
        backend.questions.answer(orderno, "1", "101");
        app.open(MyQuestionsActivity.class, new Intent());
        // Once paid and answered, the order appears on tab 5.
        app.await("answered", () -> tab(5).equals("订单号:" + orderno));
        MyQuestionsDetailsActivity details = open(orderno);
        assertEquals("张明", ((TextView) details.findViewById(R.id.tv_question_expert_name)).getText().toString());

        clickText(details, "去评价");
        app.awaitScreen(EvaluateActivity.class);
        app.click(R.id.rb_evaluate_manyi);
        app.click(R.id.save_id);
        app.await("rated", () -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // The rating marks the stored order with iscomment "1".
        assertEquals("1", stored(orderno).iscomment);
        app.current().finish();

        // The button text, including its 20-coin price, must match exactly.
        clickText(details, "20个暖币追加定制");
        QuestionZhuiWenActivity followUp = app.awaitScreen(QuestionZhuiWenActivity.class);
        final RecyclerView morePhotos = (RecyclerView) followUp.findViewById(R.id.rv_question_closely_add_pic);
        morePhotos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        app.pick("more.png");
        app.await("photo shown", () -> morePhotos.getAdapter().getItemCount() == 2);
        app.type(R.id.et_question_closely_content, "吃药后还是头晕");
        app.click(R.id.save_id);
        // A follow-up creates a second order. orders.get(1) relies on the backend keeping orders
        // in creation order.
        app.await("follow-up order", () -> backend.questions.orders.size() == 2);
        Questions.Order extra = backend.questions.orders.get(1);
        assertEquals("吃药后还是头晕", extra.tiwendesc);
        assertEquals(1, extra.accessory.size());
        pay(extra.orderno);
        // After both payments, the wallet is expected to show 0 coins.
        assertEquals("0", RetrofitUtil.createRetrofit().create(com.rennorex.doctoranswer.netapi.CommonApi.class)
                .getMyWallet(1002, token).toBlocking().first().getData().getVirtualnums());

    }
}
