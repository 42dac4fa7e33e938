/*
 * Shows a full-screen, title-less splash layout with a transparent status bar. Its presenter is
 * injected by a Dagger component built from the app component and this view.
 */
package me.zrh.wool.mvp.ui.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;

import me.jessyan.autosize.internal.CancelAdapt;
import me.zrh.common.CommonComponent;
import me.zrh.wool.R;
import me.zrh.wool.base.BaseActivity;
import me.zrh.wool.contract.SplashContract;
import me.zrh.wool.di.component.DaggerSplashActivityComponent;
import me.zrh.wool.mvp.presenter.SplashPresenter;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.SplashView, CancelAdapt, CommonComponent {

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().init();
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects it, which supplies the
        // presenter.
        DaggerSplashActivityComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        // The full-screen flag is set here, when the base class asks for the layout id, rather
        // than in onCreate.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is set, which happens inside
        // super.onCreate; requesting it afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getStatusBarColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.white;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
