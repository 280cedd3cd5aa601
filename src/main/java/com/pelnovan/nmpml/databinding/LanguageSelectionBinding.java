/*
 * Holds the views of a language picker: an included toolbar binding, four radio buttons in a radio
 * group, a title and a submit view, plus the chosen language code. LanguageSelectionBindingImpl
 * turns mLanguage into the checked radio button and sets the toolbar title when it rebinds.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovan.nmpml.custom_view.CustomTextview;

public abstract class LanguageSelectionBinding extends ViewDataBinding {

    @NonNull public final IncludeSmartCardToolbarBinding toolbar;
    @NonNull public final RadioButton englishRadio;
    @NonNull public final RadioButton hindiRadio;
    @NonNull public final RadioButton marathiRadio;
    @NonNull public final RadioButton punjabiRadio;
    @NonNull public final RadioGroup languageGroup;
    @NonNull public final CustomTextview languageTitle;
    @NonNull public final CustomTextview submitButton;
    /**
     * Last code passed to setLanguage; it is read only when bindings execute.
     */
    public String mLanguage;

    public LanguageSelectionBinding(Object bindingComponent, View root, int localFieldCount,
                          IncludeSmartCardToolbarBinding toolbar,
                          RadioButton englishRadio,
                          RadioButton hindiRadio,
                          RadioButton marathiRadio,
                          RadioButton punjabiRadio,
                          RadioGroup languageGroup,
                          CustomTextview languageTitle,
                          CustomTextview submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Registering the toolbar as a contained binding ties it to this one, which then
        // invalidates, checks and executes it along with its own views; this is skipped when no
        // toolbar binding is supplied.
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        this.englishRadio = englishRadio;
        this.hindiRadio = hindiRadio;
        this.marathiRadio = marathiRadio;
        this.punjabiRadio = punjabiRadio;
        this.languageGroup = languageGroup;
        this.languageTitle = languageTitle;
        this.submitButton = submitButton;
    }

    /**
     * Sets the current language
     * @param language 
     * The language code (e.g., "en", "hi", "mr", "pa")
     */
    public abstract void setLanguage(@Nullable String language);
}
