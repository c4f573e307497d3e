/*
 * Implements a chat-panel action that, when tapped, sends three independent requests with the same
 * token: expert details, the gift list and the user's wallet. The gift-list response builds and
 * shows a dialog with a three-column gift grid and an expert header filled from whatever expert
 * details have already arrived. Tapping a gift makes it the only selected one, then the wallet's
 * balance and payment-password flag decide whether the user is asked to set a password, to enter
 * it, or to recharge. When password verification returns status "6", a give-gift request is sent,
 * and its status decides whether a toast is shown, the dialog is closed or the app exits.
 */
package com.rennorex.doctoranswer.widget.action;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.ExpertDetailEntity;
import com.rennorex.doctoranswer.bean.ExpertDialogBean;
import com.rennorex.doctoranswer.bean.GiftListEntity;
import com.rennorex.doctoranswer.bean.GiveGiftEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.module.home.ui.activity.PayPsdViewActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.AccountVerfiActivity;
import com.rennorex.doctoranswer.module.my.ui.activity.RechargeActivity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.HomeApi;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.ActivityUtil;
import com.rennorex.doctoranswer.utils.Boast;
import com.rennorex.doctoranswer.utils.ExitAppUtil;
import com.rennorex.doctoranswer.utils.RetrofitUtil;
import com.rennorex.doctoranswer.utils.SetDefaultHeaderUtil;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.PayPsdInputView;
import com.rennorex.doctoranswer.widget.dialoglibrary.DialogUIUtils;
import com.netease.nim.uikit.business.session.actions.BaseAction;

import doctor.hkby.com.recycleviewbaselibrary.CommonAdapter;
import doctor.hkby.com.recycleviewbaselibrary.base.ViewHolder;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GiftAction extends BaseAction {
    /**
     * Expert to receive the gift. It is sent as-is to the detail request and parsed with
     * Integer.valueOf when the gift is given, so it must hold a numeric string by then.
     */
    private String expertid;
    /**
     * Gift dialog built in the gift-list callback. It is replaced on every tap, and closed by the
     * bottom image or by a give-gift status of "6".
     */
    private Dialog dialog;
    ImageView iv_dialog_intention_bottom;
    RecyclerView rv_dialog_intention_gifts;
    TextView btn_dialog_intention_refresh;
    ImageView iv_dialog_intention_head;
    TextView tv_dialog_intention_name;
    TextView tv_dialog_intention_title;
    TextView tv_dialog_intention_hospital;
    TextView tv_dialog_intention_department;
    TextView tv_dialog_intention_leve;
    /**
     * Stays null until the expert-detail request returns status "6". initData reads it only if it
     * is already set.
     */
    private ExpertDialogBean expertDialogBean;
    /**
     * Gift rows from the last gift-list response. The adapter gets this same list, and each row's
     * choose flag marks the current selection.
     */
    private List<GiftListEntity.DataBean> giftBeanlist;
    private String token;
    /**
     * Payment-password flag taken from the wallet. The gift click handles "0" (password-setting
     * prompt) and "1" (password entry); any other value does nothing.
     */
    private String ifsetPayment;
    /**
     * Balance as a string, parsed with Integer.parseInt and compared against each gift's amount.
     */
    private String virtualnums;
    /**
     * Password input inside the confirm dialog. It is kept as a field so the verification callback
     * can reach it.
     */
    private PayPsdInputView viewById;
    /**
     * Password confirm dialog, kept so it can be dismissed once verification returns status "6".
     */
    private Dialog show;

    public GiftAction(String expertid, String token) {
        // Passes the send-gift icon and label resources to BaseAction, which shows them in the
        // action panel.
        super(R.drawable.nim_send_gift_selector, R.string.send_gift);
        this.token = token;
        this.expertid = expertid;
    }

    @Override
    public void onClick() {
        //专家详情查询
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        // The first argument 1002 is the same value used by every request in this class. The token
        // and expert id go along with it.
        Observable<ExpertDetailEntity> observable = homeApi.expertDetail(1002, token, expertid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExpertDetailEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ExpertDetailEntity expertDetailEntity) {
                        String status = expertDetailEntity.getStatus();
                        // A null or empty status is ignored silently. Any status other than "6"
                        // shows its message through CustomToast.
                        if (!TextUtils.isEmpty(status)) {
                            switch (status) {
                                case "6":
                                    expertDialogBean = new ExpertDialogBean();
                                    // Copies the expert fields into the bean that initData reads.
                                    // The expert's teaching job title goes to positionaltitle and
                                    // the technical title goes to teachingtitle, which then fill
                                    // the title and level views.
                                    expertDialogBean.setRealname(expertDetailEntity.getData().getExpert().getExpertname());
                                    expertDialogBean.setTeachingtitle(expertDetailEntity.getData().getExpert().getTechnicaltitles());
                                    expertDialogBean.setHospital(expertDetailEntity.getData().getExpert().getThehospital());
                                    expertDialogBean.setSection(expertDetailEntity.getData().getExpert().getThedepartment());
                                    expertDialogBean.setPositionaltitle(expertDetailEntity.getData().getExpert().getTeachingjobtitle());
                                    expertDialogBean.setHeadportrait(expertDetailEntity.getData().getExpert().getHeadportrait());
                                    // A fixed sex value is stored. It is passed later to
                                    // SetDefaultHeaderUtil along with the head portrait.
                                    expertDialogBean.setSex("2");
                                    break;
                                default:
                                    CustomToast.showMsgToast(getActivity(), status, expertDetailEntity.getMsg());
                                    break;
                            }
                        }
                    }
                });
        //礼物list查询
        CommonApi common = retrofit.create(CommonApi.class);
        // Runs in parallel with the detail and wallet requests, with no ordering between them.
        // Whichever response arrives first is handled first.
        Observable<GiftListEntity> giftObservable = common.giftList(1002, token);
        giftObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GiftListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GiftListEntity giftListEntity) {
                        giftBeanlist = giftListEntity.getData();
                        // The size check always holds, so only a null data list shows the failure
                        // toast. An empty list still opens a dialog with an empty grid.
                        if (giftBeanlist != null && giftBeanlist.size() >= 0) {
                            // A new dialog and a new view set are created on each response, and
                            // the view fields are reassigned to the new layout before initData and
                            // addListener use them.
                            dialog = new Dialog(getActivity(), R.style.MyDialog2);
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_intention, null, false);
                            dialog.setContentView(view);

                            iv_dialog_intention_bottom = ((ImageView) view.findViewById(R.id.iv_dialog_intention_bottom));
                            rv_dialog_intention_gifts = ((RecyclerView) view.findViewById(R.id.rv_dialog_intention_gifts));
                            btn_dialog_intention_refresh = ((TextView) view.findViewById(R.id.btn_dialog_intention_refresh));
                            iv_dialog_intention_head = ((ImageView) view.findViewById(R.id.iv_dialog_intention_head));
                            tv_dialog_intention_name = ((TextView) view.findViewById(R.id.tv_dialog_intention_name));
                            tv_dialog_intention_title = ((TextView) view.findViewById(R.id.tv_dialog_intention_title));
                            tv_dialog_intention_hospital = ((TextView) view.findViewById(R.id.tv_dialog_intention_hospital));
                            tv_dialog_intention_department = ((TextView) view.findViewById(R.id.tv_dialog_intention_department));
                            tv_dialog_intention_leve = ((TextView) view.findViewById(R.id.tv_dialog_intention_leve));
                            // Must run after the findViewById calls above, because initData and
                            // addListener write to those fields. show() comes last, so the dialog
                            // opens already filled.
                            initData();
                            addListener();
                            dialog.show();
                        } else {
                            Boast.makeText(getActivity(), "获取失败").show();
                        }

                    }
                });
        //个人钱包
        CommonApi commonApi = retrofit.create(CommonApi.class);
        // The wallet result only sets the two fields used by the gift click. No view is touched,
        // so it does not matter whether this response arrives before or after the dialog is shown.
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
                        if (!TextUtils.isEmpty(myWalletEntity.getStatus())) {
                            String status = myWalletEntity.getStatus();
                            switch (status) {
                                case "6":
                                    // Stored only on status "6". Before that, or after a failed
                                    // request, both fields stay null and gift clicks only change
                                    // the selection.
                                    ifsetPayment = myWalletEntity.getData().getIfsetPayment();
                                    virtualnums = myWalletEntity.getData().getVirtualnums();
                                    break;
                                default:
                                    CustomToast.showMsgToast(getActivity(), status, myWalletEntity.getMsg());
                                    break;
                            }
                        }
                    }
                });

    }

    /**
     * The bottom image closes the gift dialog. No other dismiss listener is set here.
     */
    private void addListener() {
        iv_dialog_intention_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void initData() {
        // The grid is bound before the expert check, so the gifts appear even when the header
        // stays unfilled.
        IntentionGiftsAdapter intentionGiftsAdapter = new IntentionGiftsAdapter(getActivity(), R.layout.item_intention_gift, giftBeanlist);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv_dialog_intention_gifts.setLayoutManager(gridLayoutManager);
        rv_dialog_intention_gifts.setAdapter(intentionGiftsAdapter);
        // If the detail response has not arrived with status "6" by the time the gift list does,
        // the header views keep their layout defaults.
        if (expertDialogBean == null) return;
        String sexStr = expertDialogBean.getSex();
        SetDefaultHeaderUtil.setDefaultHeader(getActivity(), expertDialogBean.getHeadportrait(), sexStr, iv_dialog_intention_head);
        tv_dialog_intention_name.setText(expertDialogBean.getRealname());
        tv_dialog_intention_title.setText(expertDialogBean.getPositionaltitle());
        tv_dialog_intention_leve.setText(expertDialogBean.getTeachingtitle());
        tv_dialog_intention_hospital.setText(expertDialogBean.getHospital());
        tv_dialog_intention_department.setText(expertDialogBean.getSection());
    }


    /**
     * Binds each gift cell and handles selection, the balance check and the password and give-gift
     * flow. It works through the outer class's wallet fields, token and dialogs.
     */
    private class IntentionGiftsAdapter extends CommonAdapter<GiftListEntity.DataBean> {


        public IntentionGiftsAdapter(Context context, int layoutId, List<GiftListEntity.DataBean> rowsBeanList) {
            super(context, layoutId, rowsBeanList);
        }

        @Override
        protected void convert(ViewHolder holder, final GiftListEntity.DataBean dataBean, final int position) {
            // The cell background shows whether this row is chosen: one color for the selected
            // gift and another for all the rest.
            if (dataBean.isChoose()) {
                holder.setBackgroundColor(R.id.rl_intention_gift_img, Color.parseColor("#5f59ad"));
            } else {
                holder.setBackgroundColor(R.id.rl_intention_gift_img, Color.parseColor("#d5d5e0"));
            }
            // The label shows the gift name followed by its amount in parentheses, for example
            // "Flower(30)" for a gift named Flower that costs 30.
            holder.setText(R.id.tv_intention_gift_name, dataBean.getGiftname() + "(" + dataBean.getGiftamount() + ")");
            ImageView iv = holder.getView(R.id.iv_intention_gift_img);
            // The icon is loaded through Glide only when a name is present, by joining it to a
            // fixed image base address.
            if (!TextUtils.isEmpty(dataBean.getGifticon())) {
                Glide.with((Context) mContext).load("http://images.example/" + dataBean.getGifticon()).into(iv);
            }
            // position is final and captured here. Every nested callback below, including the
            // give-gift request, uses the gift at that position.
            holder.setOnClickListener(R.id.iv_intention_gift_img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every row before setting one, so at most one gift is chosen at a
                    // time. notifyDataSetChanged then rebinds the cells to recolor them.
                    for (int i = 0; i < mDatas.size(); i++) {
                        mDatas.get(i).setChoose(false);
                    }
                    mDatas.get(position).setChoose(true);
                    notifyDataSetChanged();
                    // If the wallet response has not yet stored both values, the click only
                    // updates the selection.
                    if (TextUtils.isEmpty(virtualnums) || ifsetPayment == null) return;
                    // Compares whole numbers parsed from the balance and the gift amount. With a
                    // balance of "100" and an amount of "30", 100 > 30 leads to the password
                    // switch. With a balance of "20", the recharge dialog is shown instead.
                    if (Integer.parseInt(virtualnums) > Integer.parseInt(mDatas.get(position).getGiftamount())){
                        switch (ifsetPayment) {
                            case "0":
                                // Shown when ifsetPayment is "0". Its button opens
                                // PayPsdViewActivity and finishes the current activity.
                                View inflate = View.inflate(getActivity(), R.layout.isfit_dialog_ui, null);
                                DialogUIUtils.showCustomAlert(getActivity(), inflate, Gravity.CENTER, true, false).show();
                                Button toSetPayPsw = (Button) inflate.findViewById(R.id.btn_tointercalat);
                                toSetPayPsw.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ActivityUtil.startActivity(getActivity(), PayPsdViewActivity.class);
                                        getActivity().finish();
                                    }
                                });
                                break;
                            case "1":
                                View conview = View.inflate(getActivity(), R.layout.confirm_popup_item, null);
                                // Kept in the field show, so the verification callback can close
                                // this dialog.
                                show = DialogUIUtils.showCustomAlert(getActivity(), conview, Gravity.CENTER, true, false).show();
                                TextView resetPass = (TextView) conview.findViewById(R.id.tv_forget_psw);
                                resetPass.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The forgot-password text opens AccountVerfiActivity and
                                        // finishes the current activity.
                                        ActivityUtil.startActivity(getActivity(), AccountVerfiActivity.class);
                                        getActivity().finish();
                                    }
                                });
                                viewById = (PayPsdInputView) conview.findViewById(R.id.password);
                                // Only inputFinished does anything; the difference and equality
                                // callbacks are left empty.
                                viewById.setComparePassword(new PayPsdInputView.onPasswordListener() {
                                    @Override
                                    public void onDifference(String oldPsd, String newPsd) {

                                    }

                                    @Override
                                    public void onEqual(String psd) {


                                    }

                                    @Override
                                    public void inputFinished(String inputPsd) {
                                        viewById.setComparePassword("");
                                        Retrofit retrofit = RetrofitUtil.createRetrofit();
                                        MeApi meApi = retrofit.create(MeApi.class);
                                        // Sends the entered password with the token. The final "0"
                                        // argument is passed to verifyPsw unchanged.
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
                                                        if(!TextUtils.isEmpty(status)){
                                                            // Status "6" closes the password dialog and gives
                                                            // the gift. Status "9" shows the message. Any other
                                                            // status is ignored.
                                                            switch (status){
                                                                case "6":
                                                                    DialogUIUtils.dismiss(show);
                                                                    Retrofit retrofit = RetrofitUtil.createRetrofit();
                                                                    CommonApi commonApi = retrofit.create(CommonApi.class);
                                                                    // Sends the expert id and the id of the gift at the
                                                                    // captured position, both converted with
                                                                    // Integer.valueOf.
                                                                    Observable<GiveGiftEntity> observable = commonApi.giveGift(1002, token, Integer.valueOf(expertid), Integer.valueOf(mDatas.get(position).getId()));
                                                                    observable.subscribeOn(Schedulers.io())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribe(new Subscriber<GiveGiftEntity>() {
                                                                                @Override
                                                                                public void onCompleted() {

                                                                                }

                                                                                @Override
                                                                                public void onError(Throwable e) {
                                                                                    e.printStackTrace();
                                                                                }

                                                                                @Override
                                                                                public void onNext(GiveGiftEntity giveGiftEntity) {
                                                                                    String status = giveGiftEntity.getStatus();
                                                                                    if (!TextUtils.isEmpty(status)) {
                                                                                        // On give-gift status "6", the gift dialog is closed
                                                                                        // and then the message is shown. Statuses "5" and
                                                                                        // "9" only show the message. Status "0" calls
                                                                                        // ExitAppUtil.exitApp. Any other status does
                                                                                        // nothing.
                                                                                        switch (status) {
                                                                                            case "6":
                                                                                                dialog.dismiss();
                                                                                                CustomToast.showMsgToast(getActivity(), status, giveGiftEntity.getMsg());
                                                                                                break;
                                                                                            case "5":
                                                                                                CustomToast.showMsgToast(getActivity(), status, giveGiftEntity.getMsg());
                                                                                                break;
                                                                                            case "0":
                                                                                                ExitAppUtil.exitApp(getActivity());
                                                                                                break;
                                                                                            case "9":
                                                                                                CustomToast.showMsgToast(getActivity(), status, giveGiftEntity.getMsg());
                                                                                                break;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            });
                                                            break;
                                                                case "9":
                                                            CustomToast.showMsgToast(getActivity(), status, checkLoginEntity.getMsg());
                                                            // Calls cleanPsd on the input. The password dialog
                                                            // stays open because it is not dismissed on this
                                                            // path.
                                                            viewById.cleanPsd();
                                                            break;
                                                    }
                                                }
                                            }
                                        });
                                    }

                                });
                                break;
                            default:
                                break;
                        }
                }else{
                        View inflate = View.inflate(getActivity(), R.layout.layout_recharge_bsb_dialog, null);
                        // This local variable hides the field show. The close button below
                        // therefore dismisses the recharge dialog, not the password dialog.
                        Dialog show = DialogUIUtils.showCustomAlert(getActivity(), inflate, Gravity.CENTER, true, false).show();
                        Button btnRechargeWarm = (Button) inflate.findViewById(R.id.recharge_bsb_but);
                        Button btnClose = (Button) inflate.findViewById(R.id.recharge_bsb_quxiao);
                        TextView rechargeWarn = (TextView) inflate.findViewById(R.id.recharge_bsb_title);
                        rechargeWarn.setText("暖币不足，请充值");
                        btnRechargeWarm.setText("确定");
                        btnRechargeWarm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirming opens RechargeActivity and finishes the current
                                // activity, in the same way as the other redirect buttons.
                                ActivityUtil.startActivity(getActivity(), RechargeActivity.class);
                                getActivity().finish();
                            }
                        });
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closing only dismisses the recharge dialog. The gift dialog and
                                // the current selection stay as they are.
                                show.dismiss();
                            }
                        });
                    }
                }
            });
        }
    }
}
