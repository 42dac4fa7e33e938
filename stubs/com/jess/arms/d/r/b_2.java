// Stand-in for MVPArms: CacheType (the code names it only by its obfuscated name b_2).
package com.jess.arms.d.r;

public final class b_2 {
    /** FRAGMENT_CACHE */
    public static final b_2 j = new b_2();

    private b_2() {
    }
}
