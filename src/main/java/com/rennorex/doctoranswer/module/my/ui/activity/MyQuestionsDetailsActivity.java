/*
 * Shows one customized-video order belonging to the signed-in user, with the actions allowed in
 * its current state, and rebuilds the page each time order detail arrives. Starting values come
 * from intent extras and shared preferences. The presenter is asked for the order detail and the
 * wallet info, and its results come back through the view callbacks below. getQuestionnaireDetail
 * picks a stack of inner view models by the intent's state code and by whether a follow-up order
 * exists, adds their views to one LinearLayout, and wires their buttons to presenter calls or
 * other screens. The order cards register countdown timers in a list shared with the activity,
 * which is cancelled before every rebuild and on destroy.
 */
package com.rennorex.doctoranswer.module.my.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.base.view.BaseActivity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.QuestionPerInfor;
import com.rennorex.doctoranswer.bean.QuestionRem;
import com.rennorex.doctoranswer.bean.QuestionnaireDetailEntity;
import com.rennorex.doctoranswer.bean.QuestionsDetails;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.module.answer.ui.activity.QuestionsDetailsActivity;
import com.rennorex.doctoranswer.module.answer.ui.activity.QuestionsSubmitOrderActivity;
import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertDetailsActivity;
import com.rennorex.doctoranswer.module.my.presenter.QuestionnaireDetailPresenter;
import com.rennorex.doctoranswer.module.my.view.QuestionnaireDetailView;
import com.rennorex.doctoranswer.utils.Boast;
import com.rennorex.doctoranswer.utils.DateUtils;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;
import com.rennorex.doctoranswer.utils.SharedPreferenceUtil;
import com.rennorex.doctoranswer.utils.TextUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.LandLayoutVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements QuestionnaireDetailView so the presenter built in createPresent can deliver its
 * results to the callback methods here. Every presenter call in this class passes the same 1002
 * value and the token, and order calls also pass qoid.
 */
public class MyQuestionsDetailsActivity extends BaseActivity<QuestionnaireDetailView, QuestionnaireDetailPresenter<QuestionnaireDetailView>> implements QuestionnaireDetailView {


    @BindView(R.id.left_back_id)
    RelativeLayout leftBackId;
    @BindView(R.id.left_title_id)
    TextView leftTitleId;
    /**
     * Single container for every card and button bar on the page. getQuestionnaireDetail empties
     * it before adding anything, so its children always come from the latest detail response.
     */
    @BindView(R.id.ll_question_details_data)
    LinearLayout llQuestionDetailsData;

    /**
     * State code read from the intent. Only this value, not the order status inside the response,
     * chooses the branch in getQuestionnaireDetail. The response status is used only for the
     * labels on the cards.
     */
    private String state;
    /**
     * Questionnaire order id from the intent. It is passed unchanged to the detail, cancel and
     * restore requests.
     */
    private String qoid;
    private String token;
    /**
     * Parsed follow-up flag. A missing or empty extra gives -1, and any negative value is treated
     * as having no follow-up order.
     */
    private int isZW;
    private String zhuiwenflag;
    private String isfit;
    private String paypassword;
    /**
     * One Timer for each contentViewModel built since the last cancelTimers call. Every card adds
     * its timer on construction, whether or not a countdown is ever scheduled on it.
     */
    private List<Timer> timers = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_question_details;
    }

    @Override
    protected void initView() {
        showLeftTv();
        setLeftTv("定制视频·详情");
        state = getIntent().getStringExtra("state");
        zhuiwenflag = getIntent().getStringExtra("zhuiwenflag");
        // zhuiwenflag must be empty, missing or an integer string. Any other text makes parseInt
        // throw NumberFormatException while the page is being set up.
        isZW = TextUtils.isEmpty(zhuiwenflag) ? -1 : Integer.parseInt(zhuiwenflag);
        qoid = getIntent().getStringExtra("qoid");

        L.e("---------state----------"+state);
        L.e("---------zhuiwenflag----------"+zhuiwenflag);
        L.e("---------isZW----------"+isZW);
        L.e("---------qoid----------"+qoid);

        L.e("---------isfit-------"+isfit);

        isfit= (String) SharedPreferenceUtil.get(this, "isfit","");

        // Falls back to "0" when no token is stored, and that value is then sent as-is with every
        // request.
        token = (String) SharedPreferenceUtil.get(this, "token", "0");
        // The detail and wallet requests go out together. Only the detail callback dismisses this
        // dialog; getMyWallet leaves it alone.
        showProgressDialog("获取数据.......");
        mPresent.questionnaireDetail(1002, token, qoid);
        mPresent.getMyWallet(1002, token); // 获取钱包信息

    }

    @Override
    protected void addListener() {
        leftBackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected QuestionnaireDetailPresenter createPresent() {
        return new QuestionnaireDetailPresenter<QuestionnaireDetailView>(this);
    }

    /**
     * Removing all views and cancelling the old timers first makes repeated calls, such as the one
     * after each onResume, replace the page instead of stacking cards. Without cancelTimers, an
     * old card's countdown could still reach zero and finish the activity.
     */
    @Override
    public void getQuestionnaireDetail(final QuestionnaireDetailEntity questionnaireDetailEntity) {
        dismissProgressDialog();
        llQuestionDetailsData.removeAllViews();
        cancelTimers();
        // The state branches are separate ifs, but state holds a single value, so at most one of
        // them runs. A missing or unknown state leaves the container empty.
        if ("1".equals(state)) { // 待支付
            // Only this pending-payment card passes true. So only here does the second header
            // block show and the remaining-time countdown start.
            contentViewModel c = new contentViewModel(this, true);
            llQuestionDetailsData.addView(c.getView());
            c.setOrderData(questionnaireDetailEntity.getData());

            operationViewModel o = new operationViewModel(this);
            llQuestionDetailsData.addView(o.getView());

            o.btn1QuestionOperation.setText("去支付");
            o.btn1QuestionOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoPayment(questionnaireDetailEntity.getData());
                }
            });

            o.btn2QuestionOperation.setText("取消·定制");
            o.btn2QuestionOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressDialog("正在取消....");
                    // The dialog stays up until cancelQuestionnaire receives the server result.
                    mPresent.cancelQuestionnaire(1002, token, qoid);
                }
            });
        }
        if ("2".equals(state)) { // 审核中
            if (isZW<0) { // 单纯问卷订单
                contentViewModel c = new contentViewModel(this, false);
                llQuestionDetailsData.addView(c.getView());
                c.setOrderData(questionnaireDetailEntity.getData());

                operationViewModel2 o2 = new operationViewModel2(this);
                llQuestionDetailsData.addView(o2.getView());

                o2.btn1QuestionOperation2.setText("取消·定制");
                o2.btn1QuestionOperation2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog("正在取消....");
                        mPresent.cancelQuestionnaire(1002, token, qoid);
                    }
                });
            }else { // 有问诊订单
                // With a follow-up order the page holds two orders. First comes the follow-up card
                // with the expert card, the follow-up video and an evaluate button. Then comes the
                // original order card with its own cancel button.
                contentViewModel c = new contentViewModel(this, false);
                llQuestionDetailsData.addView(c.getView());
                c.setTiwenOrderData(questionnaireDetailEntity.getData());

                expertViewModel e = new expertViewModel(this);
                llQuestionDetailsData.addView(e.getView());
                e.initData(questionnaireDetailEntity.getData().getExpert());

                videoViewModel v = new videoViewModel(this);
                llQuestionDetailsData.addView(v.getView());
                v.setTiwenVideo(questionnaireDetailEntity.getData().getTiwenvideo());

                operationViewModel2 o2 = new operationViewModel2(this);
                llQuestionDetailsData.addView(o2.getView());

                o2.btn1QuestionOperation2.setText("去评价");
                o2.btn1QuestionOperation2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyQuestionsDetailsActivity.this, EvaluateActivity.class);

                        /**
                         * 传 问诊订单号
                         */

                        intent.putExtra("orderid",
                                questionnaireDetailEntity.getData().getTiwenorderdata().getOrderid());
                        startActivity(intent);
                    }
                });


                contentViewModel c2 = new contentViewModel(this, false);
                // The questionnaire link is hidden on this second card, so only the follow-up card
                // above can open a template view.
                c2.tvQuestionDetailsTemplate.setVisibility(View.GONE);
                llQuestionDetailsData.addView(c2.getView());
                c2.setOrderData(questionnaireDetailEntity.getData());

                operationViewModel2 o22 = new operationViewModel2(this);
                llQuestionDetailsData.addView(o22.getView());

                o22.btn1QuestionOperation2.setText("取消·定制");
                o22.btn1QuestionOperation2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProgressDialog("正在取消....");
                        mPresent.cancelQuestionnaire(1002, token, qoid);
                    }
                });
            }
        }
        if ("3".equals(state)) { // 未通过
            contentViewModel c = new contentViewModel(this, false);
            // The rejection panel is made visible here; setOrderData then fills its text from the
            // order's tiwenshenhedesc.
            c.rlQuestionDetailsNotThrough.setVisibility(View.VISIBLE);
            llQuestionDetailsData.addView(c.getView());
            c.setOrderData(questionnaireDetailEntity.getData());

            operationViewModel o = new operationViewModel(this);
            llQuestionDetailsData.addView(o.getView());

            o.btn1QuestionOperation.setText("修改内容");
            o.btn1QuestionOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyQuestionsDetailsActivity.this, QuestionModifyActivity.class);
                    // The whole DataBean is sent as an extra, so it has to be Parcelable or
                    // Serializable for this putExtra call to compile.
                    intent.putExtra("orderData", questionnaireDetailEntity.getData());
                    startActivity(intent);
                }
            });

            o.btn2QuestionOperation.setText("取消·定制");
            o.btn2QuestionOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressDialog("正在取消");
                    mPresent.cancelQuestionnaire(1002, token, qoid);
                }
            });
        }
        // States 4, 5 and 6 share one layout. Without a follow-up order, the page shows only the
        // order card and no action buttons.
        if ("4".equals(state) || "5".equals(state) || "6".equals(state)) { // 待回答
            if (isZW<0) {
                contentViewModel c = new contentViewModel(this, false);
                llQuestionDetailsData.addView(c.getView());
                c.setOrderData(questionnaireDetailEntity.getData());
            }else {
                contentViewModel c = new contentViewModel(this, false);
                llQuestionDetailsData.addView(c.getView());
                c.setTiwenOrderData(questionnaireDetailEntity.getData());

                expertViewModel e = new expertViewModel(this);
                llQuestionDetailsData.addView(e.getView());
                e.initData(questionnaireDetailEntity.getData().getExpert());

                videoViewModel v = new videoViewModel(this);
                llQuestionDetailsData.addView(v.getView());
                v.setTiwenVideo(questionnaireDetailEntity.getData().getTiwenvideo());

                operationViewModel2 o2 = new operationViewModel2(this);
                llQuestionDetailsData.addView(o2.getView());

                o2.btn1QuestionOperation2.setText("去评价");
                o2.btn1QuestionOperation2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyQuestionsDetailsActivity.this, EvaluateActivity.class);
                        intent.putExtra("orderid",
                                questionnaireDetailEntity.getData().getTiwenorderdata().getOrderid());
                        startActivity(intent);
                    }
                });

                // Unlike the state 2 branch, this original-order card keeps its template link and
                // gets no action button below it.
                contentViewModel c2 = new contentViewModel(this, false);
                llQuestionDetailsData.addView(c2.getView());
                c2.setOrderData(questionnaireDetailEntity.getData());
            }
        }
        if ("7".equals(state)) { // 已回答
            // 判断是否有 追文
            if (isZW<0) {  // 没有的话

                contentViewModel c = new contentViewModel(this, false);
                llQuestionDetailsData.addView(c.getView());
                c.setOrderData(questionnaireDetailEntity.getData());

                // With no follow-up order, the expert card and the answered video both belong to
                // the original order.
                expertViewModel e = new expertViewModel(this);
                llQuestionDetailsData.addView(e.getView());
                e.initData(questionnaireDetailEntity.getData().getExpert());

                videoViewModel v = new videoViewModel(this);
                llQuestionDetailsData.addView(v.getView());
                v.setVideo(questionnaireDetailEntity.getData().getVideo());

                operationViewModel o1 = new operationViewModel(this);
                llQuestionDetailsData.addView(o1.getView());

                o1.btn1QuestionOperation.setText("去评价");
                o1.btn1QuestionOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyQuestionsDetailsActivity.this, EvaluateActivity.class);
                        intent.putExtra("orderid",
                                questionnaireDetailEntity.getData().getOrderdata().getOrderid());
                        startActivity(intent);
                    }
                });

                // The add-on button appears only when asknum is exactly "0". Any other value,
                // including null, hides it, because "0".equals is called with asknum as the
                // argument.
                if ("0".equals(questionnaireDetailEntity.getData().getOrderdata().getAsknum())) {
                    o1.btn2QuestionOperation.setText("20个暖币追加定制");
                    o1.btn2QuestionOperation.setVisibility(View.VISIBLE);
                    o1.btn2QuestionOperation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyQuestionsDetailsActivity.this, QuestionZhuiWenActivity.class);
                            intent.putExtra("orderid",
                                    questionnaireDetailEntity.getData().getOrderdata().getOrderid());
                            startActivity(intent);
                        }
                    });
                }else {
                    o1.btn2QuestionOperation.setVisibility(View.GONE);
                }

                // Evaluation is disabled once iscomment is "1", and the button gets the disabled
                // background. getIscomment() must not return null, since equals is called on its
                // result.
                if(questionnaireDetailEntity.getData().getOrderdata().getIscomment().equals("1")){
                    o1.btn1QuestionOperation.setBackgroundResource(R.drawable.me_zhiwen_disenable);
                    o1.btn1QuestionOperation.setEnabled(false);
                }

            }else {  // 存在追文
                //问诊订单
                String orderid=questionnaireDetailEntity.getData().getOrderdata().getOrderid();
                String tiwenorderid=questionnaireDetailEntity.getData().getTiwenorderdata().getOrderid();
                // tag and tag1 are the first characters of the original and follow-up order ids.
                // Both ids must be non-empty, or substring throws StringIndexOutOfBoundsException.
                // The two tags decide below which evaluate buttons may be disabled.
                String tag=orderid.substring(0,1);
                String tag1=tiwenorderid.substring(0,1);
               // Cards are added in this order: follow-up order, expert, follow-up video, its
               // evaluate button, then the original order, its video and its evaluate button. The
               // expert card appears only once.
               contentViewModel c = new contentViewModel(this, false);
                llQuestionDetailsData.addView(c.getView());
                c.setTiwenOrderData(questionnaireDetailEntity.getData());

            expertViewModel e = new expertViewModel(this);
                llQuestionDetailsData.addView(e.getView());
                e.initData(questionnaireDetailEntity.getData().getExpert());

            videoViewModel v = new videoViewModel(this);
                llQuestionDetailsData.addView(v.getView());
                v.setTiwenVideo(questionnaireDetailEntity.getData().getTiwenvideo());

            operationViewModel2 o2 = new operationViewModel2(this);
                llQuestionDetailsData.addView(o2.getView());

                o2.btn1QuestionOperation2.setText("去评价");
                o2.btn1QuestionOperation2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(MyQuestionsDetailsActivity.this, EvaluateActivity.class);
                    intent.putExtra("orderid",questionnaireDetailEntity.getData().getTiwenorderdata().getOrderid());
                        startActivity(intent);
                    }
                });
                //定制订单
                contentViewModel c2 = new contentViewModel(this, false);
                llQuestionDetailsData.addView(c2.getView());
                c2.setOrderData(questionnaireDetailEntity.getData());

                videoViewModel v2 = new videoViewModel(this);
                llQuestionDetailsData.addView(v2.getView());
                v2.setVideo(questionnaireDetailEntity.getData().getVideo());


                operationViewModel2 o22 = new operationViewModel2(this);
                llQuestionDetailsData.addView(o22.getView());

                o22.btn1QuestionOperation2.setText("去评价");
                o22.btn1QuestionOperation2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyQuestionsDetailsActivity.this, EvaluateActivity.class);
                        intent.putExtra("orderid",
                                questionnaireDetailEntity.getData().getOrderdata().getOrderid());
                        startActivity(intent);
                    }
                });

              // The follow-up evaluate button is disabled only when that order id starts with "T"
              // and its iscomment is "1". For example, id "T12" with iscomment "1" disables it,
              // while "Z12" leaves it enabled whatever iscomment holds.
              if(tag1.equals("T")){

                  if(questionnaireDetailEntity.getData().getTiwenorderdata().getIscomment().equals("1")){
                      o2.btn1QuestionOperation2.setEnabled(false);
                      o2.btn1QuestionOperation2.setBackgroundResource(R.drawable.me_zhiwen_disenable);
                  }
              }

                // Same rule for the original order's evaluate button, except that its id must
                // start with "Z". Ids with any other first letter keep the button enabled.
                if(tag.equals("Z")){

                    if(questionnaireDetailEntity.getData().getOrderdata().getIscomment().equals("1")){
                        o22.btn1QuestionOperation2.setEnabled(false);
                        o22.btn1QuestionOperation2.setBackgroundResource(R.drawable.me_zhiwen_disenable);
                    }
                }

            }
        }
        if ("8".equals(state)) { // 已取消订单
            contentViewModel c = new contentViewModel(this, false);
            // Shows the cancelled panel. The state 9 branch below is identical except that this
            // panel stays hidden.
            c.rlQuestionDetailsQuizCancle.setVisibility(View.VISIBLE);
            llQuestionDetailsData.addView(c.getView());
            c.setOrderData(questionnaireDetailEntity.getData());

            operationViewModel2 o2 = new operationViewModel2(this);
            llQuestionDetailsData.addView(o2.getView());

            o2.btn1QuestionOperation2.setText("恢复定制");
            o2.btn1QuestionOperation2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressDialog("恢复定制.....");
                    // Restoring uses the same qoid. On success, questionnaireRegain reloads the
                    // detail and closes the page.
                    mPresent.questionnaireRegain(1002, token, qoid);
                }
            });
        }
        if ("9".equals(state)) { // 已过期
            contentViewModel c = new contentViewModel(this, false);
            llQuestionDetailsData.addView(c.getView());
            c.setOrderData(questionnaireDetailEntity.getData());

            operationViewModel2 o2 = new operationViewModel2(this);
            llQuestionDetailsData.addView(o2.getView());

            o2.btn1QuestionOperation2.setText("恢复定制");
            o2.btn1QuestionOperation2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgressDialog("恢复定制.....");
                    mPresent.questionnaireRegain(1002, token, qoid);
                }
            });
        }
    }

    /**
     * Opens the order submit screen with the payable amount, the comment flag and the order id,
     * and with the pop-up flag set to false.
     */
    private void gotoPayment(QuestionnaireDetailEntity.DataBean data) {
        // 去支付
        Intent intent = new Intent(MyQuestionsDetailsActivity.this, QuestionsSubmitOrderActivity.class);
        // spend drops the last two characters of shijiamount; for example "1500" becomes "15". A
        // value shorter than two characters makes subSequence throw, and a null value throws
        // NullPointerException.
        intent.putExtra("spend", data.getOrderdata().getShijiamount().subSequence(0,data.getOrderdata().getShijiamount().length()-2)); // 订单的钱
        intent.putExtra("iscomment", data.getOrderdata().getIscomment());
        intent.putExtra("orderNo", data.getOrderdata().getOrderid()); // 订单号
        intent.putExtra("isNeedTanKuang", false); // 是否弹出弹框
        startActivity(intent);
    }

    @Override
    public void cancelQuestionnaire(ResultBaseEntity resultBaseEntity) {
        dismissProgressDialog();
        // Status "6" counts as success: a new detail request is sent and the activity closes. Any
        // other status only dismisses the dialog, and no message is shown.
        if ("6".equals(resultBaseEntity.getStatus())) {
            mPresent.questionnaireDetail(1002, token, qoid);
            finish();
        }
    }

    @Override
    public void questionnaireRegain(ResultBaseEntity resultBaseEntity) {
        dismissProgressDialog();
        // The server message is shown for every status, whether or not the restore succeeded.
        Boast.makeText(this, resultBaseEntity.getMsg()).show();
        if ("6".equals(resultBaseEntity.getStatus())) {
            mPresent.questionnaireDetail(1002, token, qoid);
            finish();
        }
    }

    @Override
    public void getMyWallet(MyWalletEntity myWalletEntity) {
        String status = myWalletEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            // Status "0" closes the app through ExitAppUtil, "9" and "5" show the server message,
            // and "6" stores the payment-password flag. Other statuses, or an empty one, do
            // nothing.
            switch (status) {
                case "9":
                        CustomToast.showMsgToast(MyQuestionsDetailsActivity.this, status, myWalletEntity.getMsg());
                    break;
                case "0":
                    ExitAppUtil.exitApp(MyQuestionsDetailsActivity.this);
                    break;
                case "5":
                        CustomToast.showMsgToast(MyQuestionsDetailsActivity.this, status, myWalletEntity.getMsg());
                    break;
                case "6":
                    // getData() is read only under status "6", so the other statuses may come
                    // without data.
                    paypassword = myWalletEntity.getData().getIfsetPayment();// 是否设置了支付密码
                    break;
            }
        }
    }

    @Override
    public void verifyPwd(CheckLoginEntity payPassWordEntity) {
        String status = payPassWordEntity.getStatus();
        if (!TextUtils.isEmpty(status)) {
            // Only status "9" produces a toast. Status "6" and all other statuses are ignored.
            switch (status) {
                case "9":
                        CustomToast.showMsgToast(MyQuestionsDetailsActivity.this, status, payPassWordEntity.getMsg());
                    break;
                case "6":
                    break;
            }
        }
    }

    /**
     * Maps order status codes to display labels, with 4, 5 and 6 sharing one label. A null or
     * unknown code gives an empty string, which leaves the label blank.
     */
    private String getState(String s) {
        return "1".equals(s) ? "待支付" :
                "2".equals(s) ? "审核中" :
                        "3".equals(s) ? "未通过" :
                                "4".equals(s) ? "待回答" :
                                        "5".equals(s) ? "待回答" :
                                                "6".equals(s) ? "待回答" :
                                                        "7".equals(s) ? "已回答" :
                                                                "8".equals(s) ? "已取消" :
                                                                        "9".equals(s) ? "已过期" : "";
    }

    /**
     * Covers the same codes as getState, plus "10". The empty string returned for other codes
     * makes setOrderData keep the default text color, since Color.parseColor would throw on an
     * empty string.
     */
    private String getStateColor(String s) {
        return "1".equals(s) ? "#e07861" :
                "2".equals(s) ? "#c0a149" :
                        "3".equals(s) ? "#a3a3b2" :
                                "4".equals(s) ? "#72cec0" :
                                        "5".equals(s) ? "#72cec0" :
                                                "6".equals(s) ? "#72cec0" :
                                                        "7".equals(s) ? "#5f59ad" :
                                                                "8".equals(s) ? "#a3a3b2" :
                                                                        "9".equals(s) ? "#a3a3b2" :
                                                                                "10".equals(s) ? "#a3a3b2" : "";
    }

    /**
     * Wraps the question-text layout. Like the other view models, it inflates without a parent, so
     * the root's layout params come from the container it is later added to.
     */
    public class textViewModel {
        private View view;

        @BindView(R.id.tv_question_text)
        public TextView tvQuestionText;

        public textViewModel(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_question_text, null);
            ButterKnife.bind(this, view);
        }

        public View getView() {
            return view;
        }
    }

    /**
     * One video player card. The same class serves both the original order's video and the
     * follow-up order's video.
     */
    public class videoViewModel {
        private View view;
        Context context;

        @BindView(R.id.llv_question_video_player)
        LandLayoutVideo llvQuestionVideoPlayer;

        public videoViewModel(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_question_video, null);
            ButterKnife.bind(this, view);
            this.context = context;

            // The constructor's context must be this activity, because it is cast to
            // MyQuestionsDetailsActivity here. OrientationUtils is created and disabled at once,
            // and fullscreen is entered only through the button below.
            final OrientationUtils orientationUtils = new OrientationUtils((MyQuestionsDetailsActivity) this.context, llvQuestionVideoPlayer);
            orientationUtils.setEnable(false);
//            设置是否可以滑动调整进度，默认可以
            llvQuestionVideoPlayer.setIsTouchWiget(true);
//            设置标题是否隐藏 默认显示
            llvQuestionVideoPlayer.getTitleTextView().setVisibility(View.GONE);
//             设置默认返回按钮状态 false就是隐藏 默认显示
            llvQuestionVideoPlayer.setShowmBackButton(false);
            llvQuestionVideoPlayer.setRotateViewAuto(true);
            llvQuestionVideoPlayer.setLockLand(true);
            llvQuestionVideoPlayer.setShowFullAnimation(true);

            llvQuestionVideoPlayer.setNeedLockFull(true);
            // Tapping the fullscreen button opens a window-fullscreen copy of the player. The
            // share and lock controls are hidden on that returned copy, not on the inline player.
            llvQuestionVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    GSYBaseVideoPlayer gsyBaseVideoPlayer = llvQuestionVideoPlayer.startWindowFullscreen(context, true, true);
                    gsyBaseVideoPlayer.mFullScreenShare.setVisibility(View.INVISIBLE);
                    gsyBaseVideoPlayer.mLockScreen.setVisibility(View.INVISIBLE);
                }
            });
        }

        public void setVideo(QuestionnaireDetailEntity.DataBean.VideoBean video) {
            if (video != null) {
                // A null video leaves the player without a source. Otherwise the play path is
                // appended to a fixed base address before setUp.
                llvQuestionVideoPlayer.setUp("http://media.example/" + video.getVideoplayurl(), false, "", "", -1, "", "", "");
            }
        }

        /**
         * Same as setVideo, but it reads the follow-up order's video bean.
         */
        public void setTiwenVideo(QuestionnaireDetailEntity.DataBean.TiwenvideoBean tiwenVideo) {
            if (tiwenVideo != null) {
                llvQuestionVideoPlayer.setUp("http://media.example/" + tiwenVideo.getVideoplayurl(), false, "", "", -1, "", "", "");
            }
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Expert summary card. Tapping the whole card opens the expert's detail screen.
     */
    public class expertViewModel {
        private View view;
        Context context;

        public expertViewModel(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_question_expert_info, null);
            ButterKnife.bind(this, view);
            this.context = context;
        }

        @BindView(R.id.iv_question_expert_head)
        ImageView ivQuestionExpertHead;

        @BindView(R.id.tv_question_expert_name)
        TextView tvQuestionExpertName;

        @BindView(R.id.tv_question_expert_technicaltitles)
        TextView tvQuestionExpertTechnicaltitles;

        @BindView(R.id.tv_question_expert_teachingjobtitle)
        TextView tvQuestionExpertTeachingjobtitle;

        @BindView(R.id.tv_question_expert_thehospital)
        TextView tvQuestionExpertThehospital;

        @BindView(R.id.tv_question_expert_thedepartment)
        TextView tvQuestionExpertThedepartment;

        @BindView(R.id.tv_question_expert_disease)
        TextView tvQuestionExpertDisease;

        @BindView(R.id.tv_question_expert_follow)
        TextView tvQuestionExpertFollow;

        @BindView(R.id.tv_question_expert_answer)
        TextView tvQuestionExpertAnswer;

        @BindView(R.id.cv_question_expert)
        CardView cv_question_expert;

        public View getView() {
            return view;
        }

        /**
         * expertBean must not be null. The card's texts are filled straight from the bean, and the
         * click listener captures the bean to pass its id under "expert_id".
         */
        public void initData(final QuestionnaireDetailEntity.DataBean.ExpertBean expertBean) {
            SetDefaultHeaderUtil.setDefaultHeader(context, expertBean.getExperthburl(), expertBean.getSex(), ivQuestionExpertHead);
            tvQuestionExpertName.setText(expertBean.getExpertname());
            tvQuestionExpertTechnicaltitles.setText(expertBean.getTechnicaltitles());
            tvQuestionExpertTeachingjobtitle.setText(expertBean.getTeachingjobtitle());
            tvQuestionExpertThehospital.setText(expertBean.getThehospital());
            tvQuestionExpertThedepartment.setText(expertBean.getThedepartment());
            tvQuestionExpertDisease.setText("擅长疾病:" + expertBean.getGoodatdisease());
            // Each count is prefixed to a fixed unit text; for example, an attention count of 12
            // shows as "12人-关注".
            tvQuestionExpertFollow.setText(expertBean.getAttentioncount() + "人-关注");
            tvQuestionExpertAnswer.setText(expertBean.getVideocount() + "个-回答");
            cv_question_expert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent(MyQuestionsDetailsActivity.this, ExpertDetailsActivity.class);
                    intent.putExtra("expert_id",expertBean.getId());
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * Two-button action bar. Callers set the text and listener for each state, and only the state
     * 7 branch shows or hides btn2 explicitly.
     */
    public class operationViewModel {
        private View view;

        @BindView(R.id.btn1_question_operation)
        public Button btn1QuestionOperation;
        @BindView(R.id.btn2_question_operation)
        public Button btn2QuestionOperation;

        public operationViewModel(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_question_operation, null);
            ButterKnife.bind(this, view);
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Single-button action bar, used wherever a state offers one action.
     */
    public class operationViewModel2 {
        private View view;
        Context context;
        @BindView(R.id.btn1_question_operation2)
        Button btn1QuestionOperation2;

        public operationViewModel2(Context context) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_question_operation2, null);
            ButterKnife.bind(this, view);
            this.context = context;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * One order card. isShowJs picks the header layout and also gates the countdown in
     * setOrderData.
     */
    public class contentViewModel {
        private View view;
        boolean isShowJs;

        @BindView(R.id.tv_question_details_order)
        TextView tvQuestionDetailsOrder;
        @BindView(R.id.tv_question_details_template)
        TextView tvQuestionDetailsTemplate;
        @BindView(R.id.tv_question_details_time)
        TextView tvQuestionDetailsTime;
        @BindView(R.id.tv_question_details_money)
        TextView tvQuestionDetailsMoney;
        @BindView(R.id.tv_question_details_sytime)
        TextView tvQuestionDetailsSytime;
        @BindView(R.id.tv_question_details_bsb)
        TextView tvQuestionDetailsBsb;
        @BindView(R.id.tv_question_details_state)
        TextView tvQuestionDetailsState;
        @BindView(R.id.tv_question_details_question)
        TextView tvQuestionDetailsQuestion;
        @BindView(R.id.tv_question_details_state2)
        TextView tvQuestionDetailsState2;
        @BindView(R.id.tv_question_details_modify_Remarks)
        TextView tvQuestionDetailsModifyRemarks;
        @BindView(R.id.tv_me_quiestion_details_not_through)
        TextView tvMeQuiestionDetailsNotThrough;
        @BindView(R.id.rl_question_details_two)
        RelativeLayout rlQuestionDetailsTwo;
        @BindView(R.id.rl_question_details_title)
        RelativeLayout rlQuestionDetailsTitle;
        @BindView(R.id.rl_question_details_not_through)
        RelativeLayout rlQuestionDetailsNotThrough;
        @BindView(R.id.rl_question_details_quiz_cancle)
        RelativeLayout rlQuestionDetailsQuizCancle;

        /**
         * The timer is registered in the activity's timers list in the constructor, so
         * cancelTimers can stop it even when no task is ever scheduled on it.
         */
        Timer timer = new Timer();
        private int remainingSeconds = 0;
        /**
         * TimerTask runs on the Timer's own thread, so each tick is forwarded as message 1 to this
         * Handler. The Handler is bound to the looper of the thread that builds the card, where
         * the views may be changed.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // Shows whole minutes left, rounded down: 125 seconds shows 2 minutes, and
                        // 119 seconds shows 1 minute. The tick that takes remainingSeconds from 1
                        // to 0 still posts a message, and that message cancels the timer and
                        // finishes the activity.
                        if (remainingSeconds > 0) {
                            int minute = remainingSeconds/60;
                            tvQuestionDetailsSytime.setText(minute+"分钟");
                        }else {
                            timer.cancel();
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        public contentViewModel(Context context, boolean isShowJs) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_question_details, null);
            // Added before binding, so every constructed card, shown or not, is covered by
            // cancelTimers.
            timers.add(timer);
            ButterKnife.bind(this, view);
            this.isShowJs = isShowJs;
            if (isShowJs) { // 如果展示
                rlQuestionDetailsTitle.setVisibility(View.GONE);
                rlQuestionDetailsTwo.setVisibility(View.VISIBLE);
            } else {
                rlQuestionDetailsTitle.setVisibility(View.VISIBLE);
                rlQuestionDetailsTwo.setVisibility(View.GONE);
            }
        }

        public View getView() {
            return view;
        }

        public void setOrderData(final QuestionnaireDetailEntity.DataBean dataBean) {
            // dataBean and its orderdata must not be null. The card reads only the original order
            // here, while setTiwenOrderData reads the follow-up order.
            final QuestionnaireDetailEntity.DataBean.OrderdataBean orderData = dataBean.getOrderdata();
            if (!TextUtils.isEmpty(orderData.getInputtime())) {
                // inputtime is parsed as a long before formatting. An empty value leaves the time
                // text unset, and non-numeric text throws NumberFormatException.
                tvQuestionDetailsTime.setText(DateUtils.getDay(Long.parseLong(orderData.getInputtime())));
            }
            // The amount is cast to int before the unit is appended, so a floating value such as
            // 12.8 shows as 12.
            tvQuestionDetailsMoney.setText((int) orderData.getAmount() + "暖币");
           // Same trimming as in gotoPayment: the last two characters of shijiamount are dropped.
           String amount=orderData.getShijiamount().substring(0,orderData.getShijiamount().length()-2);
            tvQuestionDetailsBsb.setText(amount + "暖币");
            // Both state labels get the same text, but only the first one gets a color.
            tvQuestionDetailsState.setText(getState(orderData.getOrderstatus()));
            tvQuestionDetailsState2.setText(getState(orderData.getOrderstatus()));
            String stateColor = getStateColor(orderData.getOrderstatus());
            if (!TextUtils.isEmpty(stateColor)) {
                tvQuestionDetailsState.setTextColor(Color.parseColor(stateColor));
            }
            tvQuestionDetailsQuestion.setText(orderData.getTiwendesc());
            tvMeQuiestionDetailsNotThrough.setText(orderData.getTiwenshenhedesc());
            tvQuestionDetailsOrder.setText("订单号:" + orderData.getOrderid());
            tvQuestionDetailsTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoOrderTemplate(dataBean);
                }
            });
            // 显示 修改 图文内容
            if ("1".equals(orderData.getOrderstatus()) || "2".equals(orderData.getOrderstatus())) {
                tvQuestionDetailsModifyRemarks.setVisibility(View.VISIBLE);
            } else {
                tvQuestionDetailsModifyRemarks.setVisibility(View.GONE);
            }
            tvQuestionDetailsModifyRemarks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyQuestionsDetailsActivity.this, QuestionModifyActivity.class);
                    intent.putExtra("orderData", dataBean);
                    startActivity(intent);
                }
            });

            if (isShowJs&&!TextUtils.isEmpty(dataBean.getEndtime())) {// 展示剩余时间并每秒倒计时
                // endtime is read as remaining seconds; for example, "600" shows 10 minutes at
                // once. The task starts without delay and repeats every 1000 ms, decrementing only
                // while the count is above zero.
                int time = Integer.parseInt(dataBean.getEndtime());
                int minute = time/60;
                tvQuestionDetailsSytime.setText(minute+"分钟");
                remainingSeconds = time;
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (remainingSeconds > 0) {
                            remainingSeconds--;
                            handler.sendEmptyMessage(1);
                        }
                    }
                }, 0, 1000);
            }
        }

        /**
         * Variant of setOrderData for the follow-up order. It sets the time, the amount text as
         * given, one uncolored state label, the question and the order id, and points the template
         * link at the follow-up data. The paid amount, second label, rejection text and countdown
         * are left untouched.
         */
        public void setTiwenOrderData(final QuestionnaireDetailEntity.DataBean dataBean) {
            final QuestionnaireDetailEntity.DataBean.TiwenorderdataBean tiwenOrderData = dataBean.getTiwenorderdata();
            if (!TextUtils.isEmpty(tiwenOrderData.getInputtime())) {
                tvQuestionDetailsTime.setText(DateUtils.getDay(Long.parseLong(tiwenOrderData.getInputtime())));
            }
            tvQuestionDetailsMoney.setText(tiwenOrderData.getAmount());
            tvQuestionDetailsState.setText(getState(tiwenOrderData.getOrderstatus()));
            tvQuestionDetailsQuestion.setText(tiwenOrderData.getTiwendesc());
            tvQuestionDetailsOrder.setText("订单号:" + tiwenOrderData.getOrderid());
            tvQuestionDetailsTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoTiwenOrderTemplate(dataBean);
                }
            });
            // 追文无法修改图文内容
            tvQuestionDetailsModifyRemarks.setVisibility(View.GONE);
        }

        // 去到 定制问卷 页面
        public void gotoOrderTemplate(QuestionnaireDetailEntity.DataBean dataBean) {
            // Rebuilds the original order as a QuestionsDetails with one personal-info entry, an
            // empty question list and one remark. The attachment urls are joined by
            // TextUtil.listToString and their count is stored as a string; for example, three
            // attachments give size "3". Without attachments, piclist and size stay unset.
            QuestionsDetails QDetails = new QuestionsDetails(); // 用来跳转问卷详情页面
            // 个人信息
            List<QuestionPerInfor> questionPerInfors =  new ArrayList<>();
            QuestionPerInfor questionPerInfor = new QuestionPerInfor();
            questionPerInfor.setAge(dataBean.getOrderdata().getAge());
            questionPerInfor.setIllage(dataBean.getOrderdata().getBingling());
            questionPerInfor.setIllname(dataBean.getOrderdata().getZddisease());
            questionPerInfor.setSex(dataBean.getOrderdata().getSex());
            questionPerInfors.add(questionPerInfor);
            QDetails.setQuestionPerInfors(questionPerInfors);
            // 问卷问题
            QDetails.setQuestionQues(new ArrayList<>());
            // 图文描述
            List<QuestionRem> questionRems = new ArrayList<>();
            QuestionRem questionRem = new QuestionRem();
            questionRem.setRemark(dataBean.getOrderdata().getTiwendesc());
            // 判断 问题附件
            if (dataBean.getAccessory()!=null&&dataBean.getAccessory().size()>0) {
                List<String> picList = new ArrayList<>();
                for (int i = 0; i < dataBean.getAccessory().size(); i++) {
                    picList.add(dataBean.getAccessory().get(i).getFujianurl());
                }
                questionRem.setPiclist(TextUtil.listToString(picList));
                questionRem.setSize(picList.size() + "");
            }
            questionRems.add(questionRem);
            QDetails.setQuestionRems(questionRems);

            Intent intent = new Intent(MyQuestionsDetailsActivity.this, QuestionsDetailsActivity.class);
            intent.putExtra("questionsDetails", QDetails);
            startActivity(intent);
        }

        // 去到 定制问卷 页面
        public void gotoTiwenOrderTemplate(QuestionnaireDetailEntity.DataBean dataBean) {
            // Same construction as gotoOrderTemplate, but from the follow-up order's fields and
            // its tiwenaccessory list.
            QuestionsDetails QDetails = new QuestionsDetails(); // 用来跳转问卷详情页面
            // 个人信息
            List<QuestionPerInfor> questionPerInfors =  new ArrayList<>();
            QuestionPerInfor questionPerInfor = new QuestionPerInfor();
            questionPerInfor.setAge(dataBean.getTiwenorderdata().getAge());
            questionPerInfor.setIllage(dataBean.getTiwenorderdata().getBingling());
            questionPerInfor.setIllname(dataBean.getTiwenorderdata().getZddisease());
            questionPerInfor.setSex(dataBean.getTiwenorderdata().getSex());
            questionPerInfors.add(questionPerInfor);
            QDetails.setQuestionPerInfors(questionPerInfors);
            // 问卷问题
            QDetails.setQuestionQues(new ArrayList<>());
            // 图文描述
            List<QuestionRem> questionRems = new ArrayList<>();
            QuestionRem questionRem = new QuestionRem();
            questionRem.setRemark(dataBean.getTiwenorderdata().getTiwendesc());
            // 判断 问题附件
            if (dataBean.getTiwenaccessory()!=null&&dataBean.getTiwenaccessory().size()>0) {
                List<String> picList = new ArrayList<>();
                for (int i = 0; i < dataBean.getTiwenaccessory().size(); i++) {
                    picList.add(dataBean.getTiwenaccessory().get(i).getFujianurl());
                }
                questionRem.setPiclist(TextUtil.listToString(picList));
                questionRem.setSize(picList.size() + "");
            }
            questionRems.add(questionRem);
            QDetails.setQuestionRems(questionRems);

            Intent intent = new Intent(MyQuestionsDetailsActivity.this, QuestionsDetailsActivity.class);
            intent.putExtra("questionsDetails", QDetails);
            startActivity(intent);
        }
    }

    /**
     * ================================
     * 开始 视频播放的 生命周期
     * ================================
     */
    @Override
    public void onPause() {
        super.onPause();
        // Player state lives in the library's static GSYVideoManager, so it is paused and resumed
        // along with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // The detail is fetched again on every resume, so changes made in screens opened from here
        // (payment, modify, evaluate) appear when the user returns. The rebuild then discards the
        // old cards and timers.
        mPresent.questionnaireDetail(1002, token, qoid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player and stops every countdown, so no Timer thread keeps running or
        // calls finish after destroy.
        GSYVideoPlayer.releaseAllVideos();
        cancelTimers();
    }

    /**
     * Cancels each timer and then clears the list, so it holds only timers created by the next
     * rebuild. Calling cancel on a Timer that is already cancelled has no effect.
     */
    private void cancelTimers() {
        for (Timer t : timers) {
            t.cancel();
        }
        timers.clear();
    }

}
