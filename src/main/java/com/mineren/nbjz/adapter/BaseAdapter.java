/*
 * Common RecyclerView adapter over a caller-supplied ArrayList. Subclasses name the row layout,
 * build their holder, and fill it from one item, which bindView receives by position. init must
 * run before the RecyclerView queries the adapter, since counting and binding read mList and
 * inflation uses mContext.
 */
package com.mineren.nbjz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    ArrayList<T> mList;
    RecyclerViewClickListener recyclerViewClickListener;

    public void init(Context context, ArrayList<T> list) {
        // The list reference itself is kept, so the caller's later changes to it show up after a
        // notify call.
        this.mList = list;
        this.mContext = context;
    }

    public void setOnItemClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(getItemViewId(), parent, false);
        return getViewHolder(v);
    }


    /**
     * 获取item layout id
     *
     * @return
     */
    protected abstract int getItemViewId();

    /**
     * 获取viewholder
     *
     * @param view
     * @return
     */
    protected abstract RecyclerView.ViewHolder getViewHolder(View view);

    protected abstract void bindView(BaseViewHolder holder, T data);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // getViewHolder must return a BaseViewHolder subtype, or this cast throws.
        final BaseViewHolder baseHolder = (BaseViewHolder) holder;
        T data = mList.get(position);
        bindView(baseHolder, data);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
