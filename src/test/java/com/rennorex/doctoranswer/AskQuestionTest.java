/*
 * Drives the question wizard through AppDriver and checks both what the screens show and what the
 * Backend recorded: uploads, orders and their status. Each test starts a Backend and signs in
 * first. The ask helper fills the personal and remarks pages, optionally adds photos, and returns
 * the order screen once its balance has loaded. The cases cover a paid question with photos, the
 * locked next step, missing coins or a missing pay password, an abandoned order, and the older
 * wizard's pages.
 */
package com.rennorex.doctoranswer;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennorex.doctoranswer.bean.DiseaseDetail;
import com.rennorex.doctoranswer.bean.QuestionQue;
import com.rennorex.doctoranswer.module.answer.ui.activity.CustomizationVideoH5Activity;
import com.rennorex.doctoranswer.module.answer.ui.activity.ExpertAnswerActivity;
import com.rennorex.doctoranswer.module.answer.ui.activity.QuestionsChooseExpertActivity;
import com.rennorex.doctoranswer.module.answer.ui.activity.QuestionsDetailsActivity;
import com.rennorex.doctoranswer.module.answer.ui.activity.QuestionsSubmitOrderActivity;
import com.rennorex.doctoranswer.module.answer.ui.fragment.QuestionsAnswerFragment;
import com.rennorex.doctoranswer.module.answer.ui.fragment.QuestionsAnswerModeFragment;
import com.rennorex.doctoranswer.module.answer.ui.fragment.QuestionsBodypartViewFragment;
import com.rennorex.doctoranswer.module.home.ui.activity.PayPsdViewActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.ImageDetailsActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.RechargeActivity;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;
import backend.Questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Asking a question, on the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {
    private static final String PHONE = "13800138000";
    /**
     * JUnit builds a new test object per test method, so each test gets a driver with an empty
     * screen stack.
     */
    private final AppDriver app = new AppDriver();
    private Backend backend;
    private String token;

    @Before
    public void signIn() throws Exception {
        // Sign-in runs before any screen opens, so the stored token is already there when the
        // first screen reads it.
        backend = Backend.start();
        token = AppDriver.signIn(backend, PHONE);
    }

    /** Fills in the personal page, the remarks (quoted words in them) and the photos, submits, and returns the order screen. */
    private QuestionsSubmitOrderActivity ask(String... photos) throws Exception {
        // The illness goes first; without it the next button stays locked, as the second test
        // checks.
        app.type(R.id.et_personainfor_ill, "高血压");
        app.type(R.id.et_personainfor_illage, "2年");
        app.click(R.id.sex_male_id);
        app.type(R.id.et_personainfor_age, "45");
        app.click(R.id.btn_personainfor_next);
        // Quoted words check that the remarks reach the stored order unchanged, as tiwendesc.
        app.type(R.id.et_question_remarks_content, "头晕\"三天\"");
        if (photos.length > 0) {
            final RecyclerView pics = (RecyclerView) app.find(R.id.rv_question_remarks_add_pic);
            // Child 0 of the photo grid opens the album; pick answers that request with the new
            // files.
            pics.getChildAt(0).findViewById(R.id.iv_photo).performClick();
            app.pick(photos);
            // The grid keeps one extra cell beside the photos, so two picked photos make a count
            // of 3.
            app.await("photos shown", () -> pics.getAdapter().getItemCount() == photos.length + 1);
        }
        app.click(R.id.btn_question_remarks_next);
        final QuestionsSubmitOrderActivity order = app.awaitScreen(QuestionsSubmitOrderActivity.class);
        // virtualMoney is loaded, not shown; waiting for it keeps a test from submitting before
        // the balance is known.
        app.awaitField(order, "virtualMoney");
        return order;
    }

    /** The notice is ignored next time; a question with two photos is uploaded, previewed and paid with coins. */
    @Test
    public void questionWithPhotosIsUploadedPreviewedAndPaid() throws Exception {
        // The password and 100 coins are set up before the app opens, so this payment can go
        // through.
        AppDriver.setPayPassword(token);
        backend.home.credit(PHONE, 100);
        // Tab 2 carries the unread count and the home_top_dzsp_iv icon clicked below.
        MainActivity main = app.open(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.common_tab_layout)).getChildAt(2).performClick();
        // An unread count of 3 shows the tab has loaded before its icon is clicked.
        app.await("unread counts", () -> "3".equals(((TextView) app.find(R.id.msg_top_un_read_message_id)).getText().toString()));
        app.click(R.id.home_top_dzsp_iv);
        app.awaitScreen(CustomizationVideoH5Activity.class);
        // Ignoring the notice stores shipinxuzhi as "1", which the end of this test relies on to
        // skip the notice.
        app.click(R.id.save_id);
        app.awaitToast("忽略成功");
        assertEquals("1", SharedPreferenceUtil.get(main, "shipinxuzhi", ""));
        app.click(R.id.ding_zhi_but);
        app.awaitScreen(ExpertAnswerActivity.class);

        // With two photos the Backend records two uploads, and each upload path must appear in the
        // order's questionnairedata form field.
        QuestionsSubmitOrderActivity order = ask("a.png", "b.png");
        assertEquals(2, backend.uploads.size());
        Questions.Order stored = backend.questions.orders.get(0);
        assertEquals("头晕\"三天\"", stored.tiwendesc);
        for (String path : backend.uploads.keySet()) {
            assertTrue(stored.form.get("questionnairedata").contains(path));
        }
        assertEquals("订单号：" + stored.orderno, ((TextView) app.find(R.id.tv_submitorder_order)).getText().toString());

        app.click(R.id.bottom_video_yulan);
        // The preview loads its rows after opening, hence the wait before reading row 0.
        final RecyclerView preview = (RecyclerView) app.awaitScreen(QuestionsDetailsActivity.class).findViewById(R.id.rv_questions_details);
        app.await("preview", () -> preview.getChildCount() > 0);
        assertEquals("高血压", ((TextView) preview.getChildAt(0).findViewById(R.id.tv_item_questions_detail_illname)).getText().toString());
        RecyclerView photos = (RecyclerView) app.find(R.id.tv_item_questions_detail_pic);
        assertEquals(2, photos.getChildCount());
        photos.getChildAt(1).findViewById(R.id.iv_detail_photo).performClick();
        // The viewer gets the zero-based position of the tapped photo: the second photo gives
        // index 1.
        assertEquals(1, app.awaitScreen(ImageDetailsActivity.class).getIntent().getIntExtra("index", -1));
        // The first finish closes the image viewer; the second current call drops it and returns
        // the preview, which is finished too, leaving the order screen on top.
        app.current().finish();
        app.current().finish();

        // With 100 coins, submit opens the password dialog; typing six digits pays without another
        // click.
        app.click(R.id.btn_submitorder_submit);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
        app.awaitToast("支付成功");
        // The Backend marks a paid order "2", and the paid order screen finishes itself.
        assertEquals("2", stored.status);
        assertTrue(order.isFinishing());

        // the next question skips the ignored notice
        backend.home.credit(PHONE, 100);
        main = app.open(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.common_tab_layout)).getChildAt(2).performClick();
        app.await("unread counts", () -> "3".equals(((TextView) app.find(R.id.msg_top_un_read_message_id)).getText().toString()));
        app.click(R.id.home_top_dzsp_iv);
        app.awaitScreen(ExpertAnswerActivity.class);
    }

    /** The next step stays locked without the illness; too few coins offers recharge; an abandoned order is cancelled. */
    @Test
    public void questionNeedsIllnessAndCoinsOrIsAbandoned() throws Exception {
        AppDriver.setPayPassword(token);
        app.open(ExpertAnswerActivity.class, new Intent());
        app.type(R.id.et_personainfor_illage, "2年");
        app.click(R.id.sex_male_id);
        app.type(R.id.et_personainfor_age, "45");
        // Only the illness is missing, so the locked twin of the next button shows instead.
        assertFalse(app.find(R.id.btn_personainfor_next).isShown());
        assertTrue(app.find(R.id.btn_personainfor_next_lock).isShown());

        ask();
        // No coins were credited here, so submit offers a recharge instead of the password dialog.
        app.click(R.id.btn_submitorder_submit);
        Dialog recharge = ShadowDialog.getLatestDialog();
        assertEquals("暖币不足，请充值", ((TextView) recharge.findViewById(R.id.recharge_bsb_title)).getText().toString());
        recharge.findViewById(R.id.recharge_bsb_but).performClick();
        // Closing the recharge screen brings back the order screen, which current resumes.
        app.awaitScreen(RechargeActivity.class).finish();

        // Back offers to pay or abandon; abandoning cancels the order, which the Backend marks
        // "8", and closes the screen.
        app.awaitScreen(QuestionsSubmitOrderActivity.class).onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.pay_choice_abandon).performClick();
        app.await("cancelled and closed", () -> "8".equals(backend.questions.orders.get(0).status)
                && !(app.current() instanceof QuestionsSubmitOrderActivity));
    }

    /** Paying with no pay password set leads to setting one. */
    @Test
    public void payingWithoutPayPasswordLeadsToSettingOne() throws Exception {
        app.open(ExpertAnswerActivity.class, new Intent());
        ask();
        // No pay password was set and no coins were credited; the set-password offer shows, so
        // that check comes before the coin check.
        app.click(R.id.btn_submitorder_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tointercalat).performClick();
        app.awaitScreen(PayPsdViewActivity.class);
    }

    /** Shows a wizard page that no pager of the app holds over the wizard's screen, its host; returns the page's view. */
    private View show(ExpertAnswerActivity wizard, Fragment page) {
        // commitNow adds the page over the content view at once, so getView is ready; current then
        // runs the looper so the page's loads proceed.
        wizard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        app.current();
        return page.getView();
    }

    /** The older wizard's pages: a body part and disease, the topics answered, an expert chosen for the disease. */
    @Test
    public void olderWizardChoosesDiseaseTopicsAndExpert() {
        ExpertAnswerActivity wizard = app.open(ExpertAnswerActivity.class, new Intent());
        View parts = show(wizard, QuestionsBodypartViewFragment.newInstance(0));
        final RecyclerView bodyparts = (RecyclerView) parts.findViewById(R.id.rv_more_bodypartList);
        app.await("body parts", () -> bodyparts.getChildCount() == 3);
        // Body part row 2 is 四肢; clicking it loads that part's diseases.
        bodyparts.getChildAt(2).findViewById(R.id.rl_bodypart).performClick();
        final RecyclerView diseases = (RecyclerView) parts.findViewById(R.id.rv_more_bodypartDisease);
        app.await("diseases of 四肢", () -> diseases.getChildCount() > 0);
        diseases.getChildAt(0).findViewById(R.id.rl_bodypartdisease).performClick();
        DiseaseDetail disease = App.getInstances().getDaoSession().getDiseaseDetailDao().loadAll().get(0);
        // The picked disease is stored locally with body part id "3" for row 2.
        assertEquals("3", disease.getBodypartId());

        final RecyclerView topics = (RecyclerView) show(wizard, QuestionsAnswerFragment.newInstance(1)).findViewById(R.id.ry_questions);
        for (int topic = 0; topic < 2; topic++) {
            final int shown = topic;
            // Topics are pages of a list; the wait lasts until the current topic's page is laid
            // out.
            app.await("topic " + (topic + 1), () -> topics.getLayoutManager().findViewByPosition(shown) != null);
            // Option 1 is chosen on each topic, then next moves on; current runs the looper
            // between topics.
            View page = topics.getLayoutManager().findViewByPosition(topic);
            ((RecyclerView) page.findViewById(R.id.rv_questions_answer_option)).getChildAt(1).findViewById(R.id.rb_question_option).performClick();
            page.findViewById(R.id.btn_questions_answer_next).performClick();
            app.current();
        }
        List<QuestionQue> answers = App.getInstances().getDaoSession().getQuestionQueDao().loadAll();
        // Answers are stored in topic order: option 1 of topic 1 is 一个月内, of topic 2 头痛.
        assertEquals("一个月内", answers.get(0).getAnswerName());
        assertEquals("头痛", answers.get(1).getAnswerName());

        // This mode's button opens the expert chooser, filtered by the stored disease.
        show(wizard, QuestionsAnswerModeFragment.newInstance(2)).findViewById(R.id.btn_question_answermode_xz).performClick();
        final RecyclerView experts = (RecyclerView) app.awaitScreen(QuestionsChooseExpertActivity.class).findViewById(R.id.rv_choose_expert);
        app.await("experts for the disease", () -> experts.getChildCount() == 1);
        experts.getChildAt(0).findViewById(R.id.rl_choose_expert).performClick();
        assertEquals("王强", App.getInstances().getDaoSession().getExpertInfoDaoEntityDao().loadAll().get(0).getName());
    }
}
