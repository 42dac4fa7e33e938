/*
 * Dagger module for the activity list screen: binds the list model and supplies, once per fragment
 * scope, an empty entity list, an adapter built over that list and a linear layout manager.
 */
package me.zrh.wool.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import me.zrh.wool.contract.ActivityListContract;
import me.zrh.wool.adapter.ActivityListAdapter;
import me.zrh.wool.mvp.model.ActivityListModel;
import me.zrh.wool.mvp.model.entity.ActivityEntity;

@SuppressWarnings("unused")
@Module
public abstract class ActivityListModule {

    @Binds
    abstract ActivityListContract.ActivityListModelContract bindActivityListModel(ActivityListModel model);

    /**
     * Starts empty; being fragment-scoped, the adapter provided below receives this same instance
     * within one component.
     */
    @FragmentScope
    @Provides
    static List<ActivityEntity> provideActivityList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static DefaultAdapter provideAdapter(List<ActivityEntity> list) {
        return new ActivityListAdapter(list);
    }

    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(ActivityListContract.ActivityListView view) {
        // The view's activity serves as the layout manager's context, so the view must be attached
        // to an activity when this runs.
        return new LinearLayoutManager(view.getActivity());
    }

}
