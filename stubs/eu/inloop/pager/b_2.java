// Stand-in for the inloop pageradapter UpdatableFragmentPagerAdapter (kept under the name the app writes, eu.inloop.pager.b_2).
package eu.inloop.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Fragment pager adapter whose pages are found again by item id rather than by position, so
 * pages can be added, removed and moved after notifyDataSetChanged(): a page whose
 * getItemPosition() is POSITION_NONE is removed from the fragment manager, a page that only
 * scrolled out of range is detached and re-attached later.
 */
public abstract class b_2 extends PagerAdapter {

    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public b_2(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * getItem: the fragment for this position, built when the pager first shows the page.
     */
    public abstract Fragment a(int position);

    /**
     * getItemId: the id that identifies the page at this position; the position by default.
     */
    public long b(int position) {
        return position;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        String tag = "pager:" + container.getId() + ":" + b(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = a(position);
            transaction.add(container.getId(), fragment, tag);
        }
        if (fragment != primaryItem) {
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        Fragment fragment = (Fragment) object;
        if (getItemPosition(object) == POSITION_NONE) {
            transaction.remove(fragment);
        } else {
            transaction.detach(fragment);
        }
        if (fragment == primaryItem) {
            primaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setMenuVisibility(false);
            }
            fragment.setMenuVisibility(true);
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }
}
