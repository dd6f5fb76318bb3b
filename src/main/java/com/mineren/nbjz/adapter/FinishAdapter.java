/*
 * Shows finished-work entries of a project in a RecyclerView, each with its creation time, its
 * text and a grid of images loaded with Glide. The constructor hands the context and list to the
 * inherited init. getItemViewId, getViewHolder and bindView are the hooks overridden from
 * BaseAdapter. A tap on a row goes from its holder to the listener stored here. Each holder keeps
 * the listener it was given when built, so setOnItemClickListener must be called before rows are
 * created for their clicks to be reported.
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
import com.mineren.nbjz.model.base.Project;

import java.util.ArrayList;

public class FinishAdapter extends BaseAdapter<Project.FinishListBean> {
    RecyclerViewClickListener recyclerViewClickListener;

    public FinishAdapter(Context context, ArrayList<Project.FinishListBean> list) {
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
        return R.layout.adapter_finish;
    }

    @Override
    protected void bindView(BaseViewHolder holder, Project.FinishListBean item) {
        // The cast holds because getViewHolder here only ever builds ProductListViewHolder.
        final ProductListViewHolder mHolder = (ProductListViewHolder) holder;

        mHolder.tvTime.setText(item.getCreateTime());
        mHolder.tvInfo.setText(item.getContent());

        // lay out the images in rows of three
        mHolder.llImgs.removeAllViews();
        // Clearing the old rows first matters because a recycled holder still carries the rows of
        // the entry it showed before. (n + 2) / 3 is n / 3 rounded up: 7 files give 3 rows holding
        // 3, 3 and 1 images, and 0 files give no rows.
        for (int i = 0; i < (item.getFiles().size() + 2) / 3; i++) {
            LinearLayout oneLine = new LinearLayout(mContext);
            oneLine.setOrientation(LinearLayout.HORIZONTAL);
            for (int a = 0; a < 3; a++) {
                // The last row can be short, so slots past the end of the file list are skipped
                // rather than filled.
                if (i * 3 + a < item.getFiles().size()) {
                    ImageView image = new ImageView(mContext);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // LayoutParams sizes are in pixels, so each 300 by 300 box with its 10 pixel
                    // margins looks smaller on denser screens.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
                    params.setMargins(10, 10, 10, 10);
                    Glide.with(mContext).load(item.getFiles().get(i * 3 + a).getOpUrl()).into(image);
                    oneLine.addView(image, params);
                }
            }
            mHolder.llImgs.addView(oneLine);
        }
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        LinearLayout llContainer;
        TextView tvTime;
        TextView tvInfo;
        LinearLayout llImgs;

        RecyclerViewClickListener mRecyclerViewClickListener;

        public ProductListViewHolder(View convertView, RecyclerViewClickListener recyclerViewClickListener) {
            super(convertView);
            this.tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
            this.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            this.llImgs = (LinearLayout) convertView.findViewById(R.id.ll_imgs);
            this.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);

            mRecyclerViewClickListener = recyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns the row's position at click time, which is NO_POSITION
            // (-1) while the layout is being updated; the listener receives it unchanged.
            if (v.getId() == R.id.ll_container && mRecyclerViewClickListener != null) {
                mRecyclerViewClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
