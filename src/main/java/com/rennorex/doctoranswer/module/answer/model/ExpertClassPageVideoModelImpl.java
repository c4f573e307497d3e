/*
 * Queries CommonApi for a page of ExpertClass videos and for experts matching a body part and
 * disease. Each method forwards its arguments unchanged to the API proxy, runs the request on the
 * IO scheduler and delivers the parsed entity to OnLoadListener on the Android main thread. The
 * class holds no state; every call builds its own Retrofit proxy and request.
 */
package com.rennorex.doctoranswer.module.answer.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.ChooseExpertEntity;
import com.rennorex.doctoranswer.bean.ExpertClassPageVideoEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExpertClassPageVideoModelImpl implements ExpertClassPageVideoModel {

    @Override
    public void getExpertClassVideoPageVideo(int device, String token, int page, int rows, int partnum, String diseaseid, final OnLoadListener onLoadListener) {

        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);

        // Arguments keep their order and values. For example, page 1 and rows 10 go to the
        // endpoint exactly as given, with no checking or conversion here.
        Observable<ExpertClassPageVideoEntity> observable = commonApi.getExpertClassVideoPageVideo(
                device, token, page, rows, partnum, diseaseid);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExpertClassPageVideoEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ExpertClassPageVideoEntity expertClassPageVideoEntity) {
                        onLoadListener.onComplete(expertClassPageVideoEntity);
                    }
                });
    }

    @Override
    public void findExpertByDisease(int device, String token, String pagesize, String pagenum, String bodypartid, String diseaseid,
                                    final OnLoadListener onLoadListener) {

        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);

        // Paging values arrive as Strings here, unlike the int page and rows above, and are passed
        // through unparsed.
        Observable<ChooseExpertEntity> observable = commonApi.findExpertByDisease(
                device, token, pagesize, pagenum, bodypartid, diseaseid);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChooseExpertEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ChooseExpertEntity chooseExpertEntity) {
                        // One ChooseExpertEntity is handed over per request; completion is
                        // ignored.
                        onLoadListener.onComplete(chooseExpertEntity);
                    }
                });
    }
}
