/*
 * Click handler that empties the search field of the category bottom sheet.
 */
package com.pelnovan.nmpml.activity.grievance;

import android.view.View;

import com.pelnovan.nmpml.databinding.CategoryBottomSheetBinding;

public class ClearTextClickListener implements View.OnClickListener {

    public final RaiseTicketActivity activity;
    public final CategoryBottomSheetBinding binding;

    public ClearTextClickListener(final RaiseTicketActivity activity, final CategoryBottomSheetBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        // setText fires any TextWatcher on searchInput, so listeners see clearing as an ordinary
        // edit.
        binding.searchInput.setText("");
    }
}
