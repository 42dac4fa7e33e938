// Stand-in for MVPArms: CacheType.
package com.jess.arms.integration.cache;

public final class CacheType {
    public static final CacheType FRAGMENT_CACHE = new CacheType();

    private CacheType() {
    }
}
