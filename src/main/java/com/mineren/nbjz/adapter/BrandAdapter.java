/*
 * Lists brands by name, one row per Brand, and reports taps on a row's container to a click
 * listener with the holder's adapter position. The listener is read when getViewHolder builds each
 * holder, so it has to be set before rows are created.
 */
package com.mineren.nbjz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.Brand;

import java.util.ArrayList;

public class BrandAdapter extends BaseAdapter<Brand> {
    /**
     * Hides BaseAdapter's field; the setOnItemClickListener here overrides the base one and writes
     * to this field.
     */
    RecyclerViewClickListener recyclerViewClickListener;

    public BrandAdapter(Context context, ArrayList<Brand> list) {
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
    protected void bindView(BaseViewHolder holder, Brand brand) {
        ProductListViewHolder viewHolder = (ProductListViewHolder) holder;
        // Only the brand's system name is written into the row.
        viewHolder.tvName.setText(brand.getSysName());
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_brand;
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        TextView tvContent;
        TextView tvName;
        TextView tvDate;
        LinearLayout llContainer;
        RecyclerViewClickListener mRecyclerViewClickListener;

        public ProductListViewHolder(View view, RecyclerViewClickListener recyclerViewClickListener) {
            super(view);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
            // Each holder registers itself as the container's click handler once, at creation, and
            // keeps reporting its current adapter position as rows are reused.
            llContainer.setOnClickListener(this);
            this.mRecyclerViewClickListener = recyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_container && mRecyclerViewClickListener != null) {
                mRecyclerViewClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
