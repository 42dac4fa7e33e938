// Stand-in for RxCache: EvictProvider (the code names it only by its obfuscated name j); true drops the
// cached record before it loads.
package io.rx_cache2;

public class j {
    private final boolean evict;

    public j(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
