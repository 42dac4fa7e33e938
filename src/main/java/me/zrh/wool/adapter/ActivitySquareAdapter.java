package me.zrh.wool.adapter;

import android.view.View;

import androidx.annotation.g0;

import com.jess.arms.base.h_2;
import com.jess.arms.base.k;

import java.util.List;

import me.zrh.wool.R;
import me.zrh.wool.mvp.model.entity.ActivitySquareEntity;
import me.zrh.wool.mvp.ui.holder.ActivitySquareHolder;

/**
 * Every view type uses item_activity_square2 and an ActivitySquareHolder.
 */
public class ActivitySquareAdapter extends k<ActivitySquareEntity> {
    public ActivitySquareAdapter(List<ActivitySquareEntity> infos) {
        super(infos);
    }

    @Override
    public int l(int viewType) {
        // viewType is ignored, so all rows share one layout.
        return R.layout.item_activity_square2;
    }

    @g0
    @Override
    public h_2<ActivitySquareEntity> i(@g0 View v, int viewType) {
        return new ActivitySquareHolder(v);
    }
}
