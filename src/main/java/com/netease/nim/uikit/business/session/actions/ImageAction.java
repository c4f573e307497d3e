/*
 * Lets the user pick a photo and sends it only after the server approves. onPicked builds the
 * image message first, calls getIsend on a background thread, and then switches on the reply
 * status on the main thread. Some statuses send at once. Others first report success through
 * sendCallback and send only if that reply's status is "6". The rest show the server message or a
 * recharge dialog, and "0" ends the app process. Network errors and unlisted statuses drop the
 * message.
 */
package com.netease.nim.uikit.business.session.actions;

import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.bean.GetIsendEntity;
import com.netease.nim.uikit.business.bean.ResultBaseEntity;
import com.netease.nim.uikit.business.netapi.MsgApi;
import com.netease.nim.uikit.business.utils.RetrofitUtils;
import com.netease.nim.uikit.business.widget.RechargeNbDialog;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加图片消息
 */

public class ImageAction extends PickImageAction {
    /**
     * Session token sent with every getIsend call made by this action.
     */
    private String token;

    public ImageAction(String token) {
        // Registers the photo icon and label with the picker base.
        super(R.drawable.nim_message_plus_photo_selector, R.string.input_panel_photo, true);
        this.token = token;
    }

    @Override
    protected void onPicked(File file) {
        // A new Retrofit and MsgApi are created on every pick.
        Retrofit retrofit = RetrofitUtils.createRetrofit();
        final MsgApi msgApi = retrofit.create(MsgApi.class);
        final IMMessage message;
        // Only a chat-room container gets a chat-room message; a null container falls through to
        // the ordinary builder with getSessionType().
        if (getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom) {
            message = ChatRoomMessageBuilder.createChatRoomImageMessage(
                    getAccount(),
                    file,
                    file.getName());
        } else {
            message = MessageBuilder.createImageMessage(
                    getAccount(),
                    getSessionType(),
                    file, file.getName());
        }
        // 先向服务端确认是否允许发送，再根据返回状态处理
        msgApi.getIsend(1002, token, "image", getAccount()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetIsendEntity>() {
            // Completion needs no action, since all the work happens in onNext.
            @Override
            public void onCompleted() {

            }

            // A failed request is only logged, so the picked image is never sent and the user sees
            // nothing.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            // observeOn delivers this on the main thread, so the Toast and dialog calls below run
            // on the UI thread.
            @Override
            public void onNext(GetIsendEntity getIsendEntity) {
                String status = getIsendEntity.getStatus();
                // A null or empty status does nothing, and the message stays unsent.
                if (!TextUtils.isEmpty(status)) {

                    // Matches the status as a string; a value such as "4" hits no case and nothing
                    // happens.
                    switch (status) {

                        case "0":
                            // Ends the whole app process, but only while the action is attached to
                            // an Activity.
                            if (getActivity() != null) {
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }

                            break;
                        // Sends the success callback with the operlogid from data; the image goes
                        // out only after that reply comes back.
                        case "1":
                            msgApi.sendCallback("success", getIsendEntity.getData().getOperlogid(), 1002, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultBaseEntity>() {
                                @Override
                                public void onCompleted() {

                                }

                                // A failed callback is ignored, so the message is not sent.
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(ResultBaseEntity resultBaseEntity) {
                                    // Example: a callback reply with status "6" sends the image,
                                    // while "1" or an empty status leaves it unsent.
                                    if (!TextUtils.isEmpty(resultBaseEntity.getStatus()) && resultBaseEntity.getStatus().equals("6")) {
                                        sendMessage(message);
                                    }

                                }
                            });

                            break;
                        // Sends at once, with no callback round trip.
                        case "5":
                            sendMessage(message);
                            break;
                        // Same callback-then-send path as "1".
                        case "6":

                            msgApi.sendCallback("success", getIsendEntity.getData().getOperlogid(), 1002, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultBaseEntity>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(ResultBaseEntity resultBaseEntity) {
                                    if (!TextUtils.isEmpty(resultBaseEntity.getStatus()) && resultBaseEntity.getStatus().equals("6")) {
                                        sendMessage(message);
                                    }

                                }
                            });

                            break;
                        // Same callback-then-send path, and the server message is also shown right
                        // away without waiting for the callback reply.
                        case "7":
                            msgApi.sendCallback("success", getIsendEntity.getData().getOperlogid(), 1002, "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultBaseEntity>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(ResultBaseEntity resultBaseEntity) {
                                    if (!TextUtils.isEmpty(resultBaseEntity.getStatus()) && resultBaseEntity.getStatus().equals("6")) {
                                        sendMessage(message);
                                    }
                                }
                            });

                            Toast.makeText(getActivity(), getIsendEntity.getMsg(), Toast.LENGTH_LONG).show();
                            break;
                        // Same callback-then-send path as "1", with the Observable held in a local
                        // variable first.
                        case "8":
                            Observable<ResultBaseEntity> resultObservable = msgApi.sendCallback("success", getIsendEntity.getData().getOperlogid(), 1002, "");
                            resultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultBaseEntity>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(ResultBaseEntity resultBaseEntity) {
                                    if (!TextUtils.isEmpty(resultBaseEntity.getStatus()) && resultBaseEntity.getStatus().equals("6")) {
                                        sendMessage(message);
                                    }
                                }
                            });

                            break;
                        // Shows the server's message and drops the image; "3", "9" and "12" do the
                        // same.
                        case "2":
                            Toast.makeText(getActivity(), getIsendEntity.getMsg(), Toast.LENGTH_LONG).show();
                            break;

                        case "3":
                            Toast.makeText(getActivity(), getIsendEntity.getMsg(), Toast.LENGTH_LONG).show();
                            break;

                        case "9":
                            Toast.makeText(getActivity(), getIsendEntity.getMsg(), Toast.LENGTH_LONG).show();
                            break;

                        // Opens the recharge dialog instead of sending; "11" does the same.
                        case "10":
                            RechargeNbDialog rechargeNbDialog = new RechargeNbDialog(getActivity());
                            rechargeNbDialog.show();
                            break;

                        case "11":
                            RechargeNbDialog nbDialog = new RechargeNbDialog(getActivity());
                            nbDialog.show();
                            break;

                        case "12":
                            Toast.makeText(getActivity(), getIsendEntity.getMsg(), Toast.LENGTH_LONG).show();
                            break;
                    }

                }
            }
        });
    }
}
