/*
 * Binds the grievance form layout: it maps the form's text fields, input layouts, buttons and an
 * included toolbar from the view tree once, then wires their clicks, hints and the toolbar title
 * in executeBindings(). Nine per-view ViewClickListener objects all route back into handleClick(),
 * which forwards each click to the one clickListener set through setClickListener(), so a caller
 * tells clicks apart by the View it receives. dirtyFlags holds the pending work: bit 4, set by
 * invalidateAll(), applies listeners, hints and the title, and bit 2, set by setClickListener(),
 * re-wires only the toolbar and the supporting document field. Flags are read and written under
 * the binding's own lock.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnovan.nmpml.generated.callback.ViewClickListener;
import com.nmpml.R;

public class GrievanceFormBinding extends GrievanceFormBindingBase implements ViewClickListener.ClickHandler {

    /**
     * 33 slots: 0 is the root and 1–20 are the fields and submit button. 21 is the toolbar include
     * and 22–32 are views with no expressions.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(33);
    /**
     * Lookup from view id to bindings slot that mapBindings() uses for views it cannot find by
     * binding tag; each slot listed here must be cast to the matching view type in the
     * constructor.
     */
    public static final SparseIntArray VIEW_IDS;
    public final LinearLayout rootLayout;
    public final View.OnClickListener routeClickListener;
    public final View.OnClickListener subcategoryClickListener;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener clearClickListener;
    public final View.OnClickListener categoryClickListener;
    public final View.OnClickListener dateClickListener;
    public final View.OnClickListener busStopClickListener;
    public final View.OnClickListener incidentDateTimeClickListener;
    public final View.OnClickListener subPriorityClickListener;
    /**
     * Bit 4 means a full rebind and bit 2 a new clickListener; the -1 start value is replaced with
     * 4 by the invalidateAll() call in the constructor before any pass reads it.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 0, the root, includes the toolbar layout into slot 21, so mapBindings() builds an
        // IncludeSmartCardToolbarBinding there rather than a plain view.
        INCLUDES.setIncludes(0, new String[]{"include_smart_card_toolbar"}, new int[]{21}, new int[]{R.layout.include_smart_card_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tie_complainer_name, 22);
        VIEW_IDS.put(R.id.tie_complainer_mobile_number, 23);
        VIEW_IDS.put(R.id.til_complainer_address, 24);
        VIEW_IDS.put(R.id.tie_complainer_address, 25);
        VIEW_IDS.put(R.id.tie_complainer_email, 26);
        VIEW_IDS.put(R.id.tie_problem_descriptions, 27);
        VIEW_IDS.put(R.id.til_supporting_doc, 28);
        VIEW_IDS.put(R.id.iv_clear_btn, 29);
        VIEW_IDS.put(R.id.btn_cancel, 30);
        VIEW_IDS.put(R.id.tv_uploaded_file_name, 31);
        VIEW_IDS.put(R.id.ll_attachment_list, 32);
    }

    public GrievanceFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks root once and returns 33 slots; the private constructor casts each
        // slot to a view type, so this count must agree with INCLUDES.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, INCLUDES, VIEW_IDS));
    }

    // Receives the views mapped once from the layout.
    private GrievanceFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's parameters are positional and many share a type, so the slot
        // order here decides which view each field holds; its order is not the base class's field
        // order (dateEdit follows subcategoryEdit, and dateLayout is the fifth layout).
        super(bindingComponent, root, 1, (Button) bindings[30], (Button) bindings[20], (IncludeSmartCardToolbarBinding) bindings[21], (ImageView) bindings[29], (TextInputEditText) bindings[13], (TextInputEditText) bindings[11], (TextInputEditText) bindings[5], (TextInputEditText) bindings[25], (TextInputEditText) bindings[26], (TextInputEditText) bindings[23], (TextInputEditText) bindings[22], (TextInputEditText) bindings[17], (TextInputEditText) bindings[27], (TextInputEditText) bindings[15], (TextInputEditText) bindings[9], (TextInputEditText) bindings[7], (TextInputEditText) bindings[19],
                (TextInputLayout) bindings[12], (TextInputLayout) bindings[10], (TextInputLayout) bindings[4], (TextInputLayout) bindings[24], (TextInputLayout) bindings[3],
                (TextInputLayout) bindings[2], (TextInputLayout) bindings[1], (TextInputLayout) bindings[16], (TextInputLayout) bindings[18], (TextInputLayout) bindings[14], (TextInputLayout) bindings[8], (TextInputLayout) bindings[6], (TextInputLayout) bindings[28]);
        // Clears the layout tag each bound view carried for mapBindings(), leaving the view's tag
        // free; views found through VIEW_IDS are not cleared.
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.uploadedFileName = (TextView) bindings[31];
        // Both fields point at the same TextView, so code using either name changes the same view.
        this.selectedFileName = this.uploadedFileName;
        this.attachmentList = (LinearLayout) bindings[32];
        this.rootLayout.setTag(null);
        this.busEdit.setTag(null);
        this.busStopEdit.setTag(null);
        this.categoryEdit.setTag(null);
        this.incidentDateTimeEdit.setTag(null);
        this.routeEdit.setTag(null);
        this.subPriorityEdit.setTag(null);
        this.subcategoryEdit.setTag(null);
        this.dateEdit.setTag(null);
        this.busLayout.setTag(null);
        this.busStopLayout.setTag(null);
        this.categoryLayout.setTag(null);
        this.dateLayout.setTag(null);
        this.complainerMobileNumberLayout.setTag(null);
        this.complainerNameLayout.setTag(null);
        this.incidentDateTimeLayout.setTag(null);
        this.problemDescriptionLayout.setTag(null);
        this.routeLayout.setTag(null);
        this.subPriorityLayout.setTag(null);
        this.subcategoryLayout.setTag(null);
        // Tags the root with this binding so the data binding library can get the binding back
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Each listener pairs this binding, as its ClickHandler, with the id that handleClick()
        // switches on; the ids 1 to 9 are distinct, though handleClick() treats them all alike.
        this.routeClickListener = new ViewClickListener(this, 6);
        this.subcategoryClickListener = new ViewClickListener(this, 2);
        this.submitClickListener = new ViewClickListener(this, 9);
        this.clearClickListener = new ViewClickListener(this, 5);
        this.categoryClickListener = new ViewClickListener(this, 1);
        this.dateClickListener = new ViewClickListener(this, 8);
        this.busStopClickListener = new ViewClickListener(this, 4);
        this.incidentDateTimeClickListener = new ViewClickListener(this, 7);
        this.subPriorityClickListener = new ViewClickListener(this, 3);
        // Runs last because executeBindings() reads the views and the listeners set above; it
        // marks a full rebind and schedules it.
        invalidateAll();
    }

    @Override
    public final void handleClick(int callbackId, View view) {
        boolean isListenerNotNull = false;
        switch (callbackId) {
            case 1:
                isListenerNotNull = clickListener != null;
                if (isListenerNotNull) {
                    this.clickListener.onClick(view);
                }
                break;
            case 2:
                isListenerNotNull = clickListener != null;
                if (isListenerNotNull) {
                    this.clickListener.onClick(view);
                }
                break;
            case 3:
                isListenerNotNull = clickListener != null;
                if (isListenerNotNull) {
                    this.clickListener.onClick(view);
                }
                break;
            case 4:
                isListenerNotNull = clickListener != null;
                if (isListenerNotNull) {
                    this.clickListener.onClick(view);
                }
                break;
            case 5:
                isListenerNotNull = clickListener != null;
                if (isListenerNotNull) {
                    this.clickListener.onClick(view);
                }
                break;
            case 6:
                isListenerNotNull = clickListener != null;
                if (isListenerNotNull) {
                    this.clickListener.onClick(view);
                }
                break;
            case 7:
                isListenerNotNull = clickListener != null;
                if (isListenerNotNull) {
                    this.clickListener.onClick(view);
                }
                break;
            case 8:
                isListenerNotNull = clickListener != null;
                if (isListenerNotNull) {
                    this.clickListener.onClick(view);
                }
                break;
            case 9:
                isListenerNotNull = clickListener != null;
                if (isListenerNotNull) {
                    this.clickListener.onClick(view);
                }
                break;

        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the toolbar and the supporting document field get the same listener even
        // if setClickListener() runs during this pass.
        View.OnClickListener clickListener = this.clickListener;
        // Bits 4 and 2 together: after setClickListener() alone dirtyFlags is 2, so 2 & 6 is
        // non-zero and the second block runs, while 2 & 4 is zero and the first block is skipped.
        long dataBindingFlags2 = dirtyFlags & 6L;
        // Only a full rebind reaches this block; the per-view listeners, hints and title never
        // depend on a variable, so they are set once per invalidateAll().
        if ((dirtyFlags & 4L) != 0L) {
            this.submitButton.setOnClickListener(submitClickListener);
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.submit_grievance));
            // busEdit is wired to clearClickListener, callback id 5; every id ends at the same
            // clickListener in handleClick().
            this.busEdit.setOnClickListener(clearClickListener);
            this.busStopEdit.setOnClickListener(busStopClickListener);
            this.categoryEdit.setOnClickListener(categoryClickListener);
            this.incidentDateTimeEdit.setOnClickListener(incidentDateTimeClickListener);
            this.routeEdit.setOnClickListener(routeClickListener);
            this.subPriorityEdit.setOnClickListener(subPriorityClickListener);
            this.subcategoryEdit.setOnClickListener(subcategoryClickListener);
            this.dateEdit.setOnClickListener(dateClickListener);

            // Each hint is its string resource with an asterisk appended, so a resource reading
            // Bus gives the hint Bus*.
            this.busLayout.setHint(this.busLayout.getResources().getString(R.string.bus) + "*");
            // ViewGroupBindingAdapter gives the layout a LayoutTransition when passed true, so
            // changes to its children animate.
            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.busLayout, true);
            this.busStopLayout.setHint(this.busStopLayout.getResources().getString(R.string.bus_stop) + "*");
            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.busStopLayout, true);
            this.categoryLayout.setHint(this.categoryLayout.getResources().getString(R.string.category) + "*");
            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.categoryLayout, true);

            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.dateLayout, true);
            this.complainerMobileNumberLayout.setHint(this.complainerMobileNumberLayout.getResources().getString(R.string.complainer_mobile_number) + "*");
            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.complainerMobileNumberLayout, true);
            this.complainerNameLayout.setHint(this.complainerNameLayout.getResources().getString(R.string.complainer_name) + "*");
            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.complainerNameLayout, true);
            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.incidentDateTimeLayout, true);
            this.incidentDateTimeLayout.setHint(this.incidentDateTimeLayout.getResources().getString(R.string.incident_date_and_time) + "*");
            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.problemDescriptionLayout, true);
            this.problemDescriptionLayout.setHint(this.problemDescriptionLayout.getResources().getString(R.string.problem_description) + "*");
            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.routeLayout, true);
            this.routeLayout.setHint(this.routeLayout.getResources().getString(R.string.route) + "*");
            this.subPriorityLayout.setHint(this.subPriorityLayout.getResources().getString(R.string.sub_priority) + "*");
            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.subPriorityLayout, true);
            this.subcategoryLayout.setHint(this.subcategoryLayout.getResources().getString(R.string.subcategory) + "*");
            androidx.databinding.adapters.ViewGroupBindingAdapter.setAnimateLayoutChanges(this.subcategoryLayout, true);

        }
        // Runs on a full rebind and after setClickListener(); a null listener is passed on as null
        // to both targets.
        if (dataBindingFlags2 != 0L) {
            this.toolbar.setClickListener(clickListener);
            // The supporting document field opens the picker through the same listener.
            this.supportingDocLayout.getEditText().setOnClickListener(clickListener);
        }
        // Runs the toolbar's own pending bindings, such as the title and listener just pushed to
        // it, after this binding's.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; returning false tells the library the id was not handled,
        // so callers use setClickListener().
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included toolbar still has work of its
        // own.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind is bit 4 alone, and the toolbar gets its own invalidateAll() call.
            this.dirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        // Schedules executeBindings() rather than running it at once.
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Stored before the bit is set, so the pass that bit 2 triggers reads the new listener;
        // handleClick() reads this same field at click time.
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Notifies property-change callbacks registered on this binding, using the listener's
        // property id.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

}
