// Stand-in for MVPArms: IFragment; FragmentLifecycle runs it.
package com.jess.arms.base.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

public interface IFragment {
    @NonNull
    com.jess.arms.integration.cache.Cache<String, Object> provideCache();

    void setupFragmentComponent(@NonNull AppComponent appComponent);

    boolean useEventBus();

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    void setData(@Nullable Object data);
}
