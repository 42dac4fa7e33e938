/*
 * Constructs a MainModel with a repository manager and then assigns its gson and application
 * fields through MainModelMembersInjector's static setters. Every get call fetches from all three
 * providers and returns a new MainModel. The providers are stored as given by create or the
 * constructor and are not resolved there.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModelFactory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    // The constructor finishes before gson and application are assigned, so it cannot depend on
    // them.
    MainModel instance = newInstance(repositoryManagerProvider.get());
    MainModelMembersInjector.injectGson(instance, gsonProvider.get());
    // Runs only after gson was set; an exception from either provider stops get before the
    // instance is returned.
    MainModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static MainModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Proxies {@link MainModel#MainModel(IRepositoryManager)}.
   */
  public static MainModel newInstance(IRepositoryManager repositoryManager) {
    // Building through this method alone leaves gson and application unassigned by this class.
    return new MainModel(repositoryManager);
  }
}
