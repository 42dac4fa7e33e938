/*
 * Fills gson and application on a MainModel that already exists, taking values from two providers
 * at the time injectMembers runs. MainModelFactory calls the same static setters straight after
 * construction. Nothing is resolved when the injector is created.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects gson and application into a MainModel built elsewhere. Provider results are stored
 * without a null check.
 */
public final class MainModelMembersInjector implements MembersInjector<MainModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<MainModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(MainModel instance) {
    // Gson comes first; a throw from gsonProvider means application is not written.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.model.MainModel.gson")
  public static void injectGson(MainModel instance, Gson gson) {
    // The signature string above names this field, so a rename or a private modifier on gson needs
    // matching changes here.
    instance.gson = gson;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.model.MainModel.application")
  public static void injectApplication(MainModel instance,
      Application application) {
    instance.application = application;
  }
}
