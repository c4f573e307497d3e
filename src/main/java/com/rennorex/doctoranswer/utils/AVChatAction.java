/*
 * Chat-panel action that starts a NIM audio or video call only after the server's role reply
 * allows it. A click checks connectivity, then calls getRole with the stored token and
 * Constant.device on an IO thread and handles the reply on the main thread. The reply's data list
 * is joined into one string and searched for a keyword that depends on the call type. A match
 * places an outgoing call to getAccount(), otherwise a membership dialog appears.
 */
package com.rennorex.doctoranswer.utils;

import android.text.TextUtils;

import com.rennorex.doctoranswer.R;
import com.rennorex.doctoranswer.bean.UserPromotionEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.widget.CustomToast;
import com.rennorex.doctoranswer.widget.NoPromotionDialog;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.business.utils.RetrofitUtils;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AVChatAction extends BaseAction {

    private AVChatType avChatType;
    /**
     * Token sent with every role request; it is fixed when the action is built.
     */
    private String token;

    public AVChatAction(AVChatType type, String token) {
        // The icon and label are both picked from the type: AUDIO gets one pair of resources and
        // any other type gets the other pair.
        super(type == AVChatType.AUDIO ? R.drawable.message_plus_audio_chat_selector : R.drawable.message_plus_video_chat_selector,
                type == AVChatType.AUDIO ? R.string.input_panel_video_call : R.string.message_menu_video);
        avChatType = type;
        this.token = token;
    }

    @Override
    public void onClick() {
        // Without a network no request is sent and only a toast is shown.
        if (!NetworkUtil.isNetAvailable(getActivity())) {
            ToastHelper.showToast(getActivity(), R.string.network_is_not_available);
            return;
        }
        startAudioVideoCall(avChatType);
    }

    public void startAudioVideoCall(final AVChatType avChatType) {

        // A new Retrofit instance and API proxy are built on every call.
        Retrofit retrofit = RetrofitUtils.createRetrofit();
        MeApi expertApi = retrofit.create(MeApi.class);
        Observable<UserPromotionEntity> accoutPage = expertApi.getRole( token, Constant.device);
        accoutPage.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserPromotionEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request failures are only printed, so the user sees no toast or dialog.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final UserPromotionEntity userPromotionEntity) {
                        String status = userPromotionEntity.getStatus();
                        // A null or empty status ends handling without any feedback.
                        if (!TextUtils.isEmpty(status)) {
                            if (status.equals(Constant.status_ok)) {
                                List<String> data = userPromotionEntity.getData();
                                // Entries are joined with commas and no trailing comma, e.g.
                                // ["a","voice"] becomes "a,voice". The checks below are substring
                                // matches on this string, so a keyword inside a longer entry also
                                // matches.
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int i = 0; i < data.size(); i++) {
                                    String s = data.get(i);
                                    stringBuffer.append(s);
                                    if (i < data.size() - 1) {
                                        stringBuffer.append(",");
                                    }
                                }
                                // VIDEO needs "voice" in the joined list and AUDIO needs "live".
                                // The call goes to getAccount() with its display name and the
                                // type's numeric value.
                                if (avChatType == AVChatType.VIDEO && stringBuffer.toString().contains("voice")) {
                                    AVChatKit.outgoingCall(getActivity(), getAccount(),
                                            UserInfoHelper.getUserDisplayName(getAccount()),
                                            avChatType.getValue(), 1);
                                } else if (avChatType == AVChatType.AUDIO && stringBuffer.toString().contains("live")) {
                                    AVChatKit.outgoingCall(getActivity(), getAccount(),
                                            UserInfoHelper.getUserDisplayName(getAccount()),
                                            avChatType.getValue(), 1);
                                } else {
                                    // Any other combination, including an empty list, shows the
                                    // dialog with a notice that the membership level is too low.
                                    final NoPromotionDialog noPromotionDialog = new NoPromotionDialog(
                                            getActivity());
                                    noPromotionDialog.show();
                                    noPromotionDialog.setNoPressionTitle("尊敬的用户，您目前的会员级别不够。无法使用音视频通话功能，请提升会员等级吧！");
                                }
                            } else {
                                // A status other than status_ok is shown in a toast together with
                                // the server's message.
                                CustomToast.showMsgToast(getActivity(), status, userPromotionEntity.getMsg());
                            }
                        }
                    }
                });
    }
}
