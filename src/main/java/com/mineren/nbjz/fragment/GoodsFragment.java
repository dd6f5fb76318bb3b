/*
 * Shows the points-shop goods in a refreshable list under its own title bar and turns a tap into a
 * one-piece order paid in points. It reuses BaseListFragment's setup with a different layout and
 * loads the whole list in one request, without paging.
 */
package com.mineren.nbjz.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.EditOrderActivity;
import com.mineren.nbjz.adapter.SurpriseProductListAdapter;
import com.mineren.nbjz.model.base.Good;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Goods tab: the goods to exchange for points; a tap opens the order form for one of that good.
 */
public class GoodsFragment extends BaseListFragment<Good> {

    /**
     * Goods are priced in points only, so the order's pay type is "1" (points).
     */
    private static final String PAY_TYPE = "1";

    public static GoodsFragment newInstance() {
        // No arguments are set, so mType stays null; getData does not use it.
        return new GoodsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base call inflates fragment_goods, binds rcv, builds the adapter and starts the
        // first load, all before the title is set.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_top_title)).setText("积分商城");
        return view;
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold rcv for the binding and tv_top_title for onCreateView, or view
        // setup fails.
        return R.layout.fragment_goods;
    }

    @Override
    public void initAdapter() {
        baseAdapter = new SurpriseProductListAdapter(mContext, mList);
    }

    @Override
    public void onAdapterClick(int position) {
        // Position is already shifted past the refresh header, so it indexes mList directly.
        Good good = mList.get(position);
        // The adapter shows goodsPrice as the good's score: the order costs that many points and
        // no money ("0.00"), one piece.
        EditOrderActivity.open(mContext, good, "" + good.getGoodsPrice(), "0.00", PAY_TYPE, 1);
    }

    @Override
    public void getData() {
        // The whole list comes back at once, so load-more stays off as in the base class.
        addSubscription(ApiFactory.getXynSingleton().getGoodsList("1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Good>>() {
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
                    public void onSuccess(ArrayList<Good> list) {
                        super.onSuccess(list);
                        // Each success replaces the goods on show.
                        mList.clear();
                        mList.addAll(list);
                        baseAdapter.notifyDataSetChanged();
                    }
                }));
    }
}
