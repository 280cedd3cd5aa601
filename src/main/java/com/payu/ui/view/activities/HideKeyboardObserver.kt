package com.payu.ui.view.activities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer

class HideKeyboardObserver<T>(private val activity: CheckoutActivity) : Observer<T> {
    override fun onChanged(value: T) {
        // The cast throws ClassCastException if the observed value is not a Boolean; false leaves
        // the keyboard as it is.
        val hide = value as Boolean
        activity.let {
            // A finishing or destroyed activity is skipped, since its window is going away.
            if(hide && !it.isFinishing && !it.isDestroyed){
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                //Find the currently focused view, so we can grab the correct window token from it.
                var view = it.getCurrentFocus()
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                if (view == null) {
                    view = View(it)
                }
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
            }
        }
    }
}
