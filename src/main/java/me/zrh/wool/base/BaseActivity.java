package me.zrh.wool.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.g0;
import androidx.annotation.h0;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;

import me.zrh.wool.R;

/**
 * Activity base that routes the page title to tv_page_title when the layout has one, and keeps at
 * most one loading popup.
 */
public abstract class BaseActivity<P extends com.jess.arms.mvp.b_2> extends com.jess.arms.base.d_2<P>
        implements com.jess.arms.mvp.d_2 {

    BasePopupView loadingPopup;

    @Override
    public void J(@g0 Intent intent) {
        com.jess.arms.e.i_2.i(intent);
        com.jess.arms.e.a_2.H(intent);
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(getStatusBarColor())
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void m() {
        finish();
    }

    @Override
    public void n() {
        // The field is cleared only when E() returns true; otherwise the reference stays.
        if (loadingPopup != null && loadingPopup.E()) {
            loadingPopup.s();
            loadingPopup = null;
        }
    }

    @Override
    protected void onCreate(@h0 Bundle savedInstanceState) {
        // 初始化沉浸式
        initImmersionBar();
        // Runs after the immersion bar setup, so the bar is configured before the base class's
        // onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void s(@g0 String message) {
        com.jess.arms.e.i_2.i(message);
        com.jess.arms.e.a_2.C(message);
    }

    @Override
    public void setTitle(int titleId) {
        // Falls back to the window title when the layout has no tv_page_title. The view is looked
        // up on every call.
        TextView tvPageTitle = findViewById(R.id.tv_page_title);
        if (tvPageTitle == null) {
            super.setTitle(titleId);
        } else {
            tvPageTitle.setText(titleId);
        }
    }

    @Override
    public void setTitleColor(int textColor) {
        // Same fallback as setTitle when tv_page_title is absent.
        TextView tvPageTitle = findViewById(R.id.tv_page_title);
        if (tvPageTitle == null) {
            super.setTitleColor(textColor);
        } else {
            tvPageTitle.setTextColor(textColor);
        }
    }

    @Override
    public void t() {
        if (loadingPopup != null) n();
        // n runs first when a popup exists, and the field is then overwritten with the new popup.
        loadingPopup = new com.lxj.xpopup.b_2.b_3(this).B("加载中...").I();
    }


    @Override
    public void setTitle(CharSequence title) {
        // Same tv_page_title lookup and fallback as the resource-id overload.
        TextView tvPageTitle = findViewById(R.id.tv_page_title);
        if (tvPageTitle == null) {
            super.setTitle(title);
        } else {
            tvPageTitle.setText(title);
        }
    }

    /**
     * Returns a color resource ID, not a color value; subclasses override it to change the status
     * bar.
     */
    protected int getStatusBarColor() {
        return R.color.wool_page_background;
    }
}
