/*
 * Loads a static page identified by pagecode through CommonApi.getStaticPage, without a token, and
 * hands the StaticPageEntity to the listener on the main thread. Nothing is kept in this class, so
 * every call sends a new request. On failure the listener is not called and nothing is logged.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.StaticPageEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StaticPageModelImp implements StaticPageModel {
    /**
     * pagecode is forwarded unchanged, and which page it selects is decided by the API.
     */
    @Override
    public void loadStaticPage(int device, String pagecode, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<StaticPageEntity> observable = commonApi.getStaticPage(device, pagecode);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<StaticPageEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped here without logging, so a page that fails to load
                    // produces no callback at all.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StaticPageEntity staticPageEntity) {
                        loadlitener.onComplete(staticPageEntity);
                    }
                });
    }
}
