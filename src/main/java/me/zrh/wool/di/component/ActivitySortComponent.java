/*
 * Declares the fragment-scoped Dagger graph for ActivitySortFragment. Its builder takes the sort
 * view and AppComponent, and inject() populates the fragment's dependencies from that graph.
 */
package me.zrh.wool.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import dagger.BindsInstance;
import dagger.Component;
import me.zrh.wool.contract.ActivitySortContract;
import me.zrh.wool.di.module.ActivitySortModule;
import me.zrh.wool.mvp.ui.fragment.ActivitySortFragment;

@FragmentScope
@Component(modules = ActivitySortModule.class, dependencies = AppComponent.class)
public interface ActivitySortComponent {
    void inject(ActivitySortFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed ActivitySortView object into the graph, so the graph's view requests
         * get this exact instance.
         */
        @BindsInstance
        Builder activitySortModule(ActivitySortContract.ActivitySortView view);

        Builder appComponent(AppComponent appComponent);

        ActivitySortComponent build();
    }
}
