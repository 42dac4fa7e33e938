/*
 * Declares the activity-scoped component for SplashActivity; DaggerSplashActivityComponent
 * implements it.
 */
package me.zrh.wool.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;
import me.zrh.wool.contract.SplashContract;
import me.zrh.wool.di.module.SplashModule;
import me.zrh.wool.mvp.ui.activity.SplashActivity;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SplashModule.class)
public interface SplashComponent {
    void inject(SplashActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound view also feeds the RxPermissions binding in the implementing component.
         */
        @BindsInstance
        Builder view(SplashContract.SplashView view);

        Builder appComponent(AppComponent appComponent);

        SplashComponent build();
    }
}
