// Stand-in for stateful-layout (com.gturedi.views.StatefulLayout): shows its content or a loading/empty/error state in its place.
package com.gturedi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StatefulLayout extends FrameLayout {
    private LinearLayout stateView;
    private ProgressBar stateProgress;
    private TextView stateMessage;
    private Button stateButton;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        setContentVisibility(View.VISIBLE);
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    public void showEmpty() {
        showState(false, "暂无内容", null);
    }

    /** The retry button runs the listener. */
    public void showError(View.OnClickListener clickListener) {
        showState(false, "加载失败", clickListener);
    }

    public void showLoading(String message) {
        showState(true, message, null);
    }

    /**
     * Builds only a progress bar, message and retry button, with no icon or animation, both of
     * which the library's state view has.
     */
    private void showState(boolean loading, String message, View.OnClickListener retryListener) {
        if (stateView == null) {
            Context context = getContext();
            stateView = new LinearLayout(context);
            stateView.setOrientation(LinearLayout.VERTICAL);
            stateView.setGravity(Gravity.CENTER);
            stateProgress = new ProgressBar(context);
            stateView.addView(stateProgress);
            stateMessage = new TextView(context);
            stateMessage.setGravity(Gravity.CENTER);
            stateView.addView(stateMessage);
            stateButton = new Button(context);
            stateButton.setText("重试");
            stateView.addView(stateButton);
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setContentVisibility(View.GONE);
        stateProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        stateMessage.setText(message);
        stateButton.setVisibility(retryListener != null ? View.VISIBLE : View.GONE);
        stateButton.setOnClickListener(retryListener);
        stateView.setVisibility(View.VISIBLE);
    }

    /** The content is every child but the state view. */
    private void setContentVisibility(int visibility) {
        // All children count as content; the library throws if it holds more than one child.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                child.setVisibility(visibility);
            }
        }
    }
}
