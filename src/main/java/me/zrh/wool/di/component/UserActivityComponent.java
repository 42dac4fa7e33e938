/*
 * Dagger component that injects a UserActivity using UserModule's bindings plus those exposed by
 * the framework AppComponent, with activity-scoped objects living as long as this component.
 */
package me.zrh.wool.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

import me.zrh.wool.contract.UserContract;
import me.zrh.wool.di.module.UserModule;
import me.zrh.wool.mvp.ui.activity.UserActivity;

@SuppressWarnings( {"rawtypes", "unchecked"})
@ActivityScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface UserActivityComponent {
    void inject(UserActivity activity);

    @SuppressWarnings("unused")
    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, so every UserModule provider that takes a
         * UserContract.UserView receives this exact object.
         */
        @BindsInstance
        Builder view(UserContract.UserView view);

        Builder appComponent(AppComponent appComponent);

        UserActivityComponent build();
    }
}
