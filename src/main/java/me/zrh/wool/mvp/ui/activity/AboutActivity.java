/*
 * Runs the about screen: it shows the version name, opens the agreement and privacy pages, starts
 * feedback, shares a market link through Umeng and checks for updates. A click on the check-update
 * row calls checkUpdate on the injected presenter. The callback object from getPresenter turns the
 * result into a toast or a confirm popup, and confirming starts a download. That download's
 * progress comes back on the event bus under DOWNLOAD_STATE_UPDATE and is written into
 * mTvCheckUpdate.
 */
package me.zrh.wool.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.Disposable;

import java.text.NumberFormat;

import me.zrh.wool.R;
import me.zrh.wool.app.AppConfig;
import me.zrh.wool.app.download.DownloadUtils;
import me.zrh.wool.app.util.AppUtils;
import me.zrh.wool.base.BaseActivity;
import me.zrh.wool.contract.AboutContract;
import me.zrh.wool.di.component.AboutComponentImpl;
import me.zrh.wool.mvp.model.entity.UpdateInfoEntity;
import me.zrh.wool.mvp.presenter.AboutPresenter;

import org.simple.eventbus.Subscriber;

public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.AboutView {

    @BindView(R.id.tv_check_update)
    TextView mTvCheckUpdate;
    @BindView(R.id.tvVersion)
    TextView mTvVersion;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    /**
     * Set only when the user confirms the update popup.
     */
    UpdateInfoEntity updateInfo;

    public static Intent getAboutIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }


    /**
     * Returns a new callback object on each call. onSubscribe shows the loading indicator, and
     * each result path (nothing new, update found, or error) hides it again.
     */
    @Override
    public AboutContract.AboutPresenter2 getPresenter() {
        return new AboutContract.AboutPresenter2() {

            @Override
            public void checkUpdate() {
                hideLoading();
                Toast.makeText(AboutActivity.this, "当前已是最新版本!", Toast.LENGTH_LONG).show();
            }

            // The cancel listener is empty, so the cancel button only closes the dialog; the final
            // false is passed to asConfirm unchanged.
            @Override
            public void showUpdateInfo(UpdateInfoEntity updateInfo) {
                hideLoading();
                new XPopup.Builder(AboutActivity.this)
                        .asConfirm("更新提示", updateInfo.getInfo(), "暂不", "立即更新", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                AboutActivity.this.updateInfo = updateInfo;
                                // downloadStateUpdate reacts only to tasks whose tag under key 1
                                // is the Integer 1, the same number passed here.
                                DownloadUtils.download(updateInfo.getUrl(),1);
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, false).show();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                // A network type of 0 gets the check-network toast; any other error is shown to
                // the user as already being on the latest version.
                if (DeviceUtils.getNetworkType(AboutActivity.this) == 0) {
                    Toast.makeText(AboutActivity.this, "请检查网络链接!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(AboutActivity.this, "当前已是最新版本!", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                showLoading();
            }
        };
    }


    /**
     * Returns early for a null task, or for a task whose tag under key 1 is missing, is not an
     * Integer, or is not 1, so only matching downloads change the label.
     */
    @Subscriber(tag = "DOWNLOAD_STATE_UPDATE")
    public void downloadStateUpdate(BaseDownloadTask downloadTask) {
        if (downloadTask == null) {
            return;
        }
        Object tag = downloadTask.getTag(1);
        if (tag == null) {
            return;
        }
        if (!(tag instanceof Integer)) {
            return;
        }
        if ((Integer) tag != 1) {
            return;
        }

        if (downloadTask.isRunning()) {
            // Formats with at most two decimals in the default locale, so if getProgress returns
            // 37.456 the label reads (正在下载:37.46%).
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2);
            String result = nf.format(DownloadUtils.getProgress(downloadTask));
            mTvCheckUpdate.setText("(正在下载:" + result + "%)");
        } else {
            // Any task that is not running, finished or failed, resets the label to the
            // check-update text.
            mTvCheckUpdate.setText("检测更新");
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("关于");
        // Prefixes the version name with v, so 2.1.0 shows as v2.1.0.
        mTvVersion.setText(String.format("%s%s", "v", DeviceUtils.getVersionName(this)));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter into mPresenter with this activity as the module's view;
        // onClickCheckUpdate depends on this having run.
        AboutComponentImpl.builder()
                .appComponent(appComponent)
                .aboutModule(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to UMShareAPI so the share started in onClickShare can receive
        // its result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick(R.id.tvAgreement)
    public void onClickAgreement() {
        launchActivity(WebViewActivity.createFullIntent(this, AppConfig.USER_AGREEMENT_URL, "用户协议", false));
    }

    @OnClick(R.id.tvPrivacy)
    public void onClickPrivacy() {
        launchActivity(WebViewActivity.createFullIntent(this, AppConfig.PRIVACY_POLICY_URL, "隐私政策", false));
    }

    @OnClick(R.id.feedback)
    public void onClickFeedback() {
        AppUtils.openFeedback(false);
    }

    @OnClick(R.id.check_update)
    public void onClickCheckUpdate() {
        mPresenter.checkUpdate();
    }

    @OnClick(R.id.ly_about_share_app)
    public void onClickShare() {
        // Sends a market URI for the app's package, with its name, a bundled thumbnail and a fixed
        // description, straight to the WEIXIN platform.
        UMWeb web = new UMWeb("market://details?id=me.zrh.wool");
        web.setTitle(getString(R.string.app_name));
        web.setThumb(new UMImage(this, R.mipmap.ic_wool_logo_share));
        web.setDescription("化妆小样天天领\n麦当劳汉堡免费送\n汇聚全网超值活动");
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share();
    }

}
