/*
 * Collects feedback text and a contact from two fields and asks the presenter to submit them when
 * the submit view is tapped. Empty content stops the submit with a toast, while the contact may be
 * blank. The observer from getFeedbackObserver shows a loading indicator on subscribe and hides it
 * in onEnd. On a value it shows a success toast and closes the screen; on an error it shows a
 * failure toast.
 */
package me.zrh.wool.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.zrh.wool.R;
import me.zrh.wool.base.BaseActivity;
import me.zrh.wool.base.BaseObserver;
import me.zrh.wool.di.component.DaggerFeedbackComponent;
import me.zrh.wool.contract.FeedbackContract;
import me.zrh.wool.mvp.model.entity.FeedBackEntity;
import me.zrh.wool.mvp.presenter.FeedbackPresenter;

import com.jess.arms.di.component.AppComponent;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.FeedbackView {

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.et_contact)
    EditText mEtContact;

    /**
     * Shows a toast and returns null when the content is empty, which the caller treats as "do not
     * submit". The contact is passed through unchecked, even when blank.
     */
    private FeedBackEntity collectFeedback(){
        String content = mEtContent.getText().toString();
        String contact = mEtContact.getText().toString();
        if(TextUtils.isEmpty(content)){
            Toast.makeText(this, "请输入反馈内容!", Toast.LENGTH_LONG).show();
            return null;
        }
        FeedBackEntity feedback = new FeedBackEntity();
        feedback.setContent(content);
        feedback.setContact(contact);
        return feedback;
    }

    public static Intent newIntent(Context context){
        return new Intent(context,FeedbackActivity.class);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("意见反馈");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as its view and injects this activity's
        // fields.
        DaggerFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public Observer<FeedBackEntity> getFeedbackObserver() {
        return new BaseObserver<FeedBackEntity>(){
            @Override
            public void onNext(FeedBackEntity value) {
                // Each super call keeps BaseObserver's own handling of the event before the
                // screen-specific reaction runs.
                super.onNext(value);
                Toast toast = Toast.makeText(FeedbackActivity.this, "提交成功!", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // The screen closes right after the toast is shown. A toast is not tied to the
                // activity window, so the message stays visible after the activity goes away.
                FeedbackActivity.this.killMyself();
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Removes the loading indicator that onSubscribe showed.
                FeedbackActivity.this.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Toast.makeText(FeedbackActivity.this, "提交失败,请检查网络!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                FeedbackActivity.this.showLoading();
            }
        };
    }

    @OnClick(R.id.tv_submit)
    public void onClickSubmit(){
        FeedBackEntity feedBackEntity = collectFeedback();
        // A null result means validation failed and the toast has already been shown, so nothing
        // is sent.
        if(feedBackEntity==null){
            return;
        }
        mPresenter.submitFeedback(feedBackEntity);
    }
}
