/*
 * Dagger module for the main screen: binds the main model and supplies, per activity scope, three
 * page fragments, a pager adapter over them and three bottom tabs. Pages and tabs line up by
 * index, with the sort fragment under the first tab and the two web pages under the next two.
 */
package me.zrh.wool.di.module;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import me.zrh.wool.R;
import me.zrh.wool.contract.MainContract;
import me.zrh.wool.mvp.model.MainModel;
import me.zrh.wool.mvp.model.entity.MainTabEntity;
import me.zrh.wool.mvp.ui.fragment.ActivitySortFragment;
import me.zrh.wool.mvp.ui.fragment.WebViewFragment;

/**
 * 应用主界面模块
 */
@SuppressWarnings("unused")
@Module
public abstract class MainModule {

    @Binds
    abstract MainContract.MainModelContract bindMainModel(MainModel model);

    @ActivityScope
    @Provides
    static List<Fragment> provideMainFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Both web pages use the same host and query string and differ only in the page path.
        String lUrl = "https://mobile.yangkeduo.com/" +
                "duo_nine_nine.html?pid=YOUR_PID&cpsSign=YOUR_CPS_SIGN&duoduo_type=2";
        String rUrl = "https://mobile.yangkeduo.com/" +
                "duo_today_burst.html?pid=YOUR_PID&cpsSign=YOUR_CPS_SIGN&duoduo_type=2";
        // Insertion order sets page order: index 0 is the sort fragment, and 1 and 2 are the two
        // web pages.
        fragments.add(ActivitySortFragment.newInstance());
        fragments.add(WebViewFragment.newInstanceWithTitle(lUrl, "1.9元包邮"));
        fragments.add(WebViewFragment.newInstanceWithTitle(rUrl, "今日爆款"));
        return fragments;
    }

    @ActivityScope
    @Provides
    static FragmentPagerAdapter provideMainPagerAdapter(MainContract.MainView view, List<Fragment> fragments) {
        // Uses the activity's support fragment manager, and only the visible page is resumed.
        return new FragmentPagerAdapter(view.getActivity().getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Pages come straight from the scoped list; with the default getItemPosition,
                // pages already created stay in place even if the list changes later.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
    }

    @ActivityScope
    @Provides
    static ArrayList<CustomTabEntity> provideMainTabs() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        // Each tab gets a title plus selected and unselected icons, and tab i pairs with fragment
        // i.
        tabs.add(new MainTabEntity("活动", R.mipmap.ic_home_selected, R.mipmap.ic_home_unselected));
        tabs.add(new MainTabEntity("1.9包邮", R.mipmap.ic_one_nine_selected, R.mipmap.ic_one_nine_unselected));
        tabs.add(new MainTabEntity("今日爆款", R.mipmap.ic_hot_selected, R.mipmap.ic_hot_unselected));
        return tabs;
    }
}
