/*
 * Holds the activity, a selected value and the bottom sheet as a
 * TypeListAdapter.TypeSelectionListener. It declares no methods of its own, so these fields are
 * only stored here.
 */
package com.pelnovan.nmpml.activity.grievance;

import com.pelnovan.nmpml.adapter.TypeListAdapter;

public class TypeSelectListener implements TypeListAdapter.TypeSelectionListener {

    public final RaiseTicketActivity activity;
    public final String selectedValue;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;

    public TypeSelectListener(final RaiseTicketActivity activity, final String selectedValue, final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet){
        this.activity = activity;
        this.selectedValue = selectedValue;
        this.bottomSheet = bottomSheet;
    }

}
