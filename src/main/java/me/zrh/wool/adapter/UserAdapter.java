/*
 * Shows User items in a RecyclerView. DefaultAdapter inflates the single row layout and hands each
 * row to a UserItemHolder, which binds one User to it.
 */
package me.zrh.wool.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

import me.zrh.wool.R;
import me.zrh.wool.mvp.model.entity.User;
import me.zrh.wool.mvp.ui.holder.UserItemHolder;

public class UserAdapter extends DefaultAdapter<User> {
    public UserAdapter(List<User> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<User> getHolder(@NonNull View v, int viewType) {
        return new UserItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // viewType is ignored; all rows share this layout.
        return R.layout.recycle_list;
    }
}
