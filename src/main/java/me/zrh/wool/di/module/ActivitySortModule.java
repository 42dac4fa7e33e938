/*
 * Dagger module for the activity sort pager: binds the sort model and, per fragment scope,
 * supplies a fragment list, a sort list and a FragmentPagerAdapter that reads both. The anonymous
 * adapter captures references to the two lists, not copies, so code that changes them and then
 * notifies the adapter changes the pages and their titles. Fragment i is the page at position i,
 * and sortList entry i gives that page's title.
 */
package me.zrh.wool.di.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jess.arms.di.scope.FragmentScope;
import com.orhanobut.logger.Logger;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import me.zrh.wool.contract.ActivitySortContract;
import me.zrh.wool.mvp.model.ActivitySortModel;
import me.zrh.wool.mvp.model.entity.SortEntity;

@SuppressWarnings("unused")
@Module
public abstract class ActivitySortModule {


    @Binds
    abstract ActivitySortContract.ActivitySortModelContract bindActivitySortModel(ActivitySortModel model);


    /**
     * Starts empty and is filled elsewhere; being fragment-scoped, this same list reaches the
     * pager adapter within one component.
     */
    @FragmentScope
    @Provides
    static List<Fragment> provideFragmentList() {
        return new ArrayList<>();
    }

    /**
     * Also starts empty; the adapter reads page titles from it by index.
     */
    @FragmentScope
    @Provides
    static ArrayList<SortEntity> provideSortList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static FragmentPagerAdapter provideFragmentPagerAdapter(
            ActivitySortContract.ActivitySortView view, List<Fragment> fragments, ArrayList<SortEntity> sortList) {
        // Uses the view's pager fragment manager, and BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT so
        // only the page on screen is moved to the resumed state.
        return new FragmentPagerAdapter(view.getPagerFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Logger.i("getItem,position:%s", position);
                // A position at or past the list size throws IndexOutOfBoundsException from
                // List.get.
                return fragments.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The id comes from the page's fragment, so a fragment made anew (home refresh) gets
                // a new id and is shown instead of the cached one, and a reused one (sort editing)
                // keeps its page. Past the end of the list, the default position id is used.
                if (fragments.size() > position) {
                    // The int hash code is widened to long to serve as the item id.
                    long hashCode = fragments.get(position).hashCode();
                    Logger.i("getItemId,position:%s,hashCode:%s", position, hashCode);
                    return hashCode;
                } else {
                    long itemId = super.getItemId(position);
                    Logger.i("getItemId,position:%s", itemId);
                    return itemId;
                }
            }

            @Override
            public int getCount() {
                Logger.i("getCount:%s", fragments.size());
                // Reads the live list size, so the page count follows additions and removals once
                // the adapter is notified.
                return fragments.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Returning the fragment's current index lets the pager keep a fragment still in
                // the list and move it after a reorder; for example, a fragment moved from page 2
                // to page 0 returns 0.
                int index = fragments.indexOf(object);
                if (index != -1) {
                    Logger.i("index:%s", index);
                    return index;
                }
                Logger.i("POSITION_NONE,fragment:%s", object);
                // A fragment no longer in the list is reported as POSITION_NONE, so the pager
                // drops its page.
                return POSITION_NONE;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from sortList by position; with 3 fragments and only 2 sort entries,
                // page 2 falls back to the superclass title, which is null in PagerAdapter.
                if (sortList != null && sortList.size() > position) {
                    return sortList.get(position).getName();
                }
                return super.getPageTitle(position);
            }
        };
    }

}
