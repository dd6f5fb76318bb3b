// Stand-in for StickyHeaderGridAdapter (com.codewaves.stickyheadergrid), which no registry here
// serves. Written from ProductBrandAdapter: each section is laid out as its header followed by its
// items, in one RecyclerView adapter.
package com.codewaves.stickyheadergrid;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder holder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder holder, int section, int position);

    /** The section that holds this adapter position. */
    int getSection(int adapterPosition) {
        for (int section = 0; section < getSectionCount(); section++) {
            int size = 1 + getSectionItemCount(section);
            if (adapterPosition < size) {
                return section;
            }
            adapterPosition -= size;
        }
        return -1;
    }

    /** The item's position in its section, or -1 for a section header. */
    int getPositionInSection(int adapterPosition) {
        for (int section = 0; section < getSectionCount(); section++) {
            int size = 1 + getSectionItemCount(section);
            if (adapterPosition < size) {
                return adapterPosition - 1;
            }
            adapterPosition -= size;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += 1 + getSectionItemCount(section);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getPositionInSection(position) < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // This stub always passes 0 as the header and item type, while the library passes what
            // getSectionHeaderViewType and getSectionItemViewType return; this stub has neither
            // method.
            return onCreateHeaderViewHolder(parent, 0);
        }
        return onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int positionInSection = getPositionInSection(position);
        if (positionInSection < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, getSection(position));
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, getSection(position), positionInSection);
        }
    }
}
