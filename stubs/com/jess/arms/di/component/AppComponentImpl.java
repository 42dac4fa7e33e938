// Stand-in for MVPArms: the AppComponent built by hand (no annotation processor runs), one instance per app.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.cache.LruCache;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AppComponentImpl implements AppComponent {
    private final Application application;
    /**
     * Plain Gson. MVPArms builds it with the GsonConfiguration set in GlobalConfigModule.
     */
    private final Gson gson = new Gson();
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader = new ImageLoader();
    private final IRepositoryManager repositoryManager;
    private final com.jess.arms.integration.cache.Cache.Factory cacheFactory = LruCache.factory();

    public AppComponentImpl(Application application, GlobalConfigModule globalConfigModule) {
        this.application = application;
        this.rxErrorHandler = new RxErrorHandler(application);
        // Only the base URL is taken from GlobalConfigModule. Its interceptors, client and cache
        // settings go unused here.
        this.repositoryManager = new RepositoryManager(application, gson, globalConfigModule.provideBaseUrl());
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public com.jess.arms.integration.cache.Cache.Factory cacheFactory() {
        return cacheFactory;
    }
}
