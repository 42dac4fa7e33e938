/*
 * Builds a centred popup from popup_wechat_small_app that pages through two step images in a
 * Banner. onCreate binds the views and then sets up the banner, its page listener and the button
 * click handler, which all share the same images list. The page listener relabels the button to
 * match the current page.
 */
package me.zrh.wool.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.deadline.statebutton.StateButton;
import com.lxj.xpopup.core.CenterPopupView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import me.zrh.wool.R;

/**
 * Two-page step guide shown in a banner. The button moves forward a page, and only on the last
 * page calls dismiss() and the caller's listener.
 */
public class WeChatSmallAppStepPopupView extends CenterPopupView {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.btn_ok)
    StateButton mBtnOK;
    /**
     * Read at click time, so it can be set at any point before the last-page tap. If it is null,
     * the popup just closes.
     */
    View.OnClickListener onClickOkListener;

    public WeChatSmallAppStepPopupView(@NonNull Context context) {
        super(context);
    }

    private void initBanner() {
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.wechat_step1);
        images.add(R.mipmap.wechat_step2);
        mBanner.setAdapter(new BannerImageAdapter<Integer>(images) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                Glide.with(holder.itemView).load(data).into(holder.imageView);
            }
        }, false);
        // With auto looping off, pages change only on swipes or button taps, which keeps the label
        // in step with the page.
        mBanner.isAutoLoop(false);
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float pre, int isMove) {
            }

            @Override
            public void onPageSelected(int pos) {
                // Example: selecting page 1 gives 1 >= 2 - 1, so the label becomes 我知道了, while
                // page 0 gives the 下一步 label. Before any page change, the button shows the
                // layout's own text.
                if (pos >= images.size() - 1) {
                    mBtnOK.setText("我知道了");
                } else {
                    mBtnOK.setText("下一步");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mBtnOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page (index 1 of 2) it calls dismiss() and then the listener if one is
                // set. Otherwise it moves one page on, and onPageSelected relabels the button.
                int currentPos = mBanner.getCurrentItem();
                if (currentPos >= images.size() - 1) {
                    WeChatSmallAppStepPopupView.this.dismiss();
                    if (WeChatSmallAppStepPopupView.this.onClickOkListener != null) {
                        WeChatSmallAppStepPopupView.this.onClickOkListener.onClick(v);
                    }
                } else {
                    mBanner.setCurrentItem(currentPos + 1);
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_wechat_small_app;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before initBanner, which uses mBanner and mBtnOK and would hit null
        // fields otherwise.
        ButterKnife.bind(this);
        initBanner();
    }

    public OnClickListener getOnCLickOkListener() {
        return onClickOkListener;
    }

    public void setOnCLickOkListener(OnClickListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

}
