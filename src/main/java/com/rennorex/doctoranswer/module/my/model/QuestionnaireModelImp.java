/*
 * Sends the user's questionnaire, order-assessment, follow-up, attachment, wallet and pay-password
 * requests to the server and hands each parsed response to the caller's OnLoadListener. Every
 * method follows the same path: get a Retrofit instance from RetrofitUtil, create a MeApi,
 * OrderApi or CommonApi proxy from it, and call one endpoint to get an RxJava Observable. The
 * request then runs on an IO thread and its result is delivered on the Android main thread. No
 * fields are shared, so the methods can be called in any order and each call starts its own
 * request. Error handling differs: cancelQuestionnaire, questionnaireRegain, questionnaireUpdate
 * and delTiwenZhuiWenOrderAccessory report failures to the listener, questionnaireDetail only
 * prints them, and the rest ignore them.
 */
package com.rennorex.doctoranswer.module.my.model;

import com.rennorex.doctoranswer.base.model.OnLoadListener;
import com.rennorex.doctoranswer.bean.CheckLoginEntity;
import com.rennorex.doctoranswer.bean.MyWalletEntity;
import com.rennorex.doctoranswer.bean.QuestionnaireDetailEntity;
import com.rennorex.doctoranswer.bean.QuestionnaireEntity;
import com.rennorex.doctoranswer.bean.ResultBaseEntity;
import com.rennorex.doctoranswer.bean.ZhuiWenEntity;
import com.rennorex.doctoranswer.netapi.CommonApi;
import com.rennorex.doctoranswer.netapi.MeApi;
import com.rennorex.doctoranswer.netapi.OrderApi;
import com.rennorex.doctoranswer.utils.RetrofitUtil;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能：问卷调查相关操作实现层
 */

public class QuestionnaireModelImp implements QuestionnaireModel {
    /**
     * Requests one page of questionnaires. The page, rows and orderstatus values go unchanged to
     * MeApi.questionnaireList, so paging and filtering happen on the server. If the request fails,
     * the listener is not called.
     */
    @Override
    public void questionnaireList(final int device, final String token, final int page, final int rows, final int orderstatus, final OnLoadListener onLoadListener) {
        // A Retrofit instance and an API proxy are obtained on every call; this class keeps
        // nothing between requests.
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<QuestionnaireEntity> observable = meApi.questionnaireList(device, token, page, rows, orderstatus);
        // subscribeOn puts the HTTP call on the IO scheduler so the main thread is not blocked.
        // observeOn moves the Subscriber callbacks onto the Android main thread, which is what
        // lets the listener update views directly. Every method below uses the same pair.
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<QuestionnaireEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QuestionnaireEntity questionnaireEntity) {
                        // The Retrofit Observable emits the single parsed response body here, so
                        // the listener gets one onComplete per successful request.
                        onLoadListener.onComplete(questionnaireEntity);
                    }
                });
    }

    /**
     * Loads one questionnaire by its id. On failure the stack trace is printed and the listener
     * receives no callback.
     */
    @Override
    public void questionnaireDetail(final int device, final String token, final String questionnaireid, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<QuestionnaireDetailEntity> observable = meApi.questionnaireDetail(device, token, questionnaireid);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<QuestionnaireDetailEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(QuestionnaireDetailEntity questionnaireDetailEntity) {
                        onLoadListener.onComplete(questionnaireDetailEntity);
                    }
                });
    }

    /**
     * Cancels through OrderApi rather than MeApi. Unlike the list and detail calls, the listener
     * gets one onComplete whether or not the request succeeds.
     */
    @Override
    public void cancelQuestionnaire(final int device, final String token, final String questionnaireid, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        OrderApi orderApi = retrofit.create(OrderApi.class);
        Observable<ResultBaseEntity> observable = orderApi.cancelQuestionnaire(device, token, questionnaireid);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<ResultBaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure goes through the same onComplete as a normal response, as
                        // the object ResultBaseEntity.failure returns for a fresh entity. The
                        // caller must therefore inspect the returned object to tell success from
                        // failure.
                        onLoadListener.onComplete(ResultBaseEntity.failure(new ResultBaseEntity()));
                    }

                    @Override
                    public void onNext(ResultBaseEntity resultBaseEntity) {
                        onLoadListener.onComplete(resultBaseEntity);
                    }
                });
    }

    /**
     * Posts an evaluation for an order. The assessment text and the qita value go to
     * MeApi.assessOrder as given, with no check here for null or empty strings. A failed request
     * gives no callback.
     */
    @Override
    public void assessOrder(final int device, final String token, final String orderid, final String assessment, final String qita, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<ResultBaseEntity> observable = meApi.assessOrder(device, token, orderid, assessment, qita);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<ResultBaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultBaseEntity resultBaseEntity) {
                        onLoadListener.onComplete(resultBaseEntity);
                    }
                });
    }

    /**
     * Submits a follow-up question on an existing order through OrderApi, sending its description,
     * attachment URL and integer amount. The response is a ZhuiWenEntity rather than a
     * ResultBaseEntity, so the listener must expect that type here.
     */
    @Override
    public void submitExtraQuestionnaire(final int device, final String token, final String orderid
            , final String tiwendesc, final String fujianurl, final int amount, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        OrderApi orderApi = retrofit.create(OrderApi.class);
        Observable<ZhuiWenEntity> observable = orderApi.submitExtraQuestionnaire(device, token, orderid, tiwendesc, fujianurl, amount);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<ZhuiWenEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ZhuiWenEntity resultBaseEntity) {
                        // Despite the parameter name, this object is the ZhuiWenEntity parsed from
                        // the response.
                        onLoadListener.onComplete(resultBaseEntity);
                    }
                });
    }

    /**
     * Sends the order id to MeApi.questionnaireregain. Like cancel, update and attachment
     * deletion, it reports a failed request to the listener through onComplete.
     */
    @Override
    public void questionnaireRegain(final int device, final String token, final String orderid, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<ResultBaseEntity> observable = meApi.questionnaireregain(device, token, orderid);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<ResultBaseEntity>() {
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

    /**
     * Sends new description text tiwendesc for an order through MeApi.questionnaireUpdate. Only
     * the text is sent here; attachments are handled by the upload and delete methods below.
     */
    @Override
    public void questionnaireUpdate(final int device, final String token, final String orderid
            , final String tiwendesc, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<ResultBaseEntity> observable = meApi.questionnaireUpdate(device, token, orderid, tiwendesc);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<ResultBaseEntity>() {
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

    /**
     * Sends file to MeApi as a String, exactly as received, together with the order id. No file is
     * read or encoded in this method. A failed upload gives no callback.
     */
    @Override
    public void uploadTiwenZhuiWenOrderAccessory(final int device, final String token
            , final String orderid, final String file, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<ResultBaseEntity> observable = meApi.uploadTiwenZhuiWenOrderAccessory(device, token, orderid, file);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<ResultBaseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultBaseEntity resultBaseEntity) {
                        onLoadListener.onComplete(resultBaseEntity);
                    }
                });
    }

    /**
     * Deletes an order attachment by passing the order id, the file string and orderaccessoryid
     * together to MeApi. A failed request is still reported to the listener.
     */
    @Override
    public void delTiwenZhuiWenOrderAccessory(final int device, final String token, final String orderid
            , final String file, final String orderaccessoryid, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<ResultBaseEntity> observable = meApi.delTiwenZhuiWenOrderAccessory(device, token, orderid, file, orderaccessoryid);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<ResultBaseEntity>() {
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

    /**
     * Fetches wallet data through CommonApi rather than MeApi. SubjectDetailsModelImp.getMyWallet
     * makes the same request with the same threading, and neither calls the listener on error.
     */
    @Override
    public void getMyWallet(final int device, final String token, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        CommonApi commonApi = retrofit.create(CommonApi.class);
        Observable<MyWalletEntity> observable = commonApi.getMyWallet(device, token);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<MyWalletEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyWalletEntity myWalletEntity) {
                        onLoadListener.onComplete(myWalletEntity);
                    }
                });
    }

    /**
     * Checks a pay password by passing the caller's device, token, paypassword and type to
     * MeApi.verifyPsw. The listener receives a CheckLoginEntity on success and nothing if the
     * request fails.
     */
    @Override
    public void verifyPwd(final int device, final String token, final String paypassword, final String type, final OnLoadListener onLoadListener) {
        Retrofit retrofit = RetrofitUtil.createRetrofit();
        MeApi meApi = retrofit.create(MeApi.class);
        Observable<CheckLoginEntity> observable = meApi.verifyPsw(device, token, paypassword, type);
        observable
                .subscribeOn(Schedulers.io())                   //IO线程加载数据
                .observeOn(AndroidSchedulers.mainThread())      //在主线程中显示结果
                .subscribe(new Subscriber<CheckLoginEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CheckLoginEntity payPassWordEntity) {
                        onLoadListener.onComplete(payPassWordEntity);
                    }
                });
    }
}
