/*
 * Creates a HomeModel from a repository manager, then fills its gson and application fields using
 * HomeModelMembersInjector.injectGson and injectApplication. Each get call asks all three
 * providers for values and constructs a new HomeModel. Nothing is resolved at construction or in
 * create; the providers are only held.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModelFactory implements Factory<HomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeModel get() {
    // Construction precedes field injection, so HomeModel's constructor sees gson and
    // application unset.
    HomeModel instance = newInstance(repositoryManagerProvider.get());
    // Both setters assign directly, so whatever gsonProvider returns, null included, ends up in
    // the field.
    HomeModelMembersInjector.injectGson(instance, gsonProvider.get());
    HomeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static HomeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new HomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Proxies {@link HomeModel#HomeModel(IRepositoryManager)}.
   */
  public static HomeModel newInstance(IRepositoryManager repositoryManager) {
    // A direct constructor call; a HomeModel made here gets no gson or application from this
    // class.
    return new HomeModel(repositoryManager);
  }
}
