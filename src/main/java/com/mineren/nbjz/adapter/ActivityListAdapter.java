/*
 * Shows office activities in a RecyclerView, one row each with title, description, quota, period
 * and deadline text, plus the activity image loaded by Glide. BaseAdapter inflates the row and
 * calls getViewHolder, which hands the click listener set at that moment to the new holder.
 * bindView then fills that holder from one OfficeActivity. Taps on a row's container report the
 * holder's adapter position to that listener, so setOnItemClickListener has to be called before
 * rows are created for clicks to reach it.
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
import com.mineren.nbjz.model.base.OfficeActivity;

import java.util.ArrayList;

public class ActivityListAdapter extends BaseAdapter<OfficeActivity> {
    /**
     * Hides BaseAdapter's field of the same name. It is read only when a holder is built, so
     * holders created earlier keep whatever listener was set at that time.
     */
    RecyclerViewClickListener recyclerViewClickListener;

    public ActivityListAdapter(Context context, ArrayList<OfficeActivity> list) {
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
    protected void bindView(BaseViewHolder holder, OfficeActivity data) {
        ProductListViewHolder viewHolder = (ProductListViewHolder) holder;
        viewHolder.tvTitle.setText(data.getAcName());
        viewHolder.tvDesc.setText(data.getAcDesc());
        // Remaining places are the maximum minus the current count; for example, a maximum of 50
        // with 12 joined shows 50 and 38.
        viewHolder.tvJoinNumber.setText("活动名额：" + data.getAcMaxnum() + "  剩余：" + (data.getAcMaxnum() - data.getAcNownum()));
        viewHolder.tvDuration.setText("开始时间： " + data.getBeginTime() + " 至 " + data.getEndTime());
        viewHolder.tvEndTime.setText("截止时间：" + data.getEndTime());
        // Glide loads the image asynchronously into the row's ImageView, and a recycled holder's
        // new request replaces the earlier one on that view.
        Glide.with(mContext).load(data.getImgUrl()).into(viewHolder.ivActivity);
    }


    @Override
    protected int getItemViewId() {
        return R.layout.adapter_official_activity;
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        ImageView ivActivity;
        TextView tvJoin;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvJoinNumber;
        TextView tvDuration;
        TextView tvEndTime;
        LinearLayout llContainer;
        RecyclerViewClickListener mRecyclerViewClickListener;

        public ProductListViewHolder(View view, RecyclerViewClickListener recyclerViewClickListener) {
            super(view);
            ivActivity = (ImageView) view.findViewById(R.id.iv_activity);
            tvJoin = (TextView) view.findViewById(R.id.tv_join);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            tvJoinNumber = (TextView) view.findViewById(R.id.tv_join_number);
            tvDuration = (TextView) view.findViewById(R.id.tv_duration);
            tvEndTime = (TextView) view.findViewById(R.id.tv_endtime);
            llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);
            this.mRecyclerViewClickListener = recyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {
            // Only the container's clicks are wired up, and a missing listener makes the tap do
            // nothing.
            if (v.getId() == R.id.ll_container && mRecyclerViewClickListener != null) {
                mRecyclerViewClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
