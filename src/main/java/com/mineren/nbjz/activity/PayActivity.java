/*
 * Checkout screen that charges an order through WeChat Pay, Alipay or a third server-side route,
 * chosen by the user from three options. open() passes the price and order id as intent extras;
 * onCreate reads them and registers with WeChat and the default EventBus. onPay records the chosen
 * method and onBtnPay dispatches to one request method. Each request sends the stored user id and
 * token with the order id on an io thread and handles the reply on the main thread. Success is
 * reported by posting PaySuccessEvent, and the Alipay and third routes also finish the activity.
 */
package com.mineren.nbjz.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.event.PayResultEvent;
import com.mineren.nbjz.event.PaySuccessEvent;
import com.mineren.nbjz.model.base.PayResult;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObjectObserver;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.MyToast;
import com.mineren.nbjz.util.PreferencesUtils;
import com.mineren.nbjz.util.WxConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayActivity extends BaseActivity {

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
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_pay_wx)
    ImageView ivPayWx;
    @BindView(R.id.ll_pay_wx)
    LinearLayout llPayWx;
    @BindView(R.id.iv_pay_ali)
    ImageView ivPayAli;
    @BindView(R.id.ll_pay_ali)
    LinearLayout llPayAli;
    @BindView(R.id.iv_pay_union)
    ImageView ivPayUnion;
    @BindView(R.id.ll_pay_union)
    LinearLayout llPayUnion;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Both come from intent extras in onCreate; if an extra is missing the value is null, and the
     * price line then reads "需支付：null".
     */
    String orderId;
    String totalPrice;

    /**
     * Payment method codes held in mCurPay; PAY_OTHER is chosen by the union row and sends the
     * request through pointPay.
     */
    private static final int PAY_WX = 1;
    private static final int PAY_ALI = 2;
    private static final int PAY_OTHER = 3;
    /**
     * 当前选中的支付方式
     */
    private int mCurPay = PAY_WX;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        //注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        // These extra keys must match the ones written by open().
        orderId = getIntent().getStringExtra("order_id");
        totalPrice = getIntent().getStringExtra("total_price");
        tvPrice.setText("需支付：" + totalPrice);
        tvTopTitle.setText("支付收银台");
        ivTopBack.setVisibility(View.VISIBLE);
        // Pairs with the unregister in onDestroy; without it the bus would keep a reference to a
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(PayResultEvent event) {
        if (event.isSuccess) {
            MyToast.showMsg(this, "支付成功");
            EventBus.getDefault().post(new PaySuccessEvent());
        } else {
            MyToast.showMsg(this, "支付失败");
        }
    }


    @OnClick({R.id.iv_pay_wx, R.id.ll_pay_wx, R.id.iv_pay_ali, R.id.ll_pay_ali, R.id.iv_pay_union, R.id.ll_pay_union})
    public void onPay(View view) {
        // Icon and row ids map to the same method, so tapping either selects it. Each case sets
        // all three checkbox images so exactly one shows as checked: for example, tapping
        // ll_pay_ali sets mCurPay to PAY_ALI and unchecks the WeChat and union icons.
        switch (view.getId()) {
            case R.id.iv_pay_wx:
            case R.id.ll_pay_wx:
                mCurPay = PAY_WX;
                ivPayAli.setImageResource(R.mipmap.ic_cb_unchecked);
                ivPayWx.setImageResource(R.mipmap.ic_cb_checked);
                ivPayUnion.setImageResource(R.mipmap.ic_cb_unchecked);
                break;
            case R.id.iv_pay_ali:
            case R.id.ll_pay_ali:
                mCurPay = PAY_ALI;
                ivPayAli.setImageResource(R.mipmap.ic_cb_checked);
                ivPayWx.setImageResource(R.mipmap.ic_cb_unchecked);
                ivPayUnion.setImageResource(R.mipmap.ic_cb_unchecked);
                break;
            case R.id.iv_pay_union:
            case R.id.ll_pay_union:
                mCurPay = PAY_OTHER;
                ivPayAli.setImageResource(R.mipmap.ic_cb_unchecked);
                ivPayWx.setImageResource(R.mipmap.ic_cb_unchecked);
                ivPayUnion.setImageResource(R.mipmap.ic_cb_checked);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_pay)
    public void onBtnPay() {
        // Any other mCurPay value sends no request. The field starts as PAY_WX, so pressing pay
        // without choosing uses WeChat.
        if (mCurPay == PAY_WX) {
            requestWxPay();
        } else if (mCurPay == PAY_ALI) {
            requestAliPay();
        } else if (mCurPay == PAY_OTHER) {
            requestOtherPay();
        }
    }

    /**
     * 其他支付
     */
    private void requestOtherPay() {
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) lets the
        // callbacks update views and show toasts directly.
        Subscription subscription = ApiFactory.getXynSingleton().pointPay("1", PreferencesUtils.getPreferences(this, "UserId"), PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base handling, only a malformed-JSON reply gets a failure
                        // toast from this override; other errors get none here.
                        if (e instanceof JsonSyntaxException) {
                            MyToast.showMsg(PayActivity.this, "支付失败");
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Posting before finish() lets other subscribers react to the completed
                        // payment while this screen closes.
                        EventBus.getDefault().post(new PaySuccessEvent());
                        MyToast.showMsg(PayActivity.this, "支付成功");
                        finish();
                    }

                    @Override
                    public void onFail(int type, String msg) {
                        super.onFail(type, msg);
                        MyToast.showMsg(PayActivity.this, msg);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 阿里支付
     */
    private void requestAliPay() {
        Subscription subscription = ApiFactory.getXynSingleton().aliPay("1", PreferencesUtils.getPreferences(this, "UserId"), PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof JsonSyntaxException) {
                            MyToast.showMsg(PayActivity.this, "获取订单号失败");
                        }
                    }

                    @Override
                    public void onSuccess(final String prepayId) {
                        super.onSuccess(prepayId);
                        Logger.d("支付宝订单id是" + prepayId);
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(PayActivity.this);
                                // payV2 blocks until the Alipay flow ends, so it runs on a new
                                // thread; the second argument asks the SDK to show its loading
                                // indicator.
                                Map<String, String> result = alipay.payV2(prepayId, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // The worker thread cannot touch views, so it sends the result map
                                // to mHandler, which handles it on the main thread. The what value
                                // must equal the case checked there.
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void onFail(int type, String msg) {
                        super.onFail(type, msg);
                        MyToast.showMsg(PayActivity.this, msg);
                    }
                });
        addSubscription(subscription);

    }

    /**
     * SDK_PAY_FLAG links the worker thread's message to the matching case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the SDK's result map; the status string decides the outcome, and on
                    // failure the SDK's memo text is shown to the user.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToast.showMsg(PayActivity.this, "支付成功: ");
                        EventBus.getDefault().post(new PaySuccessEvent());
                        finish();
                    } else {
                        MyToast.showMsg(PayActivity.this, payResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 微信支付
     */
    private void requestWxPay() {
        Subscription subscription = ApiFactory.getXynSingleton().wxPay("1", PreferencesUtils.getPreferences(this, "UserId"), PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof JsonSyntaxException) {
                            MyToast.showMsg(PayActivity.this, "获取订单号失败");
                        }
                    }

                    @Override
                    public void onSuccess(String prepayId) {
                        super.onSuccess(prepayId);
                        Logger.d("微信订单id是" + prepayId);
                        // Hands the prepay id to WxConfig to open WeChat. The screen stays open
                        // and this callback does no success handling, so any result has to arrive
                        // later, such as through onEvent.
                        WxConfig.wxPay(PayActivity.this, prepayId);
                    }

                    @Override
                    public void onFail(int type, String msg) {
                        super.onFail(type, msg);
                        MyToast.showMsg(PayActivity.this, msg);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Launcher for callers. Both arguments are Strings, so the order (price, then order id) is not
     * checked by the compiler and must not be swapped.
     */
    public static void open(Context context, String total_price, String orderId) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("total_price", total_price);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }


}
