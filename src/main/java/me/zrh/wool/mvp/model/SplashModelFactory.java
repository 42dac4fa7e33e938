/*
 * Produces a SplashModel by constructing it with a repository manager and then assigning gson and
 * application via SplashModelMembersInjector's static setters. Each get call fetches from every
 * provider and returns a new SplashModel. Create and the constructor only store the providers.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModelFactory implements Factory<SplashModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SplashModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashModel get() {
    // Construction comes before injection, so the SplashModel constructor must not read gson or
    // application.
    SplashModel instance = newInstance(repositoryManagerProvider.get());
    // Provider values, null included, are assigned directly with no check.
    SplashModelMembersInjector.injectGson(instance, gsonProvider.get());
    // Reached only if gsonProvider succeeded; otherwise get throws before returning the instance.
    SplashModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SplashModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SplashModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Proxies {@link SplashModel#SplashModel(IRepositoryManager)}.
   */
  public static SplashModel newInstance(IRepositoryManager repositoryManager) {
    // Used by get; on its own it does not set gson or application.
    return new SplashModel(repositoryManager);
  }
}
