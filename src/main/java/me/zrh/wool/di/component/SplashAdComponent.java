/*
 * Declares the activity-scoped component for SplashAdActivity; DaggerSplashAdActivityComponent
 * implements it.
 */
package me.zrh.wool.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;
import me.zrh.wool.contract.SplashAdContract;
import me.zrh.wool.di.module.SplashAdModule;
import me.zrh.wool.mvp.ui.activity.SplashAdActivity;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SplashAdModule.class)
public interface SplashAdComponent {
    void inject(SplashAdActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The implementing builder rejects null here and requires both setters before build.
         */
        @BindsInstance
        Builder view(SplashAdContract.SplashAdView view);

        Builder appComponent(AppComponent appComponent);

        SplashAdComponent build();
    }
}
