package com.mineren.nbjz.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.BaseAdapter;
import com.mineren.nbjz.adapter.RecyclerViewClickListener;

import java.util.ArrayList;

/**
 * Base list page, the fragment counterpart of BaseListActivity. Subclasses supply the adapter,
 * load the data and handle item clicks; this class sets up the list and pull-to-refresh. The
 * value a pager passes to newInstance (a type or a state) is in mType.
 */
public abstract class BaseListFragment<T> extends BaseFragment {

    private static final String TYPE = "TYPE";

    @BindView(R.id.rcv)
    XRecyclerView rcv;
    Unbinder unbinder;

    ArrayList<T> mList;
    BaseAdapter baseAdapter;
    LinearLayoutManager linearLayoutManager;
    String mType;
    /**
     * Pages count from 1. Refresh resets to 1.
     */
    int mCurPage = 1;

    static <F extends BaseListFragment> F withType(F fragment, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContainerView = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, mContainerView);
        mType = getArguments() == null ? null : getArguments().getString(TYPE);
        mList = new ArrayList<>();
        // The adapter must exist before initRcv, which attaches it and sets its click listener.
        initAdapter();
        initRcv();
        return mContainerView;
    }

    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    protected void initRcv() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager);
        // Load-more is off here; a subclass that pages turns it on after this method.
        rcv.setLoadingMoreEnabled(false);
        rcv.setPullRefreshEnabled(true);
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCurPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                if (isPage()) {
                    mCurPage = mCurPage + 1;
                    getData();
                } else {
                    rcv.loadMoreComplete();
                }
            }
        });
        rcv.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener(new RecyclerViewClickListener() {

            @Override
            public void onItemClick(int position) {
                Logger.d("onItemClick " + position);
                // Position 0 is the list's refresh header, so a reported 1 is mList.get(0).
                onAdapterClick(position - 1);
            }
        });
        getData();
    }

    /**
     * Ends the refresh (page 1) or the load-more (later pages) that the last getData started.
     */
    protected void loadComplete() {
        if (mCurPage == 1) {
            rcv.refreshComplete();
        } else {
            rcv.loadMoreComplete();
        }
    }

    /**
     * True while a next page can be loaded; off by default.
     */
    public boolean isPage() {
        return false;
    }

    public abstract void initAdapter();

    public abstract void getData();

    public abstract void onAdapterClick(int position);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
