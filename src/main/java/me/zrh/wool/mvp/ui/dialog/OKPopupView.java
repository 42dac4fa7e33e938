/*
 * Builds a one-button centred popup from the popup_center_ok layout. Title, content and button
 * label come from fields set through setters. A null or empty title or content hides that view,
 * and a null or empty label keeps the layout's default. The getters return the fields as stored,
 * so the text shown is whatever was set when onCreate ran.
 */
package me.zrh.wool.mvp.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import me.zrh.wool.R;

/**
 * Single-button centre popup. onCreate() reads title, content and button text once when it runs, so set
 * them before that.
 */
public class OKPopupView extends CenterPopupView {
    private String title;
    private String content;
    private String btnText;

    public OKPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_center_ok;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        // The button is looked up as a plain TextView, so any TextView subclass declared as btn_ok
        // in the layout fits this cast.
        TextView btnOk = (TextView) findViewById(R.id.btn_ok);
        // Example: title "" and content "Saved" leave only the content line and the button
        // visible.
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

        if (!TextUtils.isEmpty(getBtnText())) {
            btnOk.setText(getBtnText());
        }

        // The button only calls dismiss(); this popup exposes no click callback to the caller.
        btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OKPopupView.this.dismiss();
            }
        });
    }

    public String getBtnText() {
        return btnText;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
