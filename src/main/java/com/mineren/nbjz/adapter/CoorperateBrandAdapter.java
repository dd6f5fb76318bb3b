/*
 * Lists the brand entries of a SystemDetail, each row showing the brand name and its image loaded
 * by Glide. BaseAdapter inflates the row and calls getViewHolder, which captures the current click
 * listener. A tap on the row container sends the holder's adapter position to that listener, so
 * setOnItemClickListener needs to be called before the RecyclerView creates rows.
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
import com.mineren.nbjz.model.base.SystemDetail;

import java.util.ArrayList;

public class CoorperateBrandAdapter extends BaseAdapter<SystemDetail.BrandListBean> {
    /**
     * Hides BaseAdapter's field of the same name; this is the one the overriding setter fills and
     * getViewHolder reads.
     */
    RecyclerViewClickListener recyclerViewClickListener;

    public CoorperateBrandAdapter(Context context, ArrayList<SystemDetail.BrandListBean> list) {
        init(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ProductListViewHolder(view, recyclerViewClickListener);
    }

    public void setOnItemClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    protected void bindView(BaseViewHolder holder, SystemDetail.BrandListBean data) {
        ProductListViewHolder viewHolder = (ProductListViewHolder) holder;
        viewHolder.tvName.setText(data.getBrandName());
        // The image comes from the brand's image value; Glide fetches it asynchronously and sets
        // it when ready.
        Glide.with(mContext).load(data.getBrandImg()).into(viewHolder.ivBrand);
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_cooperate_brand;
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        TextView tvName;
        ImageView ivBrand;
        LinearLayout llContainer;
        RecyclerViewClickListener mRecyclerViewClickListener;

        public ProductListViewHolder(View view, RecyclerViewClickListener recyclerViewClickListener) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivBrand = (ImageView) view.findViewById(R.id.iv_brand);
            llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);
            this.mRecyclerViewClickListener = recyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks from any other view and does nothing without a listener.
            if (v.getId() == R.id.ll_container && mRecyclerViewClickListener != null) {
                mRecyclerViewClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
