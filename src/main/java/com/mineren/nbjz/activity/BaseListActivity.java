/*
 * Base for list screens backed by an XRecyclerView inside a shared layout. onCreate binds views,
 * creates mList, calls the subclass's initAdapter and then initRcv, which wires pull-to-refresh,
 * item clicks and an optional search box, and starts the first load. Subclasses supply getData,
 * which can read mCurPage and mStrSearch, and onAdapterClick; overriding isPage and isAddSearch
 * turns on page advancing and the search box. initAdapter must set baseAdapter, because initRcv
 * uses it right away.
 */
package com.mineren.nbjz.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.adapter.BaseAdapter;
import com.mineren.nbjz.adapter.RecyclerViewClickListener;
import com.mineren.nbjz.util.CommonFunction;

import java.util.ArrayList;

public abstract class BaseListActivity<T> extends BaseActivity {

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
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.ll_rcv_container)
    LinearLayout llRcvContainer;

    /**
     * List is created empty in onCreate before initAdapter runs, so a subclass's adapter can be
     * built on it.
     */
    ArrayList<T> mList;
    BaseAdapter baseAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Page counter starting at 1: refresh and search reset it to 1, and load-more adds one when
     * paging is on.
     */
    int mCurPage = 1;
    /**
     * Search text given to getData; null means no filter.
     */
    String mStrSearch = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        mList = new ArrayList<>();
        // Must come before initRcv, which sets baseAdapter on the list and calls
        // setOnItemClickListener on it.
        initAdapter();
        initRcv();
    }

    public abstract void initAdapter();

    protected void initRcv() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager);
        // Load-more is switched off here; even when turned on, onLoadMore only advances the page
        // if isPage() returns true.
        rcv.setLoadingMoreEnabled(false);
        rcv.setPullRefreshEnabled(true);
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over from the first page and keeps the current search text.
                mCurPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                if (isPage()) {
                    mCurPage = mCurPage + 1;
                    getData();
                }
            }
        });
        rcv.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener(new RecyclerViewClickListener() {

            @Override
            public void onItemClick(int position) {
                Logger.d("onItemClick " + position);
                // The adapter's position is reduced by one before onAdapterClick, so a reported
                // position of 3 arrives as 2.
                onAdapterClick(position - 1);
            }
        });
        if (isAddSearch()){
            View view = LayoutInflater.from(BaseListActivity.this).inflate(R.layout.project_select_search, null);
            // Index 1 places the search bar as the container's second child, after its first
            // child.
            llRcvContainer.addView(view, 1);
            EditText editText = (EditText) view.findViewById(R.id.et_search);
            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    // The keyboard's search action comes without a key event; a hardware Enter comes
                    // as a key down and a key up, and only the down starts a search.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH
                            || (actionId == EditorInfo.IME_NULL && event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {
                        // An empty box clears the filter, so searching with nothing typed reloads
                        // the unfiltered list from page 1.
                        if (TextUtils.isEmpty(textView.getText())) {
                            mStrSearch = null;
                        } else {
                            mStrSearch = textView.getText().toString();
                        }
                        CommonFunction.hideKeyboard(BaseListActivity.this);
                        mCurPage = 1;
                        getData();
                    }
                    // Returning false lets the editor's default action handling run as well.
                    return false;
                }
            });
        }
        // Initial load runs when the screen is created, after the adapter, listeners and optional
        // search bar are set up.
        getData();
    }

    /**
     * Default disables page advancing; subclasses with paged data override it to return true.
     */
    public boolean isPage() {
        return false;
    }

    /**
     * Default shows no search bar; subclasses override it to add one.
     */
    public boolean isAddSearch() {
        return false;
    }

    /**
     * Called for the first load, on refresh, on search and on load-more; it should read mCurPage
     * and mStrSearch.
     */
    public abstract void getData();

    public abstract void onAdapterClick(int position);

}
