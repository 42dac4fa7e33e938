package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets gson and application on an ActivityListModel that already exists. It never constructs
 * one.
 */
public final class ActivityListModelMembersInjector implements MembersInjector<ActivityListModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ActivityListModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ActivityListModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ActivityListModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ActivityListModel instance) {
    // Both providers are asked again on every call, so a second call overwrites both fields. A
    // null instance fails only after gsonProvider.get() has run.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * The signature string must follow any rename of gson, and the field must stay visible to this
   * package.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.model.ActivityListModel.gson")
  public static void injectGson(ActivityListModel instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.model.ActivityListModel.application")
  public static void injectApplication(ActivityListModel instance,
      Application application) {
    instance.application = application;
  }
}
