/*
 * Lists project records with the submitter's name, avatar and submit time, plus a grid of images
 * whose URLs are packed into one string separated by ";". Unlike the other BaseAdapter subclasses,
 * it overrides onCreateViewHolder, getItemCount and onBindViewHolder directly. It inflates
 * adapter_inspect_rectification itself and reads items from the inherited mList, so bindView is
 * left empty. getItemViewId and getViewHolder return the same layout and holder type. Taps go
 * through the holder to the listener it was given when created.
 */
package com.mineren.nbjz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mineren.nbjz.R;
import com.mineren.nbjz.model.base.ProjectRecord;

import java.util.ArrayList;

public class ProjectRecordAdapter extends BaseAdapter<ProjectRecord> {

    public ProjectRecordAdapter(Context context, ArrayList<ProjectRecord> list) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the parent's layout params without attaching the
        // view; RecyclerView attaches it itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_inspect_rectification, parent, false);
        return new ProductListViewHolder(v, recyclerViewClickListener);
    }

    @Override
    public int getItemCount() {
        // The count is read straight from mList, so items added to it show only after the adapter
        // is notified.
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectRecord item = mList.get(position);
        final ProductListViewHolder mHolder = (ProductListViewHolder) holder;

        // The avatar, name and time are overwritten on each bind, so nothing of a recycled row's
        // earlier record remains in them.
        mHolder.tvName.setText(item.getEmpName());
        mHolder.tvDoneTime.setText("提交时间：" + item.getCreateTime());
        Glide.with(mContext).load(item.getEmpUrl()).into(mHolder.ivAvatar);
        // The text line is hidden on every bind; this list shows no text body for a record.
        mHolder.tvContent.setVisibility(View.GONE);

        // image urls are separated by ";" and shown in rows of three
        String[] imgs = item.getRecordFile().split(";");
        // split drops trailing empty strings, so "a;b;" gives two URLs, and a string with no ";"
        // gives one. The old rows are removed first because the holder may be reused from another
        // record.
        mHolder.llImgs.removeAllViews();
        // (n + 2) / 3 rounds n / 3 up: 4 URLs give 2 rows, the second holding a single image.
        for (int i = 0; i < (imgs.length + 2) / 3; i++) {
            LinearLayout oneLine = new LinearLayout(mContext);
            oneLine.setOrientation(LinearLayout.HORIZONTAL);
            for (int a = 0; a < 3; a++) {
                if (i * 3 + a < imgs.length) {
                    ImageView image = new ImageView(mContext);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The sizes are pixels, not dp: 300 by 300 per image with 10 pixels on each
                    // side, so a full row takes 960 pixels.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(300, 300);
                    params.setMargins(10, 10, 10, 10);
                    Glide.with(mContext).load(imgs[i * 3 + a]).into(image);
                    oneLine.addView(image, params);
                }
            }
            mHolder.llImgs.addView(oneLine);
        }
    }

    @Override
    protected int getItemViewId() {
        return R.layout.adapter_inspect_rectification;
    }

    @Override
    protected void bindView(BaseViewHolder holder, ProjectRecord item) {
        // binding is done in onBindViewHolder
    }

    class ProductListViewHolder extends BaseViewHolder implements View.OnClickListener {
        LinearLayout llContainer;
        ImageView ivAvatar;
        TextView tvName;
        TextView tvDoneTime;
        TextView tvContent;
        LinearLayout llImgs;

        RecyclerViewClickListener mRecyclerViewClickListener;

        public ProductListViewHolder(View convertView, RecyclerViewClickListener recyclerViewClickListener) {
            super(convertView);
            this.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            this.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            this.ivAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            this.tvDoneTime = (TextView) convertView.findViewById(R.id.tv_done_time);
            this.llImgs = (LinearLayout) convertView.findViewById(R.id.ll_imgs);
            this.llContainer = (LinearLayout) convertView.findViewById(R.id.ll_container);
            llContainer.setOnClickListener(this);

            mRecyclerViewClickListener = recyclerViewClickListener;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_container && mRecyclerViewClickListener != null) {
                // The listener gets the row's position at tap time, which is -1 (NO_POSITION)
                // while the layout is changing.
                mRecyclerViewClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
