/*
 * Completes a HomeModel that already exists by writing gson and application, each fetched from its
 * provider at injection time. HomeModelFactory calls the same static setters after it constructs a
 * HomeModel. The two providers are kept unresolved until injectMembers runs.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Assigns gson and application on a HomeModel that already exists. Whatever the providers
 * return, including null, is stored unchecked.
 */
public final class HomeModelMembersInjector implements MembersInjector<HomeModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<HomeModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(HomeModel instance) {
    // Gson is fetched and set first; a throw from gsonProvider leaves application unset.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.model.HomeModel.gson")
  public static void injectGson(HomeModel instance, Gson gson) {
    // The InjectedFieldSignature string names this field, so renaming gson or making it private
    // means changing both the string and this assignment.
    instance.gson = gson;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.model.HomeModel.application")
  public static void injectApplication(HomeModel instance,
      Application application) {
    instance.application = application;
  }
}
