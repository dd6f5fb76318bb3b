/*
 * Builds the one Retrofit stack that produces the XynApi proxy, inside a package-private
 * constructor. The OkHttp client chains a logging interceptor and RequestInterceptor and sets a
 * 60-second write timeout. Retrofit gets the RxJava adapter, so endpoints return Observables, and
 * a Gson converter. Callers reach the proxy through geXynService.
 */
package com.mineren.nbjz.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mineren.nbjz.network.Interceptor.RequestInterceptor;
import com.mineren.nbjz.util.ConstantValue;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyRetrofit {
    /**
     * Retrofit requires the base URL to end with a slash; relative endpoint paths such as login
     * are appended after the final segment.
     */
    public static final String BASE_URL = "http://203.0.113.8:8080/service/customer/";

    final XynApi mXynService;

    /**
     * serializeNulls makes Gson write null fields as JSON null instead of dropping them.
     */
    static final Gson gson = new GsonBuilder()
            .serializeNulls()
            .create();
    MyRetrofit() {
        //创建HttpLoggingInterceptor 获得log
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Body-level logging prints full request and response bodies, so it is limited to debug
        // builds.
        if(ConstantValue.DEBUG) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }else{
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        //拦截器
        RequestInterceptor requestInterceptor = new RequestInterceptor();
        //配置httpClient
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(requestInterceptor)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        //配置retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient)
                .build();
        //创建api接口
        mXynService = retrofit.create(XynApi.class);
    }

    /**
     * Returns the proxy built once in the constructor, so every call shares the same client and
     * converter.
     */
    public XynApi geXynService(){
        return mXynService;
    }
}
