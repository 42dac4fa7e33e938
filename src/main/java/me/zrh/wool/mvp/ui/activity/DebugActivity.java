/*
 * Builds a debug screen that lists test actions. initMenuItems fills menuItems, pairing each title
 * with a click listener. initData turns the titles into rows of a SimpleAdapter-backed ListView. A
 * row tap is routed back to the matching entry's listener by position, so the row order and the
 * menuItems order must stay the same. The actions show info dialogs, open links and other apps
 * through intents, feed sample messages to MessageHandlerManager, and raise a crash on purpose.
 */
package me.zrh.wool.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import lib.log.core.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zrh.wool.R;
import me.zrh.wool.app.message.MessageHandlerManager;
import me.zrh.wool.app.util.AppUtils;
import me.zrh.wool.app.util.SignatureUtils;
import me.zrh.wool.base.BaseActivity;
import me.zrh.wool.mvp.ui.dialog.OKPopupView;
import me.zrh.wool.mvp.ui.dialog.WeChatSmallAppStepPopupView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;

public class DebugActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView mListView;

    /**
     * Only initMenuItems fills this list. Its index order is the row order shown in the list, and
     * onItemClick indexes it directly by row position.
     */
    List<MenuItem> menuItems;

    private void addMenuItem(String title,View.OnClickListener clickListener){
        menuItems.add(new MenuItem(title, clickListener));
    }

    private void initMenuItems(){
        // The list is replaced on each call, so calling initMenuItems again drops the earlier
        // entries instead of duplicating them.
        menuItems = new ArrayList<>();
        addMenuItem("应用信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No locale or time zone is given, so the device defaults apply. The same constant
                // timestamp can therefore print different clock times on devices in different
                // zones.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The build time comes from a fixed millisecond constant, not from the package, so
                // it changes only when this literal changes.
                String buildDateStr = simpleDateFormat.format(new Date(1621695125755L));
                // String.concat throws NullPointerException on a null argument. Each utility call
                // here must therefore return a non-null string, or the click fails before the
                // dialog appears.
                String info = "版本名:".concat(DeviceUtils.getVersionName(DebugActivity.this)).concat("\n")
                        .concat("版本号:").concat(String.valueOf(DeviceUtils.getVersionCode(DebugActivity.this))).concat("\n")
                        .concat("渠道:").concat("HuaWei").concat("\n")
                        .concat("编译时间:").concat(buildDateStr).concat("\n")
                        .concat("签名SHA1:").concat(SignatureUtils.getSignatureSha1(DebugActivity.this)).concat("\n");
                OKPopupView okPopupView = new OKPopupView(DebugActivity.this);
                okPopupView.setTitle("应用信息");
                okPopupView.setContent(info);
                new XPopup.Builder(DebugActivity.this)
                        .asCustom(okPopupView)
                        .show();
            }
        });

        addMenuItem("打开美团 H5 短链接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri=Uri.parse("https://dpurl.cn/vjJ5kG5z");
                // ACTION_VIEW lets the system choose whichever installed handler claims the link.
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        addMenuItem("打开美团 deeplink 短链接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This custom-scheme URI carries a second short link in its url query parameter.
                // It opens only if some installed app registers the scheme.
                String uri="imeituan://www.meituan.com/web?lch=cps:waimai:3:YOUR_CPS_ID:1&url=https://dpurl.cn/DeJExGRz";
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                startActivity(intent);
            }
        });

        addMenuItem("打开美团 中间页唤起链接 短链接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri=Uri.parse("https://dpurl.cn/7gJ6kGaz");
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });

        addMenuItem("内部浏览器打开美团 中间页唤起链接 短链接", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same short link as the previous entry, but loads it through
                // WebViewActivity inside this app instead of an external handler.
                startActivity(WebViewActivity.createUrlIntent(DebugActivity.this,"https://dpurl.cn/7gJ6kGaz"));
            }
        });

        addMenuItem("模拟崩溃", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing in this listener or in onItemClick catches the exception, so it
                // propagates out of the click callback on the main thread.
                throw new IllegalArgumentException("模拟崩溃");
            }
        });

        addMenuItem("打开微信扫一扫", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                     // getLaunchIntentForPackage returns null when the package is not installed.
                     // The putExtra call then throws, and the catch below logs the error instead
                     // of crashing.
                     Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                     intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                    startActivity(intent);
                }catch (Exception e){
                    Logger.error(e);
                }
            }
        });

        addMenuItem("自定义OK对话框", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OKPopupView okPopupView = new OKPopupView(DebugActivity.this);
                okPopupView.setTitle("测试标题");
                okPopupView.setContent("即将跳转到淘宝!");
                new XPopup.Builder(DebugActivity.this)
                        .asCustom(okPopupView)
                        .show();
            }
        });

        addMenuItem("跳转到应用安装页面", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openAppMarket(DebugActivity.this,"com.tencent.qqgame.xq");
            }
        });

        addMenuItem("淘口令测试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feeds a hand-written JSON message with id and content fields into
                // MessageHandlerManager. This exercises its handling of that id without a real
                // incoming message.
                MessageHandlerManager.handleMessage(DebugActivity.this,"{\"id\":20,\"content\":\"3￥pJZPXYPwzE7£￥//\"}");
            }
        });

        addMenuItem("微信小程序指令", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same route as the previous entry, with a different id and an image URL
                // as the content.
                MessageHandlerManager.handleMessage(DebugActivity.this,"{\"id\":21,\"content\":\"https://mmbiz.qpic.cn/mmbiz_jpg/fcGB4Y9ZXmiaWRhW1qMdKJZF5zsMoLjvnozicX6Ovib7iaNM5zLaqbc7PHwKpNsZAOPTVxaqiaa5QkEicm9yA21gI4Wg/640?wx_fmt=jpeg&tp=webp&wxfrom=5&wx_lazy=1&wx_co=1\"}");
            }
        });

        addMenuItem("微信扫描引导弹窗", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeChatSmallAppStepPopupView stepPopupView = new WeChatSmallAppStepPopupView(DebugActivity.this);
                new XPopup.Builder(DebugActivity.this)
                        .setPopupCallback(new SimpleCallback() {
                            // consume the back press so the popup stays open
                            @Override
                            public boolean onBackPressed(BasePopupView popupView) {
                                return true;
                            }
                        })
                        .asCustom(stepPopupView)
                        .show();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_debug;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("调试页面");
        // The menu items must exist before the adapter data is built from them below.
        initMenuItems();
        //初始化listView
        List<Map<String,String>> mDataList = new ArrayList<>();
        // Each entry becomes a one-key map. Its "name" key matches the adapter's from-array, which
        // binds it to text1 of the built-in single-line row layout.
        for(MenuItem item : menuItems){
            Map<String, String> map = new HashMap<>();
            map.put("name", item.getTitle());
            mDataList.add(map);
        }
        SimpleAdapter adapter = new SimpleAdapter(
                this,
                mDataList,
                android.R.layout.simple_list_item_1,
                new String[] { "name" },
                new int[] { android.R.id.text1 }
        );
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries built with the title-only constructor have no listener, so this check
                // makes a tap on them do nothing.
                if(menuItems.get(position).getClickListener()!=null){
                    menuItems.get(position).getClickListener().onClick(view);
                }
            }
        });
    }

    /**
     * Left empty, so nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        
    }

    /**
     * Holds a title and an optional click listener. The listener stays null when only the title
     * constructor is used.
     */
    public class MenuItem {
        private String title;
        private android.view.View.OnClickListener clickListener;

        public MenuItem(String title){
            this.title = title;
        }
        public MenuItem(String title,View.OnClickListener clickListener){
            this.title = title;
            this.clickListener = clickListener;
        }

        public String getTitle() {
            return title;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }
}
