/*
 * Declares the sort screen. The model supplies three independent streams, each wrapped in
 * PageJson: banners, sorts and activity squares. The view gives one matching observer per stream,
 * plus the FragmentManager that will host the pager's per-sort pages.
 */
package me.zrh.wool.contract;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

import me.zrh.wool.mvp.model.entity.ActivityBannerEntity;
import me.zrh.wool.mvp.model.entity.ActivitySquareEntity;
import me.zrh.wool.mvp.model.entity.PageJson;
import me.zrh.wool.mvp.model.entity.SortEntity;

public interface ActivitySortContract {
    interface ActivitySortView extends IView {
        Observer<PageJson<List<ActivityBannerEntity>>> getBannerObserver();
        Observer<PageJson<List<SortEntity>>> getSortObserver();
        Observer<PageJson<List<ActivitySquareEntity>>> getSquareObserver();
        /**
         * ActivityPagerAdapter takes a FragmentManager in its constructor; this provides it.
         */
        FragmentManager getPagerFragmentManager();
    }

    interface ActivitySortModelContract extends IModel {
        Observable<PageJson<List<ActivityBannerEntity>>> getBanners();
        Observable<PageJson<List<SortEntity>>> getSorts();
        Observable<PageJson<List<ActivitySquareEntity>>> getSquares();
    }
}
