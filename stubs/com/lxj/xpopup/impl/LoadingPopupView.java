// Stand-in for XPopup (com.lxj.xpopup.impl.LoadingPopupView): a spinner with a message.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {
    private final CharSequence title;

    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        this.title = title;
    }

    /**
     * The views are built in code here, whereas XPopup's LoadingPopupView is a CenterPopupView
     * with its own layout.
     */
    @Override
    protected void initPopupContent() {
        Context context = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xCC333333);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        TextView tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setPadding(0, pad / 2, 0, 0);
        tvTitle.setText(title);
        root.addView(tvTitle);
        addView(root);
    }
}
