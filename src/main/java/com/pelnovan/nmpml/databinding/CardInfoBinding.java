/*
 * Binds three strings to a first label, a second label and a button. Each setter stores its value,
 * ORs one dirty bit into mDirtyFlags and calls requestRebind. executeBindings later takes and
 * clears the flags under the object lock, then writes only the views whose own bit or the
 * full-rebind bit is set. setVariable accepts nothing, so values arrive only through the typed
 * setters.
 */
package com.pelnovan.nmpml.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class CardInfoBinding extends BaseCardInfoBinding {


    // bit 0: first text, bit 1: second text, bit 2: button text, bit 3: full rebind
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public CardInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the tagged views under root: slot 0 is the root
        // layout, and slots 1 to 3 are the views passed to the base constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, null, null));
    }

    private CardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not view order: slot 3 is the button, slot 2 the second label and slot 1
        // the first label.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]);
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondLabel.setTag(null);
        this.firstLabel.setTag(null);
        // Tagging root with this binding lets DataBindingUtil.getBinding(root) return it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind is bit 3 (value 8). Every mask in executeBindings() includes it, so all three views
            // are refreshed.
            mDirtyFlags = 8;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFirstText(String firstText) {
        this.firstText = firstText;
        synchronized (this) {
            // OR keeps bits already pending; for example, a pending 8 becomes 9 and the next pass
            // still refreshes every view.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String secondText) {
        this.secondText = secondText;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a setter that runs while views
            // are being written queues a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String firstTextValue = firstText;
        java.lang.String secondTextValue = secondText;
        java.lang.String buttonTextValue = buttonText;
        // 0xc covers bits 2 and 3. After only setFirstText the snapshot is 1, so 1 & 0xc is 0 and
        // the button is left alone, while 1 & 0x9 refreshes the first label.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, buttonTextValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, secondTextValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, firstTextValue);
        }
    }
}
