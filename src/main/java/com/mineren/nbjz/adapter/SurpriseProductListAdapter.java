/*
 * Shows goods in adapter_surprise_product rows with title, price and a Glide-loaded image, and
 * reports row taps to a RecyclerViewClickListener. Each ProductListViewHolder caches its views and
 * forwards container taps to the listener it received at creation. The listener must be set before
 * rows are made.
 */
package com.mineren.nbjz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.Good;

import java.util.ArrayList;

public class SurpriseProductListAdapter extends BaseAdapter<Good> {
    RecyclerViewClickListener recyclerViewClickListener;

    public SurpriseProductListAdapter(Context context, ArrayList<Good> datas) {
        init(context, datas);
    }



    @Override
    protected RecyclerView.ViewHolder getViewHolder(View layoutView) {

        return new ProductListViewHolder(layoutView, recyclerViewClickListener);
    }

    public void setOnItemClickListener(RecyclerViewClickListener listener) {
        recyclerViewClickListener = listener;
    }

    @Override
    protected void bindView(BaseViewHolder baseHolder, final Good item) {
        ProductListViewHolder holder = (ProductListViewHolder) baseHolder;
        holder.tvNameAndSize.setText(item.getGoodsTitle());
        // Prefixing the empty string turns the price into a String, so the String form is what the
        // text view displays.
        holder.tvScore.setText(""+item.getGoodsPrice());
        // Loading on every bind keeps a recycled holder from showing the previous item's picture.
        Glide.with(mContext).load(item.getGoodsImg()).into(holder.ivProduct);
    }
    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        ImageView ivProduct;
        TextView tvNameAndSize;
        TextView tvScore;
        LinearLayout llContainer;
        RecyclerViewClickListener mRecyclerViewClickListener;


        /**
         * Caches the image, title and price views and registers the row container for taps.
         */
        public ProductListViewHolder(View itemView, RecyclerViewClickListener ecyclerViewClickListener) {
            super(itemView);
            ivProduct = itemView.findViewById(R.id.iv_product);
            tvNameAndSize = itemView.findViewById(R.id.tv_name_and_size);
            tvScore = itemView.findViewById(R.id.tv_score);
            llContainer = itemView.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);
            mRecyclerViewClickListener = ecyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.ll_container:
                    // A holder created while no listener was set keeps null, so its taps are
                    // ignored.
                    if (null != mRecyclerViewClickListener) {
                        mRecyclerViewClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_surprise_product;
    }
}
