/*
 * Fills the order summary side panel once the observed value is true. Text comes from the payment
 * parameters returned by SdkUiInitializer.getApiLayer() and from fee values on the activity's view
 * model. It also lists the activity's card details and attaches a click listener to the close
 * icon. A false value changes nothing. T must be Boolean at runtime, because the cast throws
 * otherwise.
 */
package com.payu.ui.view.activities

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.CardDetailsAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class SummaryViewBinder<T>(private val activity: CheckoutActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val response = value as Boolean
        if(response){
            val sideView = activity.sideView
            val txnId =sideView?.findViewById<TextView>(R.id.tvTxn)
            // Every API-layer read is null-safe, so a missing layer or missing params passes null
            // into the format.
            txnId?.setText(String.format(activity.getString(R.string.payu_txn_id_s),SdkUiInitializer.getApiLayer()?.payUPaymentParams?.transactionId))
            val subTotalAmount = sideView?.findViewById<TextView>(R.id.tvSubtotalAmountValue)
            val convenienceFee = sideView?.findViewById<TextView>(R.id.tvConvenienceFeeValue)
            val gst = sideView?.findViewById<TextView>(R.id.tvGSTValue)
            val gstView = sideView?.findViewById<LinearLayout>(R.id.tvGstView)
            val convenienceView = sideView?.findViewById<LinearLayout>(R.id.tvConvenienceFeeView)
            subTotalAmount?.setText(activity.getString(R.string.amount_with_rupee_symbol, SdkUiInitializer.getApiLayer()?.payUPaymentParams?.amount))
            val descriptionFields = activity.viewModel
            val convenenceValue = descriptionFields?.convenienceFeeValue
            // Only null or the exact string "0.0" hides the row. Example: "12.5" is shown as
            // "12.50" with the rupee symbol, while "0" would still show as "0.00".
            if(convenenceValue == null || convenenceValue == "0.0") {
                convenienceView?.visibility = LinearLayout.GONE
            } else {
                convenienceFee?.setText(activity.getString(R.string.amount_with_rupee_symbol, String.format("%.2f", convenenceValue.toDouble())))
            }
            val gstValue = activity.viewModel?.gstValue
            if(gstValue == null || gstValue == "0.0") {
                gstView?.visibility = LinearLayout.GONE
            } else {
                // Example: a gstValue of "18" and a gstPercentage of "18" give "18.00(18%)" inside
                // the rupee format.
                gst?.setText(activity.getString(R.string.amount_with_rupee_symbol, String.format("%.2f", activity.viewModel?.gstValue?.toDouble())+"("+activity.viewModel?.gstPercentage+"%)"))

            }
            // The SI order block is made visible only when payUSIParams is non-null.
            SdkUiInitializer.getApiLayer()?.payUPaymentParams?.payUSIParams?.let {
                val details = sideView?.findViewById<LinearLayout>(R.id.llSiOrderDetails)
                details?.visibility = LinearLayout.VISIBLE
                val amount = sideView?.findViewById<TextView>(R.id.tv_amount_value)
                val startDate = sideView?.findViewById<TextView>(R.id.tv_start_date_value)
                val endDate = sideView?.findViewById<TextView>(R.id.tv_end_date_value)
                amount?.setText(activity.getString( R.string.amount_with_rupee_symbol,it.billingAmount))
                if (startDate != null) {
                    var startDateStr = it.paymentStartDate
                    try {
                        // The date is parsed as yyyy-MM-dd and rewritten as dd/MM/yyyy in the
                        // default locale.
                        val parsedDate = SimpleDateFormat("yyyy-MM-dd").parse(startDateStr)
                        startDateStr = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(parsedDate)
                    } catch (exception: ParseException) {
                        // keep the date as given
                    }
                    // If parsing threw ParseException, the original string is shown unchanged.
                    startDate.setText(startDateStr)
                }

                if (endDate != null) {
                    var endDateStr = it.paymentEndDate
                    try {
                        // This is the same conversion as for the start date, applied to the end
                        // date.
                        val parsedDate = SimpleDateFormat("yyyy-MM-dd").parse(endDateStr)
                        endDateStr = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(parsedDate)
                    } catch (exception: ParseException) {
                        // keep the date as given
                    }
                    endDate.setText(endDateStr)
                }
            }
            val listView = sideView?.findViewById<RelativeLayout>(R.id.rlList)
            // Each true value builds a new layout manager and adapter, and the list is hidden when
            // cardDetails is null or empty.
            if(activity.cardDetails != null && activity.cardDetails?.isNotEmpty() == true){
                listView?.visibility = RelativeLayout.VISIBLE
                val recyclerView = sideView?.findViewById<RecyclerView>(R.id.rcvCardDetails)
                recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                val adapter = CardDetailsAdapter(activity.cardDetails)
                recyclerView?.adapter = adapter
            }else {
                listView?.visibility = RelativeLayout.GONE
            }
            val close =sideView?.findViewById<ImageView>(R.id.ivCloseIcon)
            // The close icon is given a BackClickListener bound to this activity.
            close?.setOnClickListener(BackClickListener(activity))
        }
    }
}
