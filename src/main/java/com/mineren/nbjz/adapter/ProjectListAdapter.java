/*
 * Lists projects as cards showing the project number, address, manager and sales contact. A card
 * shows either the current stage or the completion time, chosen by a status string set from
 * outside. setStatus must be called before any row is bound: bindView calls equals on mStatus,
 * which throws a NullPointerException while it is still null. The status applies to every row of
 * the adapter alike, not to each project.
 */
package com.mineren.nbjz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.Project;

import java.util.ArrayList;

public class ProjectListAdapter extends BaseAdapter<Project> {
    RecyclerViewClickListener recyclerViewClickListener;
    /**
     * Set through setStatus: "1" selects the in-progress layout, and any other value selects the
     * finished layout.
     */
    String mStatus;

    public ProjectListAdapter(Context context, ArrayList<Project> list) {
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

    public void setStatus(String status) {
        mStatus = status;
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_project;
    }

    @Override
    protected void bindView(BaseViewHolder holder, Project item) {
        final ProductListViewHolder mHolder = (ProductListViewHolder) holder;

        // The labels are added in code; a null value from the model is shown as the text "null"
        // through string concatenation.
        mHolder.tvNumber.setText("工程编号：" + item.getProjectNo());
        mHolder.tvAddress.setText("项目地址：" + item.getProjectSide());
        // Name and phone are joined with two spaces on one line, for the manager and likewise for
        // the sales contact below.
        mHolder.tvContact.setText("项目经理：" + item.getManagerName() + "  " + item.getManagerPhone());
        mHolder.tvSale.setText("销售代表：" + item.getSaleName() + "  " + item.getSalePhone());

        // status "1" means the project is still in progress
        if (mStatus.equals("1")) {
            // Both branches set the visibility of both views, because a recycled holder may still
            // be in the state of the row it showed before.
            mHolder.tvFinishTime.setVisibility(View.GONE);
            mHolder.llProgress.setVisibility(View.VISIBLE);
            mHolder.tvProgressName.setText(item.getProjectStageTitle());
        } else {
            // For example, status "2" hides the stage row and shows "完工时间：" followed by the end
            // time.
            mHolder.tvFinishTime.setVisibility(View.VISIBLE);
            mHolder.llProgress.setVisibility(View.GONE);
            mHolder.tvFinishTime.setText("完工时间：" + item.getEndTime());
        }
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        LinearLayout llContainer;
        TextView tvNumber;
        TextView tvAddress;
        TextView tvContact;
        TextView tvSale;
        TextView tvProgressName;
        TextView tvFinishTime;
        LinearLayout llProgress;

        RecyclerViewClickListener mRecyclerViewClickListener;

        /**
         * Every view the card uses is looked up once per holder, including both the stage row and
         * the finish-time line.
         */
        public ProductListViewHolder(View convertView, RecyclerViewClickListener recyclerViewClickListener) {
            super(convertView);
            this.tvNumber = (TextView) convertView.findViewById(R.id.tv_number);
            this.tvSale = (TextView) convertView.findViewById(R.id.tv_sale);
            this.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            this.tvContact = (TextView) convertView.findViewById(R.id.tv_contact);
            this.tvFinishTime = (TextView) convertView.findViewById(R.id.tv_finish_time);
            this.tvProgressName = (TextView) convertView.findViewById(R.id.tv_progress_name);
            this.llProgress = (LinearLayout) convertView.findViewById(R.id.ll_progress);
            this.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);

            mRecyclerViewClickListener = recyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {
            // Reports the row position at tap time to the listener passed at holder creation; with
            // no listener the tap is ignored.
            if (v.getId() == R.id.ll_container && mRecyclerViewClickListener != null) {
                mRecyclerViewClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
