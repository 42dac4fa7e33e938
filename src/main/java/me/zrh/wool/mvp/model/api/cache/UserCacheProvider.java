package me.zrh.wool.mvp.model.api.cache;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.zrh.wool.mvp.model.entity.User;

/**
 * ================================================
 * RxCache 给数据加上二级缓存的 提供者，可以返回一个携带缓存数据的 Observable
 * {@link UserCacheProvider#loadUsers(Observable, DynamicKey, EvictProvider)} 传入的第一个参数就是需要保持的数据源
 * {@link DynamicKey} 是缓存 Key
 * {@link EvictProvider} 可动态配置是否使用缓存
 * {@link LifeCache} 给缓存设置过期时间
 * <p>
 * ================================================
 */
public interface UserCacheProvider {

    /**
     * A cached entry expires two minutes after it is stored. After that the source Observable is
     * subscribed again.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> loadUsers(Observable<List<User>> oUsers, DynamicKey since, EvictProvider isEvictCache);

}
