/*
 * Dagger module for the user screen: binds the user model and supplies, once per activity scope,
 * an empty user list, an adapter over it, an RxPermissions instance and a two-column grid layout
 * manager, all built from the bound UserView.
 */
package me.zrh.wool.di.module;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import me.zrh.wool.contract.UserContract;
import me.zrh.wool.adapter.UserAdapter;
import me.zrh.wool.mvp.model.UserModel;
import me.zrh.wool.mvp.model.entity.User;

@SuppressWarnings("unused")
@Module
public abstract class UserModule {

    @Binds
    abstract UserContract.UserModelContract bindUserModel(UserModel model);

    /**
     * Starts empty; being activity-scoped, the adapter provided below receives this same instance
     * within one component.
     */
    @ActivityScope
    @Provides
    static List<User> provideUserList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static RecyclerView.Adapter provideAdapter(List<User> list) {
        return new UserAdapter(list);
    }

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(UserContract.UserView view) {
        // The cast requires getActivity to return a FragmentActivity; any other type throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(UserContract.UserView view) {
        // Two columns, so a list of 5 users fills 3 rows, the last holding one item.
        return new GridLayoutManager(view.getActivity(), 2);
    }
}
