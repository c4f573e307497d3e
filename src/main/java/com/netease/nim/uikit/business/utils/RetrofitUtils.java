/*
 * Builds a Retrofit client that reads JSON bodies with Gson and returns RxJava observables. Its
 * base URL comes from a system property, with a built-in default when the property is unset.
 */
package com.netease.nim.uikit.business.utils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("doctoranswer.server", "http://api.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
