// Stand-in for MVPArms: LruCache, the Cache the Cache.Factory builds.
package com.jess.arms.d.r;

public class LruCache<K, V> implements a_2<K, V> {

    public static a_2.Factory factory() {
        return new a_2.Factory() {
            @Override
            public <K, V> a_2<K, V> a(b_2 type) {
                return new LruCache<>();
            }
        };
    }
}
