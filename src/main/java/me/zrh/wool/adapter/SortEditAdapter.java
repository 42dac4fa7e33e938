/*
 * Shows SortEntity items in a RecyclerView for editing sorts. The DefaultAdapter base inflates
 * each row, and a SortEditHolder binds one entity to it.
 */
package me.zrh.wool.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

import me.zrh.wool.R;
import me.zrh.wool.mvp.model.entity.SortEntity;
import me.zrh.wool.mvp.ui.holder.SortEditHolder;

public class SortEditAdapter extends DefaultAdapter<SortEntity> {
    public SortEditAdapter(List<SortEntity> infos) {
        super(infos);
    }


    @Override
    public int getLayoutId(int viewType) {
        // The same layout is used whatever the viewType.
        return R.layout.item_sort_edit;
    }

    @NonNull
    @Override
    public BaseHolder<SortEntity> getHolder(@NonNull View v, int viewType) {
        return new SortEditHolder(v);
    }


}
