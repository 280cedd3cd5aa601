/*
 * Shows a full-screen transaction result. onCreate compares status with "success" and picks a
 * green check with the success title and message, or else a red cross with the failure texts. Only
 * the OK button reaches PaymentResponseListener. The dialog does not dismiss itself on OK, so
 * closing it is left to onOkClicked.
 */
package com.pelnovan.nmpml.custom_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nmpml.R;

/**
 * Description: Dialog showing the result of a payment.
 **/

public class PaymentResponseDialog extends Dialog implements View.OnClickListener {

    public PaymentResponseListener listener;
    public TextView statusText;
    public LinearLayout statusIconLayout;
    public ImageView statusIcon;
    public TextView messageText;
    public Button okButton;
    public View outsideTouchView;
	/**
	 * Only an exact, case-sensitive "success" gives the success view. "Success", null or an empty
	 * string all show failure.
	 */
	public String status;
    /**
     * The four texts are public instance fields read in onCreate, so a caller can replace them
     * after construction and before the dialog is shown.
     */
    public String SUCCESS_TITLE = "Transaction Successful";
    public String FAILURE_TITLE = "Transaction Fail";
    public String SUCCESS_MESSAGE = "Congratulation! Your transaction has been done successfully." +
            "Enjoy your ride";
    public String FAILURE_MESSAGE = "Unable to issue ticket/pass and if amount is deducted then " +
            "it will be refunded back within 8-11 working days";

    public PaymentResponseDialog(Context context,String status, PaymentResponseListener listener) {
        super(context);
        this.status = status;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // outsideTouchView is also routed here but has no case, so taps outside are ignored.
        switch (v.getId()) {
            case R.id.btn_DialogPassPayUResponse_OkBtn: {
                // No dismiss happens here, so the listener must close the dialog.
                listener.onOkClicked(this);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pass_payu);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height =  WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        outsideTouchView = findViewById(R.id.v_CustDialogMyName_outSideTouch);
        statusText = findViewById(R.id.tv_DialogPassPayUResponse_TxnStatus);
        messageText = findViewById(R.id.tv_DialogPassPayUResponse_TxnMessage);
        okButton = findViewById(R.id.btn_DialogPassPayUResponse_OkBtn);
        statusIcon = findViewById(R.id.iv_DialogPassPayUResponse_StatusIcon);
        statusIconLayout = findViewById(R.id.ll_DialogPassPayUResponse_StatusIconLayout);
        // TextUtils.equals is null-safe, so any status other than exactly "success" lands in this
        // branch.
        if(TextUtils.isEmpty(status) || !TextUtils.equals(status,"success")) {
            statusIcon.setImageResource(R.drawable.ic_cross_sign_white);
            statusIconLayout.setBackgroundResource(R.drawable.oval_corner_red);
            statusText.setText(FAILURE_TITLE);
            messageText.setText(FAILURE_MESSAGE);
        }else{
            statusIcon.setImageResource(R.drawable.ic_checked_white);
            // The green oval background and white check pair with the success texts below. The
            // failure branch uses red and a cross instead.
            statusIconLayout.setBackgroundResource(R.drawable.oval_corner_green);
            statusText.setText(SUCCESS_TITLE);
            messageText.setText(SUCCESS_MESSAGE);
        }
        outsideTouchView.setOnClickListener(this);
        // Registering outsideTouchView has no effect in onClick, so only OK responds.
        okButton.setOnClickListener(this);

    }


    public interface PaymentResponseListener {
        void onOkClicked(Dialog dialog);
    }
}
