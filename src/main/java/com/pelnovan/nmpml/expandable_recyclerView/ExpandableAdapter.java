/*
 * Flattens a list of groups into adapter positions: each group takes one parent row plus, while
 * its flag in expanded is set, one row per item. locate turns a flat position into a group index
 * and a child index by walking the groups in order, and getItemViewType, onBindViewHolder and
 * toggleGroup all go through it. Subclasses create and bind the two holder kinds, and parent
 * holders get this adapter as their click listener.
 */
package com.pelnovan.nmpml.expandable_recyclerView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnovan.nmpml.expandable_recyclerView.listeners.ExpandableClickListener;
import com.pelnovan.nmpml.expandable_recyclerView.models.ExpandableGroup;
import com.pelnovan.nmpml.expandable_recyclerView.viewholders.ClickableViewHolder;
import com.pelnovan.nmpml.expandable_recyclerView.viewholders.SimpleViewHolder;

import java.util.List;

/**
 * Shows each group as a parent row followed, while the group is expanded, by one row per item.
 * A click on a parent row expands or collapses its group.
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ExpandableClickListener {

    public static final int PARENT_VIEW_TYPE = 1;
    public static final int CHILD_VIEW_TYPE = 2;

    public List<? extends ExpandableGroup> groups;
    /**
     * Parallel to groups and sized once in the constructor, so the group list must keep its size;
     * all groups start collapsed.
     */
    public boolean[] expanded;

    public ExpandableAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract ClickableViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType);

    public abstract SimpleViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindParentViewHolder(ClickableViewHolder holder, int position, ExpandableGroup group);

    public abstract void onBindChildViewHolder(SimpleViewHolder holder, int position, ExpandableGroup group, int childIndex);

    public int getChildViewType(int position, ExpandableGroup group, int childIndex) {
        return CHILD_VIEW_TYPE;
    }

    /** True for the view types of child rows. */
    public boolean isExpandableViewType(int viewType) {
        return viewType == CHILD_VIEW_TYPE;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        // indexOf compares with equals, so for two equal groups the first one's flag is read.
        return expanded[groups.indexOf(group)];
    }

    /** Group index and child index (-1 for the parent row) of a flat position. */
    public int[] locate(int position) {
        // Example with two groups of 2 and 3 items, the first expanded: position 2 gives {0, 1},
        // the second child; position 3 gives {1, -1}, the second parent row; position 4 is past
        // the end and throws.
        for (int g = 0; g < groups.size(); g++) {
            int rows = 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
            if (position < rows) {
                return new int[]{g, position - 1};
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException();
    }

    /** Expands or collapses the group whose parent row is at this flat position. */
    public void toggleGroup(int position) {
        int group = locate(position)[0];
        // The item count is read before the flag flips; position must be a parent row's, since the
        // inserted or removed range starts right after it.
        int count = groups.get(group).getItemCount();
        expanded[group] = !expanded[group];
        // The parent row is rebound so it can show the new state.
        notifyItemChanged(position);
        if (expanded[group]) {
            notifyItemRangeInserted(position + 1, count);
        } else {
            notifyItemRangeRemoved(position + 1, count);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < groups.size(); g++) {
            count += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? PARENT_VIEW_TYPE : getChildViewType(position, groups.get(at[0]), at[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A subclass that returns other child types from getChildViewType must also accept them
        // here, or their rows get parent holders.
        if (isExpandableViewType(viewType)) {
            return onCreateChildViewHolder(parent, viewType);
        }
        ClickableViewHolder holder = onCreateParentViewHolder(parent, viewType);
        // Setting the adapter as listener is what routes parent-row clicks back to it.
        holder.listener = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindParentViewHolder((ClickableViewHolder) holder, position, groups.get(at[0]));
        } else {
            onBindChildViewHolder((SimpleViewHolder) holder, position, groups.get(at[0]), at[1]);
        }
    }
}
