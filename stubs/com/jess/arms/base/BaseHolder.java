// Stand-in for MVPArms: BaseHolder<T>: binds the row with ButterKnife and forwards row clicks.
package com.jess.arms.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnViewClickListener mOnViewClickListener;

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(@NonNull T data, int position);

    /** 在 Activity 的 onDestroy 中由 DefaultAdapter.releaseAllHolder 调用, 释放资源 */
    protected void onRelease() {
    }

    @Override
    public void onClick(View view) {
        if (mOnViewClickListener != null) {
            mOnViewClickListener.onViewClick(view, getAdapterPosition());
        }
    }

    void setOnItemClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    interface OnViewClickListener {
        void onViewClick(View view, int position);
    }
}
