/*
 * Shows Score point records in adapter_score_list rows and reports row taps. bindView turns each
 * record into three things: a signed point amount with its own color, a Chinese label for how the
 * points were earned or spent, and a date. The nested holder caches those views and forwards taps
 * on its container to the listener it got when it was created. Set the listener before rows are
 * built, because existing holders keep the one they started with.
 */
package com.mineren.nbjz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.Score;

import java.util.ArrayList;

public class ScoreListAdapter extends BaseAdapter<Score> {
    RecyclerViewClickListener recyclerViewClickListener;

    public ScoreListAdapter(Context context, ArrayList<Score> datas) {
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
    protected void bindView(BaseViewHolder baseHolder, final Score item) {
        ProductListViewHolder holder = (ProductListViewHolder) baseHolder;
        // A numType of 1 counts as a gain, so pointValue 20 shows as "+20" in the add_score color.
        // Every other numType, 0 included, shows "-20" in the title_bg color.
        if (item.getNumType()==1){
            holder.tvScore.setText("+"+item.getPointValue());
            holder.tvScore.setTextColor(mContext.getResources().getColor(R.color.add_score));
        }else {
            holder.tvScore.setText("-"+item.getPointValue());
            holder.tvScore.setTextColor(mContext.getResources().getColor(R.color.title_bg));
        }
        String str="";
        // Point types 1 to 3 map to daily check-in, project feedback and shopping. Any other
        // value, such as 0 or 4, falls to the system-gift label.
        switch (item.getPointType()){
            case 1:
                str="日常签到";
                break;
            case 2:
                str="工程回馈";
                break;
            case 3:
                str="购物消费";
                break;
            default:
                str="系统赠送";
                break;
        }
        holder.tvWay.setText(str);
        holder.tvDate.setText(item.getDataTime());
    }
    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        TextView tvScore;
        TextView tvWay;
        TextView tvDate;
        LinearLayout llContainer;
        RecyclerViewClickListener mRecyclerViewClickListener;


        /**
         * Caches the score, way and date views and registers this holder as the row container's
         * click handler.
         */
        public ProductListViewHolder(View itemView, RecyclerViewClickListener ecyclerViewClickListener) {
            super(itemView);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvWay = itemView.findViewById(R.id.tv_way);
            tvDate = itemView.findViewById(R.id.tv_date);
            llContainer = itemView.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);
            mRecyclerViewClickListener = ecyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.ll_container:
                    if (null != mRecyclerViewClickListener) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION while the row is
                        // being removed, and it is passed on unchanged.
                        mRecyclerViewClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_score_list;
    }
}
