/*
 * Shows service outlets in adapter_service_list rows: title, contact name, phone, opening time, a
 * composed address and an image loaded with Glide. It also reports row taps. bindView fills the
 * cached views of ServiceListViewHolder, which forwards taps on its container to the listener it
 * got when created. setOnItemClickListener should therefore be called before rows are built.
 */
package com.mineren.nbjz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.Service;

import java.util.ArrayList;

public class ServiceListAdapter extends BaseAdapter<Service> {
    RecyclerViewClickListener recyclerViewClickListener;

    public ServiceListAdapter(Context context, ArrayList<Service> datas) {
        init(context, datas);
    }



    @Override
    protected RecyclerView.ViewHolder getViewHolder(View layoutView) {

        return new ServiceListViewHolder(layoutView, recyclerViewClickListener);
    }

    public void setOnItemClickListener(RecyclerViewClickListener listener) {
        recyclerViewClickListener = listener;
    }

    @Override
    protected void bindView(BaseViewHolder baseHolder, final Service item) {
        ServiceListViewHolder holder = (ServiceListViewHolder) baseHolder;
        holder.tvName.setText(item.getSideTitle());
        holder.tvContact.setText(item.getSideName());
        holder.tvTel.setText(item.getSidePhone());
        holder.tvOpenTime.setText(item.getSideTime());

        // The address joins the province, city, area and street parts with no separator. Any part
        // that TextUtils.isEmpty reports as null or empty is skipped. For province "P", city "C",
        // a null area and street "S" the text is "PCS", and when every part is empty it is "".
        StringBuilder address=new StringBuilder();
        if (!TextUtils.isEmpty(item.getProvinceName())){
            address.append(item.getProvinceName());
        }

        if (!TextUtils.isEmpty(item.getCityName())){
            address.append(item.getCityName());
        }

        if (!TextUtils.isEmpty(item.getAreaName())){
            address.append(item.getAreaName());
        }

        if (!TextUtils.isEmpty(item.getSideAddress())){
            address.append(item.getSideAddress());
        }

        holder.tvAddress.setText(address.toString());
        // Glide is called on every bind, so a recycled holder's image view gets a fresh load for
        // the current item.
        Glide.with(mContext).load(item.getSideImage()).into(holder.ivProduct);
    }
    class ServiceListViewHolder extends BaseViewHolder implements View.OnClickListener {
        ImageView ivProduct;
        TextView tvContact;
        TextView tvName;
        TextView tvTel;
        TextView tvOpenTime;
        TextView tvAddress;
        LinearLayout llContainer;
        RecyclerViewClickListener mRecyclerViewClickListener;


        /**
         * Finds the image and text views once and makes the row container the tap target.
         */
        public ServiceListViewHolder(View itemView, RecyclerViewClickListener ecyclerViewClickListener) {
            super(itemView);
            ivProduct = itemView.findViewById(R.id.iv_product);
            tvContact = itemView.findViewById(R.id.tv_contact);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTel = itemView.findViewById(R.id.tv_tel);
            tvOpenTime = itemView.findViewById(R.id.tv_open_time);
            tvAddress = itemView.findViewById(R.id.tv_address);
            llContainer = itemView.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);
            mRecyclerViewClickListener = ecyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.ll_container:
                    // A holder built before setOnItemClickListener holds null and ignores taps.
                    if (null != mRecyclerViewClickListener) {
                        mRecyclerViewClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_service_list;
    }
}
