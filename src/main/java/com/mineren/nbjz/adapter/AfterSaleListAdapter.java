/*
 * Lists after-sale requests with a project number, a progress label and a problem description.
 * BaseAdapter inflates the row layout and calls getViewHolder, which passes the listener set at
 * that moment into the holder. Taps on the row container then report the adapter position to it.
 */
package com.mineren.nbjz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.AfterSale;

import java.util.ArrayList;

public class AfterSaleListAdapter extends BaseAdapter<AfterSale> {
    /**
     * Hides BaseAdapter's field. This class's override of setOnItemClickListener stores the
     * listener here, which is where getViewHolder reads it.
     */
    RecyclerViewClickListener recyclerViewClickListener;

    public AfterSaleListAdapter(Context context, ArrayList<AfterSale> list) {
        init(context, list);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ProductListViewHolder(view, recyclerViewClickListener);
    }

    @Override
    public void setOnItemClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    protected void bindView(BaseViewHolder holder, AfterSale data) {
        ProductListViewHolder viewHolder = (ProductListViewHolder) holder;
        viewHolder.tvNumber.setText("工程编号：" + data.getSaleNo());
        // Only status 1 reads as unprocessed; every other value, including unexpected ones, is
        // labelled finished.
        if (data.getAppStatus() == 1) {
            viewHolder.tvState.setText("当前进度：未处理");
        } else {
            viewHolder.tvState.setText("当前进度：已完成");
        }

        viewHolder.tvDesc.setText("问题描述：" + data.getAppDesc());
    }


    @Override
    protected int getItemViewId() {
        return R.layout.adapter_after_sale;
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        TextView tvNumber;
        TextView tvState;
        TextView tvDesc;
        LinearLayout llContainer;
        RecyclerViewClickListener mRecyclerViewClickListener;

        public ProductListViewHolder(View view, RecyclerViewClickListener recyclerViewClickListener) {
            super(view);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);
            this.mRecyclerViewClickListener = recyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {
            // Clicks from views other than the container, or with no listener set, are ignored.
            if (v.getId() == R.id.ll_container && mRecyclerViewClickListener != null) {
                mRecyclerViewClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
