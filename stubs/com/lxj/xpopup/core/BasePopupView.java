// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView): a popup shown in a Dialog over the activity.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder; asked first when back is pressed. */
    public SimpleCallback popupCallback;
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Builds the popup's own views; runs once, just before onCreate. */
    protected void initPopupContent() {
    }

    /** Runs once before the first show, after the content views exist. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            initPopupContent();
            onCreate();
            dialog = new Dialog(getContext()) {
                @Override
                public void onBackPressed() {
                    // A callback returning true keeps the popup open.
                    if (popupCallback != null && popupCallback.onBackPressed(BasePopupView.this)) {
                        return;
                    }
                    super.onBackPressed();
                }
            };
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
