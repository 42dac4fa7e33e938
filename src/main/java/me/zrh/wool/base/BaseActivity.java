/*
 * Base activity for MVP screens that adds an immersive status bar, a single loading popup,
 * snackbar messages and page titles. Titles are drawn into a tv_page_title view when the layout
 * has one and fall back to the platform title otherwise. The status bar is set up before the
 * superclass onCreate runs, and subclasses change its colour by overriding getStatusBarColor.
 * showLoading and hideLoading share the loadingPopup field.
 */
package me.zrh.wool.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;

import me.zrh.wool.R;

public abstract class BaseActivity<P extends com.jess.arms.mvp.IPresenter> extends com.jess.arms.base.BaseActivity<P>
        implements com.jess.arms.mvp.IView {

    /**
     * Latest popup created by showLoading, or null once hideLoading has dismissed it.
     */
    BasePopupView loadingPopup;

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    protected void initImmersionBar() {
        // Runs from onCreate ahead of super.onCreate, with dark status-bar icons over the colour
        // from getStatusBarColor.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(getStatusBarColor())
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void hideLoading() {
        // The field is cleared only when isShow() returns true; otherwise the reference stays.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 初始化沉浸式
        initImmersionBar();
        // Comes after initImmersionBar, so the bar is configured before the superclass onCreate
        // runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void setTitle(int titleId) {
        // The same lookup is used by both setTitle overloads and setTitleColor, so a layout
        // without tv_page_title falls back to the activity's own title handling.
        TextView tvPageTitle = findViewById(R.id.tv_page_title);
        if (tvPageTitle == null) {
            super.setTitle(titleId);
        } else {
            tvPageTitle.setText(titleId);
        }
    }

    @Override
    public void setTitleColor(int textColor) {
        TextView tvPageTitle = findViewById(R.id.tv_page_title);
        if (tvPageTitle == null) {
            super.setTitleColor(textColor);
        } else {
            tvPageTitle.setTextColor(textColor);
        }
    }

    @Override
    public void showLoading() {
        if (loadingPopup != null) hideLoading();
        // hideLoading runs first when a popup exists, and the field is then overwritten with the new popup.
        loadingPopup = new XPopup.Builder(this).asLoading("加载中...").show();
    }


    @Override
    public void setTitle(CharSequence title) {
        TextView tvPageTitle = findViewById(R.id.tv_page_title);
        if (tvPageTitle == null) {
            super.setTitle(title);
        } else {
            tvPageTitle.setText(title);
        }
    }

    protected int getStatusBarColor() {
        // Returns a colour resource id that initImmersionBar passes to statusBarColor; override it
        // for a different bar colour.
        return R.color.wool_page_background;
    }
}
