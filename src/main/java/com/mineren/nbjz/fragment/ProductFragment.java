/*
 * Shows a product list screen that filters by brand and reloads on pull-to-refresh. The fragment
 * registers with EventBus for its whole lifetime, which is longer than its view's lifetime. A
 * brand-filter event therefore stores the brand id and, only while a view exists, sets the title
 * and requests the list. The request runs on the io scheduler, and its results are delivered on
 * the main thread. There they replace the contents of the single list that the adapter reads. Four
 * category rows and the top-right filter icon open other activities instead of changing this list.
 */
package com.mineren.nbjz.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.activity.ProductDetailActivity;
import com.mineren.nbjz.activity.ProductFilterActivity;
import com.mineren.nbjz.activity.ProductListActivity;
import com.mineren.nbjz.adapter.ProductListAdapter;
import com.mineren.nbjz.adapter.RecyclerViewClickListener;
import com.mineren.nbjz.event.BrandFilterEvent;
import com.mineren.nbjz.model.base.Product;
import com.mineren.nbjz.network.ApiFactory;
import com.mineren.nbjz.network.MyObserver;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductFragment extends BaseFragment {
    Unbinder unbinder;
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
    @BindView(R.id.frame_empty)
    FrameLayout frameEmpty;
    @BindView(R.id.rl_ln)
    RelativeLayout rlLn;
    @BindView(R.id.rl_xf)
    RelativeLayout rlXf;
    @BindView(R.id.rl_js)
    RelativeLayout rlJs;
    @BindView(R.id.rl_jj)
    RelativeLayout rlJj;
    @BindView(R.id.ll_product_list)
    LinearLayout llProductList;
    /**
     * Created once in onCreate and handed to the adapter in initRcv. Results must be copied into
     * this same instance, because assigning a new list would leave the adapter showing the old
     * one.
     */
    ArrayList<Product> mProducts;
    LinearLayoutManager linearLayoutManager;
    ProductListAdapter productListAdapter;
    /**
     * Null until the first BrandFilterEvent arrives, so earlier requests pass null for the brand.
     * Each later event overwrites it.
     */
    String brand = null;

    public static ProductFragment newInstance() {
        ProductFragment fragment = new ProductFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProducts = new ArrayList<>();
        // Registration happens here rather than in onCreateView, so events can arrive while there
        // is no view. onEvent has to guard for that case, and onDestroy is the matching
        // unregister.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(BrandFilterEvent event) {
        // The id is turned into a string by concatenation, so an id of 12 is sent as "12".
        this.brand = event.brandListBean.getId() + "";
        // Without a view only the brand is kept, for the next load.
        if (getView() == null) {
            return;
        }
        tvTopTitle.setText(event.brandListBean.getBrandName());
        getProductList();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContainerView = inflater.inflate(R.layout.fragment_product, null);
        unbinder = ButterKnife.bind(this, mContainerView);

        // No request is made here. The list stays empty until the user pulls to refresh or a brand
        // event arrives while the view exists.
        tvTopTitle.setText("产品");
        ivTopRight.setImageResource(R.mipmap.product_filter);
        initRcv();
        return mContainerView;
    }

    @OnClick({R.id.iv_top_right})
    public void onFilter() {
        ProductFilterActivity.open(mContext);
    }

    @OnClick({R.id.rl_ln, R.id.rl_xf, R.id.rl_js, R.id.rl_jj})
    public void onProductChoose(View v) {
        // These defaults match the first case, so an id outside the four rows would still open the
        // first category.
        String type = "1";
        String title = "冷暖产品";
        switch (v.getId()) {
            case R.id.rl_ln:
                type = "1";
                title = "冷暖产品";
                break;
            case R.id.rl_xf:
                type = "2";
                title = "新风产品";
                break;
            case R.id.rl_js:
                type = "3";
                title = "净水产品";
                break;
            case R.id.rl_jj:
                type = "4";
                title = "智能家居产品";
                break;
        }
        ProductListActivity.open(mContext, title, type);
    }

    /**
     * Builds one request for the current brand and hands the subscription to addSubscription.
     * Successful results overwrite the list. A completed or failed stream ends the refresh
     * animation.
     */
    private void getProductList() {
        addSubscription(ApiFactory.getXynSingleton().getProductList("1",
                brand,
                null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Product>>() {
                    @Override
                    public void onSuccess(ArrayList<Product> list) {
                        super.onSuccess(list);
                        // Shows either the empty frame or the list. The category section is hidden
                        // in both branches, so after any successful load it stays hidden until the
                        // view is created again.
                        if (list.size() == 0) {
                            frameEmpty.setVisibility(View.VISIBLE);
                            rcv.setVisibility(View.GONE);
                            llProductList.setVisibility(View.GONE);
                        } else {
                            frameEmpty.setVisibility(View.GONE);
                            rcv.setVisibility(View.VISIBLE);
                            llProductList.setVisibility(View.GONE);
                        }
                        // The list is cleared and refilled in place, then the adapter is told that
                        // all rows changed. It does not compute a diff.
                        mProducts.clear();
                        mProducts.addAll(list);
                        productListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Stops the pull-to-refresh indicator when the stream completes; onError
                        // stops it when the request fails.
                        rcv.refreshComplete();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rcv.refreshComplete();
                    }
                }));
    }

    private void initRcv() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager);
        productListAdapter = new ProductListAdapter(mContext, mProducts);
        rcv.setAdapter(productListAdapter);
        productListAdapter.setOnItemClickListener(new RecyclerViewClickListener() {
            @Override
            public void onItemClick(int rawIndex) {
                Logger.d("onItemClick " + rawIndex);
                // The click index is one higher than the list position (for example, 1 selects
                // mProducts.get(0)), which is why one is subtracted before the lookup.
                ProductDetailActivity.open(mContext, mProducts.get(rawIndex - 1));
            }
        });
        rcv.setRefreshProgressStyle(ProgressStyle.SysProgress);
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getProductList();
            }

            @Override
            public void onLoadMore() {
                // Paging is not implemented, so a load-more gesture only ends its own indicator.
                rcv.loadMoreComplete();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the view is torn down. Any later use of them before
        // onCreateView runs again would dereference null.
        unbinder.unbind();
    }

}
