/*
 * Pages through the user's points orders for one state, requesting PAGE_LIMIT per page, adding
 * rows as the list reaches its end and replacing them on refresh. mCurPage, set by the base class
 * listener, picks the page to request and decides whether loadComplete ends a refresh or a
 * load-more. mLastPage comes from each response, and isPage uses it to decide whether another page
 * exists. A PaySuccessEvent and a successful cancel both restart from page 1.
 */
package com.mineren.nbjz.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mineren.nbjz.activity.PayActivity;
import com.mineren.nbjz.adapter.RecyclerViewOrderClickListener;
import com.mineren.nbjz.adapter.ScoreOrderListAdapter;
import com.mineren.nbjz.event.PaySuccessEvent;
import com.mineren.nbjz.model.base.ScoreOrder;
import com.mineren.nbjz.model.base.ScoreOrderItem;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObjectObserver;
import com.mineren.nbjz.util.MyToast;
import com.mineren.nbjz.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One page of score orders by state: "0" unpaid, "1" to ship, "2" shipped, "3" done. Unpaid rows
 * can be paid (PayActivity) or cancelled. Pages of PAGE_LIMIT load as the list reaches its end.
 */
public class ScoreOrderListFragment extends BaseListFragment<ScoreOrderItem> {

    /**
     * Sent as the page size with each request; the API takes it as a string.
     */
    private static final String PAGE_LIMIT = "10";
    /**
     * The server's last page; 0 until the first page arrives.
     */
    int mLastPage = 0;

    public static ScoreOrderListFragment newInstance(String state) {
        // The state becomes mType, which filters the query and is also handed to the adapter.
        return withType(new ScoreOrderListFragment(), state);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered with each new view and unregistered in onDestroyView, so the pair stays
        // balanced when the view is recreated.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * A paid order leaves the unpaid list, so every state reloads from page 1.
     */
    @Subscribe
    public void onEvent(PaySuccessEvent event) {
        // Resetting the page also makes onSuccess clear the old rows and makes loadComplete end a
        // refresh.
        mCurPage = 1;
        getData();
    }

    @Override
    public void initAdapter() {
        ScoreOrderListAdapter adapter = new ScoreOrderListAdapter(mContext, mList);
        adapter.setState(mType);
        // Set before the first layout, since holders take the listener when they are created.
        // Positions count the refresh header, so a reported 1 is mList.get(0).
        adapter.setOnItemClickListener(new RecyclerViewOrderClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onPay(int position) {
                // Order buttons report adapter positions that include the refresh header, so one
                // is subtracted here, unlike onAdapterClick, which gets the position already
                // shifted.
                ScoreOrderItem item = mList.get(position - 1);
                // Passes the order's total price and id to the payment screen.
                PayActivity.open(mContext, item.getTotal_price(), item.getOrder_id());
            }

            @Override
            public void onCancel(int position) {
                cancelOrder(mList.get(position - 1).getOrder_id());
            }
        });
        baseAdapter = adapter;
    }

    @Override
    protected void initRcv() {
        super.initRcv();
        // The base method turns load-more off, so enabling it after super keeps it on for this
        // paged list.
        rcv.setLoadingMoreEnabled(true);
    }

    @Override
    public boolean isPage() {
        // Example: with a last page of 3, pages 1 and 2 allow another load; on page 3 the base
        // listener just ends the load-more. Before any response mLastPage is 0, so nothing loads
        // past page 1.
        return mCurPage < mLastPage;
    }

    @Override
    public void onAdapterClick(int position) {
    }

    @Override
    public void getData() {
        // The current page goes out as a string, together with the state and PAGE_LIMIT.
        addSubscription(ApiFactory.getXynSingleton().getIntegralOrder("1",
                PreferencesUtils.getPreferences(mContext, "UserId"),
                PreferencesUtils.getPreferences(mContext, "LOCAL_TOKEN"),
                mType, "" + mCurPage, PAGE_LIMIT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<ScoreOrder>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        loadComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadComplete();
                    }

                    @Override
                    public void onSuccess(ScoreOrder scoreOrder) {
                        super.onSuccess(scoreOrder);
                        // Page 1 replaces the rows, later pages add to them.
                        if (mCurPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(scoreOrder.getData());
                        // Taken from each response, so isPage follows the latest page count.
                        mLastPage = scoreOrder.getLast_page();
                        baseAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * Cancels one order by id. On success the list reloads from page 1 so the cancelled order's
     * new state shows; on failure the server's message appears as a toast.
     */
    private void cancelOrder(String orderId) {
        addSubscription(ApiFactory.getXynSingleton().cancelOrder("1",
                PreferencesUtils.getPreferences(mContext, "UserId"),
                PreferencesUtils.getPreferences(mContext, "LOCAL_TOKEN"),
                orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObjectObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        mCurPage = 1;
                        getData();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(mContext, msg);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super, which clears requests and unbinds rcv, stops a late event
        // from starting a reload into a torn-down view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
