/*
 * Shows brands in a grid split into sections with sticky headers. Each Brand in the list is one
 * section: its sysName is the header, and each entry of its brand list is a cell with a name and a
 * logo. The grid library asks for section and item counts and then binds headers and cells by
 * (section, position). A tapped cell does not use a click listener. It posts a BrandFilterEvent
 * carrying that brand entry on the default EventBus, and whatever is subscribed there handles the
 * choice.
 */
package com.mineren.nbjz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.mineren.nbjz.R;
import com.mineren.nbjz.event.BrandFilterEvent;
import com.mineren.nbjz.model.base.Brand;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ProductBrandAdapter extends StickyHeaderGridAdapter {

    Context mContext;
    ArrayList<Brand> mBrands;
    RequestOptions requestOptions;

    RecyclerViewClickListener recyclerViewClickListener;

    public ProductBrandAdapter(Context context, ArrayList<Brand> brands) {
        this.mContext = context;
        this.mBrands = brands;

        // One set of options is built once and applied to every logo. The default icon is shown
        // while loading, when the load fails and when the image URL is null.
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .fallback(R.mipmap.icon_default);
    }

    @Override
    public int getSectionCount() {
        // One section per Brand, so an empty list gives an empty grid.
        return mBrands.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // The cell count of a section is the size of that Brand's list; an empty list gives a
        // header with no cells.
        return mBrands.get(section).getBrandList().size();
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_brand_header, parent, false);
        return new MyHeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product_brand, parent, false);
        return new MyItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final HeaderViewHolder holder, final int section) {
        final MyHeaderViewHolder myHeaderViewHolder = (MyHeaderViewHolder) holder;

        final String title = mBrands.get(section).getSysName();

        myHeaderViewHolder.tvTitle.setText(title);
    }

    @Override
    public void onBindItemViewHolder(final ItemViewHolder holder, final int section, final int position) {
        final MyItemViewHolder myItemViewHolder = (MyItemViewHolder) holder;

        // Section indexes the outer list and position the inner brand list; both must be in range
        // for the current data.
        final String brand = mBrands.get(section).getBrandList().get(position).getBrandName();

        myItemViewHolder.tvBrand.setText(brand);
        Glide.with(mContext).load(mBrands.get(section).getBrandList().get(position).getBrandImg()).apply(requestOptions).into(myItemViewHolder.ivBrand);

        // A new listener replaces the old one on each bind and captures this bind's section and
        // position. For example, tapping the cell bound as section 2, position 0 posts the first
        // entry of the third Brand.
        myItemViewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new BrandFilterEvent(mBrands.get(section).getBrandList().get(position)));
            }
        });
    }

    /**
     * Declared static, so the holders keep no reference to the adapter instance.
     */
    public static class MyHeaderViewHolder extends HeaderViewHolder {
        TextView tvTitle;

        MyHeaderViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public static class MyItemViewHolder extends ItemViewHolder {
        LinearLayout llContainer;
        TextView tvBrand;
        ImageView ivBrand;

        MyItemViewHolder(View itemView) {
            super(itemView);
            this.llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
            this.tvBrand = (TextView) itemView.findViewById(R.id.tv_brand);
            this.ivBrand = (ImageView) itemView.findViewById(R.id.iv_brand);
        }
    }
}
