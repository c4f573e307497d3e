/*
 * Fetches one page of subject videos through MeApi.getMySubjectVideo and hands the parsed
 * SubjectVideoEntity to an OnLoadListener. The method only sets up the request and returns at
 * once. The network work runs on the RxJava IO scheduler, and the result arrives later on the
 * Android main thread.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.SubjectVideoEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubjectVideoModelImp implements SubjectVideoModel {
    @Override
    public void getSubjectVideo(int device, String token, int projectid, int page, int rows, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi api = retrofit.create(MeApi.class);
        // Creating the Observable sends nothing; the request goes out only when it is subscribed
        // on the next line.
        Observable<SubjectVideoEntity> observable = api.getMySubjectVideo(device, token, projectid, page, rows);
        // subscribeOn puts the request on the IO pool, and observeOn moves the callbacks back to
        // the main thread, so the listener runs there.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SubjectVideoEntity>() {
                                                                                                        @Override
                                                                                                        public void onCompleted() {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onError(Throwable e) {

                                                                                                        }

                                                                                                        @Override
                                                                                                        public void onNext(SubjectVideoEntity subjectVideoEntity) {
                                                                                                                // Only onNext forwards to the listener, so it is
                                                                                                                // called once per delivered response and not at all
                                                                                                                // when onError fires.
                                                                                                                loadlitener.onComplete(subjectVideoEntity);
                                                                                                        }
                                                                                                    }
                );


    }
}
