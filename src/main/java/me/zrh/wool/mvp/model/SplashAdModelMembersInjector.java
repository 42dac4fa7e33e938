/*
 * Sets gson and application on a SplashAdModel built elsewhere, pulling each from its provider
 * only when injectMembers runs. SplashAdModelFactory reuses the static setters right after
 * construction. Provider results are stored as returned, with no null check.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SplashAdModelMembersInjector implements MembersInjector<SplashAdModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SplashAdModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SplashAdModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SplashAdModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SplashAdModel instance) {
    // Gson is written before application; a failing gsonProvider leaves application unchanged.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * This string must track the field name. gson cannot be private while this direct assignment
   * exists.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.model.SplashAdModel.gson")
  public static void injectGson(SplashAdModel instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.model.SplashAdModel.application")
  public static void injectApplication(SplashAdModel instance,
      Application application) {
    // The application field must keep this name and package visibility for the signature string
    // and this assignment to hold.
    instance.application = application;
  }
}
