/*
 * Loads pages of users from UserService and sends each request through UserCacheProvider, so a
 * repeated request for the same page can be answered from the cache. It also logs when a lifecycle
 * it observes pauses.
 */
package me.zrh.wool.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import me.zrh.wool.contract.UserContract;
import me.zrh.wool.mvp.model.api.cache.UserCacheProvider;
import me.zrh.wool.mvp.model.api.service.UserService;
import me.zrh.wool.mvp.model.entity.User;
import timber.log.Timber;

@ActivityScope
public class UserModel extends BaseModel implements UserContract.UserModelContract {

    /**
     * Number of users requested per page, passed to every service call.
     */
    public final static int PAGE_SIZE = 10;


    @Inject
    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Observable.just wraps the unsubscribed service request itself, not its result, so flatMap
     * can hand it to loadUsers, which runs it or serves a cached copy. EvictDynamicKey(update)
     * drops the cached entry for that key first when update is true. map then unwraps the cache
     * reply to the plain list. For example, calling getUsers(0, false) twice can serve the second
     * call from cache under key 0, while getUsers(0, true) forces a new request.
     */
    @Override
    public Observable<List<User>> getUsers(int lastIdQueried, boolean update) {
        // The service request is passed through the cache provider, keyed by the last queried id.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserService.class).getUsers(lastIdQueried, PAGE_SIZE))
                .flatMap(observable -> mRepositoryManager.obtainCacheService(UserCacheProvider.class).loadUsers(observable,
                        new DynamicKey(lastIdQueried),
                        new EvictDynamicKey(update)).map(map -> map.getData()));

    }



    /**
     * Called on ON_PAUSE only if this model is registered as a lifecycle observer. It just logs a
     * debug message.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(){
        Timber.d("Release Resource");
    }

}
