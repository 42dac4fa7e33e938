/*
 * Declares an activity-scoped Dagger component that injects FeedbackActivity, using AppComponent
 * for shared services and FeedbackModule for screen-specific bindings.
 */
package me.zrh.wool.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;
import me.zrh.wool.contract.FeedbackContract;
import me.zrh.wool.di.module.FeedbackModule;
import me.zrh.wool.mvp.ui.activity.FeedbackActivity;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = FeedbackModule.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as an instance, so module bindings can take FeedbackView as a
         * dependency.
         */
        @BindsInstance
        Builder view(FeedbackContract.FeedbackView view);

        Builder appComponent(AppComponent appComponent);

        FeedbackComponent build();
    }
}
