/*
 * Singleton that launches a WeChat payment through the WeChat open SDK, using parameters from a
 * server-side order. The first context passed to getInstace is kept (its application context when
 * one exists), and later calls reuse it and ignore their own context. toWxPay checks that WeChat
 * is installed, registers the appId, fills a PayReq and sends it. Each failure path reports code
 * -1 with a message; the outcome of the payment itself is not reported by this method.
 */
package com.rennorex.doctoranswer.widget.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 微信支付：用服务端下单返回的参数调起微信客户端付款
 */
public class PayManager {
    private static PayManager instance;
    private final Context context;

    private PayManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PayManager getInstace(Context context) {
        if (instance == null) {
            instance = new PayManager(context);
        }
        return instance;
    }

    /**
     * 调起微信支付；没装微信、参数不全或调起失败时回调 onPayError
     */
    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp,
                        String sign, YxgPayListener listener) {
        // A new API object is created for each payment with the given appId.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            if (listener != null) {
                listener.onPayError(-1, "未安装微信");
            }
            return;
        }
        api.registerApp(appId);

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // Fixed package value that the SDK expects for app payments.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        if (!req.checkArgs()) {
            if (listener != null) {
                listener.onPayError(-1, "支付参数不完整");
            }
            return;
        }
        if (!api.sendReq(req) && listener != null) {
            listener.onPayError(-1, "调起微信支付失败");
        }
    }

    public interface YxgPayListener {
        void onPaySuccess(Map<String, String> map);

        void onPayError(int i, String s);

        void onPayCancel();
    }
}
