// Stand-in for MVPArms: Cache<K, V> and its Factory.
package com.jess.arms.integration.cache;

public interface Cache<K, V> {

    interface Factory {
        <K, V> Cache<K, V> build(CacheType type);
    }
}
