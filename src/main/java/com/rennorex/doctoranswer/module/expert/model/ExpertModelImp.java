/*
 * Fetches expert-related data from the server and hands each result to a caller-supplied
 * OnLoadListener. Every method follows the same path: build a Retrofit instance with RetrofitUtil,
 * create the matching API interface, call one endpoint to get an Observable, run it on the RxJava
 * IO scheduler and deliver results on the Android main thread. The class holds no fields, so calls
 * are independent and may be made in any order. Only getRewardExpert and verifyPwd report failures
 * to the listener; the others print or drop the error and leave the listener uncalled.
 */
package com.rennorex.doctoranswer.module.expert.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.BodyPartDiseaseEntity;
import com.rennorex.doctoranswer.bean.BodyPartListEntity;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.ExpertDetailEntity;
import com.rennorex.doctoranswer.bean.ExpertDetailsPageVideoEntity;
import com.rennorex.doctoranswer.bean.ExpertMoreEntity;
import com.rennorex.doctoranswer.bean.ExpertShouYeEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.NewExpertPageEntity;
import com.rennorex.doctoranswer.bean.OpenExpertChatEntity;
import com.rennorex.doctoranswer.bean.PayPassWordEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.RewardInfoEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.ExpertApi;
import com.rennorex.doctoranswer.netapi.HomeApi;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.netapi.OrderApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stateless implementation of IExpertModel; each method builds its own Retrofit and API proxy per
 * call instead of sharing one, so nothing has to be set up before the first call.
 */
public class ExpertModelImp implements IExpertModel {


    /**
     * 医生首页请求
     */

    @Override
    public void getExpertShouYe(int devicetype, String loginname,final OnLoadListener onLoadListener) {
        // Homepage data comes from ExpertApi; the Retrofit Observable is lazy, so no request is
        // made until subscribe is called below.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        ExpertApi expertApi = retrofit.create(ExpertApi.class);
        Observable<ExpertShouYeEntity> observable = expertApi.getExpertShouYe(devicetype, loginname);
        // subscribeOn moves the network request off the calling thread onto the IO pool, and
        // observeOn switches the callbacks back to the main thread so the listener can touch
        // views; without observeOn, onComplete would run on an IO thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExpertShouYeEntity>() {
                    // Retrofit's Observable emits one response and then completes, so all the work
                    // happens in onNext and nothing is left to do here.
                    @Override
                    public void onCompleted() {

                    }

                    // On a network or parsing failure the stack trace is printed but the listener
                    // is never called, so a caller waiting on onComplete gets no signal.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    // Already on the main thread here; the parsed entity is passed on unchanged.
                    @Override
                    public void onNext(ExpertShouYeEntity expertShouYeEntity) {
                        onLoadListener.onComplete(expertShouYeEntity);
                    }
                });
    }


    /**
     * The body part list comes from CommonApi rather than ExpertApi, but it follows the same
     * IO-then-main-thread path as the other requests.
     */
    @Override
    public void getBodyPartList(int devicetype, String loginname, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<BodyPartListEntity> observable = commonApi.getBodyPartList(devicetype, loginname);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BodyPartListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BodyPartListEntity bodyPartListEntity) {
                        // Delivers the whole list entity; any filtering or empty-list handling is
                        // left to the listener.
                        onLoadListener.onComplete(bodyPartListEntity);
                    }
                });

    }

    /**
     * Sends strdata to ExpertApi.updateMePart as given and expects a PayPassWordEntity as the
     * reply.
     */
    @Override
    public void updateMePart(int devicetype, String loginname, String strdata,final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        ExpertApi expertApi = retrofit.create(ExpertApi.class);
        Observable<PayPassWordEntity> observable=expertApi.updateMePart(devicetype,loginname,strdata);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayPassWordEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors here are neither printed nor forwarded, so a failed update leaves the
                    // caller with no callback and no log output.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PayPassWordEntity payPassWordEntity) {
                        onLoadListener.onComplete(payPassWordEntity);
                    }
                });
    }

    /**
     * Asks ExpertApi to open a chat with the given expertid; type is forwarded untouched, and the
     * OpenExpertChatEntity reply reaches loadListener on the main thread.
     */
    @Override
    public void openChat(int devicetype, String loginname, String expertid, String type,
                         final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        ExpertApi expertApi = retrofit.create(ExpertApi.class);
        Observable<OpenExpertChatEntity> openExpertChatEntityObservable = expertApi.openChat(devicetype,loginname,expertid,type);
        openExpertChatEntityObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OpenExpertChatEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(OpenExpertChatEntity openExpertChatEntity) {
                        loadListener.onComplete(openExpertChatEntity);
                    }
                });
    }

    /**
     * Paged expert list: pagesize and pagenum are sent as ints together with keyword, with no
     * range or null check in this method.
     */
    @Override
    public void pageData(int devicetype, String loginname, int pagesize, int pagenum, String keyword, final OnLoadListener onLoadListener) {

        Retrofit retrofit = RetrofitUtil.createRetrofit();
        ExpertApi expertApi = retrofit.create(ExpertApi.class);
        Observable<NewExpertPageEntity> observable=expertApi.pageData(devicetype,loginname,pagesize,pagenum,keyword);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewExpertPageEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(NewExpertPageEntity pageEntity) {

                        onLoadListener.onComplete(pageEntity);
                    }
                });
    }

    /**
     * Videos for one expert, paged by pagesize and pagenum; expertid is an int here, while
     * getRewardInfo, expertDetail and more take it as a String.
     */
    @Override
    public void expertDetailVideo(int devicetype, String loginname, int expertid, int pagesize, int pagenum, final  OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        ExpertApi expertApi = retrofit.create(ExpertApi.class);
              Observable<ExpertDetailsPageVideoEntity> observable=expertApi.expertDetailVideo(devicetype,loginname,expertid,pagesize,pagenum);
               observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExpertDetailsPageVideoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ExpertDetailsPageVideoEntity expertDetailsPageVideoEntity) {

                        onLoadListener.onComplete(expertDetailsPageVideoEntity);
                    }
                });

    }


    /**
     * Reads reward info for an expert from ExpertApi; on failure only the stack trace is printed.
     */
    @Override
    public void getRewardInfo(int devicetype, String loginname, String expertid, final OnLoadListener loadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        ExpertApi expertApi = retrofit.create(ExpertApi.class);
        Observable<RewardInfoEntity> rewardInfo=expertApi.getRewardInfo(devicetype,loginname,expertid);
        rewardInfo.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RewardInfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(RewardInfoEntity rewardExpertEntity) {

                        loadListener.onComplete(rewardExpertEntity);
                    }
                });
    }

    /**
     * The reward request goes through OrderApi with the expert and a pricetype, and unlike most
     * methods here the caller is notified on both success and failure.
     */
    @Override
    public void getRewardExpert(int devicetype, String loginname, int expertid, int pricetype, final OnLoadListener onLoadListener) {

        Retrofit retrofit = RetrofitUtil.createRetrofit();
        OrderApi orderApi = retrofit.create(OrderApi.class);
        // expertid and pricetype are ints passed straight through; this method does not check
        // them.
        Observable<ResultBaseEntity> observable=orderApi.getRewardExpert(devicetype,loginname,expertid,pricetype);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Any failure is turned into a result built by ResultBaseEntity.failure from a
                    // new ResultBaseEntity, so the listener always gets an onComplete call whether
                    // the request succeeds or fails.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onLoadListener.onComplete(ResultBaseEntity.failure(new ResultBaseEntity()));
                    }

                    @Override
                    public void onNext(ResultBaseEntity rewardExpertEntity) {

                        onLoadListener.onComplete(rewardExpertEntity);
                    }
                });
    }

    /**
     * Expert details come from HomeApi, keyed by the String expertid.
     */
    @Override
    public void expertDetail(int devicetype, String loginname, String expertid,
                             final OnLoadListener onLoadListener) {
               Retrofit retrofit = RetrofitUtil.createRetrofit();
        HomeApi homeApi = retrofit.create(HomeApi.class);
        Observable<ExpertDetailEntity> observable = homeApi.expertDetail(devicetype, loginname, expertid);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExpertDetailEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ExpertDetailEntity expertDetailEntity) {
                        onLoadListener.onComplete(expertDetailEntity);
                    }
                });
    }

    /**
     * Diseases for one body part, paged; bodypartid, pagesize and pagenum are passed straight to
     * ExpertApi.
     */
    @Override
    public void bodypartDisease(int devicetype, String loginname, int bodypartid, int pagesize, int pagenum, final OnLoadListener onLoadListener) {

        Retrofit retrofit = RetrofitUtil.createRetrofit();
        ExpertApi expertApi = retrofit.create(ExpertApi.class);
        Observable<BodyPartDiseaseEntity> observable=expertApi.bodypartDisease(devicetype,loginname,bodypartid,pagesize,pagenum);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BodyPartDiseaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BodyPartDiseaseEntity bodyPartDiseaseEntity) {

                        onLoadListener.onComplete(bodyPartDiseaseEntity);
                    }
                });

    }

    /**
     * Unlike pageData, pagesize and pagenum are Strings here and are passed as given without
     * parsing, along with expertid and keyword.
     */
    @Override
    public void more(int devicetype, String loginname, String expertid, String pagesize,
                     String pagenum,String keyword,final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        ExpertApi expertApi = retrofit.create(ExpertApi.class);
        Observable<ExpertMoreEntity> observable = expertApi.more(devicetype, loginname, expertid, pagesize,pagenum,keyword);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExpertMoreEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ExpertMoreEntity moreEntity) {
                        onLoadListener.onComplete(moreEntity);
                    }
                });
    }

    /**
     * Wallet data comes from CommonApi; loadlitener plays the same role as the listener in the
     * other methods.
     */
    @Override
    public void getMyWallet(int devicetype, String loginname, final OnLoadListener loadlitener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<MyWalletEntity> observable=commonApi.getMyWallet(devicetype,loginname);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyWalletEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // This handler is empty: a failed wallet request neither logs anything nor
                    // calls loadlitener.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyWalletEntity myWalletEntity) {
                        loadlitener.onComplete(myWalletEntity);
                    }
                });
    }

    /**
     * Checks a pay password with MeApi.verifyPsw, passing paypassword and type as given; like
     * getRewardExpert, it calls back on failure as well as on success.
     */
    @Override
    public void verifyPwd(int devicetype, String loginname, String paypassword, String type, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<CheckLoginEntity> observable=meApi.verifyPsw(devicetype,loginname,paypassword,type);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckLoginEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure is reported as ResultBaseEntity.failure applied to a new
                    // CheckLoginEntity, so the listener receives a result on error too and must
                    // tell it apart from a real reply by its content, not by whether a callback
                    // arrived.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        onLoadListener.onComplete(ResultBaseEntity.failure(new CheckLoginEntity()));
                    }

                    // The CheckLoginEntity reply goes to the listener unchanged.
                    @Override
                    public void onNext(CheckLoginEntity myWalletEntity) {
                        onLoadListener.onComplete(myWalletEntity);
                    }
                });
    }
}
