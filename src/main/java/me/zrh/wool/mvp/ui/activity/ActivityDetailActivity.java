/*
 * Shows one activity entity passed in through the launching intent: a photo banner, title, price
 * and content. A take button hands the entity's jump parameters to MessageHandlerManager. initData
 * reads the entity and then fills the views; any exception there, including a missing entity, is
 * logged and closes the screen. Leaving through finish also empties the image cache directory when
 * it holds files.
 */
package me.zrh.wool.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.litesuits.common.io.FileUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.zrh.wool.R;
import me.zrh.wool.app.message.MessageHandlerManager;
import me.zrh.wool.app.util.CacheUtils;
import me.zrh.wool.base.BaseActivity;
import me.zrh.wool.contract.ActivityDetailContract;
import me.zrh.wool.di.component.ActivityDetailComponentImpl;
import me.zrh.wool.mvp.model.entity.ActivityEntity;
import me.zrh.wool.mvp.model.entity.QiNiuFileEntity;
import me.zrh.wool.mvp.presenter.ActivityDetailPresenter;

public class ActivityDetailActivity extends BaseActivity<ActivityDetailPresenter> implements ActivityDetailContract.ActivityDetailView {

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_content)
    TextView mTvContent;


    /**
     * getDetailIntent stores the entity under this key and readEntityFromIntent reads it back with
     * getSerializableExtra, so the entity travels as a Serializable.
     */
    public final static String EXTRA_ENTITY = "entity";
    ActivityEntity activityEntity;

    public static Intent getDetailIntent(Context context, ActivityEntity activityEntity) {
        Intent intent = new Intent(context, ActivityDetailActivity.class);
        intent.putExtra(EXTRA_ENTITY, activityEntity);
        return intent;
    }

    /**
     * Prints at most two decimals and drops trailing zeros, so 9.90 becomes 9.9 and 5.00 becomes
     * 5.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.##");

    /**
     * After super.finish, the cache is deleted only when the directory exists and lists at least
     * one file. A failed delete is printed and ignored, and the toast appears only after a
     * successful delete. initData's error path also comes through here.
     */
    @Override
    public void finish() {
        super.finish();
        File cacheDir = CacheUtils.getImageCacheDir(this);
        if (    cacheDir != null &&
                cacheDir.exists() &&
                cacheDir.listFiles() != null &&
                cacheDir.listFiles().length > 0) {
            try {
                FileUtils.deleteDirectory(CacheUtils.getImageCacheDir(this));
                Toast.makeText(this, "图片缓存已清空!", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // readEntityFromIntent must run first because setupViews dereferences activityEntity. A
        // null entity makes checkNotNull throw, which is caught here and ends the screen.
        try {
            readEntityFromIntent();
            setupViews();
        } catch (Exception e) {
            Logger.d(e);
            finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ActivityDetailComponentImpl.builder()
                .appComponent(appComponent)
                .activityDetailModule(this)
                .build()
                .inject(this);
    }

    private void readEntityFromIntent() {
        activityEntity = (ActivityEntity) getIntent().getSerializableExtra(EXTRA_ENTITY);
        Preconditions.checkNotNull(activityEntity);
    }

    private void setupViews() {
        setTitle("活动详情");
        mTvTitle.setText(activityEntity.getTitle());
        List<QiNiuFileEntity> photos = activityEntity.getPhotos();

        // A null or empty photo list becomes a one-item list holding the cover, so the banner
        // shows the cover when there are no photos.
        if (photos == null) {
            photos = new ArrayList<>();
        }
        if (photos.isEmpty()) {
            photos.add(activityEntity.getCover());
        }
        mBanner.setAdapter(new BannerImageAdapter<QiNiuFileEntity>(photos) {
            // Loads each page's URL with Glide and 30-pixel rounded corners; once the activity is
            // destroyed, binding returns before starting a load.
            @Override
            public void onBindView(BannerImageHolder holder, QiNiuFileEntity data, int position, int size) {
                //图片加载自己实现
                if (isDestroyed()) return;
                Glide.with(holder.itemView)
                        .load(data.getUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));

        // Price is optional; without one, the money view keeps its layout text.
        if (activityEntity.getPrice() != null)
            mTvMoney.setText(priceFormat.format(activityEntity.getPrice()));
        mTvContent.setText(activityEntity.getContent());
    }

    @OnClick({R.id.tv_take})
    public void onClickTake(){
        // Does nothing until the entity is read and carries jump parameters.
        if (activityEntity == null || activityEntity.getJumpParams() == null){
            return;
        }

        MessageHandlerManager.handleMessage(ActivityDetailActivity.this,
                activityEntity.getJumpParams());
    }
}
