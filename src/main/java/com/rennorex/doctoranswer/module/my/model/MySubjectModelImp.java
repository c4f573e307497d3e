/*
 * Fetches the user's subjects through MeApi.getMySubject. The request runs on the io scheduler and
 * the MySubjectEntity is passed to the listener on the Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.MySubjectEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MySubjectModelImp implements MySubjectModel{
    @Override
    public void getMySubject(int deviceType, String userToken, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi=retrofit.create(MeApi.class);
        Observable<MySubjectEntity>observable = meApi.getMySubject(deviceType, userToken);
        observable .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MySubjectEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only printed to the error stream and the listener is not
                        // told, so a caller waiting for onComplete gets nothing.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MySubjectEntity mySubjectEntity) {
                        // This runs on the main thread because of observeOn, so the listener may
                        // update views directly.
                        loadlitener.onComplete(mySubjectEntity);
                    }
                });


    }
}
