/*
 * Binds one activity entity to a list row: cover image, title, price, sort name, a pinned marker
 * and the creation date. The views are looked up once in the constructor and reused each time
 * setData is called for a recycled row. For that reason every field is set on every bind, with
 * empty text for missing values, so nothing from the previous item is left showing.
 */
package me.zrh.wool.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.zrh.wool.R;
import me.zrh.wool.app.util.ImageLoader;
import me.zrh.wool.mvp.model.entity.ActivityEntity;

/**
 * 活动列表条目: 封面、标题、价格、分类、置顶标记、发布时间
 */
public class ActivityListHolder extends BaseHolder<ActivityEntity> {

    /**
     * "0.##" drops trailing zeros and keeps at most two decimals: 9.90 shows as 9.9, 10.00 as 10,
     * and 3.456 as 3.46.
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.##");
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private ImageView mIvCover;
    private TextView mTvTitle;
    private TextView mTvPrice;
    private TextView mTvSort;
    private TextView mTvTop;
    private TextView mTvCreateTime;

    public ActivityListHolder(View itemView) {
        super(itemView);
        mIvCover = itemView.findViewById(R.id.iv_cover);
        mTvTitle = itemView.findViewById(R.id.tv_title);
        mTvPrice = itemView.findViewById(R.id.tv_price);
        mTvSort = itemView.findViewById(R.id.tv_sort);
        mTvTop = itemView.findViewById(R.id.tv_top);
        mTvCreateTime = itemView.findViewById(R.id.tv_create_time);
    }

    @Override
    public void setData(ActivityEntity data, int position) {
        ImageLoader.loadImage(mIvCover, data.getCover() == null ? null : data.getCover().getUrl());
        mTvTitle.setText(data.getTitle());
        mTvPrice.setText(data.getPrice() == null ? "" : priceFormat.format(data.getPrice()));
        mTvSort.setText(data.getSort() == null ? "" : data.getSort().getName());
        // GONE rather than INVISIBLE, so an unpinned row leaves no empty space where the marker
        // would be.
        mTvTop.setVisibility(data.isTop() ? View.VISIBLE : View.GONE);
        // The create time is read as epoch milliseconds and shown as year-month-day in the
        // device's default time zone.
        mTvCreateTime.setText(dateFormat.format(new Date(data.getCreateTime())));
    }
}
