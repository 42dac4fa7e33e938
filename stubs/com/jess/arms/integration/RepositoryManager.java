// Stand-in for MVPArms: RepositoryManager, Retrofit services on the API root and RxCache providers, one of each per class.
package com.jess.arms.integration;

import android.app.Application;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.rx_cache2.RxCache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final Application application;
    private final Gson gson;
    private final String baseUrl;
    private Retrofit retrofit;
    private RxCache rxCache;
    private final Map<Class<?>, Object> retrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> cacheServices = new HashMap<>();

    public RepositoryManager(Application application, Gson gson, String baseUrl) {
        this.application = application;
        this.gson = gson;
        this.baseUrl = baseUrl;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        if (retrofit == null) {
            // Uses a bare OkHttpClient. MVPArms applies its default timeouts, its interceptors and
            // the GlobalConfigModule client settings.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(new OkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        Object s = retrofitServices.get(service);
        // Services stay in an unbounded HashMap for the app's life. MVPArms keeps them in a
        // size-bounded Cache built by the Cache.Factory.
        if (s == null) {
            s = retrofit.create(service);
            retrofitServices.put(service, s);
        }
        return service.cast(s);
    }

    @Override
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        if (rxCache == null) {
            File cacheDirectory = new File(application.getCacheDir(), "RxCache");
            cacheDirectory.mkdirs();
            rxCache = new RxCache.Builder().persistence(cacheDirectory, gson);
        }
        Object s = cacheServices.get(cache);
        if (s == null) {
            s = rxCache.using(cache);
            cacheServices.put(cache, s);
        }
        return cache.cast(s);
    }
}
