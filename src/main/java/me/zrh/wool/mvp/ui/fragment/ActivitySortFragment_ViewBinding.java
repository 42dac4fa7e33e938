/*
 * Binds ActivitySortFragment's seven view fields and its two click handlers to views in the
 * inflated layout, and undoes both in unbind. Each lookup is required and type-checked, so a
 * missing id or a wrong view type fails while binding. Clicks on the settings icon and the
 * sort-settings icon go through DebouncingOnClickListener, which drops clicks that arrive in quick
 * succession, so one tap cannot start the same screen twice. unbind may run only once, because a
 * second call throws IllegalStateException.
 */
package me.zrh.wool.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gturedi.views.StatefulLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import me.zrh.wool.R;

public class ActivitySortFragment_ViewBinding implements Unbinder {
    private ActivitySortFragment target;

    /**
     * Both click views are kept in fields only so that unbind can remove their listeners.
     */
    private View settingView;
    private View sortSettingView;

    @UiThread
    public ActivitySortFragment_ViewBinding(final ActivitySortFragment target, View source) {
        this.target = target;

        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'mStateLayout'", StatefulLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);

        settingView = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClickSetting'");
        // target is final so the anonymous listener can call back into the fragment.
        settingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSetting();
            }
        });
        sortSettingView = Utils.findRequiredView(source, R.id.iv_sort_setting, "method 'onClickSortSetting'");
        sortSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSortSetting();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivitySortFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any fragment code that touches these views must first check for null,
        // as the banner observer's onError does.
        target.mStateLayout = null;
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mRecyclerView = null;
        target.mBanner = null;
        target.mSmartRefreshLayout = null;
        target.mAppBarLayout = null;

        // Removing the listeners drops their references to the fragment along with the views.
        settingView.setOnClickListener(null);
        settingView = null;
        sortSettingView.setOnClickListener(null);
        sortSettingView = null;
    }
}
