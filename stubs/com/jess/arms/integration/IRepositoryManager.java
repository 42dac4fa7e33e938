// Stand-in for MVPArms: IRepositoryManager, hands out the Retrofit services and the RxCache providers.
package com.jess.arms.integration;

public interface IRepositoryManager {
    /** obtainRetrofitService */
    <T> T a(Class<T> service);

    /** obtainCacheService */
    <T> T b(Class<T> cache);
}
