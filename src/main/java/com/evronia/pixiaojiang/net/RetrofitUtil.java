/*
 * Caches one service and rebuilds it whenever the api.url property differs from the URL the cached
 * service was built for.
 */
package com.evronia.pixiaojiang.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {

    private static String baseUrl;
    private static PiXiaoJiangService service;

    // The "api.url" system property points the app at another server.
    public static synchronized PiXiaoJiangService getPiXiaoJiangService() {
        String url = System.getProperty("api.url", "http://www.handcraft.example/api/");
        // On the first call baseUrl is null, so a service is always built. Later calls reuse it
        // until the property changes.
        if (!url.equals(baseUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(PiXiaoJiangService.class);
            baseUrl = url;
        }
        return service;
    }
}
