/*
 * Shows a full-screen consent prompt whose text comes from AgreementSpanBuilder. Two links in the
 * text open the privacy policy and the user agreement in WebViewActivity. Back does nothing, so
 * the screen is left only through the buttons. Cancel exits the app through AppManager. OK closes
 * the screen, stores ALLOW_AGREEMENT as true in Hawk and posts this activity on the event bus
 * under that tag. No component is injected.
 */
package me.zrh.wool.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.integration.AppManager;
import com.jess.arms.di.component.AppComponent;

import com.orhanobut.logger.Logger;
import com.orhanobut.hawk.Hawk;

import me.zrh.common.CommonComponent;
import me.zrh.wool.R;
import me.zrh.wool.app.AppConfig;
import me.zrh.wool.app.util.AgreementSpanBuilder;
import me.zrh.wool.base.BaseActivity;

import org.simple.eventbus.EventBus;

public class AgreementActivity extends BaseActivity implements CommonComponent {

    @BindView(R.id.tv_content)
    TextView mTextView;

    public static Intent getAgreementIntent(Context context) {
        return new Intent(context, AgreementActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to be called before content is added to the window, so it runs
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Opens the user agreement with a titled WebViewActivity intent; the span reacts to taps only
     * because initData installs LinkMovementMethod.
     */
    ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = WebViewActivity.createTitledIntent(AgreementActivity.this, AppConfig.USER_AGREEMENT_URL,
                    "用户服务协议");
            startActivity(intent);
        }
    };

    ClickableSpan privacySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = WebViewActivity.createTitledIntent(AgreementActivity.this, AppConfig.PRIVACY_POLICY_URL, "隐私政策");
            startActivity(intent);
        }
    };


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.d("initData");

        // Each color and clickable call applies to the text appended just before it. As a result,
        // the two titled links get colorPrimary and a tap handler, while the surrounding text
        // stays black.
        SpannableStringBuilder content =
                AgreementSpanBuilder.create(this, "感谢您信任并使用活动之家!\n" +
                        "\n" +
                        "我们将依据")
                        .baseColor(ContextCompat.getColor(this, R.color.white))
                        .color(ContextCompat.getColor(this, R.color.black))

                        .append("《隐私政策》")
                        .color(ContextCompat.getColor(this, R.color.colorPrimary))
                        .clickable(privacySpan)

                        .append("和")
                        .color(ContextCompat.getColor(this, R.color.black))

                        .append("《用户服务协议》")
                        .color(ContextCompat.getColor(this, R.color.colorPrimary))
                        .clickable(userAgreementSpan)
                        .append("来帮助您了解我们在收集、使用、存储和共享您个人信息的情况以及您享有的相关权利。\n" +
                                "\n" +
                                "在您使用活动之家相关服务时,我们将收集您的设备信息、操作日志及浏览记录等信息。\n" +
                                "\n" +
                                "在您使用活动之家的下载、分享、意见反馈、参与第三方活动等功能时,我们需要获取您手机的,设备权限、相机权限、相册权限、位置权限等信息。\n")
                        .color(ContextCompat.getColor(this, R.color.black))
                        .build();
        mTextView.setText(content);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, and
        // the two links would not respond.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick(R.id.tv_cancel)
    public void onClickCancel(){
        // Ends the whole app through AppManager, not just this screen.
        AppManager.getAppManager().appExit();
    }

    @OnClick(R.id.tv_ok)
    public void onClickOK(){
        // Closes first, then records consent in Hawk and posts the event; subscribers to
        // ALLOW_AGREEMENT receive this activity as the event object.
        finish();
        Hawk.put("ALLOW_AGREEMENT",true);
        EventBus.getDefault().post(this,"ALLOW_AGREEMENT");
    }
}
