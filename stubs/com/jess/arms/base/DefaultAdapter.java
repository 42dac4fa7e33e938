// Stand-in for MVPArms: DefaultAdapter<T>, a RecyclerView adapter over a list whose rows are BaseHolders.
package com.jess.arms.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {
    protected List<T> mInfos;
    protected OnRecyclerViewItemClickListener<T> mOnItemClickListener;

    public DefaultAdapter(List<T> infos) {
        this.mInfos = infos;
    }

    /** 遍历 RecyclerView 中的所有 Holder, 调用它们的 onRelease */
    public static void releaseAllHolder(RecyclerView recyclerView) {
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof BaseHolder) {
                ((BaseHolder) holder).onRelease();
            }
        }
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseHolder<T> holder = getHolder(view, viewType);
        holder.setOnItemClickListener((v, position) -> {
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, viewType, mInfos.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mInfos == null ? 0 : mInfos.size();
    }

    @NonNull
    public abstract BaseHolder<T> getHolder(@NonNull View v, int viewType);

    public abstract int getLayoutId(int viewType);

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(@NonNull View view, int viewType, @NonNull T data, int position);
    }
}
