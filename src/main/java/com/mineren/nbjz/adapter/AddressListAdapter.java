/*
 * Lists addresses with contact name, phone and full address, and lets the user pick one default,
 * shown by a checked or unchecked icon beside the set-default text. bindView records in
 * defaultPosition the list index of the item whose isDefault is 1. The holder's set-default
 * handler moves that flag between items and redraws the list. Row, edit, delete and set-default
 * taps are forwarded to an AddressRecyclerViewClickListener with the holder's adapter position,
 * and that listener is captured when each holder is created.
 */
package com.mineren.nbjz.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.Address;

import java.util.ArrayList;

public class AddressListAdapter extends BaseAdapter<Address> {
    AddressRecyclerViewClickListener recyclerViewClickListener;
    /**
     * -1 means no item is known to be the default; otherwise it is an index into mList, updated
     * both while binding and on set-default taps.
     */
    int defaultPosition = -1; //当前已设为默认的地址的postion

    public AddressListAdapter(Context context, ArrayList<Address> list) {
        init(context, list);
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View view) {
        return new ProductListViewHolder(view, recyclerViewClickListener);
    }

    public void setOnItemClickListener(AddressRecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    @Override
    protected void bindView(BaseViewHolder holder, Address data) {
        ProductListViewHolder viewHolder = (ProductListViewHolder) holder;
        viewHolder.tvName.setText(data.getContactName());
        viewHolder.tvTel.setText(data.getContactPhone());
        // The full address is the province, city, district and street text joined with no
        // separator.
        viewHolder.tvAddress.setText(data.getProvince() + data.getCity() + data.getDistrict() + data.getAddress());

        if (data.getIsDefault() == 1) {
            // indexOf matches by equals and returns the first match, so with duplicate entries the
            // earlier index is recorded.
            defaultPosition = mList.indexOf(data);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_cb_checked);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tvSetDefault.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_cb_unchecked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tvSetDefault.setCompoundDrawables(drawable, null, null, null);
        }

    }


    @Override
    protected int getItemViewId() {
        return R.layout.adapter_address_list;
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvTel;
        TextView tvAddress;
        TextView tvEdit;
        TextView tvSetDefault;
        TextView tvDelete;

        LinearLayout llContainer;
        AddressRecyclerViewClickListener mRecyclerViewClickListener;

        public ProductListViewHolder(View view, AddressRecyclerViewClickListener recyclerViewClickListener) {
            super(view);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvTel = (TextView) view.findViewById(R.id.tv_tel);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvEdit = (TextView) view.findViewById(R.id.tv_edit);
            tvSetDefault = (TextView) view.findViewById(R.id.tv_set_default);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
            tvDelete.setOnClickListener(this);
            tvSetDefault.setOnClickListener(this);
            tvEdit.setOnClickListener(this);
            llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);
            this.mRecyclerViewClickListener = recyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_container:
                    if (mRecyclerViewClickListener != null) {
                        mRecyclerViewClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.tv_set_default:
                    if (mRecyclerViewClickListener != null) {
                        mRecyclerViewClickListener.onDefaultClick(getAdapterPosition());
                    }
                    // The listener has already been told before this check, so tapping the current
                    // default still reaches it but changes nothing here. The list index is taken
                    // as the adapter position minus one.
                    if ((getAdapterPosition() - 1) == defaultPosition) {
                        return;
                    }
                    // Marks the tapped item as default and clears the previous one, keeping at
                    // most one item flagged, then redraws every row so both icons change.
                    mList.get(getAdapterPosition() - 1).setIsDefault(1);
                    if (defaultPosition != -1) {
                        mList.get(defaultPosition).setIsDefault(0);
                    }
                    defaultPosition = getAdapterPosition() - 1;
                    notifyDataSetChanged();
                    break;
                case R.id.tv_edit:
                    // The logged number is the adapter position minus one, while the listener
                    // receives the raw adapter position.
                    Logger.d("编辑" + (getAdapterPosition() - 1));
                    if (mRecyclerViewClickListener != null) {
                        mRecyclerViewClickListener.onEditClick(getAdapterPosition());
                    }
                    break;
                case R.id.tv_delete:
                    Logger.d("删除" + (getAdapterPosition() - 1));
                    if (mRecyclerViewClickListener != null) {
                        mRecyclerViewClickListener.onDeleteClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
