/*
 * Returns a fully set LoadingModel: the constructor receives a repository manager, then gson and
 * application are written in through LoadingModelMembersInjector's static methods. Every get call
 * resolves the three providers once each and builds a new object. Create and the constructor only
 * store the providers.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingModelFactory implements Factory<LoadingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoadingModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoadingModel get() {
    // The object must exist before its fields can be set, so the LoadingModel constructor must not
    // use gson or application.
    LoadingModel instance = newInstance(repositoryManagerProvider.get());
    // If gsonProvider throws here, application is never set and the new instance is lost.
    LoadingModelMembersInjector.injectGson(instance, gsonProvider.get());
    LoadingModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static LoadingModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LoadingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Proxies {@link LoadingModel#LoadingModel(IRepositoryManager)}.
   */
  public static LoadingModel newInstance(IRepositoryManager repositoryManager) {
    // On its own this performs no field injection; get adds gson and application afterwards.
    return new LoadingModel(repositoryManager);
  }
}
