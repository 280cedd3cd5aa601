/*
 * Holds the grievance form's views as final fields, plus the settable clickListener and attachment
 * views, and leaves all binding logic to its subclass. The constructor receives every view already
 * cast and passes the registry, root and count on to ViewDataBinding; its parameter order does not
 * follow the field order, so a caller must match it by position. The included toolbar is
 * registered as a contained binding, and setClickListener() is the one abstract setter.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class GrievanceFormBindingBase extends ViewDataBinding {
    public final Button cancelButton;
    public final Button submitButton;
    /**
     * Binding of the included toolbar layout rather than a view; it keeps its own pending state,
     * which the subclass checks and runs.
     */
    public final IncludeSmartCardToolbarBinding toolbar;
    public final ImageView clearButton;
    public final TextInputEditText busEdit;
    public final TextInputEditText busStopEdit;
    public final TextInputEditText categoryEdit;
    public final TextInputEditText complainerAddressEdit;
    public final TextInputEditText complainerEmailEdit;
    public final TextInputEditText complainerMobileEdit;
    public final TextInputEditText complainerNameEdit;
    public final TextInputEditText incidentDateTimeEdit;
    public final TextInputEditText problemDescriptionEdit;
    public final TextInputEditText routeEdit;
    public final TextInputEditText subPriorityEdit;
    public final TextInputEditText subcategoryEdit;
    public final TextInputLayout busLayout;
    public final TextInputLayout busStopLayout;
    public final TextInputLayout categoryLayout;
    public final TextInputLayout complainerAddressLayout;
    public final TextInputLayout complainerMobileNumberLayout;
    public final TextInputLayout complainerNameLayout;
    public final TextInputLayout incidentDateTimeLayout;
    public final TextInputLayout problemDescriptionLayout;
    public final TextInputLayout routeLayout;
    public final TextInputLayout subPriorityLayout;
    public final TextInputLayout subcategoryLayout;
    /**
     * Layout of the supporting document field; the subclass reaches its inner edit text through
     * getEditText() rather than through a field.
     */
    public final TextInputLayout supportingDocLayout;
    public final TextInputLayout dateLayout;
    public final TextInputEditText dateEdit;
    /**
     * Name of the attached supporting document, under both names its users give it, and the row
     * that shows it; set by the subclass after construction.
     */
    public TextView uploadedFileName;
    public TextView selectedFileName;
    public LinearLayout attachmentList;
    /**
     * Shared click target for the whole form, set through setClickListener() and read by the
     * subclass both while binding and at click time; it may be null.
     */
    public View.OnClickListener clickListener;

    /**
     * i goes to ViewDataBinding as the number of local fields it observes.
     */
    public GrievanceFormBindingBase(Object registry, View root, int i,
                                    Button cancelButton, Button submitButton,
                                    IncludeSmartCardToolbarBinding toolbar, ImageView clearButton,
                                    TextInputEditText busEdit, TextInputEditText busStopEdit,
                                    TextInputEditText categoryEdit, TextInputEditText complainerAddressEdit,
                                    TextInputEditText complainerEmailEdit, TextInputEditText complainerMobileEdit,
                                    TextInputEditText complainerNameEdit, TextInputEditText incidentDateTimeEdit,
                                    TextInputEditText problemDescriptionEdit, TextInputEditText routeEdit,
                                    TextInputEditText subPriorityEdit, TextInputEditText subcategoryEdit,
                                    TextInputEditText dateEdit,
                                    TextInputLayout busLayout, TextInputLayout busStopLayout,
                                    TextInputLayout categoryLayout, TextInputLayout complainerAddressLayout,
                                    TextInputLayout dateLayout,
                                    TextInputLayout complainerMobileNumberLayout,
                                    TextInputLayout complainerNameLayout, TextInputLayout incidentDateTimeLayout,
                                    TextInputLayout problemDescriptionLayout, TextInputLayout routeLayout,
                                    TextInputLayout subPriorityLayout, TextInputLayout subcategoryLayout,
                                    TextInputLayout supportingDocLayout
    ) {
        super(registry, root, i);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        // A null toolbar is stored as is and skipped here; otherwise setContainedBinding makes
        // this binding its container.
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.clearButton = clearButton;
        this.busEdit = busEdit;
        this.busStopEdit = busStopEdit;
        this.categoryEdit = categoryEdit;
        this.complainerAddressEdit = complainerAddressEdit;
        this.complainerEmailEdit = complainerEmailEdit;
        this.complainerMobileEdit = complainerMobileEdit;
        this.complainerNameEdit = complainerNameEdit;
        this.incidentDateTimeEdit = incidentDateTimeEdit;
        this.problemDescriptionEdit = problemDescriptionEdit;
        this.routeEdit = routeEdit;
        this.subPriorityEdit = subPriorityEdit;
        this.subcategoryEdit = subcategoryEdit;
        this.busLayout = busLayout;
        this.busStopLayout = busStopLayout;
        this.categoryLayout = categoryLayout;
        this.complainerAddressLayout = complainerAddressLayout;
        this.complainerMobileNumberLayout = complainerMobileNumberLayout;
        this.complainerNameLayout = complainerNameLayout;
        this.incidentDateTimeLayout = incidentDateTimeLayout;
        this.problemDescriptionLayout = problemDescriptionLayout;
        this.routeLayout = routeLayout;
        this.subPriorityLayout = subPriorityLayout;
        this.subcategoryLayout = subcategoryLayout;
        this.supportingDocLayout = supportingDocLayout;
        this.dateEdit = dateEdit;

        this.dateLayout = dateLayout;
    }

    /**
     * Implementations store the listener and schedule a rebind so the views pick it up.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
