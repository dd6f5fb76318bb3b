/*
 * Lists products from the server, filtered first by the value passed in as SYSTEM and, once one is
 * chosen on the filter screen, by brand. An empty-state view is shown when nothing comes back.
 * onCreate registers with EventBus, sets up the pull-to-refresh list and starts the first request;
 * pull-to-refresh and each BrandFilterEvent repeat the same request. Each success replaces the
 * whole list, so there is one page and load-more ends immediately. Tapping an item opens
 * ProductDetailActivity with that product.
 */
package com.mineren.nbjz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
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

public class ProductListActivity extends BaseActivity {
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

    /**
     * Null until a brand is chosen; once set, it stays for the life of the Activity and overrides
     * system.
     */
    String brand = null;

    LinearLayoutManager linearLayoutManager;
    // 产品的集合
    ArrayList<Product> mProducts;

    String mTitle = "";
    /**
     * Filter value from the SYSTEM extra; null when the extra is absent.
     */
    String system = null;
    //    列表适配器
    ProductListAdapter productListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mProducts = new ArrayList<>();

        system = getIntent().getStringExtra("SYSTEM");
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        mTitle = getIntent().getStringExtra("TITLE");
        tvTopTitle.setText(mTitle);
        ivTopRight.setImageResource(R.mipmap.product_filter);
        ivTopBack.setVisibility(View.VISIBLE);
        // Registered before the first request so that a BrandFilterEvent posted while
        // ProductFilterActivity is open reaches this screen; undone in onDestroy.
        EventBus.getDefault().register(this);
        initRcv();
        getProductList();
    }

    @OnClick(R.id.iv_top_right)
    public void onFilter() {
        ProductFilterActivity.open(this);
    }

    private void getProductList() {
        // A chosen brand clears system for good, so this request and every later one filter by
        // brand only; for example, after a brand with id 7 is picked, the call becomes
        // getProductList("1", "7", null).
        if (brand != null) {
            system = null;
        }
        addSubscription(ApiFactory.getXynSingleton().getProductList("1", brand, system).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Product>>() {
                    @Override
                    public void onSuccess(ArrayList<Product> products) {
                        super.onSuccess(products);
                        // An empty result swaps the list for frameEmpty and a non-empty one swaps
                        // back, so a refresh can move between the two states.
                        if (products.size() == 0) {
                            frameEmpty.setVisibility(View.VISIBLE);
                            rcv.setVisibility(View.GONE);
                        } else {
                            frameEmpty.setVisibility(View.GONE);
                            rcv.setVisibility(View.VISIBLE);
                        }

                        // Clearing before adding makes each response replace the list, so
                        // refreshes and brand changes never duplicate rows.
                        mProducts.clear();
                        mProducts.addAll(products);
                        productListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // Only code 500 shows the empty view; other failure codes leave the
                        // current list visible.
                        if (code == 500) {
                            frameEmpty.setVisibility(View.VISIBLE);
                            rcv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Stops the refresh indicator; RxJava calls onCompleted only when the
                        // stream ends without error, and onError otherwise.
                        rcv.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rcv.refreshComplete();
                    }
                }));
    }

    private void initRcv() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager);
        productListAdapter = new ProductListAdapter(this, mProducts);
        rcv.setAdapter(productListAdapter);

        productListAdapter.setOnItemClickListener(new RecyclerViewClickListener() {
            @Override
            public void onItemClick(int position) {
                Logger.d("onItemClick " + position);
                // The reported position is one more than the index in mProducts, so position 1
                // opens mProducts.get(0).
                ProductDetailActivity.open(ProductListActivity.this, mProducts.get(position - 1));
            }
        });
        rcv.setRefreshProgressStyle(ProgressStyle.SysProgress);
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the same request with the current brand or system filter.
                getProductList();
            }

            @Override
            public void onLoadMore() {
                // No further page is requested; the load-more indicator is closed at once.
                rcv.loadMoreComplete();
            }
        });
    }

    @Subscribe
    public void onEvent(BrandFilterEvent event) {
        // The brand id, as a string, becomes the brand filter, and the title switches to the brand
        // name before the list reloads.
        brand = event.brandListBean.getId() + "";
        tvTopTitle.setText(event.brandListBean.getBrandName());
        getProductList();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * onCreate reads these extras: TITLE sets the header text and SYSTEM sets the initial filter.
     */
    public static void open(Context context, String title, String system) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("SYSTEM", system);
        context.startActivity(intent);
    }
}
