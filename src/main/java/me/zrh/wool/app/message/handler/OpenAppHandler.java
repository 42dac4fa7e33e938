/*
 * Opens another installed app, or leads the user toward getting it. A Command must carry a package
 * name. If that package is installed, the handler either views the deep link, or copies the
 * clipboard text and starts the app's launcher entry. Otherwise it opens jumpUrl in
 * WebViewActivity or, without one, shows a confirm popup whose OK button opens a store page for
 * the package.
 */
package me.zrh.wool.app.message.handler;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.litesuits.common.utils.ClipboardUtil;
import com.litesuits.common.utils.PackageUtil;
import com.lxj.xpopup.XPopup;

import com.orhanobut.logger.Logger;

import me.zrh.wool.app.util.AppUtils;
import me.zrh.wool.app.message.MessageHandler;
import me.zrh.wool.mvp.ui.activity.WebViewActivity;
import me.zrh.wool.mvp.ui.dialog.ConfirmPopupView;

public class OpenAppHandler extends MessageHandler<OpenAppHandler.Command> {

    @Override
    protected void handleMessageImpl(FragmentActivity activity, Command command) {
        // A null or empty package name throws; when reached through MessageHandlerManager this
        // ends in the update toast.
        if (TextUtils.isEmpty(command.getPackageName())) {
            Logger.d("OpenAppHandler handleMessageImpl command.getPackageName() can not be empty!");
            throw new IllegalArgumentException("应用包名为空");
        }

        if (PackageUtil.isInsatalled(activity, command.getPackageName())) {
            //打开应用

            //打开应用详情页
            if(!TextUtils.isEmpty(command.getDeepLink())){
                // A deep link takes priority: on this branch no text is copied, the launcher
                // intent is not used, and the ACTION_VIEW intent is started without extra flags.
                Uri uri = Uri.parse(command.getDeepLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }else{
                //复制到剪切板
                if(TextUtils.isEmpty(command.getClipBoard())){
                    Logger.d("OpenAppHandler handleMessageImpl clipBoard is empty!");
                }else{
                    // The text is copied before the launch, so it is already on the clipboard when
                    // the target app opens. TaoKouLingHandler's commands take this path, since
                    // they set clipboard text and no deep link.
                    ClipboardUtil.copyToClipboardSupport(activity, command.getClipBoard());
                    Logger.d("OpenAppHandler handleMessageImpl clipBoard:%s");
                }
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(
                        command.getPackageName());
                // NEW_TASK with RESET_TASK_IF_NEEDED starts the app in its own task, as a launcher
                // tap would.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                activity.startActivity(intent);
            }
        } else {
            Logger.i("OpenAppHandler handleMessageImpl packageName:%s not Installed!", command.getPackageName());
            if (!TextUtils.isEmpty(command.getJumpUrl())) {
                // A jumpUrl wins over the store prompt, so an uninstalled app that has one never
                // shows the popup.
                activity.startActivity( WebViewActivity.createUrlIntent(activity, command.getJumpUrl()) );
            } else {
                Logger.d("OpenAppHandler handleMessageImpl getJumpUrl is empty!");

                ConfirmPopupView toastWithOnCLickOkListener = new ConfirmPopupView(activity);
                toastWithOnCLickOkListener.setOnClickOKListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.openAppMarket(activity, command.getPackageName());
                    }
                });

                // Example: name "淘宝" gives the title "淘宝未安装", while an empty name gives the
                // generic "应用未安装".
                String title = TextUtils.isEmpty(command.getName()) ? "应用未安装" : command.getName()+"未安装";

                toastWithOnCLickOkListener.setTitle(title);
                toastWithOnCLickOkListener.setContent("是否跳转到安装页面?");
                new XPopup.Builder(activity).asCustom(toastWithOnCLickOkListener).show();
            }

        }
    }

    /**
     * The payload type Gson fills by field name from the message content; any field missing from
     * the JSON stays null.
     */
    public static class Command {
        private String packageName;
        private String name;
        private String clipBoard;
        private String jumpUrl;
        //打开应用详情页的协议
        private String deepLink;

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setClipBoard(String clipBoard) {
            this.clipBoard = clipBoard;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getName() {
            return name;
        }

        public String getClipBoard() {
            return clipBoard;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setDeepLink(String deepLink) {
            this.deepLink = deepLink;
        }

        public String getDeepLink() {
            return deepLink;
        }
    }


}
