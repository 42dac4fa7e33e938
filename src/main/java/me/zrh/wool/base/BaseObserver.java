/*
 * RxJava observer with empty hooks that logs errors and routes both error and completion into
 * onEnd. Subclasses get one place for work that follows either terminal event.
 */
package me.zrh.wool.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import lib.logging.core.Logger;

public class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Logger.error(e);
        onEnd();
    }

    @Override
    public void onComplete() {
        onEnd();
    }

    /**
     * Runs after onError has logged, or after onComplete; override it for work common to both.
     */
    public void onEnd() {
    }
}
