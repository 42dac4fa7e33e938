/*
 * Shows a list of ActivityEntity items in a RecyclerView. The DefaultAdapter base inflates the row
 * layout and hands each row view to an ActivityListHolder, which binds one entity to it.
 */
package me.zrh.wool.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

import me.zrh.wool.R;
import me.zrh.wool.mvp.model.entity.ActivityEntity;
import me.zrh.wool.mvp.ui.holder.ActivityListHolder;

public class ActivityListAdapter extends DefaultAdapter<ActivityEntity> {

    public ActivityListAdapter(List<ActivityEntity> infos) {
        super(infos);
    }


    @Override
    public int getLayoutId(int viewType) {
        // Every row uses this one layout, so viewType is ignored.
        return R.layout.item_activity_list;
    }

    @NonNull
    @Override
    public BaseHolder<ActivityEntity> getHolder(@NonNull View v, int viewType) {
        return new ActivityListHolder(v);
    }

}
