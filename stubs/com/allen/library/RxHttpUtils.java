package com.allen.library;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Stand-in for the HTTP library: Retrofit with Gson and RxJava2 on the base URL that the app sets.
 */
public class RxHttpUtils {
    private static Retrofit sRetrofit;

    public static void init(String baseUrl) {
        sRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static <T> T createApi(Class<T> api) {
        return sRetrofit.create(api);
    }
}
