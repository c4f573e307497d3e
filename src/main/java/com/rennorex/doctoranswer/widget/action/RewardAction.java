/*
 * Shows a chat-panel action that lets the user reward an expert with virtual currency. A click
 * fires two parallel requests on the IO scheduler: one for the wallet balance and payment-password
 * flag, one for the expert's profile. Both results are delivered on the main thread. The profile
 * response builds and shows a bottom dialog, where the user picks 1, 5 or 10 and the balance
 * decides whether the send button or a recharge prompt is shown. Sending either asks for the
 * payment password, verifies it and then posts the reward, or leads the user to set a password
 * first. Fields are shared between these callbacks, so their arrival order matters.
 */
package com.rennorex.doctoranswer.widget.action;

import android.app.Dialog;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.RewardInfoEntity;
import com.rennorex.doctoranswer.module.home.ui.activity.PayPsdViewActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.AccountVerfiActivity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.ExpertApi;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.netapi.OrderApi;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.RetrofitUtil;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.PayPsdInputView;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.netease.nim.uikit.business.session.actions.BaseAction;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Passes the reward icon and label to the chat action base, which supplies getActivity() for every
 * dialog and toast below.
 */
public class RewardAction extends BaseAction {

    /**
     * The bottom reward dialog. It is rebuilt on each profile response and stays null until the
     * first one arrives, which the wallet callback checks before touching any views.
     */
    private Dialog dialog;
    /**
     * These view references are bound only in the profile callback, so they are null until the
     * dialog has been built once.
     */
    RadioGroup rg_dialog_reward_money;
    ImageView iv_dialog_reward_close;
    ImageView iv_dialog_reward_head;
    TextView tv_dialog_reward_name;
    TextView tv_dialog_reward_title;
    TextView tv_dialog_reward_hospital;
    TextView tv_dialog_reward_department;
    TextView tv_dialog_reward_leve;
    Button btn_dialog_reward_send;
    Button btn_dialog_lock_reward_send;
    TextView bsb_num_tv;
    LinearLayout chongzhi_ll;
    TextView bsb_chongzhi_tv;
    RewardInfoEntity.DataBean.ExpertBean expert;
    /**
     * The selected reward amount. It is reset to 5 on each dialog build, changed by the radio
     * group, and read at the moment the reward request is sent.
     */
    private int money;
    /**
     * Set from the wallet response; on send, "1" leads to the password prompt and "0" to the
     * set-password guide, while any other value or no response shows nothing further.
     */
    private String ifsetPayment;
    /**
     * Balance kept as a string from the wallet response and parsed to an int only when it is
     * compared with the amount.
     */
    private String virtualMoney;
    private String token;
    /**
     * Comes from the constructor's first argument and is parsed with Integer.valueOf when the
     * reward is posted, so it must hold digits.
     */
    private String expertid;
    /**
     * The password dialog, kept so the verify callback can dismiss it once the password is
     * accepted.
     */
    private Dialog show;
    /**
     * Kept as a field so the verify callback can clear the typed digits after a rejected password.
     */
    PayPsdInputView viewById;
    public RewardAction(String type,String token) {
        super(R.drawable.nim_reward_expert_selector, R.string.reward_money);
        this.token = token;
        this.expertid = type;
    }

    @Override
    public void onClick() {
        // One Retrofit instance serves both requests, which run at the same time and can complete
        // in either order.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<MyWalletEntity> myWalletEntityObservable = commonApi.getMyWallet(1002, token);
        myWalletEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyWalletEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyWalletEntity myWalletEntity) {
                        // A response with an empty status is ignored, so ifsetPayment and
                        // virtualMoney keep their earlier values.
                        if(!TextUtils.isEmpty(myWalletEntity.getStatus())){
                            String status = myWalletEntity.getStatus();
                            switch (status) {
                                case "6":
                                    // The values are stored even when the dialog does not exist
                                    // yet, so the profile callback can apply them later.
                                    ifsetPayment = myWalletEntity.getData().getIfsetPayment();
                                    virtualMoney = myWalletEntity.getData().getVirtualnums();
                                    // If the wallet answer comes second, the dialog is already
                                    // showing and its buttons are refreshed here; if it comes
                                    // first, the views are still null and the refresh waits for
                                    // the profile callback.
                                    if (dialog != null && dialog.isShowing()) {
                                        configVirtualMoney(money);
                                    }
                                    break;
                                default:
                                    // Any status other than "6" is passed to the toast together
                                    // with the server message.
                                    CustomToast.showMsgToast(getActivity(),status,myWalletEntity.getMsg());
                                    break;
                            }
                        }
                    }
                });


        ExpertApi expertApi = retrofit.create(ExpertApi.class);
        Observable<RewardInfoEntity> rewardInfo = expertApi.getRewardInfo(1002, token, expertid);
        rewardInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RewardInfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(RewardInfoEntity rewardExpertEntity) {
                        // A failed profile request only logs, so no dialog appears and the click
                        // has no visible effect.
                        expert = rewardExpertEntity.getData().getExpert();

                        // A new dialog and view tree replace any earlier ones, so the view fields
                        // always point at the latest dialog.
                        dialog = new Dialog(getActivity(), R.style.MyDialog2);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_reward, null, false);
                        dialog.setContentView(view);

                        // The amount is reset here, before the radio listener is attached, so only
                        // later changes of the checked button alter it.
                        money = 5;

                        rg_dialog_reward_money = (RadioGroup) view.findViewById(R.id.rg_dialog_reward_money);
                        iv_dialog_reward_close = (ImageView) view.findViewById(R.id.iv_dialog_reward_close);
                        iv_dialog_reward_head = (ImageView) view.findViewById(R.id.iv_dialog_reward_head);
                        tv_dialog_reward_name = (TextView) view.findViewById(R.id.tv_dialog_reward_name);
                        tv_dialog_reward_title = (TextView) view.findViewById(R.id.tv_dialog_reward_title);
                        tv_dialog_reward_hospital = (TextView) view.findViewById(R.id.tv_dialog_reward_hospital);
                        tv_dialog_reward_department = (TextView) view.findViewById(R.id.tv_dialog_reward_department);
                        tv_dialog_reward_leve = (TextView) view.findViewById(R.id.tv_dialog_reward_leve);
                        btn_dialog_reward_send = (Button) view.findViewById(R.id.btn_dialog_reward_send);
                        btn_dialog_lock_reward_send = (Button) view.findViewById(R.id.btn_dialog_lock_reward_send);
                        bsb_num_tv = (TextView) view.findViewById(R.id.bsb_num_tv);
                        chongzhi_ll = (LinearLayout) view.findViewById(R.id.chongzhi_ll);
                        bsb_chongzhi_tv = (TextView) view.findViewById(R.id.bsb_chongzhi_tv);

                        // This must run after the views are bound, because it fills them and
                        // attaches the listeners.
                        initData(expert);

                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.show();
                        // This runs after show() so that a balance from a wallet response that
                        // arrived first is applied; if virtualMoney is still empty, the locked
                        // button is shown until the wallet answer arrives.
                        configVirtualMoney(money);
                    }
                });
    }


    /**
     * Fills the expert header and wires the amount selector, the send button and the close icon.
     */
    private void initData(RewardInfoEntity.DataBean.ExpertBean expert) {
        String sexStr = expert.getSex();
        SetDefaultHeaderUtil.setDefaultHeader(getActivity(), expert.getHeadportrait(), sexStr, iv_dialog_reward_head);
        tv_dialog_reward_name.setText(expert.getExpertname());
        tv_dialog_reward_title.setText(expert.getTeachingjobtitle());
        tv_dialog_reward_hospital.setText(expert.getThehospital());
        tv_dialog_reward_department.setText(expert.getThedepartment());
        tv_dialog_reward_leve.setText(expert.getTechnicaltitles());

        // Maps the three radio ids to 1, 5 and 10. Any other id keeps the previous amount but
        // still re-checks the balance.
        rg_dialog_reward_money.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (R.id.btn_dialog_reward1 == checkedId) {
                    money = 1;

                } else if (R.id.btn_dialog_reward5 == checkedId) {
                    money = 5;
                } else if (R.id.btn_dialog_reward10 == checkedId){
                    money = 10;
                }
                configVirtualMoney(money);
            }
        });

        // The send button is visible only when the balance covers the amount, as
        // configVirtualMoney sets it.
        btn_dialog_reward_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reward dialog closes before the next dialog opens, whichever branch follows.
                dialog.dismiss();
                switch (ifsetPayment) {
                    case "1":
                        //弹出支付密码框
                        final View conview = View.inflate(getActivity(), R.layout.confirm_popup_item, null);
                        // Opened centred with the flags given here; the returned dialog is kept in
                        // show for the verify step.
                        show = DialogUIUtils.showCustomAlert(getActivity(), conview,  Gravity.CENTER,true, false).show();
                        TextView resetPass = (TextView) conview.findViewById(R.id.tv_forget_psw);
                        resetPass.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The forgot-password link opens account verification and finishes
                                // the host activity, which leaves the chat screen.
                                ActivityUtil.startActivity(getActivity(), AccountVerfiActivity.class);
                                getActivity().finish();
                            }
                        });
                        viewById = (PayPsdInputView) conview.findViewById(R.id.password);
                        viewById.setComparePassword(new PayPsdInputView.onPasswordListener() {
                            @Override
                            public void onDifference(String oldText, String newText) {

                            }

                            @Override
                            public void onEqual(String psd) {

                            }

                            // Fires once the full password has been typed and sends it for
                            // server-side verification.
                            @Override
                            public void inputFinished(String inputPsd) {
                                viewById.setComparePassword("");
                                final Retrofit retrofit = RetrofitUtil.createRetrofit();
                                final MeApi meApi = retrofit.create(MeApi.class);
                                // The token and the typed password are sent along with the fixed
                                // arguments shown.
                                Observable<CheckLoginEntity> observable = meApi.verifyPsw(1002, token, inputPsd, "0");
                                observable.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<CheckLoginEntity>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                            }

                                            @Override
                                            public void onNext(CheckLoginEntity checkLoginEntity) {
                                                String status = checkLoginEntity.getStatus();
                                                L.e("---------staus---" + status);
                                                if (!TextUtils.isEmpty(status)){
                                                    switch (status) {
                                                        // Status "6" closes the password dialog and posts
                                                        // the reward right away, using the expert id and the
                                                        // amount selected at this moment.
                                                        case "6":
                                                            DialogUIUtils.dismiss(show);
                                                            Retrofit retrofit=RetrofitUtil.createRetrofit();
                                                            OrderApi orderApi=retrofit.create(OrderApi.class);
                                                            Observable<ResultBaseEntity> observable=orderApi.getRewardExpert(1002, token, Integer.valueOf(expertid), money);
                                                            observable.subscribeOn(Schedulers.io())
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribe(new Subscriber<ResultBaseEntity>() {
                                                                        @Override
                                                                        public void onCompleted() {

                                                                        }

                                                                        // A network failure while posting the reward shows a
                                                                        // fixed failure toast.
                                                                        @Override
                                                                        public void onError(Throwable e) {
                                                                            e.printStackTrace();
                                                                            CustomToast.showMsgToast(getActivity(), "9", "打赏失败");
                                                                        }

                                                                        @Override
                                                                        public void onNext(ResultBaseEntity rewardExpertEntity) {
                                                                            String status=rewardExpertEntity.getStatus();
                                                                            // The password dialog is dismissed for every
                                                                            // response, before the status is examined.
                                                                            DialogUIUtils.dismiss(show);
                                                                            if (!TextUtils.isEmpty(status)){
                                                                                switch (status) {
                                                                                    // Only "6" shows the success toast. "0" exits the
                                                                                    // app, "9" and "5" show the server message, and
                                                                                    // other statuses do nothing.
                                                                                    case "6":
                                                                                        CustomToast.showMsgToast(getActivity(), status, "打赏成功");
                                                                                        dialog.dismiss();
                                                                                        break;
                                                                                    case "0":
                                                                                        // Status "0" hands control to ExitAppUtil with the
                                                                                        // current activity.
                                                                                        ExitAppUtil.exitApp(getActivity());
                                                                                        break;
                                                                                    case "9":
                                                                                        CustomToast.showMsgToast(getActivity(),status,rewardExpertEntity.getMsg());
                                                                                        break;
                                                                                    case "5":
                                                                                        CustomToast.showMsgToast(getActivity(), status, rewardExpertEntity.getMsg());
                                                                                        break;
                                                                                }
                                                                            }
                                                                        }
                                                                    });
                                                            break;
                                                        // A rejected password shows the server message and
                                                        // clears the input so the user can try again in the
                                                        // same dialog.
                                                        case "9":
                                                            CustomToast.showMsgToast(getActivity(),status,checkLoginEntity.getMsg());
                                                            viewById.cleanPsd();
                                                            break;
                                                    }
                                                }
                                            }
                                        });
                            }
                        });
                        break;
                    // Without a payment password, a guide dialog offers to open the set-password
                    // screen.
                    case "0":
                        //引导
                        View inflate = View.inflate(getActivity(), R.layout.isfit_dialog_ui, null);
                        DialogUIUtils.showCustomAlert(getActivity(), inflate,  Gravity.CENTER,true, false).show();
                        Button toSetPayPsw = (Button) inflate.findViewById(R.id.btn_tointercalat);
                        toSetPayPsw.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Like the forgot-password path, this finishes the host activity
                                // after starting the next screen.
                                ActivityUtil.startActivity(getActivity(), PayPsdViewActivity.class);
                                getActivity().finish();
                            }
                        });
                        break;
                }
            }
        });

        iv_dialog_reward_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; the fields keep their values until the next profile
                // response rebuilds it.
                dialog.dismiss();
            }
        });
    }

    /**
     * Switches the dialog between the send state and the recharge state. For example, with a
     * balance of "8": an amount of 5 gives 8 >= 5, so the balance text and the send button are
     * shown; an amount of 10 gives 8 < 10, so the recharge row and the locked button are shown.
     */
    private void configVirtualMoney(int money) {
        // An empty balance, as before the wallet response arrives, always selects the recharge
        // state.
        if (!TextUtils.isEmpty(virtualMoney) && Integer.parseInt(virtualMoney) >= money) {
            bsb_num_tv.setVisibility(View.VISIBLE);
            chongzhi_ll.setVisibility(View.GONE);
            btn_dialog_reward_send.setVisibility(View.VISIBLE);
            btn_dialog_lock_reward_send.setVisibility(View.INVISIBLE);
            // The balance text is updated only in the send state; in the recharge state it is
            // hidden and keeps its old text.
            bsb_num_tv.setText("你还有" + virtualMoney + "个暖币");
        } else {
            bsb_num_tv.setVisibility(View.GONE);
            chongzhi_ll.setVisibility(View.VISIBLE);
            btn_dialog_reward_send.setVisibility(View.INVISIBLE);
            btn_dialog_lock_reward_send.setVisibility(View.VISIBLE);
        }
    }
}
