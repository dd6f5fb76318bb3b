// Stand-in for StickyHeaderGridLayoutManager (com.codewaves.stickyheadergrid), which no registry
// here serves. Written from ProductFilterActivity: a grid of the given span count in which a
// section header takes a whole row and an item takes what the SpanSizeLookup says.
package com.codewaves.stickyheadergrid;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class StickyHeaderGridLayoutManager extends GridLayoutManager {

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int section, int position);
    }

    private StickyHeaderGridAdapter mAdapter;
    private SpanSizeLookup mSpanSizeLookup;
    private int mHeaderBottomOverlapMargin;

    public StickyHeaderGridLayoutManager(int spanCount) {
        super(null, spanCount);
        // Headers here are ordinary grid rows that scroll away, while the library keeps the
        // current section's header pinned at the top.
        super.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int positionInSection = mAdapter.getPositionInSection(position);
                if (positionInSection < 0) {
                    return getSpanCount();
                }
                return mSpanSizeLookup == null ? 1
                        : mSpanSizeLookup.getSpanSize(mAdapter.getSection(position), positionInSection);
            }
        });
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    public void setHeaderBottomOverlapMargin(int margin) {
        // Only stored; nothing in this stub reads it.
        mHeaderBottomOverlapMargin = margin;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mAdapter = (StickyHeaderGridAdapter) view.getAdapter();
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        mAdapter = (StickyHeaderGridAdapter) newAdapter;
    }
}
