package com.mineren.nbjz.network;

import com.orhanobut.logger.Logger;
import com.mineren.nbjz.model.MyResult;

import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

public abstract class MyObserver<T> implements Observer<MyResult<T>> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            Logger.d("HttpException error code is  " + code);
        }
        if (e instanceof UnknownHostException) {
            UnknownHostException unknownHostException = (UnknownHostException) e;
            Logger.d("UnknownHostException error is " + unknownHostException.getMessage());
        } else {
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(MyResult<T> value) {
        if(value.getCode() == 0){
            onSuccess(value.getDatas());
        }else{
            onFail(value.getCode(),value.getMsg());
        }
    }

    public void onSuccess(T data){
        Logger.d("onSuccess");
    }
    public void onFail(int code,String msg){
        Logger.d("onFail code is " + code + ",msg is " + msg);
    }
}
