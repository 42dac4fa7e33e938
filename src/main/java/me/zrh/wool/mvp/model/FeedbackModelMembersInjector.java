package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects gson and application into an existing FeedbackModel. Providers are held, not resolved,
 * until injectMembers runs.
 */
public final class FeedbackModelMembersInjector implements MembersInjector<FeedbackModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FeedbackModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<FeedbackModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FeedbackModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(FeedbackModel instance) {
    // Gson is set before Application. A null instance passes gsonProvider.get() and then throws on
    // the field write.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * The string must match the field it sets. gson needs at least package visibility for this
   * assignment.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.model.FeedbackModel.gson")
  public static void injectGson(FeedbackModel instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.model.FeedbackModel.application")
  public static void injectApplication(FeedbackModel instance,
      Application application) {
    instance.application = application;
  }
}
