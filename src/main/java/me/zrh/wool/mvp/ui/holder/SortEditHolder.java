/*
 * Row in the sort-order editor. It shows a sort's name and implements the editor's drag callbacks.
 * When a drag starts, the row takes the page background color so it stands out from the rest. When
 * the drag finishes, the row goes back to white. Dragging never changes the name text.
 */
package me.zrh.wool.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jess.arms.base.BaseHolder;

import me.zrh.wool.R;
import me.zrh.wool.mvp.model.entity.SortEntity;
import me.zrh.wool.mvp.ui.activity.SortEditActivity;

/**
 * 分类排序条目: 名称, 拖动时高亮
 */
public class SortEditHolder extends BaseHolder<SortEntity> implements SortEditActivity.DragStateListener {

    private TextView mTvName;

    public SortEditHolder(View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public void setData(SortEntity data, int position) {
        mTvName.setText(data.getName());
    }

    @Override
    public void onDragStarted() {
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.wool_page_background));
    }

    @Override
    public void onDragFinished() {
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
    }
}
