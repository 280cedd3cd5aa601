/*
 * Autocomplete field that writes the picked suggestion back as text: a StationsList item gives its
 * station name, and every other item type keeps the standard conversion.
 */
package com.pelnovan.nmpml.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.pelnovan.nmpml.api.bean.StationsList;

/**
 * The app's station and city search field. A picked station puts its name in the field.
 */
public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        // Runs when a suggestion is chosen; a null item fails the instanceof test and goes to the
        // superclass.
        if (selectedItem instanceof StationsList) {
            return ((StationsList) selectedItem).getStationName();
        }
        return super.convertSelectionToString(selectedItem);
    }
}
