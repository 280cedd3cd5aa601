/*
 * Shows or hides the activity's toggled view according to a Boolean value. On true, it registers a
 * GlobalLayoutListener on the parent layout's tree observer and keeps the listener holder's
 * content on the activity. On false, it removes that stored listener. A true call must come before
 * a false call for the removal to find anything.
 */
package com.payu.ui.view.activities

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import com.payu.ui.model.utils.GlobalLayoutListener
import kotlin.jvm.internal.Ref

class LayoutVisibilityObserver<T>(private val activity: CheckoutActivity) : Observer<T> {

    override fun onChanged(value: T) {
        val hide = value as Boolean
        if(hide){
            val v: ViewGroup? = activity.parentLayout
            val b: View? = activity.toggledView
            val vto: ViewTreeObserver? = v?.getViewTreeObserver()
            // Holder for the listener, filled in by the listener itself
            val listener = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener?>()
            listener.element = null
            vto?.addOnGlobalLayoutListener(GlobalLayoutListener(listener, v, b))
            // Stores whatever the holder contains at this point, which the false branch later uses
            // for removal.
            activity.globalLayoutListener = listener.element
            activity.toggledView?.visibility = View.VISIBLE
        }else{
            val listener = activity.globalLayoutListener
            val group = activity.parentLayout
            // Nothing is removed unless both a stored listener and the parent layout exist.
            if(listener != null && group != null){
                val vto: ViewTreeObserver? = group.getViewTreeObserver()
                vto?.removeOnGlobalLayoutListener(listener)
            }
            activity.toggledView?.visibility = View.GONE
        }
    }
}
