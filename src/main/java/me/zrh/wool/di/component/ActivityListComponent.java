/*
 * Declares the fragment-scoped Dagger graph for ActivityListFragment. It takes shared services
 * from AppComponent and the list view from its builder, and inject() fills in the fragment's
 * presenter, adapter, layout manager and list.
 */
package me.zrh.wool.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import dagger.BindsInstance;
import dagger.Component;
import me.zrh.wool.contract.ActivityListContract;
import me.zrh.wool.di.module.ActivityListModule;
import me.zrh.wool.mvp.ui.fragment.ActivityListFragment;

@FragmentScope
@Component(modules = ActivityListModule.class, dependencies = AppComponent.class)
public interface ActivityListComponent {
    void inject(ActivityListFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the supplied view instance into the graph. The presenter and the layout manager
         * factory both receive this object.
         */
        @BindsInstance
        Builder activityListModule(ActivityListContract.ActivityListView view);

        Builder appComponent(AppComponent appComponent);

        ActivityListComponent build();
    }
}
