/*
 * Sets gson and application on an ActivitySortModel built elsewhere, fetching each value from its
 * provider only when injectMembers runs. The static setters are shared with
 * ActivitySortModelFactory, which calls them right after construction. Values are assigned as the
 * providers return them, with no null check.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ActivitySortModelMembersInjector implements MembersInjector<ActivitySortModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ActivitySortModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ActivitySortModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ActivitySortModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ActivitySortModel instance) {
    // The order matters only on failure: if gsonProvider throws, application is left untouched.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * This string names the target field. Renaming gson or making it private breaks the direct
   * assignment below.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.model.ActivitySortModel.gson")
  public static void injectGson(ActivitySortModel instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.model.ActivitySortModel.application")
  public static void injectApplication(ActivitySortModel instance,
      Application application) {
    // Like injectGson, this needs the application field to keep its name and stay visible within
    // the package.
    instance.application = application;
  }
}
