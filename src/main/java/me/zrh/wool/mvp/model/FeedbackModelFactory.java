/*
 * Produces a FeedbackModel by passing a repository manager to its constructor and then assigning
 * gson and application through FeedbackModelMembersInjector's static setters. Both steps happen
 * inside get, so every call fetches fresh values from the three providers and returns a new
 * object. The constructor and create only store the providers.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackModelFactory implements Factory<FeedbackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FeedbackModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedbackModel get() {
    // The fields are assigned only after construction, so FeedbackModel's constructor cannot rely
    // on gson or application.
    FeedbackModel instance = newInstance(repositoryManagerProvider.get());
    FeedbackModelMembersInjector.injectGson(instance, gsonProvider.get());
    // Application is set last; a throw from gsonProvider above means this line never runs and
    // nothing is returned.
    FeedbackModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static FeedbackModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new FeedbackModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Proxies {@link FeedbackModel#FeedbackModel(IRepositoryManager)}.
   */
  public static FeedbackModel newInstance(IRepositoryManager repositoryManager) {
    // Used by get; called directly it skips the gson and application assignments.
    return new FeedbackModel(repositoryManager);
  }
}
