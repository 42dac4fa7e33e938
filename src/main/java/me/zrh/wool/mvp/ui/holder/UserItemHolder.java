/*
 * Shows a user's login as the name and loads the avatar URL into the image view through the app's
 * ImageLoader.
 */
package me.zrh.wool.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;

import me.zrh.wool.R;
import me.zrh.wool.app.util.ImageLoader;
import me.zrh.wool.mvp.model.entity.User;

/**
 * 用户列表条目: 头像 + 用户名
 */
public class UserItemHolder extends BaseHolder<User> {

    private ImageView mAvatar;
    private TextView mName;

    public UserItemHolder(View itemView) {
        super(itemView);
        mAvatar = itemView.findViewById(R.id.iv_avatar);
        mName = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void setData(User data, int position) {
        mName.setText(data.getLogin());
        ImageLoader.loadImage(mAvatar, data.getAvatarUrl());
    }

    @Override
    public void onRelease() {
        // UserActivity.onDestroy 时调用, Activity 已销毁, 用 Application 的 RequestManager 清除
        Glide.with(mAvatar.getContext().getApplicationContext()).clear(mAvatar);
    }
}
