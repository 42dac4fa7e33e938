/*
 * Creates a SplashAdModel from a repository manager and then writes gson and application into it
 * through SplashAdModelMembersInjector's static setters. Every get call resolves all three
 * providers and constructs a new object. The constructor and create only keep the providers for
 * later.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashAdModelFactory implements Factory<SplashAdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SplashAdModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashAdModel get() {
    // Fields are injected after construction, so SplashAdModel's constructor runs with gson and
    // application unset.
    SplashAdModel instance = newInstance(repositoryManagerProvider.get());
    // Whatever gsonProvider returns, including null, is assigned without a check.
    SplashAdModelMembersInjector.injectGson(instance, gsonProvider.get());
    // Application is set after gson; if gsonProvider throws, this line is skipped and no instance
    // is returned.
    SplashAdModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SplashAdModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SplashAdModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Proxies {@link SplashAdModel#SplashAdModel(IRepositoryManager)}.
   */
  public static SplashAdModel newInstance(IRepositoryManager repositoryManager) {
    // Called alone, this returns a SplashAdModel that this class has not given gson or
    // application.
    return new SplashAdModel(repositoryManager);
  }
}
