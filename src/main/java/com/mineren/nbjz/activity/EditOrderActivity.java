/*
 * Builds an order form for one good: it shows the item, its price in points and/or money, the
 * amount to pay and a delivery address, then creates the order on the server and hands the result
 * to PayActivity. The good, unit price, points, quantity and price type come from the intent that
 * open writes. The address block is first filled from the server's address list, using the default
 * entry, and later from an AddressEvent when the user picks one. AddressRefreshEvent reloads the
 * list, and PaySuccessEvent closes the screen. mAddressId and mNeedPay, set along the way, are
 * what onPay sends and passes on.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.event.AddressEvent;
import com.mineren.nbjz.event.AddressRefreshEvent;
import com.mineren.nbjz.event.PaySuccessEvent;
import com.mineren.nbjz.model.base.Address;
import com.mineren.nbjz.model.base.Good;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObjectObserver;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.MyToast;
import com.mineren.nbjz.util.PreferencesUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditOrderActivity extends BaseActivity {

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
    @BindView(R.id.tv_address_user)
    TextView tvAddressUser;
    @BindView(R.id.tv_address_tel)
    TextView tvAddressTel;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.ll_address_empty)
    LinearLayout llAddressEmpty;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    Good mGood;
    public static final String GOOD = "GOOD";
    public static final String SCORE = "SCORE";
    public static final String NUMBER = "NUMBER";
    public static final String PRICE = "PRICE";
    public static final String PRICE_TYPE = "PRICE_TYPE";
    /**
     * Raw string extras: mScore is parsed as an int and mPrice as a BigDecimal, so each must be
     * numeric whenever it is non-empty.
     */
    String mScore;
    String mPrice;
    String mPriceType;
    /**
     * Falls back to 1 when the NUMBER extra is absent.
     */
    int mGoodNumber = 1;
    /**
     * Id of the address on screen. It stays null until the list has a default entry or an
     * AddressEvent arrives, and getOrderId sends it as it is.
     */
    String mAddressId;
    String mTotalPrice;
    /**
     * True only when addresses exist but none is the default; it decides whether the empty-address
     * row opens the selection list or the add form.
     */
    boolean mHasAddress = false;
    /**
     * Display text of the total, built in onCreate and handed to PayActivity.
     */
    String mNeedPay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("填写订单");

        mGood = getIntent().getParcelableExtra(GOOD);
        mPrice = getIntent().getStringExtra(PRICE);
        mScore = getIntent().getStringExtra(SCORE);
        mGoodNumber = getIntent().getIntExtra(NUMBER, 1);
        mPriceType = getIntent().getStringExtra(PRICE_TYPE);

        Glide.with(this).load(mGood.getGoodsImg()).into(ivGood);
        tvGoodName.setText(mGood.getGoodsTitle());
        tvGoodNum.setText("x" + mGoodNumber);
        // Computed even when the display skips the price; an empty or missing price counts as 0.
        mTotalPrice = "" + (TextUtils.isEmpty(mPrice) ? 0.0 : new BigDecimal(mPrice).multiply(new BigDecimal(mGoodNumber)).doubleValue());
        StringBuilder priceBuilder = new StringBuilder();
        StringBuilder payBuilder = new StringBuilder();
        // Example: score 100, price 29.5 and quantity 2 give 100积分+29.5人民币 per unit and
        // 200积分+¥59.0 to pay. A score of 0 or a price of 0.00 drops that part and the +, and if
        // both are dropped both texts are empty.
        if (!TextUtils.isEmpty(mScore) && !mScore.equals("0")) {
            priceBuilder.append(mScore + "积分");
            // Points are totalled with int arithmetic on the parsed score.
            payBuilder.append(Integer.parseInt(mScore) * mGoodNumber + "积分");
        }
        // The price counts as zero only when it is exactly the text 0.00.
        if (!TextUtils.isEmpty(mPrice) && !mPrice.equals("0.00")) {
            if (!TextUtils.isEmpty(mScore) && !mScore.equals("0")) {
                priceBuilder.append("+");
                payBuilder.append("+");
            }
            priceBuilder.append(mPrice + "人民币");
            payBuilder.append("¥" + mTotalPrice);
        }

        mNeedPay = payBuilder.toString();
        tvGoodPrice.setText(priceBuilder.toString());
        tvPayMoney.setText(mNeedPay);

        // Sends the address request before registering with EventBus; its result arrives later on
        // the main thread.
        getAddressList();
        // Registered here and unregistered in onDestroy, so the three onEvent methods fire only
        // while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.ll_address_empty)
    public void onAddAddress() {
        // When addresses exist but none is the default, the user picks one from the list; when
        // there are none, the add form opens.
        if (mHasAddress) {
            AddressListActivity.open(this, AddressListActivity.MODE_SELECT);
        } else {
            AddAddressActivity.open(this, false, null);
        }
    }

    @OnClick(R.id.ll_address)
    public void onSelectAddress() {
        AddressListActivity.open(this, AddressListActivity.MODE_SELECT);
    }

    @Subscribe
    public void onEvent(AddressRefreshEvent addressRefreshEvent) {
        getAddressList();
    }

    @Subscribe
    public void onEvent(PaySuccessEvent paySuccessEvent) {
        finish();
    }

    @Subscribe
    public void onEvent(AddressEvent addressEvent) {
        llAddress.setVisibility(View.VISIBLE);
        llAddressEmpty.setVisibility(View.GONE);
        Address address = addressEvent.address;
        tvAddressUser.setText(address.getContactName());
        tvAddressTel.setText(address.getContactPhone());
        tvAddressDetail.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress());
        mAddressId = address.getId();
    }


    /**
     * 获取地址列表
     */
    private void getAddressList() {
        // Requests the list with the stored UserId and LOCAL_TOKEN preferences; the call runs on
        // the io scheduler and the callback on the main thread.
        addSubscription(ApiFactory.getXynSingleton()
                .getAddressList("1",
                        PreferencesUtils.getPreferences(this, "UserId"),
                        PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Address>>() {
                    @Override
                    public void onSuccess(ArrayList<Address> list) {
                        super.onSuccess(list);
                        // For a non-empty list, shows the first entry whose isDefault is 1. If no
                        // entry has it, the empty-address row stays visible and mHasAddress
                        // becomes true.
                        if (list.size() != 0) {
                            llAddress.setVisibility(View.VISIBLE);
                            llAddressEmpty.setVisibility(View.GONE);
                            boolean find = false;
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getIsDefault() == 1) {
                                    Address address = list.get(i);
                                    tvAddressUser.setText(address.getContactName());
                                    tvAddressTel.setText(address.getContactPhone());
                                    tvAddressDetail.setText(address.getProvince() + address.getCity() + address.getDistrict() + address.getAddress());
                                    mAddressId = address.getId();
                                    find = true;
                                    break;
                                }
                            }
                            if (!find) {
                                mHasAddress = true;
                                llAddressEmpty.setVisibility(View.VISIBLE);
                                llAddress.setVisibility(View.GONE);
                            }
                        } else {
                            // For an empty list, the empty-address row leads to the add-address
                            // form.
                            mHasAddress = false;
                            llAddressEmpty.setVisibility(View.VISIBLE);
                            llAddress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    @OnClick(R.id.tv_pay)
    public void onPay() {
        getOrderId();
    }


    private void getOrderId() {
        // Sends the good id and quantity as strings, together with mAddressId (which may be null)
        // and mPriceType; on success the server returns the new order id.
        addSubscription(ApiFactory.getXynSingleton()
                .createOrder("1",
                        "" + mGood.getId(),
                        "" + mGoodNumber,
                        mAddressId, null,
                        PreferencesUtils.getPreferences(this, "UserId"),
                        PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"),
                        mPriceType
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<String>() {
                    @Override
                    public void onSuccess(String orderId) {
                        super.onSuccess(orderId);
                        Logger.d("orderId is  " + orderId);
                        Logger.d("mTotalPrice is  " + mTotalPrice);
                        // PayActivity receives the display text mNeedPay, not mTotalPrice.
                        PayActivity.open(EditOrderActivity.this, mNeedPay, orderId);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // A refusal from the server is shown with the server's own message, while
                        // onError does only the base handling.
                        MyToast.showMsg(EditOrderActivity.this,message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );
    }

    /**
     * Entry point: the keys match those onCreate reads, and good goes in as a Parcelable, which is
     * what getParcelableExtra expects.
     */
    public static void open(Context context, Good good, String score, String price, String priceType,int number) {
        Intent intent = new Intent(context, EditOrderActivity.class);
        intent.putExtra(GOOD, good);
        intent.putExtra(SCORE, score);
        intent.putExtra(PRICE, price);
        intent.putExtra(NUMBER, number);
        intent.putExtra(PRICE_TYPE, priceType);
        context.startActivity(intent);
    }
}
