// Stand-in for the inloop pageradapter UpdatableFragmentPagerAdapter (kept under the name the app writes, eu.inloop.pager.b_2).
// Compile-only: ActivityPagerAdapter, its one subclass, is used nowhere, so no paging is implemented.
package eu.inloop.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

public abstract class b_2 extends PagerAdapter {

    public b_2(@NonNull FragmentManager fragmentManager) {
    }

    /**
     * getItem: the fragment for this position.
     */
    public abstract Fragment a(int position);

    /**
     * getItemId: the id that identifies the page at this position.
     */
    public abstract long b(int position);

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }
}
