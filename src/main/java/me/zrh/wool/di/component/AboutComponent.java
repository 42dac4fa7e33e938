/*
 * Declares the activity-scoped Dagger graph for AboutActivity. It takes shared services from
 * AppComponent and the screen's view from its builder, and supplies the activity's presenter.
 */
package me.zrh.wool.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.BindsInstance;
import dagger.Component;
import me.zrh.wool.contract.AboutContract;
import me.zrh.wool.di.module.AboutModule;
import me.zrh.wool.mvp.ui.activity.AboutActivity;

@ActivityScope
@Component(modules = AboutModule.class, dependencies = AppComponent.class)
public interface AboutComponent {
    void inject(AboutActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the given view object into the graph as is, so every AboutContract.AboutView
         * request gets this exact instance.
         */
        @BindsInstance
        Builder aboutModule(AboutContract.AboutView view);

        Builder appComponent(AppComponent appComponent);

        AboutComponent build();
    }
}
