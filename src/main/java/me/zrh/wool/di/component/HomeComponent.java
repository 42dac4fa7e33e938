/*
 * Declares a fragment-scoped Dagger component that injects HomeFragment, taking shared services
 * from AppComponent and screen bindings from HomeModule.
 */
package me.zrh.wool.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;
import me.zrh.wool.contract.HomeContract;
import me.zrh.wool.di.module.HomeModule;
import me.zrh.wool.mvp.ui.fragment.HomeFragment;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Makes the passed HomeView available to the module's bindings.
         */
        @BindsInstance
        Builder view(HomeContract.HomeView view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
