/*
 * Builds a Retrofit client with Gson body conversion and RxJava call adapters.
 */
package com.netease.nim.avchatkit.common.util;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    /**
     * Each call builds a new instance and reads the doctoranswer.server system property at that
     * moment, falling back to a fixed default host if it is unset.
     */
    public static Retrofit createRetrofit(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("doctoranswer.server", "https://clinic-api.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
      return  retrofit;
    }

}
