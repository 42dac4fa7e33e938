/*
 * Supplies a ViewPager with one ActivityListFragment per SortEntity. Pages are identified by the
 * sort's id, not by their index, so when the sorts list changes a page can be kept, moved or
 * dropped. getItemId and getItemPosition both rely on that id.
 */
package me.zrh.wool.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import eu.inloop.pager.UpdatableFragmentPagerAdapter;
import me.zrh.wool.mvp.model.entity.SortEntity;
import me.zrh.wool.mvp.ui.fragment.ActivityListFragment;

public class ActivityPagerAdapter extends UpdatableFragmentPagerAdapter {

  /**
   * Stored as given. The page count and page order are read from this list on every call.
   */
  private List<SortEntity> sorts;


  public ActivityPagerAdapter(@NonNull FragmentManager mFragmentManager, List<SortEntity> sorts) {
    super(mFragmentManager);
    this.sorts = sorts;

  }

  @Override
  public Fragment getItem(int position) {
      // The id is handed over as a string. getItemPosition later compares it using the same
      // String.valueOf form.
      Long id = sorts.get(position).getId();
      return ActivityListFragment.newInstance(String.valueOf(id));


  }

  @Override
  public long getItemId(int position) {
      // Returning the sort id as the item id ties a fragment to its sort rather than to its
      // current index.
      return sorts.get(position).getId();
  }

  @Override
  public int getCount() {
    return sorts.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // Finds a fragment's current index by checking each sort in turn for a matching id. For
    // example, with sorts [7, 3] a fragment for "3" gets 1. A fragment whose sort is gone gets
    // POSITION_NONE, which tells the pager to remove it.
    ActivityListFragment fragment = (ActivityListFragment) object;
    String id = fragment.getSortId();
      for (int i = 0; i < sorts.size(); i++) {
          if(String.valueOf(sorts.get(i).getId()).equals(id)){
              return i;
          }
      }

      return POSITION_NONE;


  }


}
