/*
 * Binds the language picker: the checked radio button follows mLanguage, and the included toolbar
 * gets its title from a string resource. dirtyFlags uses bit 0x2 for a language change and bit 0x4
 * for a full rebind. setLanguage and invalidateAll set these bits and schedule a rebind;
 * executeBindings consumes them and then runs the toolbar's own bindings. invalidateAll and
 * hasPendingBindings also forward to the toolbar, keeping it in step.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nmpml.R;

public class LanguageSelectionBindingImpl extends LanguageSelectionBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Nine binding slots; the root layout (slot 0) contains the toolbar include, which is bound
    // into slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0,new String[] {"include_smart_card_toolbar"}, new int[] {5}, new int[] { R.layout.include_smart_card_toolbar });
    // Title, radio group and submit view have no binding tag and are placed by id into slots 6 to
    // 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_language_title, 6);
    sViewsWithIds.put(R.id.rg_languages, 7);
    sViewsWithIds.put(R.id.tv_submit, 8);
  }
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public LanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.pelnovan.nmpml.databinding.IncludeSmartCardToolbarBinding) bindings[5]
        , (android.widget.RadioButton) bindings[1]
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioGroup) bindings[7]
        , (com.pelnovan.nmpml.custom_view.CustomTextview) bindings[6]
        , (com.pelnovan.nmpml.custom_view.CustomTextview) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.englishRadio.setTag(null);
    this.hindiRadio.setTag(null);
    this.marathiRadio.setTag(null);
    this.punjabiRadio.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // Without this, a full rebind would redo this binding's views but leave the included toolbar
    // stale.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when only the toolbar needs rebinding, even if this binding's own flags
    // are clear.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLanguage(@Nullable String Language) {
    this.mLanguage = Language;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String language = mLanguage;
    boolean languageEquals3 = false;
    boolean languageEquals = false;
    boolean languageEquals1 = false;
    boolean languageEquals2 = false;

    if ((dirtyFlags & 0x6L) != 0) {



        // Comparison is exact and case-sensitive: "en" checks englishRadio, "hi" hindiRadio, "mr"
        // marathiRadio and "pa" punjabiRadio. Null, "EN" or any other code leaves all four false,
        // so every button is unchecked.
        if (language != null) {
            // read language.equals("en")
            languageEquals3 = language.equals("en");
            // read language.equals("mr")
            languageEquals1 = language.equals("mr");
            // read language.equals("pa")
            languageEquals2 = language.equals("pa");
            // read language.equals("hi")
            languageEquals = language.equals("hi");
        }
    }
    // The title depends on no variable, so it is set only on a full rebind (0x4), not on a
    // language change (0x2).
    if ((dirtyFlags & 0x4L) != 0) {

        this.toolbar.setTitle(getRoot().getResources().getString(R.string.language));
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.englishRadio, languageEquals3);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.hindiRadio, languageEquals);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.marathiRadio, languageEquals1);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.punjabiRadio, languageEquals2);
    }
    // Runs last, after this binding has handed the title to the toolbar binding.
    executeBindingsOn(this.toolbar);
  }
}
