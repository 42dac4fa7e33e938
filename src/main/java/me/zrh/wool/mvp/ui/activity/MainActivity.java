/*
 * Hosts a paged screen whose tabs and pages move together. Selecting a tab moves the ViewPager,
 * and settling on a page moves the tab indicator. The Dagger component injects both the pager
 * adapter and the tab entries, and initData wires them together. Tab index i and page index i must
 * therefore describe the same section.
 */
package me.zrh.wool.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import javax.inject.Inject;

import lib.log.core.Logger;
import me.zrh.wool.R;
import me.zrh.wool.base.BaseActivity;
import me.zrh.wool.di.component.DaggerMainActivityComponent;
import me.zrh.wool.contract.MainContract;
import me.zrh.wool.mvp.presenter.MainPresenter;

import com.jess.arms.di.component.AppComponent;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.MainView {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.commonTabLayout)
    CommonTabLayout mCommonTabLayout;

    @Inject
    FragmentPagerAdapter pagerAdapter;

    @Inject
    ArrayList<CustomTabEntity> tabEntities;

    public static Intent newIntent(Context context){
        return new Intent(context,MainActivity.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.info("initData");
        mCommonTabLayout.setTabData(tabEntities);
        mCommonTabLayout.setOnTabSelectListener(tabSelectListener);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // A limit equal to the page count keeps every other page alive on each side of the current
        // one, so switching tabs does not destroy and rebuild any page.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    /**
     * Field initializers run during construction, so this listener and pageChangeListener already
     * exist when initData registers them.
     */
    OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // setCurrentItem to a different page fires onPageSelected, which calls setCurrentTab
            // with the same index. That echo only reselects the tab already shown.
            mViewPager.setCurrentItem(position);
        }
        @Override
        public void onTabReselect(int position) {

        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Keeps the tab strip in line when the user changes pages by swiping.
            mCommonTabLayout.setCurrentTab(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

}
