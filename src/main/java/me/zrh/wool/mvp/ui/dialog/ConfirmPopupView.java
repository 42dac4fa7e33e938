/*
 * Builds a centred confirm popup from the popup_center_confirm layout, filling its title, content
 * and two buttons from fields that the caller sets before the popup is created. An empty or null
 * text hides the title or content view, and empty button text keeps the layout's own label. OK
 * dismisses the popup and then calls the stored listener, while cancel only dismisses.
 */
package me.zrh.wool.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.deadline.statebutton.StateButton;
import com.lxj.xpopup.core.CenterPopupView;

import me.zrh.wool.R;

/**
 * Centre popup with optional title and content and an OK/cancel pair. onCreate() reads the fields once
 * when it runs, so setters called after that do not change the shown views.
 */
public class ConfirmPopupView extends CenterPopupView {
    /**
     * Title and content double as show/hide switches. TextUtils.isEmpty counts both null and "" as
     * empty, so either one hides the matching view.
     */
    private String title;
    private String content;
    private String btnOKText;
    private String btnCancelText;
    private OnClickListener onClickOKListener;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The casts assume the layout declares tv_title and tv_content as TextViews and both
        // buttons as StateButtons. A different view type there throws ClassCastException here.
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        StateButton btnOk = (StateButton) findViewById(R.id.btn_ok);
        StateButton btnCancel = (StateButton) findViewById(R.id.btn_cancel);
        if (TextUtils.isEmpty(getTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(getTitle());
        }

        if (TextUtils.isEmpty(getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(getContent());
        }

        // With no OK text set, no setText call is made, and the button keeps whatever text the
        // layout gives it.
        if (!TextUtils.isEmpty(getBtnOKText())) {
            btnOk.setText(getBtnOKText());
        }

        btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs first, and only then the caller's listener. A null listener is skipped.
                ConfirmPopupView.this.dismiss();
                if (ConfirmPopupView.this.onClickOKListener != null) {
                    ConfirmPopupView.this.onClickOKListener.onClick(v);
                }
            }
        });

        if (!TextUtils.isEmpty(getBtnCancelText())) {
            btnCancel.setText(getBtnCancelText());
        }

        // Cancel offers no caller hook: it only calls dismiss().
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmPopupView.this.dismiss();
            }
        });
    }

    public String getBtnCancelText() {
        return btnCancelText;
    }

    public String getBtnOKText() {
        return btnOKText;
    }

    public String getContent() {
        return content;
    }

    public OnClickListener getOnClickOKListener() {
        return onClickOKListener;
    }

    public String getTitle() {
        return title;
    }

    public void setBtnCancelText(String btnCancelText) {
        this.btnCancelText = btnCancelText;
    }

    public void setBtnOKText(String btnOKText) {
        this.btnOKText = btnOKText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The listener is read only when OK is tapped, so unlike the texts it still takes effect if
     * set after onCreate has run.
     */
    public void setOnClickOKListener(OnClickListener onClickOKListener) {
        this.onClickOKListener = onClickOKListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
