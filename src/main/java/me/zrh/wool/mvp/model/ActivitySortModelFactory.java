/*
 * Builds a ready ActivitySortModel by calling its constructor with a repository manager and then
 * writing gson and application into the new object. The two field writes reuse the static setters
 * of ActivitySortModelMembersInjector, so both classes assign the fields the same way. Every get
 * call resolves all three providers again and returns a new instance.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitySortModelFactory implements Factory<ActivitySortModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ActivitySortModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivitySortModel get() {
    // The constructor runs first, so it sees gson and application still unset and must not read
    // them.
    ActivitySortModel instance = newInstance(repositoryManagerProvider.get());
    // Gson is written before application; if gsonProvider throws, the half-built instance is
    // dropped and never returned.
    ActivitySortModelMembersInjector.injectGson(instance, gsonProvider.get());
    ActivitySortModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static ActivitySortModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ActivitySortModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Proxies {@link ActivitySortModel#ActivitySortModel(IRepositoryManager)}.
   */
  public static ActivitySortModel newInstance(IRepositoryManager repositoryManager) {
    // Calling this alone yields an object whose gson and application have not been set by this
    // class.
    return new ActivitySortModel(repositoryManager);
  }
}
