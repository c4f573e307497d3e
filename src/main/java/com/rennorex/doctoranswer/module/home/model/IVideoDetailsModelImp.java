/*
 * Issues the network requests behind a video detail screen and hands each parsed response to an
 * OnLoadListener. Every method follows the same path: get a Retrofit from RetrofitUtil, create one
 * of the HomeApi, OrderApi, CommonApi or MeApi interfaces, obtain an RxJava Observable for one
 * endpoint, and subscribe with work on the io scheduler and delivery on the Android main thread.
 * Calls share no state in this class and need no particular order. Only getVideoDetailsData,
 * getBuyVideo and giveGift answer the listener when a request fails, with an entity built by
 * ResultBaseEntity.failure; every other method's listener gets no callback on error.
 */
package com.rennorex.doctoranswer.module.home.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.BuyVideoEntity;
import com.rennorex.doctoranswer.bean.CommentEntity;
import com.rennorex.doctoranswer.bean.CommonVideoEntity;
import com.rennorex.doctoranswer.bean.GiftListEntity;
import com.rennorex.doctoranswer.bean.GiveGiftEntity;
import com.rennorex.doctoranswer.bean.GuanZhuExpertEntity;
import com.rennorex.doctoranswer.bean.MemberServiceEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.SendFlowerEntity;
import com.rennorex.doctoranswer.bean.VideoDetailEntity;
import com.rennorex.doctoranswer.bean.VideoPayFlagEntity;
import com.rennorex.doctoranswer.bean.VideoPlayRecordEntity;
import com.rennorex.doctoranswer.bean.VideoRevEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.HomeApi;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.netapi.OrderApi;
import com.rennorex.doctoranswer.utils.L;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has no fields, so each call stands alone and its only output is the listener callback; nothing
 * is returned and nothing is cached between calls.
 */
public class IVideoDetailsModelImp implements IVideoDetailsModel {

    @Override
    public void getVideoDetailsData(int device, String token, String videoid, final OnLoadListener onLoadListener) {
        // A Retrofit is obtained inside each method and used only for this one request; no method
        // here keeps or reuses it.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        // Unlike the other video requests, the video id is passed as a String here and forwarded
        // unchanged to HomeApi.
        Observable<VideoDetailEntity> observable = homeApi.videoDetail(device, token, videoid);
        //采用Rxjava
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoDetailEntity>() {
                    // Left empty because the result is delivered in onNext; a single-response
                    // Retrofit Observable emits its one item before completing, so nothing is left
                    // to do here.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed before the listener is told, so the failure
                        // is visible in logs even if the caller ignores it.
                        e.printStackTrace();
                        // On failure the listener still gets exactly one callback, carrying an
                        // empty VideoDetailEntity run through ResultBaseEntity.failure, so the
                        // caller is answered on both the success and the error path and need not
                        // wait on a timeout.
                        onLoadListener.onComplete(ResultBaseEntity.failure(new VideoDetailEntity()));
                    }

                    @Override
                    public void onNext(VideoDetailEntity videoDetailEntity) {
                        // Because of observeOn(mainThread), this callback runs on the UI thread,
                        // so the listener may touch views directly.
                        onLoadListener.onComplete(videoDetailEntity);
                    }
                });
    }


    @Override
    public void getGuanLianVideo(int device, String token, int videoid, int page, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<VideoRevEntity> observable = homeApi.getGuanLianVideo(device, token, videoid, page);
        //采用Rxjava
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoRevEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged through L.e; the listener is not called, so a
                        // caller that shows a loading state for this page gets no signal to clear
                        // it.
                        L.e("--------Throwable---------" + e.toString());
                    }

                    @Override
                    public void onNext(VideoRevEntity videoDetailEntity) {
                        // The parameter is named like a detail entity but is the VideoRevEntity
                        // page result; it goes to the listener as received.
                        onLoadListener.onComplete(videoDetailEntity);
                    }
                });
    }

    @Override
    public void getBuyVideo(int device, String token, int videoid, int paytype, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        //创建OrderApi的实例
        OrderApi orderApi = retrofit.create(OrderApi.class);
        Observable<BuyVideoEntity> observable = orderApi.getBuyVideo(device, token, videoid, paytype);
        //采用Rxjava
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BuyVideoEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed purchase request is reported as an empty BuyVideoEntity through
                        // ResultBaseEntity.failure, with nothing logged, so the listener is the
                        // only place the failure shows.
                        onLoadListener.onComplete(ResultBaseEntity.failure(new BuyVideoEntity()));
                    }

                    @Override
                    public void onNext(BuyVideoEntity buyVideoEntity) {
                        // Whatever the server returns, including a business-level refusal, arrives
                        // here as a normal response; telling success from refusal is left to the
                        // listener.
                        onLoadListener.onComplete(buyVideoEntity);
                    }
                });
    }

    @Override
    public void sendFlower(int device, String token, int videoid, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<SendFlowerEntity> observable = homeApi.sendFlower(device, token, videoid);
        //采用Rxjava
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SendFlowerEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the stack trace is printed; the listener is not called on error, so
                        // the caller cannot tell a failed send from one still in flight.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(SendFlowerEntity sendFlowerEntity) {
                        onLoadListener.onComplete(sendFlowerEntity);
                    }
                });
    }

    @Override
    public void guanzhuExpert(int device, String token, int expertid, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<GuanZhuExpertEntity> observable = homeApi.getGuanZhu(device, token, expertid);
        //采用Rxjava
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GuanZhuExpertEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are dropped silently: nothing is logged and the listener is never
                    // called.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GuanZhuExpertEntity guanZhuExpertEntity) {
                        onLoadListener.onComplete(guanZhuExpertEntity);
                    }
                });
    }

    @Override
    public void giftList(int device, String token, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<GiftListEntity> observable = commonApi.giftList(device, token);
        //采用Rxjava
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GiftListEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed load leaves the listener uncalled, so any gift picker waiting on
                    // this result stays without data.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GiftListEntity giftListEntity) {
                        onLoadListener.onComplete(giftListEntity);
                    }
                });

    }

    @Override
    public void giveGift(int device, String token, int expertid, int giftid, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<GiveGiftEntity> observable = commonApi.giveGift(device, token, expertid, giftid);
        //采用Rxjava
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GiveGiftEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // As with the video details, a failure is answered with an empty
                        // GiveGiftEntity through ResultBaseEntity.failure after the stack trace is
                        // printed, giving the listener one callback either way.
                        onLoadListener.onComplete(ResultBaseEntity.failure(new GiveGiftEntity()));
                    }

                    @Override
                    public void onNext(GiveGiftEntity giveGiftEntity) {
                        onLoadListener.onComplete(giveGiftEntity);
                    }
                });
    }

    @Override
    public void videoPlayRecord(int device, String token, int videoid, final OnLoadListener onLoadListener) {

        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<VideoPlayRecordEntity> observable = homeApi.videoPlayRecord(device, token, videoid);
        //采用Rxjava
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoPlayRecordEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed record is ignored without logging or callback, so playback is not
                    // affected by it.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(VideoPlayRecordEntity resultBaseEntity) {
                        onLoadListener.onComplete(resultBaseEntity);
                    }
                });
    }

    @Override
    public void getCommentOption(int device, String token, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<CommentEntity> comment = homeApi.getComment(device, token);
        //采用Rxjava
        comment.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommentEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are swallowed here too, so the listener sees only successful
                    // responses.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CommentEntity commentEntity) {
                        loadListener.onComplete(commentEntity);
                    }
                });
    }

    @Override
    public void getVideoPayFlag(int device, String token, int videoid, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<VideoPayFlagEntity> observable = commonApi.videoPayFlag(device, token, videoid);
        //采用Rxjava
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VideoPayFlagEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    // With no callback on error, a caller deciding between play and purchase from
                    // this flag gets no result when the request fails.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(VideoPayFlagEntity videoPayFlagEntity) {
                        onLoadListener.onComplete(videoPayFlagEntity);
                    }
                });

    }

    @Override
    public void getMyWallet(int device, String token, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<MyWalletEntity> observable = commonApi.getMyWallet(device, token);
        //采用Rxjava
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyWalletEntity>() {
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

    @Override
    public void getMemberService(int device, String token, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<MemberServiceEntity> observable = meApi.getMemberService(device, token);
        //采用Rxjava
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MemberServiceEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MemberServiceEntity memberServiceEntity) {
                        onLoadListener.onComplete(memberServiceEntity);
                    }
                });

    }

    @Override
    public void userCommentAppVideo(int device, String token, int videoid, String evaluation, double star, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        // The response type is the base ResultBaseEntity itself, so the listener receives only the
        // common result fields and no payload class.
        Observable<ResultBaseEntity> observable = meApi.userCommentAppVideo(device, token, videoid, evaluation, star);
        //采用Rxjava
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBaseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed comment submission produces no callback, so the caller cannot know
                    // the comment was not saved.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultBaseEntity resultBaseEntity) {
                        onLoadListener.onComplete(resultBaseEntity);
                    }
                });

    }

    @Override
    public void userCommentVideo(int device, String token, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<CommonVideoEntity> commonVideoEntityObservable = meApi.userCommentVideo(device, token);
        //采用Rxjava
        commonVideoEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CommonVideoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed but the listener is not called, so only logs
                        // record the failure.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CommonVideoEntity commonVideoEntity) {
                        // The CommonVideoEntity is passed on as received, on the main thread.
                        onLoadListener.onComplete(commonVideoEntity);
                    }
                });

    }
}
