/*
 * Declares the activity-scoped component for MainActivity; DaggerMainActivityComponent in this
 * package implements it.
 */
package me.zrh.wool.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;
import me.zrh.wool.contract.MainContract;
import me.zrh.wool.di.module.MainModule;
import me.zrh.wool.mvp.ui.activity.MainActivity;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * DaggerMainActivityComponent.Builder stores this view and later wraps it with
         * InstanceFactory, so every request for MainView gets this object.
         */
        @BindsInstance
        Builder view(MainContract.MainView view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
