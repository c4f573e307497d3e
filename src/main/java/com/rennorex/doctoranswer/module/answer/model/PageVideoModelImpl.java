/*
 * Fetches two paged lists through CommonApi: WenDaPageVideoEntity results for
 * getWenDaVideoPageVideo and ChooseExpertEntity results for findExpertByDisease. Each method
 * builds its own Retrofit client and service proxy, runs the request on an IO thread, and passes
 * the response to the caller's OnLoadListener on the Android main thread. The class holds no
 * fields, so calls share no state and need no order.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ChooseExpertEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.WenDaPageVideoEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PageVideoModelImpl implements IPageVideoModel {

    @Override
    public void getWenDaVideoPageVideo(int device, String token, int page, int rows, int partnum, String diseaseid,
                                       final OnLoadListener onLoadListener) {
        // A new Retrofit instance and CommonApi proxy are created on every call, and nothing is
        // cached in the model.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);

        Observable<WenDaPageVideoEntity> observable = commonApi.getWenDaVideoPageVideo(
                device, token, page, rows, partnum, diseaseid);

        // subscribeOn runs the request on Schedulers.io(), and observeOn delivers the callbacks on
        // the main thread, so the listener can update views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WenDaPageVideoEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WenDaPageVideoEntity wenDaPageVideoEntity) {
                        // The listener gets the entity exactly as the API returned it.
                        onLoadListener.onComplete(wenDaPageVideoEntity);
                    }
                });
    }

    @Override
    public void findExpertByDisease(int device, String token, String pagesize, String pagenum, String bodypartid,
                                    String diseaseid, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);

        Observable<ChooseExpertEntity> observable = commonApi.findExpertByDisease(
                device, token, pagesize, pagenum, bodypartid, diseaseid);

        // Same threading as the video request: network work on IO, callbacks on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChooseExpertEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On any error the listener still receives onComplete, with an empty
                        // ChooseExpertEntity wrapped by ResultBaseEntity.failure, so callers must
                        // inspect the result to tell failure from success.
                        onLoadListener.onComplete(ResultBaseEntity.failure(new ChooseExpertEntity()));
                    }

                    @Override
                    public void onNext(ChooseExpertEntity chooseExpertEntity) {
                        // On success the parsed entity is passed on as is, without the failure
                        // wrapper.
                        onLoadListener.onComplete(chooseExpertEntity);
                    }
                });
    }
}
