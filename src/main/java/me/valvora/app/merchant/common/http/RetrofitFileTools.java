/*
 * Lazily built singleton that hands out a bare Retrofit IAppService. It has no OkHttp client,
 * converter or call adapter, so only return types Retrofit supports by default work through it.
 * Unlike RetrofitTools, it adds no token header.
 */
package me.valvora.app.merchant.common.http;

import retrofit2.Retrofit;

public class RetrofitFileTools {

    /**
     * Holder idiom: the JVM's class initialisation creates INSTANCE once, on the first getInstance
     * call.
     */
    private static final class Helper {
        static final RetrofitFileTools INSTANCE = new RetrofitFileTools();
    }

    private String mBaseUrl;
    private IAppService mService;

    public static RetrofitFileTools getInstance() {
        return Helper.INSTANCE;
    }

    private RetrofitFileTools() {
    }

    /**
     * 下载专用，不带 token
     */
    public synchronized IAppService getService() {
        String baseUrl = System.getProperty("merchant.base_url", API.BASE_URL);
        // Rebuilt whenever the merchant.base_url property differs from the last build;
        // synchronized stops two threads building at once.
        if (mService == null || !baseUrl.equals(mBaseUrl)) {
            mService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .build()
                    .create(IAppService.class);
            mBaseUrl = baseUrl;
        }
        return mService;
    }
}
