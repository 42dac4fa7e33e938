/*
 * Declares the activity-scoped Dagger graph for ActivityDetailActivity. Its builder needs both the
 * screen's view and AppComponent before build(), and inject() fills in the activity's presenter.
 */
package me.zrh.wool.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import dagger.BindsInstance;
import dagger.Component;
import me.zrh.wool.contract.ActivityDetailContract;
import me.zrh.wool.di.module.ActivityDetailModule;
import me.zrh.wool.mvp.ui.activity.ActivityDetailActivity;

@ActivityScope
@Component(modules = ActivityDetailModule.class, dependencies = AppComponent.class)
public interface ActivityDetailComponent {
    void inject(ActivityDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Puts the supplied view straight into the graph, so the presenter receives this same
         * ActivityDetailView object.
         */
        @BindsInstance
        Builder activityDetailModule(ActivityDetailContract.ActivityDetailView view);

        Builder appComponent(AppComponent appComponent);

        ActivityDetailComponent build();
    }
}
