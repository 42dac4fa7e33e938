// Stand-in for MVPArms: Cache<K, V> and its Factory (the code names them only by obfuscated names).
package com.jess.arms.d.r;

public interface a_2<K, V> {

    interface Factory {
        /** build */
        <K, V> a_2<K, V> a(b_2 type);
    }
}
