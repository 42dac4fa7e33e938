// Stand-in for RxCache: EvictProvider; true drops the cached record before it loads.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
