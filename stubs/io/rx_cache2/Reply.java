// Stand-in for RxCache: Reply<T>, the data a provider returns, from the cache or from its source.
package io.rx_cache2;

public final class Reply<T> {
    private final T data;

    Reply(T data) {
        this.data = data;
    }

    /**
     * Only the data is kept here; RxCache's Reply also tells whether it came from memory, disk or
     * the loader.
     */
    public T getData() {
        return data;
    }
}
