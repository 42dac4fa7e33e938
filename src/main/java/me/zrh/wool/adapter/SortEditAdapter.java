package me.zrh.wool.adapter;

import android.view.View;

import androidx.annotation.g0;

import com.jess.arms.base.h_2;
import com.jess.arms.base.k;

import java.util.List;

import me.zrh.wool.R;
import me.zrh.wool.mvp.model.entity.SortEntity;
import me.zrh.wool.mvp.ui.holder.SortEditHolder;

/**
 * Every view type uses item_sort_edit and a SortEditHolder.
 */
public class SortEditAdapter extends k<SortEntity> {
    public SortEditAdapter(List<SortEntity> infos) {
        super(infos);
    }


    @Override
    public int l(int viewType) {
        // viewType is ignored, so all rows share one layout.
        return R.layout.item_sort_edit;
    }

    @g0
    @Override
    public h_2<SortEntity> i(@g0 View v, int viewType) {
        return new SortEditHolder(v);
    }


}
