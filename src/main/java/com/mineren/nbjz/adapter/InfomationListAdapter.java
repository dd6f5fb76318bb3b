/*
 * Lists information items, each with a title, a description and an image loaded by Glide, through
 * the same BaseAdapter hooks as the other list adapters. A tap on a row's container is passed as
 * the row position to the listener set through setOnItemClickListener. Because each holder keeps
 * the listener it got when built, the listener should be set before the list is shown.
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
import com.mineren.nbjz.model.base.Information;

import java.util.ArrayList;

public class InfomationListAdapter extends BaseAdapter<Information> {
    RecyclerViewClickListener recyclerViewClickListener;

    public InfomationListAdapter(Context context, ArrayList<Information> list) {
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
        return R.layout.home_information_item;
    }

    @Override
    protected void bindView(BaseViewHolder holder, Information item) {
        final ProductListViewHolder mHolder = (ProductListViewHolder) holder;

        mHolder.tvTitle.setText(item.getNewsTitle());
        mHolder.tvContent.setText(item.getNewsDesc());
        // Glide cancels any earlier request on the same ImageView before starting this one, so a
        // recycled row does not end up with the previous item's image.
        Glide.with(mContext).load(item.getNewsImg()).into(mHolder.ivInfo);
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        LinearLayout llContainer;
        TextView tvTitle;
        TextView tvContent;
        ImageView ivInfo;

        RecyclerViewClickListener mRecyclerViewClickListener;

        /**
         * Child views are looked up once per holder, so binding only sets values. The listener
         * sits on the container, so a tap anywhere in the row counts.
         */
        public ProductListViewHolder(View convertView, RecyclerViewClickListener recyclerViewClickListener) {
            super(convertView);
            this.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            this.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            this.ivInfo = (ImageView) convertView.findViewById(R.id.iv_info);
            this.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);

            mRecyclerViewClickListener = recyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {
            // The id check ignores clicks from other views, and the null check lets the list work
            // with no listener set.
            if (v.getId() == R.id.ll_container && mRecyclerViewClickListener != null) {
                mRecyclerViewClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
