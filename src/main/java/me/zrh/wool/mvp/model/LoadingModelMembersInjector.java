/*
 * Injects gson and application into a LoadingModel constructed elsewhere, asking each provider for
 * a value only when injectMembers is called. LoadingModelFactory reuses the static setters right
 * after construction. Provider results are stored unchecked, so a null from a provider becomes a
 * null field.
 */
package me.zrh.wool.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoadingModelMembersInjector implements MembersInjector<LoadingModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoadingModelMembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LoadingModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoadingModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(LoadingModel instance) {
    // Fields are set in this order, so a failing gsonProvider leaves application as it was.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Renaming or privatising gson breaks this signature and the assignment below.
   */
  @InjectedFieldSignature("me.zrh.wool.mvp.model.LoadingModel.gson")
  public static void injectGson(LoadingModel instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("me.zrh.wool.mvp.model.LoadingModel.application")
  public static void injectApplication(LoadingModel instance,
      Application application) {
    // Requires the application field to keep this name and package visibility, as the signature
    // string records.
    instance.application = application;
  }
}
