// Stand-in for the HListView library's it.sephiroth.android.library.widget.HListView: a horizontally scrolling row of an adapter's views.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends HorizontalScrollView {
    private final LinearLayout row;
    private ListAdapter adapter;
    private int choiceMode = AbsListView.CHOICE_MODE_NONE;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        fill();
    }

    /** One of AbsListView's CHOICE_MODE_ values. */
    public void setChoiceMode(int choiceMode) {
        // Stored but never read here, so no item gets checked, unlike the library, where it drives
        // checked states.
        this.choiceMode = choiceMode;
    }

    /** Lays out one view per adapter item, handing the adapter the old view at that place to reuse. */
    private void fill() {
        // Creates every item's view at once; the library's HListView builds only visible ones.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < row.getChildCount() ? row.getChildAt(i) : null;
            View view = adapter.getView(i, old, row);
            if (view != old) {
                if (old != null) row.removeViewAt(i);
                row.addView(view, i);
            }
        }
        while (row.getChildCount() > count) row.removeViewAt(count);
    }
}
