/*
 * Feedback screen where the user enters a name, contact details and a suggestion, then submits
 * them to the server through ApiFactory's singleton. onCreate sets the layout, binds the annotated
 * fields and sets up the top bar. A tap on the container hides the keyboard. A tap on commit
 * checks the three inputs and, if none is empty, sends the request. On success it shows a toast
 * and closes the screen.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mineren.nbjz.R;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.CommonFunction;
import com.mineren.nbjz.util.MyToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * The binding requires all six top-bar fields, so the layout must contain each of them even
     * though only back and title are used here.
     */
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // hierarchy and would otherwise be missing.
        ButterKnife.bind(this);
        tvTopTitle.setText("意见反馈");
        ivTopBack.setVisibility(View.VISIBLE);
    }

    /**
     * 收起键盘
     */
    @OnClick(R.id.ll_container)
    public void onContainer() {
        CommonFunction.hideKeyboard(this);
    }

    /**
     * 提交意见反馈
     */
    @OnClick(R.id.tv_commit)
    public void setFeedback() {
        // The checks run in order: name, contact, content. The first empty one shows a toast and
        // returns before any request is made. Whitespace-only text passes, because isEmpty checks
        // only the length.
        if (TextUtils.isEmpty(etUsername.getText().toString())) {
            MyToast.showMsg(this, "请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            MyToast.showMsg(this, "请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            MyToast.showMsg(this, "请输入您的建议");
            return;
        }
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // so onSuccess can show a toast and call finish.
        addSubscription(ApiFactory.getXynSingleton().setFeedback("1", etUsername.getText().toString(), etTel.getText().toString(), etContent.getText().toString(), "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess( s);
                        MyToast.showMsg(FeedBackActivity.this, "反馈成功");
                        // The screen closes only on success. On failure or error the inputs stay
                        // in place so the user can submit again.
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msgBody) {
                        // Both failure paths add nothing and leave all handling to MyObserver.
                        super.onFail( code, msgBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError( e);
                    }
                }));
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }
}
