/*
 * Lists messages as plain text: title, description and publish time, with no images. It follows
 * the same pattern as the other BaseAdapter lists: init stores context and list,
 * adapter_message_list is the row layout, and a holder reports taps on its container as adapter
 * positions. Those positions go to a listener fixed when the holder is created.
 */
package com.mineren.nbjz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.Message;

import java.util.ArrayList;

public class MsgListAdapter extends BaseAdapter<Message> {
    RecyclerViewClickListener recyclerViewClickListener;

    public MsgListAdapter(Context context, ArrayList<Message> list) {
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
        return R.layout.adapter_message_list;
    }

    @Override
    protected void bindView(BaseViewHolder holder, Message item) {
        final ProductListViewHolder mHolder = (ProductListViewHolder) holder;

        // Every bind overwrites all three text fields, so a recycled holder keeps nothing of the
        // message it showed before.
        mHolder.tvName.setText(item.getNewTitle());
        mHolder.tvContent.setText(item.getNewDesc());
        mHolder.tvDate.setText(item.getPublicTime());
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        LinearLayout llContainer;
        TextView tvContent;
        TextView tvName;
        TextView tvDate;


        RecyclerViewClickListener mRecyclerViewClickListener;

        /**
         * The listener is copied into the holder here, so a later setOnItemClickListener call does
         * not reach holders that already exist.
         */
        public ProductListViewHolder(View convertView, RecyclerViewClickListener recyclerViewClickListener) {
            super(convertView);
            this.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            this.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            this.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            this.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);

            mRecyclerViewClickListener = recyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {
            // The position reported is the row's position at the moment of the tap, so rows
            // inserted or removed since binding are accounted for.
            if (v.getId() == R.id.ll_container && mRecyclerViewClickListener != null) {
                mRecyclerViewClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
