/*
 * Shows a guide dialog from the dialog_privacy_agreement layout that cannot be cancelled, and
 * reports its closing through EventBus. The OK click dismisses the dialog and posts the string
 * "ok" tagged PERMISSION_GUIDE_DIALOG_CLOSE, so subscribers on that tag learn that it closed.
 */
package me.zrh.wool.mvp.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;

import me.zrh.wool.R;
import me.zrh.wool.base.SafeDialogFragment;

import org.simple.eventbus.EventBus;

public class PermissionGuideDialogFragment extends SafeDialogFragment {

    public static PermissionGuideDialogFragment newInstance() {
        PermissionGuideDialogFragment fragment = new PermissionGuideDialogFragment();
        return fragment;
    }

    @BindView(R.id.tv_content)
    TextView mTextView;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_privacy_agreement, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Turning off cancel stops back presses and outside taps from closing the dialog, so the
        // user leaves through tv_ok and the close event gets posted.
        setCancelable(false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @OnClick(R.id.tv_ok)
    public void onClickOK() {
        dismissAllowingStateLoss();
        EventBus.getDefault().post("ok", "PERMISSION_GUIDE_DIALOG_CLOSE");
    }

}
