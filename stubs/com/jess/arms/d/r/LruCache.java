// Stand-in for MVPArms: LruCache, the Cache the Cache.Factory builds.
package com.jess.arms.d.r;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> implements a_2<K, V> {
    private final Map<K, V> map;

    public LruCache(final int maxSize) {
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public static a_2.Factory factory() {
        return new a_2.Factory() {
            @Override
            public <K, V> a_2<K, V> a(b_2 type) {
                return new LruCache<>(type.maxSize);
            }
        };
    }

    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }
}
