package com.lorrovio.live.api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the server addresses and the Retrofit instance that ApiService is created from.
 */
public class Api {

    public static String BASE_URL = "http://127.0.0.1:8080/";
    public static String CHAT_SERVER_URL = "http://127.0.0.1:8081";

    private static Retrofit retrofit;
    /**
     * The BASE_URL the current instance was built for, so a changed BASE_URL gets a new one.
     */
    private static String retrofitUrl;

    public static synchronized Retrofit getInstance() {
        if (retrofit == null || !BASE_URL.equals(retrofitUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers arrive on the main thread, as Retrofit does by itself on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            retrofitUrl = BASE_URL;
        }
        return retrofit;
    }
}
