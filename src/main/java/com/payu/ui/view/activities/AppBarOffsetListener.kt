/*
 * Keeps the checkout toolbar and header in step with how far the app bar has collapsed, reading
 * and changing views held by the given CheckoutActivity. Each offset change is posted to the app
 * bar's message queue, where two separate checks run on the offset. One check compares it against
 * 90% of the scroll range to swap between the collapsed title-with-timer look and the expanded
 * look. The other turns it into a fraction from 0 to 1 that fades the timer and shrinks the bank
 * logo.
 */
package com.payu.ui.view.activities

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.payu.ui.R
import kotlin.math.abs
import kotlin.math.roundToInt

class AppBarOffsetListener(private val activity: CheckoutActivity) :
    AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The update runs later from the view's queue rather than inside the offset callback, so
        // it reads the offset captured for this call.
        appBarLayout.post(object : Runnable {
            override fun run() {
                // Example: with a scroll range of 200, an offset of -190 gives 190, which is more
                // than 180, so the collapsed look is used.
                if(abs(verticalOffset) > appBarLayout.totalScrollRange * 0.9){
                    val title = activity.ctaTimer?.text
                    // The collapsed title is the toolbar title, a space, and the timer's current
                    // text.
                    activity.collapsingToolbar?.setTitle("${activity.toolbarTitle} $title")
                    activity.toolbarIcon?.visibility = View.VISIBLE
                    activity.toolbarIcon?.let {
                        val params = it.layoutParams as LinearLayout.LayoutParams
                        // The two branches swap margins: the collapsed icon gets a 4dp start
                        // margin, and the expanded one gets a negative end margin.
                        params.setMarginEnd(it.resources.getDimension(R.dimen.payu_dimen_0dp).toInt())
                        params.setMarginStart(
                            it.resources.getDimension(R.dimen.payu_dimen_4dp).toInt()
                        )
                        it.layoutParams = params
                    }
                    activity.headerItemsText?.visibility = View.GONE
                }else{
                    activity.collapsingToolbar?.setTitle(activity.toolbarTitle)
                    activity.toolbarIcon?.visibility = View.INVISIBLE
                    activity.toolbarIcon?.let {
                        val params = it.layoutParams as LinearLayout.LayoutParams
                        params.setMarginEnd(
                            it.resources.getDimension(R.dimen.payu_ck_right_padding_negative)
                                .toInt()
                        )
                        params.setMarginStart(
                            it.resources.getDimension(R.dimen.payu_dimen_0dp).toInt()
                        )
                        it.layoutParams = params
                    }
                    // The header text shows only when headerItems is non-null and non-empty.
                    if (activity.headerItems != null && activity.headerItems?.isNotEmpty() == true) {
                        activity.headerItemsText?.visibility = View.VISIBLE
                    } else {
                        activity.headerItemsText?.visibility = View.GONE
                    }
                }
                // A range of 0 with an offset of 0 gives NaN, and then neither branch below runs.
                val absoluteOffset = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                // Exactly 0.15 lands here, because this branch is tested first.
                if (absoluteOffset >= 0.15f && absoluteOffset <= 1) {
                    activity.ctaTimer?.let {
                        if (it.visibility != View.VISIBLE) {
                            it.visibility = View.VISIBLE
                        }
                        // Example: a fraction of 0.95 gives an alpha of 0.35 × 0.05 = 0.0175.
                        it.alpha = 0.35f * (1 - absoluteOffset)
                    }
                    activity.bankLogo?.let { bankLogo ->
                        bankLogo.requestLayout()
                        if(absoluteOffset <1){
                            // Example: with bankLogoSize 100 and a fraction of 0.95, the logo
                            // becomes 5 by 5 pixels. At exactly 1 the size is left unchanged.
                            val size = activity.bankLogoSize - activity.bankLogoSize * absoluteOffset
                            val layoutParams = bankLogo.layoutParams
                            layoutParams.height = size.roundToInt()
                            layoutParams.width = size.roundToInt()
                        }
                    }
                } else if (absoluteOffset >= 0 && absoluteOffset <= 0.15f) {
                    activity.ctaTimer?.alpha = 1f
                    activity.bankLogo?.let { bankLogo ->
                        bankLogo.alpha = 1f
                        // The full logo size is put back only at exactly 0, and only if the height
                        // differs.
                        if(absoluteOffset ==0F){
                            val layoutParams = bankLogo.layoutParams
                            if (layoutParams.height != activity.bankLogoSize.toInt()) {
                                val size: Int = activity.bankLogoSize.toInt()
                                layoutParams.height = size
                                layoutParams.width = size
                                bankLogo.setLayoutParams(layoutParams)
                            }
                        }
                    }
                }
            }
        })
    }

}
