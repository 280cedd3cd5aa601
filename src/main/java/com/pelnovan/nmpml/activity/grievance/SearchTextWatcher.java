/*
 * Debounces typing in the category search field. Each change cancels pending work on the
 * activity's handler, and afterTextChanged posts a filter run 100 ms later. Only the last
 * keystroke in a quick burst therefore filters the TypeListAdapter. The result count then switches
 * between the list and the no-results view.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filter;

import com.pelnovan.nmpml.adapter.TypeListAdapter;
import com.pelnovan.nmpml.databinding.CategoryBottomSheetBinding;

public class SearchTextWatcher implements TextWatcher {

    public final RaiseTicketActivity activity;
    public final CategoryBottomSheetBinding binding;

    public SearchTextWatcher(final RaiseTicketActivity activity, final CategoryBottomSheetBinding binding){
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // The Editable is captured live, so the filter uses the field's text as of when the
        // runnable runs, not when it was posted.
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                 // Before the list has an adapter, the delayed run does nothing and both views
                 // keep their current visibility.
                 if (binding.typeList.getAdapter() != null) {
                    TypeListAdapter adapter = (TypeListAdapter) binding.typeList.getAdapter();
                    adapter.getFilter().filter(editable, new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            // A count of 0 shows noResultsView and hides typeList. Any other count
                            // does the reverse.
                            final int noResults = count == 0 ? View.VISIBLE : View.GONE;
                            final int results = count == 0 ? View.GONE : View.VISIBLE;
                            binding.typeList.setVisibility(results);
                            binding.noResultsView.setVisibility(noResults);
                        }
                    });
                }
            }
        }, 100);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Passing null removes every pending callback and message on this handler, not only the
        // search runnable. This runs before afterTextChanged for the same edit, so the new post
        // survives.
        activity.handler.removeCallbacksAndMessages(null);
    }
}
