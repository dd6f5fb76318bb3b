/*
 * Binds a list of Recommend records into adapter_recommend rows showing each customer's phone,
 * name and bind time, and reports row taps. getViewHolder builds a ProductListViewHolder and
 * bindView fills its cached text views for one item. Each holder forwards taps on its ll_container
 * view to the RecyclerViewClickListener it was given when it was built. setOnItemClickListener
 * therefore has to run before rows are first created, because holders built earlier keep the
 * listener, or null, they started with.
 */
package com.mineren.nbjz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.Recommend;

import java.util.ArrayList;

public class RecommendListAdapter extends BaseAdapter<Recommend> {
    /**
     * Stays null until setOnItemClickListener runs, and is read only when a new holder is built.
     */
    RecyclerViewClickListener recyclerViewClickListener;

    public RecommendListAdapter(Context context, ArrayList<Recommend> datas) {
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
    protected void bindView(BaseViewHolder baseHolder, final Recommend item) {
        // The cast holds because getViewHolder in this adapter creates only ProductListViewHolder
        // instances.
        ProductListViewHolder holder = (ProductListViewHolder) baseHolder;
        holder.tvTel.setText(item.getCustomerPhone());
        holder.tvName.setText(item.getCustomerName());
        holder.tvDate.setText(item.getBandTime());
    }
    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        TextView tvTel;
        TextView tvName;
        TextView tvDate;
        LinearLayout llContainer;
        RecyclerViewClickListener mRecyclerViewClickListener;


        /**
         * Finds the row's child views once so every later bind reuses them, and makes the whole
         * row container the tap target.
         */
        public ProductListViewHolder(View itemView, RecyclerViewClickListener ecyclerViewClickListener) {
            super(itemView);
            tvTel = itemView.findViewById(R.id.tv_tel);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            llContainer = itemView.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);
            mRecyclerViewClickListener = ecyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.ll_container:
                    // A holder built before any listener was set holds null, and its taps are
                    // dropped here.
                    if (null != mRecyclerViewClickListener) {
                        mRecyclerViewClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_recommend;
    }
}
