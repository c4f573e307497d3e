/*
 * Implements IHomeModel as a set of independent one-shot requests through HomeApi, ExpertApi and
 * CommonApi. Every method follows one pattern: get a Retrofit from RetrofitUtil.createRetrofit,
 * create the API proxy, subscribe with the work on the IO scheduler and the callbacks on the
 * Android main thread, and pass each onNext value to the caller's OnLoadListener.onComplete. No
 * fields are kept, so the methods can be called in any order and results arrive as the server
 * answers. Only clickNoAddChannelToShouYe, updateHomePart and saveAddChannel call the listener on
 * failure. They pass ResultBaseEntity.failure of a fresh, empty entity. The other methods leave
 * onError empty or only print the stack trace.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.AllChannelEntity;
import com.rennorex.doctoranswer.bean.BannerDateBean;
import com.rennorex.doctoranswer.bean.ChoseEntity;
import com.rennorex.doctoranswer.bean.HomePageEntity;
import com.rennorex.doctoranswer.bean.IndexDataEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.NewHomeAllChannelEntity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.VipTypeEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.ExpertApi;
import com.rennorex.doctoranswer.netapi.HomeApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IHomeModelImp implements IHomeModel {
    @Override
    public void getHomeData(int device, String token, int rowNo, int rowSize, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<IndexDataEntity> observable = homeApi.indexData(device, token, rowNo, rowSize);
        // subscribeOn(Schedulers.io()) takes the request off the calling thread.
        // observeOn(mainThread) makes onNext run on the Android main thread, so the listener can
        // update views directly. Without observeOn the listener would run on an IO thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<IndexDataEntity>() {
            @Override
            public void onCompleted() {

            }

            // Because onError is empty, a failed request ends with no listener call, so onComplete
            // arrives only on success.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(IndexDataEntity indexDataEntity) {
                onLoadListener.onComplete(indexDataEntity);
            }
        });

    }

    /*****首页查询精选频道*****/
    @Override
    public void getChoseChannel(int device, String token, int page, int rows, final OnLoadListener onLoadListener) {
        // page and rows are passed as they are to HomeApi.getChose. The listener receives the
        // ChoseEntity unchanged.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<ChoseEntity> choseEntityObservable = homeApi.getChose(device, token, page, rows);
        choseEntityObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ChoseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ChoseEntity choseEntity) {
                onLoadListener.onComplete(choseEntity);
            }
        });
    }

    @Override
    public void getChannelDate(int deivce, String token, OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<AllChannelEntity> allChannelObservable = homeApi.allChannelDate(deivce, token);
        allChannelObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AllChannelEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AllChannelEntity choseEntity) {
                loadListener.onComplete(choseEntity);
            }
        });
    }

    @Override
    public void getBanner(int device, String token, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<BannerDateBean> banner = homeApi.getBanner(device, token);
        banner.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BannerDateBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed banner request is only logged through printStackTrace, and the listener
                // receives nothing.
                e.printStackTrace();
            }

            @Override
            public void onNext(BannerDateBean bannerDateBean) {
                loadListener.onComplete(bannerDateBean);
            }
        });
    }

    @Override
    public void getPageData(int device, String token, int rowNo, int rowSize, int type, int channelId, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<HomePageEntity> observable = homeApi.getPageData(device, token, rowNo, rowSize, type, channelId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HomePageEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HomePageEntity homePageEntity) {
                onLoadListener.onComplete(homePageEntity);
            }
        });

    }
    /*****获取频道的接口*****/
    @Override
    public void getAllChannel(int device, String token, final OnLoadListener onLoadListener) {
        // Same flow as getChannelDate, but the result is a NewHomeAllChannelEntity. On failure the
        // stack trace is printed and no callback is made.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<NewHomeAllChannelEntity> observable = homeApi.getAllChannel(device, token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NewHomeAllChannelEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(NewHomeAllChannelEntity homeAllChannelEntity) {
                onLoadListener.onComplete(homeAllChannelEntity);
            }
        });

    }

    @Override
    public void getMemberShipType(String token, int device, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<VipTypeEntity> vipType = homeApi.getVipType(token, device);
        vipType.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<VipTypeEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(VipTypeEntity vipTypeEntity) {
                loadListener.onComplete(vipTypeEntity);
            }
        });
    }

    @Override
    public void clickNoAddChannelToShouYe(int device, String token, int type, int id, OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<ResultBaseEntity> observable = homeApi.clickNoAddChannelToShouYe(device, token, type, id);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultBaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The listener is called on both paths. On failure it gets
                // ResultBaseEntity.failure wrapping a new, empty ResultBaseEntity, so the caller
                // decides success from the entity it receives.
                onLoadListener.onComplete(ResultBaseEntity.failure(new ResultBaseEntity()));
            }

            @Override
            public void onNext(ResultBaseEntity resultBaseEntity) {
                onLoadListener.onComplete(resultBaseEntity);
            }
        });
    }


    @Override
    public void updateHomePart(int device, String token, String keypartList, OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        ExpertApi expertApi = retrofit.create(ExpertApi.class);
        Observable<PayPassWordEntity> observable = expertApi.updateMePart(device, token, keypartList);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PayPassWordEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The failure result wraps an empty PayPassWordEntity, the same type that onNext
                // delivers.
                onLoadListener.onComplete(ResultBaseEntity.failure(new PayPassWordEntity()));
            }

            @Override
            public void onNext(PayPassWordEntity payPassWordEntity) {
                onLoadListener.onComplete(payPassWordEntity);
            }
        });

    }

    @Override
    public void saveAddChannel(int device, String token, String homeChannel, OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<ResultBaseEntity> observable = homeApi.saveAddChannel(device, token, homeChannel);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultBaseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onLoadListener.onComplete(ResultBaseEntity.failure(new ResultBaseEntity()));
            }

            @Override
            public void onNext(ResultBaseEntity resultBaseEntity) {
                onLoadListener.onComplete(resultBaseEntity);
            }
        });
    }

    @Override
    public void getMyWallet(int deivce, String token, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<MyWalletEntity> observable = commonApi.getMyWallet(deivce, token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MyWalletEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MyWalletEntity myWalletEntity) {
                loadlitener.onComplete(myWalletEntity);
            }
        });

    }
}
