/*
 * Makes two independent MeApi requests: bindInvitation submits an invite number, and inviteFriends
 * fetches InViteFriendsEntity data. Each method requests its own Retrofit instance, subscribes on
 * the io scheduler and observes on the Android main thread. The listener receives either the
 * parsed entity or ResultBaseEntity.failure around an empty entity of the same type. The two
 * methods share no state, so they can be called in any order.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.BindInvitationEntity;
import com.rennorex.doctoranswer.bean.InViteFriendsEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindInvitationModelImp implements BindInvitationModel {
    @Override
    public void bindInvitation(int device, String token, String Invitenum, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        // Invitenum is passed through unchecked, so null or empty values go into the request as
        // given.
        Observable<BindInvitationEntity> observable = meApi.bindInvitation(device, token, Invitenum);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BindInvitationEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loadlitener.onComplete(ResultBaseEntity.failure(new BindInvitationEntity()));
            }

            @Override
            public void onNext(BindInvitationEntity bindInvitationEntity) {
                loadlitener.onComplete(bindInvitationEntity);
            }
        });
    }

    @Override
    public void inviteFriends(int device, String token, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        Observable<InViteFriendsEntity> observable = retrofit.create(MeApi.class).getInviteFriendsEntity(1002,token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<InViteFriendsEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error the listener receives a failure wrapping an empty InViteFriendsEntity.
                // This is a different type from the BindInvitationEntity that bindInvitation
                // reports, so listeners must not assume one type.
                onLoadListener.onComplete(ResultBaseEntity.failure(new InViteFriendsEntity()));
            }

            @Override
            public void onNext(InViteFriendsEntity bindInvitationEntity) {
                onLoadListener.onComplete(bindInvitationEntity);
            }
        });
    }
}
