/*
 * Declares a fragment-scoped Dagger component that injects LoadingDialogFragment, drawing services
 * from AppComponent and bindings from LoadingModule.
 */
package me.zrh.wool.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;
import me.zrh.wool.contract.LoadingContract;
import me.zrh.wool.di.module.LoadingModule;
import me.zrh.wool.mvp.ui.dialog.LoadingDialogFragment;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = LoadingModule.class)
public interface DialogComponent {
    void inject(LoadingDialogFragment activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given LoadingView into the graph, so any binding that asks for LoadingView
         * gets this object.
         */
        @BindsInstance
        Builder view(LoadingContract.LoadingView view);

        Builder appComponent(AppComponent appComponent);

        DialogComponent build();
    }
}
