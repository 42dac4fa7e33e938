// Stand-in for RxCache: DynamicKey, keeps one cached record per key of a provider.
package io.rx_cache2;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
