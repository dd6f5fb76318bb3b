package com.mineren.nbjz.network;

public class ApiFactory {
    private static XynApi xynSingleton;

    /**
     * The one XynApi of the app, made from MyRetrofit on first use.
     */
    public static synchronized XynApi getXynSingleton() {
        if (xynSingleton == null) {
            xynSingleton = new MyRetrofit().geXynService();
        }
        return xynSingleton;
    }
}
