/*
 * Binds a square entry to a cell showing its image and its name. When the image object is missing,
 * a null URL goes to the app's ImageLoader instead of being dereferenced, so the cell still binds
 * and the name is still set.
 */
package me.zrh.wool.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;

import me.zrh.wool.R;
import me.zrh.wool.app.util.ImageLoader;
import me.zrh.wool.mvp.model.entity.ActivitySquareEntity;

/**
 * 活动广场入口: 图标 + 名称
 */
public class ActivitySquareHolder extends BaseHolder<ActivitySquareEntity> {

    private ImageView mIvImage;
    private TextView mTvName;

    public ActivitySquareHolder(View itemView) {
        super(itemView);
        mIvImage = itemView.findViewById(R.id.iv_image);
        mTvName = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void setData(ActivitySquareEntity data, int position) {
        ImageLoader.loadImage(mIvImage, data.getImage() == null ? null : data.getImage().getUrl());
        mTvName.setText(data.getName());
    }
}
