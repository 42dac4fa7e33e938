// Stand-in for XPopup (com.lxj.xpopup.impl.ConfirmPopupView): the builder's title/content popup with cancel and confirm buttons.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelBtnText;
    private final CharSequence confirmBtnText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
                            CharSequence confirmBtnText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelBtnText = cancelBtnText;
        this.confirmBtnText = confirmBtnText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    /**
     * The views are built in code here, whereas XPopup's ConfirmPopupView is a CenterPopupView
     * that inflates its own layout.
     */
    @Override
    protected void initPopupContent() {
        Context context = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);

        TextView tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(tvTitle);

        TextView tvContent = new TextView(context);
        tvContent.setPadding(0, pad / 2, 0, pad / 2);
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        root.addView(tvContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button btnCancel = new Button(context);
        btnCancel.setText(TextUtils.isEmpty(cancelBtnText) ? "取消" : cancelBtnText);
        btnCancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        buttons.addView(btnCancel);
        Button btnConfirm = new Button(context);
        btnConfirm.setText(TextUtils.isEmpty(confirmBtnText) ? "确定" : confirmBtnText);
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                // This stub always dismisses after confirm, whereas XPopup dismisses after confirm
                // only when autoDismiss is on, which is its default.
                dismiss();
            }
        });
        buttons.addView(btnConfirm);
        root.addView(buttons);
        addView(root);
    }
}
