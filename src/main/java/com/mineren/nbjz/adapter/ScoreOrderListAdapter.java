/*
 * Shows score-shop orders in adapter_score_order rows, each with goods name, order id, payment
 * method, consignee and address under Chinese captions. A single state string shared by the whole
 * adapter decides whether the pay/cancel bar is shown, and only "0" shows it. The nested holder
 * caches its views and listens on the row container and on the pay and cancel buttons. Each tap
 * goes to the matching RecyclerViewOrderClickListener method with the row's adapter position. The
 * listener is captured when a holder is created, so set it before rows are built.
 */
package com.mineren.nbjz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.ScoreOrderItem;

import java.util.ArrayList;

public class ScoreOrderListAdapter extends BaseAdapter<ScoreOrderItem> {
    RecyclerViewOrderClickListener recyclerViewClickListener;
    /**
     * Empty by default, so the pay/cancel bar stays hidden until setState("0") is called.
     */
    String mState="";

    /**
     * The new state only shows up when rows are next bound, because this method does not refresh
     * rows already on screen.
     */
    public void setState(String state){
        mState=state;
    }
    public ScoreOrderListAdapter(Context context, ArrayList<ScoreOrderItem> datas) {
        init(context, datas);
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(View layoutView) {

        return new ProductListViewHolder(layoutView, recyclerViewClickListener);
    }

    public void setOnItemClickListener(RecyclerViewOrderClickListener listener) {
        recyclerViewClickListener = listener;
    }

    @Override
    protected void bindView(BaseViewHolder baseHolder, final ScoreOrderItem item) {
        ProductListViewHolder holder = (ProductListViewHolder) baseHolder;
        holder.tvName.setText(item.getGoods_name());
        holder.tvOderId.setText("订单编号："+item.getOrder_id());
        holder.tvPayway.setText("支付方式："+item.getPay_way());
        holder.tvConsignee.setText("收货人："+item.getConsignee());
        holder.tvAddress.setText("收货地址："+item.getAddress());
        // The bar is set explicitly in both branches because a recycled holder would otherwise
        // keep the visibility from the row it showed before. Since mState is shared, every row
        // shows or hides it together.
        if (mState.equals("0")){
            holder.llUnPay.setVisibility(View.VISIBLE);
        }else {
            holder.llUnPay.setVisibility(View.GONE);
        }
    }
    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvAddress;
        TextView tvOderId;
        TextView tvPayway;
        TextView tvConsignee;
        TextView tvCancel;
        TextView tvPay;
        LinearLayout llUnPay;
        LinearLayout llContainer;
        RecyclerViewOrderClickListener mRecyclerViewClickListener;


        public ProductListViewHolder(View itemView, RecyclerViewOrderClickListener ecyclerViewClickListener) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvOderId = itemView.findViewById(R.id.tv_orderid);
            tvPayway = itemView.findViewById(R.id.tv_payway);
            tvConsignee = itemView.findViewById(R.id.tv_consignee);
            tvCancel = itemView.findViewById(R.id.tv_cancel);
            tvPay = itemView.findViewById(R.id.tv_pay);
            llUnPay = itemView.findViewById(R.id.ll_unpay);
            // Pay and cancel get their own click handling, so onClick can tell them apart from a
            // container tap by view id.
            tvCancel.setOnClickListener(this);
            tvPay.setOnClickListener(this);
            llContainer = itemView.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);
            mRecyclerViewClickListener = ecyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {

            // Each case passes getAdapterPosition unchanged, and that value can be
            // RecyclerView.NO_POSITION while the row is being removed.
            switch (v.getId()) {
                case R.id.ll_container:
                    if (null != mRecyclerViewClickListener) {
                        mRecyclerViewClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.tv_pay:
                    if (null != mRecyclerViewClickListener) {
                        mRecyclerViewClickListener.onPay(getAdapterPosition());
                    }
                    break;
                case R.id.tv_cancel:
                    if (null != mRecyclerViewClickListener) {
                        mRecyclerViewClickListener.onCancel(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_score_order;
    }
}
