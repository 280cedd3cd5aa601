/*
 * Fills one schedule row from a ScheduleInGeneralHalt. setHalt stores the item, sets bit 0 and
 * requests a rebind, and executeBindings copies its route, vehicle, station and time fields into
 * seven text views. The halt-time view is derived: a null getHaltTime() gives an empty string, and
 * otherwise the time is combined with the halt_label resource. Bits 2 and 3 exist only in the
 * local snapshot inside executeBindings, where they record which branch applies; they are never
 * written to mDirtyFlags.
 */
package com.pelnovan.nmpml.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelnovan.nmpml.api.bean.ScheduleInGeneralHalt;
import com.nmpml.R;

public class ScheduleHaltItemBinding extends BaseScheduleHaltItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Views reached by resource id rather than by binding tag, each mapped to its slot in the
        // bindings array, 8 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_circle, 8);
        sViewsWithIds.put(R.id.view_line, 9);
        sViewsWithIds.put(R.id.img_halt_circle, 10);
        sViewsWithIds.put(R.id.view_halt_dotted_line, 11);
        sViewsWithIds.put(R.id.img_last_circle, 12);
    }

    public final ConstraintLayout rootLayout;

    // bit 0: schedule halt changed, bit 1: full rebind, bits 2/3: halt time absent/present
    public long mDirtyFlags = -1L;

    public ScheduleHaltItemBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 0 is the root layout, 1 to 7 are the text views bound below, and 8 to 12
        // are the id-only images and lines.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ScheduleHaltItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the parent constructor's parameter order; a slot in the wrong
        // position hands the wrong view to that field or fails its cast.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[11]
                , (View) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.endTimeText.setTag(null);
        this.haltStationNameText.setTag(null);
        this.routeNoText.setTag(null);
        this.haltTimeText.setTag(null);
        this.vehicleNoText.setTag(null);
        this.fromStationNameText.setTag(null);
        this.startTimeText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind sets only bit 1, and mask 0x3 in executeBindings() treats it like a changed entry.
            mDirtyFlags = 2;
        }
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
        synchronized (this) {
            // Bits 2 and 3 are never stored in the field, so only a pending bit 0 or 1 makes this
            // true.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setHalt(ScheduleInGeneralHalt scheduleHalt) {
        this.scheduleHalt = scheduleHalt;
        synchronized (this) {
            // OR keeps a pending full rebind: 2 becomes 3, and mask 0x3 matches it once.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every getter below works on the same item during this pass.
        final ScheduleInGeneralHalt scheduleHalt = this.scheduleHalt;


        int ifCondition = 0;
        String ifyesJavaLangObjectNullCurrentViewModelsScheduleHaltHaltTimeIfnoEmptyString = null;
        String ifyesJavaLangObjectNullCurrentViewModelsScheduleHaltHaltTimeIfnoEmptyStringHaltTimeValue = null;
        String endTimeValue = null;
        String routeNoValue = null;
        String vehicleNoValue = null;
        String fromStationNameValue = null;
        String haltStationNameValue = null;
        String startTimeValue = null;
        String haltTimeValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Each getter is guarded, so a null item yields null for every field instead of
            // throwing.
            haltStationNameValue = ((scheduleHalt) != null) ? scheduleHalt.getHaltStationName() : null;
            endTimeValue = ((scheduleHalt) != null) ? scheduleHalt.getEndTime() : null;
            haltTimeValue = ((scheduleHalt) != null) ? scheduleHalt.getHaltTime() : null;
            routeNoValue = ((scheduleHalt) != null) ? scheduleHalt.getRouteNo() : null;
            vehicleNoValue = ((scheduleHalt) != null) ? scheduleHalt.getVehicleNo() : null;
            fromStationNameValue = ((scheduleHalt) != null) ? scheduleHalt.getFromStationName() : null;
            startTimeValue = ((scheduleHalt) != null) ? scheduleHalt.getStartTime() : null;

            // True when a halt time exists. It sets ifCondition and chooses local bit 3 (present)
            // or bit 2 (absent).
            boolean scheduleHaltHaltTimeJavaLangObjectNull = (haltTimeValue) != null;
            if (scheduleHaltHaltTimeJavaLangObjectNull) {
                ifCondition = 1;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (scheduleHaltHaltTimeJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // Bit 3 is set only above, when the halt time is non-null, so the label text is built only
        // then.
        if ((dirtyFlags & 0x8L) != 0) {

            if ((dirtyFlags & 0x8L) != 0) {
                // halt time followed by a space and the halt label
                ifyesJavaLangObjectNullCurrentViewModelsScheduleHaltHaltTimeIfnoEmptyString = com.pelnovan.nmpml.utils.FormHelpers.startLine(com.pelnovan.nmpml.utils.FormHelpers.concat(haltTimeValue, " "))
                        .append(haltTimeText.getResources().getString(R.string.halt_label))
                        .toString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {


            // A null halt time gives ifCondition 0 and an empty string. A non-null one picks the
            // string built above: the time, a space, then the halt label.
            ifyesJavaLangObjectNullCurrentViewModelsScheduleHaltHaltTimeIfnoEmptyStringHaltTimeValue = (ifCondition == 0) ? "" : ifyesJavaLangObjectNullCurrentViewModelsScheduleHaltHaltTimeIfnoEmptyString;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every field view is rewritten whenever bit 0 or bit 1 is set; no field has its own
            // dirty bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, endTimeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.haltStationNameText, haltStationNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeNoText, routeNoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.haltTimeText, ifyesJavaLangObjectNullCurrentViewModelsScheduleHaltHaltTimeIfnoEmptyStringHaltTimeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleNoText, vehicleNoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromStationNameText, fromStationNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, startTimeValue);
        }
    }
}
