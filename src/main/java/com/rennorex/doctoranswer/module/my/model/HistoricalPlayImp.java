/*
 * Loads a page of play history and deletes one history entry by video id through MeApi, with each
 * result going to the caller's OnLoadListener. Both methods create a MeApi proxy, run the request
 * on the RxJava IO scheduler and deliver onNext on the Android main thread. Failures are printed
 * and not passed to the listener.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.HistoryVideoEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 历史播放
 */

public class HistoricalPlayImp implements HistoricalPlayModel {
    @Override
    public void getHistoryVideoList(String token, int device, String page, String rows, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        // page and rows are Strings here, unlike the int paging in DynamicMsgImp, and they go to
        // MeApi.getHistoryVideo unchanged.
        Observable<HistoryVideoEntity> historyVideoObservable = meApi.getHistoryVideo(token, device, page, rows);
        historyVideoObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<HistoryVideoEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(HistoryVideoEntity historyVideoEntity) {
                    // The class keeps no paging state, so the caller must track the page and pass
                    // the next value itself.
                    loadListener.onComplete(historyVideoEntity);
                }
            });
    }


    @Override
    public void deleteVideo(String token, int device, String videoid, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        // Deletion reports a generic ResultBaseEntity. A listener shared by both calls must tell
        // the results apart by their type.
        Observable<ResultBaseEntity> delVideoObservable = meApi.delHistory(token, device, videoid);
        delVideoObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<ResultBaseEntity>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // As in getHistoryVideoList, an error is printed and the listener is not
                    // called.
                    e.printStackTrace();
                }

                @Override
                public void onNext(ResultBaseEntity resultBaseEntity) {
                    loadListener.onComplete(resultBaseEntity);
                }
            });

    }

}
