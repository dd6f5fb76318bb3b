/*
 * Screen listing the user's saved addresses, used both to manage them and, in select mode, to pick
 * one for another screen. onCreate builds the RecyclerView over mAddresses, loads the list from
 * the server and registers for AddressRefreshEvent, which triggers a fresh load after an address
 * is added, changed or deleted. Row callbacks open the edit screen, send delete or set-default
 * requests, or in select mode post the chosen address as an AddressEvent and close. Adapter
 * positions are one greater than list indexes throughout.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.AddressListAdapter;
import com.mineren.nbjz.adapter.AddressRecyclerViewClickListener;
import com.mineren.nbjz.event.AddressEvent;
import com.mineren.nbjz.event.AddressRefreshEvent;
import com.mineren.nbjz.model.base.Address;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObjectObserver;
import com.mineren.nbjz.network.MyObserver;
import com.mineren.nbjz.util.MyToast;
import com.mineren.nbjz.util.PreferencesUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListActivity extends BaseActivity {


    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    LinearLayoutManager linearLayoutManager;
    AddressListAdapter addressListAdapter;

    /**
     * Passed to the adapter in initRcv; getAddressList clears and refills this same list object
     * rather than replacing it, then notifies the adapter.
     */
    ArrayList<Address> mAddresses;

    /**
     * In MODE_SELECT a row tap returns that address; the mode comes from the "mode" extra set by
     * open().
     */
    public final static int MODE_NORMAL = 0;
    public final static int MODE_SELECT = 1;
    int mode = MODE_NORMAL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("我的地址");
        tvTopRight.setText("添加地址");

        // Must exist before initRcv hands it to the adapter.
        mAddresses = new ArrayList<>();

        mode = getIntent().getIntExtra("mode",MODE_NORMAL);

        initRcv();

        getAddressList();
        // Paired with the unregister in onDestroy, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(AddressRefreshEvent event) {
        getAddressList(); //刷新列表
    }
    /**
     * Opens the form in add mode; this list refreshes through AddressRefreshEvent when that form
     * saves.
     */
    @OnClick(R.id.tv_top_right)
    public void onAddAddress() {
        AddAddressActivity.open(this, false, null);
    }

    /**
     * Each load replaces the whole list with the server's copy; failures and errors go only to the
     * base observer and leave the current rows as they are.
     */
    private void getAddressList() {
        addSubscription(ApiFactory.getXynSingleton().getAddressList("1", PreferencesUtils.getPreferences(this, "UserId")
                , PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Address>>() {
                    @Override
                    public void onSuccess(ArrayList<Address> list) {
                        super.onSuccess(list);

                        mAddresses.clear();
                        mAddresses.addAll(list);
                        addressListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        super.onFail(errorCode, errorMessage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    private void initRcv() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rcv.setLayoutManager(linearLayoutManager);

        addressListAdapter = new AddressListAdapter(this, mAddresses);
        rcv.setAdapter(addressListAdapter);
        addressListAdapter.setOnItemClickListener(new AddressRecyclerViewClickListener() {

            @Override
            public void onItemClick(int position) {
                Logger.d("onItemClick " + position);
                if(mode == MODE_SELECT){
                    // The waiting screen receives the address through AddressEvent, and this
                    // screen closes.
                    EventBus.getDefault().post(new AddressEvent(mAddresses.get(position-1)));
                    finish();
                }
            }

            @Override
            public void onEditClick(int position) {
                AddAddressActivity.open(AddressListActivity.this, true, mAddresses.get(position-1));
            }

            @Override
            public void onDeleteClick(int position) {
                // The id is read before the entry is removed below. The removal happens at once,
                // without waiting for the server's reply; the lists reload after that reply.
                requestDeleteAddress(mAddresses.get(position-1).getId());
                mAddresses.remove(position - 1);
            }

            @Override
            public void onDefaultClick(int position) {
                // Only the server is told here; mAddresses is not changed.
                requestDefaultAddress(mAddresses.get(position-1).getId());
            }

        });

        addressListAdapter.notifyDataSetChanged();

    }

    private void requestDeleteAddress(String addressId) {

        addSubscription(ApiFactory.getXynSingleton().deleteAddress("1", PreferencesUtils.getPreferences(this, "UserId")
                , PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"), addressId).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<String>() {
                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);
                        // A JsonSyntaxException means the reply could not be parsed and gets its
                        // own message; any other error is reported as a network problem.
                        if (e instanceof JsonSyntaxException) {
                            Logger.d("onError jsonException");
                            MyToast.showMsg(AddressListActivity.this, "参数错误，请检查后重试");
                        } else {
                            MyToast.showMsg(AddressListActivity.this, "请检查网络状态");
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Redraws the rows after the local removal in onDeleteClick; the posted
                        // event then also reloads this list from the server.
                        addressListAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new AddressRefreshEvent()); //其他页面刷新
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        super.onFail(errorCode, errorMessage);

                        MyToast.showMsg(AddressListActivity.this, errorMessage);
                    }
                }));
    }

    private void requestDefaultAddress(String addressId) {

        addSubscription(ApiFactory.getXynSingleton().defaultAddress("1", PreferencesUtils.getPreferences(this, "UserId")
                , PreferencesUtils.getPreferences(this, "LOCAL_TOKEN"), addressId).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<String>() {
                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);
                        if (e instanceof JsonSyntaxException) {
                            Logger.d("onError jsonException");
                            MyToast.showMsg(AddressListActivity.this, "参数错误，请检查后重试");
                        } else {
                            MyToast.showMsg(AddressListActivity.this, "请检查网络状态");
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Only redraws the current rows; mAddresses is not reloaded, so the marked
                        // default changes on screen only after a later load.
                        addressListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        super.onFail(errorCode, errorMessage);

                        MyToast.showMsg(AddressListActivity.this, errorMessage);
                    }
                }));
    }


    /**
     * Pass MODE_NORMAL to manage addresses or MODE_SELECT to pick one.
     */
    public static void open(Context context, int mode) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }
}
