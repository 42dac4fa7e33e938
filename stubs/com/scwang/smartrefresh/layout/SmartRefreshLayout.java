// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pull down to refresh, pull up to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content child. Dragging the content past its top (or its end) by the trigger distance
 * and letting go starts a refresh (or a load-more); autoRefresh()/autoLoadMore() start them directly.
 * The state stays refreshing/loading until finishRefresh()/finishLoadMore().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = STATE_NONE;
    private boolean enableLoadMore = true;
    private boolean enableOverScrollDrag = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private float dragRate = 0.5f;
    private final int touchSlop;
    private final float triggerDistance;
    private float downX;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Enables pulling up to load more. */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Lets the content be dragged past an edge that starts nothing (setEnableOverScrollDrag). */
    public RefreshLayout l0(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    /** Allows load-more while the content does not fill the layout (setEnableLoadMoreWhenContentNotFull). */
    public RefreshLayout a0(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /** How far the content follows the finger (setDragRate). */
    public RefreshLayout R(float rate) {
        dragRate = rate;
        return this;
    }

    public boolean autoRefresh() {
        if (state != STATE_NONE || refreshListener == null) {
            return false;
        }
        state = STATE_REFRESHING;
        // This stub calls the listener at once, whereas SmartRefreshLayout first animates its
        // header open.
        refreshListener.onRefresh(this);
        return true;
    }

    public boolean autoLoadMore() {
        if (state != STATE_NONE || loadMoreListener == null || !enableLoadMore) {
            return false;
        }
        state = STATE_LOADING;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    /**
     * This stub only clears the state, whereas SmartRefreshLayout also closes the header it held
     * open during the refresh.
     */
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startDrag(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startDrag(ev);
            return true;
        }
        if (!dragging && !startDrag(ev)) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // This stub moves only the content and draws no header or footer, unlike
                // SmartRefreshLayout, which shows them while dragging and while refreshing or
                // loading.
                content.setTranslationY((ev.getY() - downY) * dragRate);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float offset = content.getTranslationY();
                content.animate().translationY(0).start();
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (offset >= triggerDistance) {
                        autoRefresh();
                    } else if (-offset >= triggerDistance && loadMoreAllowed()) {
                        autoLoadMore();
                    }
                }
                break;
        }
        return true;
    }

    /** Remembers the touch start; on a vertical move says whether the drag is ours. */
    private boolean startDrag(MotionEvent ev) {
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragging || content == null || state != STATE_NONE
                        || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
                    break;
                }
                int direction = dy > 0 ? -1 : 1;
                if (canScroll(content, direction, downX - content.getLeft(), downY - content.getTop())) {
                    break;
                }
                dragging = dy > 0 ? refreshListener != null || enableOverScrollDrag
                        : loadMoreAllowed() || enableOverScrollDrag;
                break;
        }
        return dragging;
    }

    private boolean loadMoreAllowed() {
        View content = getChildAt(0);
        return enableLoadMore && loadMoreListener != null && (enableLoadMoreWhenContentNotFull
                || canScroll(content, -1, downX - content.getLeft(), downY - content.getTop()));
    }

    /** Whether the view under the point, or a child pushed past the edge (a collapsed app bar), can still scroll. */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                if (direction < 0 ? child.getTop() < 0 : child.getBottom() > group.getHeight()) {
                    return true;
                }
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
