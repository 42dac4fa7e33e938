/*
 * Shows ActivitySquareEntity items in a RecyclerView. DefaultAdapter inflates each row, and an
 * ActivitySquareHolder binds one entity to that row's views.
 */
package me.zrh.wool.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

import me.zrh.wool.R;
import me.zrh.wool.mvp.model.entity.ActivitySquareEntity;
import me.zrh.wool.mvp.ui.holder.ActivitySquareHolder;

public class ActivitySquareAdapter extends DefaultAdapter<ActivitySquareEntity> {
    public ActivitySquareAdapter(List<ActivitySquareEntity> infos) {
        super(infos);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type shares this single layout, since viewType is not checked.
        return R.layout.item_activity_square2;
    }

    @NonNull
    @Override
    public BaseHolder<ActivitySquareEntity> getHolder(@NonNull View v, int viewType) {
        return new ActivitySquareHolder(v);
    }
}
