/*
 * Base dialog fragment that plugs into the MVP framework. It exposes a BehaviorSubject of fragment
 * lifecycle events, a lazily built per-fragment cache, an injected presenter and the attached
 * context. Subclasses supply the view through initView, which onCreateView calls. The context is
 * held only between onAttach and onDetach, and onDestroy destroys and drops the presenter.
 */
package me.zrh.wool.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public abstract class BaseDialogFragment<P extends com.jess.arms.mvp.IPresenter> extends RxDialogFragment
        implements com.jess.arms.base.delegate.IFragment, com.jess.arms.integration.lifecycle.FragmentLifecycleable {

    protected final String tag = this.getClass().getSimpleName();
    /**
     * BehaviorSubject replays its latest event to each new subscriber, and provideLifecycleSubject
     * hands out this same instance.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    protected Context context;
    /**
     * Nullable because injection may not have run, and onDestroy sets it back to null.
     */
    @Inject
    @Nullable
    protected P presenter;

    private com.jess.arms.integration.cache.Cache<String, Object> cache;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    @NonNull
    public final Subject<FragmentEvent> provideLifecycleSubject() {
        return this.lifecycleSubject;
    }

    @Override
    @NonNull
    public synchronized com.jess.arms.integration.cache.Cache<String, Object> provideCache() {
        // Built on the first call from the activity's app component; synchronized so concurrent
        // first calls build one cache, and getActivity() must be non-null at that time.
        if (cache == null) {
            cache = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(getActivity()).cacheFactory().build(com.jess.arms.integration.cache.CacheType.FRAGMENT_CACHE);
        }
        return cache;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment that was never injected.
        if (this.presenter != null) this.presenter.onDestroy();//释放资源
        this.presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep the context after it detaches.
        this.context = null;
    }
}
