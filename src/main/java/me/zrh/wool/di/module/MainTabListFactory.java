/*
 * Dagger factory for the main tab list; get forwards to MainModule.provideMainTabs, which builds a
 * fresh three-tab list on each call, and throws on null.
 */
package me.zrh.wool.di.module;

import com.flyco.tablayout.listener.CustomTabEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class MainTabListFactory implements Factory<ArrayList<CustomTabEntity>> {
  @Override
  public ArrayList<CustomTabEntity> get() {
    return provideMainTabs();
  }

  public static MainTabListFactory create() {
    // Stateless, so one shared instance from the holder class is returned.
    return InstanceHolder.INSTANCE;
  }

  public static ArrayList<CustomTabEntity> provideMainTabs() {
    return Preconditions.checkNotNull(MainModule.provideMainTabs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final MainTabListFactory INSTANCE = new MainTabListFactory();
  }
}
