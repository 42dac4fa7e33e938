// Stand-in for RxCache: EvictDynamicKey, true drops only the record of the DynamicKey passed with it.
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {
    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
