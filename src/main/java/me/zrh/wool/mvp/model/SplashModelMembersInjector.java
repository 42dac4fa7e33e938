/*
 * Completes an existing SplashModel by writing gson and application, each taken from its provider
 * when injectMembers runs. SplashModelFactory calls the same static setters right after it
 * constructs a SplashModel. No value is fetched when the injector is created.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills gson and application on a SplashModel that already exists. Values are stored as the
 * providers return them.
 */
public final class SplashModelMembersInjector implements MembersInjector<SplashModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SplashModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SplashModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SplashModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SplashModel instance) {
    // Gson first, then application; if gsonProvider throws, application stays as it was.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.model.SplashModel.gson")
  public static void injectGson(SplashModel instance, Gson gson) {
    // The signature string names this field, so renaming gson or making it private requires
    // updating both the string and this line.
    instance.gson = gson;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.model.SplashModel.application")
  public static void injectApplication(SplashModel instance,
      Application application) {
    instance.application = application;
  }
}
