/*
 * Home screen fragment. It inflates its layout, obtains its HomePresenter by building a component
 * from the app-wide component, and opens the about screen when textView1 is tapped. initData is
 * empty, so the fragment reads no arguments and keeps no state of its own.
 */
package me.zrh.wool.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;

import me.zrh.wool.R;
import me.zrh.wool.base.BaseFragment;
import me.zrh.wool.contract.HomeContract;
import me.zrh.wool.di.component.DaggerHomeComponent;
import me.zrh.wool.mvp.presenter.HomePresenter;
import me.zrh.wool.mvp.ui.activity.AboutActivity;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView {

    /**
     * No arguments bundle is set, because nothing in this fragment reads one.
     */
    public static HomeFragment newInstance(){
        HomeFragment homeFragment = new HomeFragment();
        return homeFragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home,container,false);
    }

    /**
     * The fragment is passed both as the view bound into the component and as the injection
     * target. As a result, the presenter it receives is built around this fragment instance.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The tap is routed here by HomeFragment_ViewBinding. The intent is built from the fragment's
     * current context.
     */
    @OnClick(R.id.textView1)
    public void onClick() {
        launchActivity(AboutActivity.getAboutIntent(getContext()));
    }
}
