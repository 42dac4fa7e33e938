// Stand-in for MVPArms: Cache<K, V> and its Factory (the code names them only by obfuscated names).
package com.jess.arms.d.r;

public interface a_2<K, V> {

    V get(K key);

    V put(K key, V value);

    interface Factory {
        /** build */
        <K, V> a_2<K, V> a(b_2 type);
    }
}
