// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), which no registry here serves.
// Written from the app's calls: the adapter is wrapped so that position 0 is the refresh header,
// then the views given to addHeaderView, then the items (callers take 1 from every position);
// a downward drag that starts at the top refreshes, coming to rest on the last item loads more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = -10000;
    private static final int TYPE_HEADER_BASE = -20000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final FrameLayout mRefreshHeader;
    private final ProgressBar mRefreshProgress;
    private final float mPullDistance;
    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private int mRefreshProgressStyle = ProgressStyle.SysProgress;
    private float mDownY;
    private boolean mDownAtTop;
    private Adapter mInnerAdapter;
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            getAdapter().notifyItemRangeChanged(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            getAdapter().notifyItemRangeInserted(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            getAdapter().notifyItemRangeRemoved(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            for (int i = 0; i < itemCount; i++) {
                getAdapter().notifyItemMoved(fromPosition + offset() + i, toPosition + offset() + i);
            }
        }
    };

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = 60 * context.getResources().getDisplayMetrics().density;
        mRefreshHeader = new FrameLayout(context);
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mRefreshProgress = new ProgressBar(context);
        mRefreshProgress.setVisibility(View.GONE);
        // The library's refresh header grows with the drag and shows an arrow and a status text;
        // here it is only a progress bar that appears after the finger lifts from a long enough
        // pull.
        mRefreshHeader.addView(mRefreshProgress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The refresh header and the added header views come before the items. */
    private int offset() {
        return 1 + mHeaderViews.size();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    public void setRefreshProgressStyle(int style) {
        // Only stored; this stub always shows the platform ProgressBar, whatever style is given.
        mRefreshProgressStyle = style;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void refreshComplete() {
        mRefreshing = false;
        mRefreshProgress.setVisibility(View.GONE);
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mInnerAdapter != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mInnerAdapter = adapter;
        adapter.registerAdapterDataObserver(mObserver);
        super.setAdapter(new WrapAdapter());
        spanHeaders();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanHeaders();
    }

    /** In a grid the headers take a whole row. */
    private void spanHeaders() {
        if (getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < offset() ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            // The refresh header has no height until it shows, so the list is at its top when
            // the header is laid out at the top edge.
            mDownAtTop = mRefreshHeader.getParent() != null && mRefreshHeader.getTop() >= 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            if (mDownAtTop && mPullRefreshEnabled && !mRefreshing && mLoadingListener != null
                    && ev.getY() - mDownY > mPullDistance) {
                mRefreshing = true;
                mRefreshProgress.setVisibility(View.VISIBLE);
                scrollToPosition(0);
                mLoadingListener.onRefresh();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && mLoadingMoreEnabled && !mLoadingMore && !mRefreshing
                && mLoadingListener != null && getLayoutManager() instanceof LinearLayoutManager
                && mInnerAdapter != null && mInnerAdapter.getItemCount() > 0) {
            int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            if (last >= getAdapter().getItemCount() - 1) {
                mLoadingMore = true;
                mLoadingListener.onLoadMore();
            }
        }
    }

    private static class HeaderHolder extends ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // The library also adds a loading-more footer after the items; this stub has none, so
            // nothing shows while more is loading.
            return offset() + mInnerAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < offset()) {
                return TYPE_HEADER_BASE + position;
            }
            return mInnerAdapter.getItemViewType(position - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new HeaderHolder(mRefreshHeader);
            }
            int header = viewType - TYPE_HEADER_BASE - 1;
            if (header >= 0 && header < mHeaderViews.size()) {
                View view = mHeaderViews.get(header);
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new HeaderHolder(view);
            }
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= offset()) {
                mInnerAdapter.onBindViewHolder(holder, position - offset());
            }
        }
    }
}
