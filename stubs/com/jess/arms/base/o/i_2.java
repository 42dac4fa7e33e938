// Stand-in for MVPArms: IFragment (the code names it only by its obfuscated name i_2); FragmentLifecycle runs it.
package com.jess.arms.base.o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;

public interface i_2 {
    /** provideCache */
    @NonNull
    com.jess.arms.d.r.a_2<String, Object> h();

    void setupFragmentComponent(@NonNull AppComponent appComponent);

    /** useEventBus */
    boolean f();

    View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /** setData */
    void a(@Nullable Object data);
}
