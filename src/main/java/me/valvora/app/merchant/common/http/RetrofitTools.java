/*
 * Lazily built singleton for the main IAppService. Gson converts bodies, the RxJava adapter lets
 * methods return RxJava types, and an OkHttp interceptor adds a token header to each request. The
 * built service is cached and reused until merchant.base_url changes.
 */
package me.valvora.app.merchant.common.http;

import me.valvora.app.merchant.common.util.UserInfoHelper;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitTools {

    /**
     * Holder idiom: class initialisation creates INSTANCE once, on the first getInstance call.
     */
    private static final class Helper {
        static final RetrofitTools INSTANCE = new RetrofitTools();
    }

    private String mBaseUrl;
    private IAppService mService;

    public static RetrofitTools getInstance() {
        return Helper.INSTANCE;
    }

    private RetrofitTools() {
    }

    /**
     * 地址取自系统属性 merchant.base_url（默认 API.BASE_URL），属性变了就重建
     */
    public synchronized IAppService getService() {
        String baseUrl = System.getProperty("merchant.base_url", API.BASE_URL);
        // Compares with the address of the last build. Example: the property is changed from the
        // default to another host, so the next call builds a fresh client and service for that
        // host.
        if (mService == null || !baseUrl.equals(mBaseUrl)) {
            // The lambda reads the token on every request, not when the client is built. A token
            // saved after login therefore reaches later calls without a rebuild.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", UserInfoHelper.getInstance().getToken())
                            .build()))
                    .build();
            mService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(IAppService.class);
            mBaseUrl = baseUrl;
        }
        return mService;
    }
}
