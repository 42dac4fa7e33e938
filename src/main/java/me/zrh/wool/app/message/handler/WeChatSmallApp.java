/*
 * Saves an image from a URL into the device gallery, then sends the user to the app with package
 * com.tencent.mm. handleMessageImpl first makes sure storage write permission is held, asking for
 * it at runtime when needed, and then shows a loading popup and starts a Glide download. When the
 * file arrives it is copied into the image cache directory, inserted into MediaStore and announced
 * to the media scanner. Then either that app is launched directly or a step guide is shown first.
 * The loading popup lives in a field and is dismissed on both success and failure.
 */
package me.zrh.wool.app.message.handler;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.integration.AppManager;
import com.litesuits.common.io.FileUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import me.zrh.wool.app.util.CacheUtils;
import me.zrh.wool.app.message.MessageHandler;
import me.zrh.wool.base.BaseObserver;
import me.zrh.wool.mvp.ui.dialog.WeChatSmallAppStepPopupView;

public class WeChatSmallApp extends MessageHandler<String> {

    /**
     * There is one loading popup per handler instance, created lazily by showDialog and reused on
     * later calls.
     */
    BasePopupView mBasePopupView;

    @Override
    protected void handleMessageImpl(FragmentActivity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.d("WeChatSmallApp command can not be empty!");
            throw new IllegalArgumentException("小程序图片url为空");
        }
        Logger.i("url:%s",url);

        // Below M, permissions are granted at install time, so the check is skipped there and the
        // save starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {

            new RxPermissions(activity)
                    .request("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<Boolean>() {

                        @Override
                        public void onNext(Boolean granted) {
                            super.onNext(granted);

                            // A denial only shows a toast, and nothing is downloaded.
                            if (granted) {
                                showDialog();
                                saveImgToLocal(activity, url);
                            } else {
                                Toast.makeText(activity, "请开启存储权限!", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            // Returning here means the save runs only from onNext after the request; the two calls
            // below cover the case where permission is already held.
            return;
        }

        showDialog();
        saveImgToLocal(activity, url);
    }

    private void hideDialog() {
        if(mBasePopupView != null) {
            mBasePopupView.dismiss();
        }
    }

    private void showDialog() {
        // The popup is built on AppManager's top activity rather than the passed activity; later
        // calls only reshow it if it is hidden.
        if (mBasePopupView == null) {
            mBasePopupView = new XPopup.Builder(AppManager.getAppManager().getTopActivity())
                    .asLoading("正在保存图片...");
            mBasePopupView
                    .show();
        } else if (!mBasePopupView.isShow()) {
            mBasePopupView.show();
        }
    }

    private void saveImgToLocal(final Context context, String imgUrl) {
        // downloadOnly with preload fetches the image to a File in Glide's cache without
        // displaying it, and the listener below receives the outcome.
        Glide.with(context)
                .downloadOnly()
                .load(imgUrl)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        Logger.d("onLoadFailed");
                        hideDialog();
                        Toast.makeText(context, "图片保存失败!", Toast.LENGTH_LONG).show();
                        // Returning false lets Glide continue its normal failure handling after
                        // the toast.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        Logger.d("onResourceReady");
                        try {
                            saveToAlbum(context, resource);

                            // The guide flag starts out false, so the first success shows the step
                            // popup. Tapping its OK stores true, and later saves open the app
                            // directly. Closing the guide without OK leaves the flag false, so it
                            // shows again next time.
                            if (Hawk.get("SHOW_WE_CHAT_GUIDE_DIALOG", false)) {
                                goWeChatScanPage(context);
                            } else {
                                WeChatSmallAppStepPopupView weChatSmallAppStepPopupView = new WeChatSmallAppStepPopupView(context);

                                weChatSmallAppStepPopupView.setOnCLickOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Hawk.put("SHOW_WE_CHAT_GUIDE_DIALOG", true);
                                        goWeChatScanPage(context);
                                    }
                                });
                                new XPopup.Builder(context).asCustom(weChatSmallAppStepPopupView).show();
                            }
                        } catch (Exception e) {
                            Logger.d(e);
                            Toast.makeText(context, "图片保存失败!", Toast.LENGTH_LONG).show();
                        }finally {
                            // The loading popup is hidden whether saving succeeded or threw; the
                            // step popup shown above is separate and stays.
                            hideDialog();
                        }
                        return false;
                    }
                })
                .preload();
    }

    private void goWeChatScanPage(Context context) {
        Toast.makeText(context, "正在打开微信...", Toast.LENGTH_SHORT).show();

        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        // A missing launch intent means the package is not installed or has no launcher entry, so
        // the method toasts and stops.
        if (intent == null) {
            Toast.makeText(context, "微信未安装", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        // The intent is started through AppManager rather than the passed context.
        AppManager.getAppManager().startActivity(intent);
    }

    private void saveToAlbum(Context context, File resource) throws IOException {

        // The name is the current time in milliseconds plus ".jpg"; for example, 123456 gives
        // "123456.jpg".
        String fileName = String.valueOf(System.currentTimeMillis()).concat(".").concat("jpg");

        File cacheDir = CacheUtils.getImageCacheDir(context);

        // forceMkdir creates the cache directory and any missing parents; the copy then gives the
        // gallery insert a file outside Glide's cache. An IOException here is caught in
        // onResourceReady, which shows the failure toast.
        FileUtils.forceMkdir(cacheDir);

        File fileCopy = new File(cacheDir, fileName);
        FileUtils.copyFile(resource, fileCopy);
        MediaStore.Images.Media.insertImage(context.getContentResolver(), fileCopy.getAbsolutePath(), fileName, null);
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileCopy.getAbsolutePath())));

        Logger.d("图片保存到相册成功");
    }


}
