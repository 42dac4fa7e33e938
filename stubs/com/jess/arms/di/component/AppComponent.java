// Stand-in for MVPArms: AppComponent, the app-wide objects the screens' components draw on.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Exposes fewer getters than the MVPArms AppComponent, which also offers okHttpClient(),
 * cacheFile(), extras() and executorService().
 */
public interface AppComponent {
    Application application();

    Gson gson();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    com.jess.arms.integration.cache.Cache.Factory cacheFactory();
}
