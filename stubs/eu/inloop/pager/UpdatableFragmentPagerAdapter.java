// Stand-in for the inloop pageradapter UpdatableFragmentPagerAdapter.
// Compile-only: ActivityPagerAdapter, its one subclass, is used nowhere, so no paging is implemented.
package eu.inloop.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

/**
 * The FragmentManager passed in is ignored, and without instantiateItem this adapter cannot show a
 * page, while the library adapter uses the manager to add and restore the page fragments.
 */
public abstract class UpdatableFragmentPagerAdapter extends PagerAdapter {

    public UpdatableFragmentPagerAdapter(@NonNull FragmentManager fragmentManager) {
    }

    /**
     * The fragment for this position.
     */
    public abstract Fragment getItem(int position);

    /**
     * The id that identifies the page at this position.
     */
    public abstract long getItemId(int position);

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }
}
