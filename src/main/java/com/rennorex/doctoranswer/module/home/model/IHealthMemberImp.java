/*
 * Loads health-membership data over HTTP with Retrofit and RxJava 1. The super service and super
 * level come from HomeApi, and opening an expert chat goes through ExpertApi. Each method builds
 * its own Retrofit client, runs the request on the io scheduler, and passes the single parsed
 * entity from onNext to the listener on the Android main thread. No fields are kept, so calls are
 * independent and may be made in any order. A failed request never reaches the listener: the first
 * two methods ignore errors entirely, and openChat only prints the stack trace.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.OpenExpertChatEntity;
import com.rennorex.doctoranswer.bean.SuperLevelEntity;
import com.rennorex.doctoranswer.bean.SuperServiceEntity;
import com.rennorex.doctoranswer.netapi.ExpertApi;
import com.rennorex.doctoranswer.netapi.HomeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IHealthMemberImp implements HealthMemberServiceModel {
    @Override
    public void getHelthMemberServiceModel(int deivce, String token, final OnLoadListener onLoadListener) {
        // A fresh Retrofit client and HomeApi proxy are created on every call; nothing is reused
        // between requests.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<SuperServiceEntity> observable = homeApi.getSuperService(deivce, token);
        // The method returns before the response arrives. The Subscription from subscribe is
        // discarded, so the request cannot be cancelled, and the listener can fire after the
        // caller has gone away.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SuperServiceEntity>() {
                                                                                                        @Override
                                                                                                        public void onCompleted() {

                                                                                                        }

                                                                                                        // Errors end here silently: there is neither a log
                                                                                                        // line nor a listener call.
                                                                                                        @Override
                                                                                                        public void onError(Throwable e) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onNext(SuperServiceEntity superServiceEntity) {
                                                                                                            onLoadListener.onComplete(superServiceEntity);
                                                                                                        }
                                                                                                    }
        );

    }

    @Override
    public void getSuperLevel(String token, int deivce, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        // The token comes before the device, both in this method and in HomeApi.getSuperLevel;
        // getHelthMemberServiceModel uses the reverse order.
        Observable<SuperLevelEntity> superLevelEntityObservable = homeApi.getSuperLevel(token, deivce);
        superLevelEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SuperLevelEntity>() {
            @Override
            public void onCompleted() {

            }

            // As in getHelthMemberServiceModel, a failure produces no output and no callback.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SuperLevelEntity levelEntity) {
                loadListener.onComplete(levelEntity);
            }
        });
    }

    @Override
    public void openChat(int device, String userkey, String userId, String type, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        ExpertApi expertApi = retrofit.create(ExpertApi.class);
        // The interface names the third parameter experid, while this implementation names it
        // userId. Either way it is passed unchanged as the third argument of ExpertApi.openChat,
        // along with type.
        Observable<OpenExpertChatEntity> openExpertChatEntityObservable = expertApi.openChat(device, userkey, userId, type);
        openExpertChatEntityObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OpenExpertChatEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only openChat logs its failures here, and even then the listener gets nothing.
                e.printStackTrace();
            }

            @Override
            public void onNext(OpenExpertChatEntity openExpertChatEntity) {
                loadListener.onComplete(openExpertChatEntity);
            }
        });

    }
}
