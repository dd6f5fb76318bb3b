/*
 * Lists products with a title, a description and a picture loaded by Glide, through the
 * BaseAdapter hooks for layout, holder creation and binding. The holder reports taps on its
 * container to the listener set through setOnItemClickListener. Since the listener is handed over
 * when a holder is built, it has to be set before rows are created.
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
import com.mineren.nbjz.model.base.Product;

import java.util.ArrayList;

public class ProductListAdapter extends BaseAdapter<Product> {
    RecyclerViewClickListener recyclerViewClickListener;

    public ProductListAdapter(Context context, ArrayList<Product> list) {
        init(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View convertView) {
        return new ProductListViewHolder(convertView, recyclerViewClickListener);
    }

    @Override
    public void setOnItemClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_product_list;
    }

    @Override
    protected void bindView(BaseViewHolder holder, Product item) {
        // The cast holds because getViewHolder here only builds ProductListViewHolder.
        final ProductListViewHolder mHolder = (ProductListViewHolder) holder;

        mHolder.tvName.setText(item.getProTitle());
        mHolder.tvIntro.setText(item.getProDesc());
        // Each bind starts a new load into the reused ImageView, which replaces any load still
        // running for the previous product.
        Glide.with(mContext).load(item.getProImg()).into(mHolder.ivProduct);
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        LinearLayout llContainer;
        TextView tvName;
        TextView tvIntro;
        ImageView ivProduct;

        RecyclerViewClickListener mRecyclerViewClickListener;

        /**
         * The views are looked up once here, so binding a recycled row does no findViewById calls.
         */
        public ProductListViewHolder(View convertView, RecyclerViewClickListener recyclerViewClickListener) {
            super(convertView);
            this.ivProduct = (ImageView) convertView.findViewById(R.id.iv_product);
            this.tvIntro = (TextView) convertView.findViewById(R.id.tv_intro);
            this.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            this.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);

            mRecyclerViewClickListener = recyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {
            // Passes the position the row has at tap time, so callers can index their list with
            // it, after checking it is not NO_POSITION (-1).
            if (v.getId() == R.id.ll_container && mRecyclerViewClickListener != null) {
                mRecyclerViewClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
