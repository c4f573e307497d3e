/*
 * Builds Retrofit clients that send requests to the address from baseUrl(), decode bodies with
 * Gson and return RxJava observables from service calls.
 */
package com.rennorex.doctoranswer.utils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    /** 后台地址；系统属性 doctoranswer.server 可把它指向本机的后台 */
    public static String baseUrl() {
        // The property is read on every call, so it must be set before a client is built.
        // Instances already built keep the address they were given.
        return System.getProperty("doctoranswer.server", "http://service.example/");
    }

    /**
     * Each call builds a new instance, and nothing here caches it.
     */
    public static Retrofit createRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * Configured the same way as createRetrofit, with the same address and the same two factories.
     */
    public static Retrofit createUploadRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit;
    }
}
