// Stand-in for MVPArms: LruCache, the Cache the Cache.Factory builds.
package com.jess.arms.integration.cache;

public class LruCache<K, V> implements Cache<K, V> {

    public static Cache.Factory factory() {
        return new Cache.Factory() {
            @Override
            public <K, V> Cache<K, V> build(CacheType type) {
                return new LruCache<>();
            }
        };
    }
}
