/*
 * Offers a full-screen choice between camera and file, passes the choice to FilePickerListener and
 * then dismisses the dialog. onCreate inflates the layout, hides one option depending on mode, and
 * routes clicks on both options and on the surrounding area to onClick. A tap outside dismisses
 * without calling the listener, so the caller gets no signal for that case.
 */
package com.pelnovan.nmpml.custom_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.nmpml.R;

/**
 * Description: Dialog for choosing between camera and file.
 **/

public class FilePickerDialog extends Dialog implements View.OnClickListener {

    public FilePickerListener listener;
    public LinearLayoutCompat cameraOption;
    public LinearLayoutCompat fileOption;
    public View outsideTouchView;
    /**
     * 3 matches neither branch in onCreate, so both options stay visible.
     */
    public static int DEFAULT_MODE = 0x03;
    public int mode = 3;

    public FilePickerDialog(Context context, int mode, FilePickerListener listener) {
        super(context);
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss, so it still gets a showing dialog.
        switch (v.getId()) {
            case R.id.ll_DialogFilePicker_Camera: {
                listener.onCameraSelected(this);
                dismiss();
                break;
            }

            case R.id.ll_DialogFilePicker_File: {
                listener.onFileSelected(this);
                dismiss();
                break;
            }
            // This is the last case, so nothing follows it, and the listener is not told about the
            // dismissal.
            case R.id.v_CustDialogMyName_outSideTouch:{
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_file_picker);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height =  WindowManager.LayoutParams.MATCH_PARENT;
        // Width and height are overridden to MATCH_PARENT so the layout's outside-touch view
        // covers the whole screen.
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        outsideTouchView = findViewById(R.id.v_CustDialogMyName_outSideTouch);
        cameraOption = findViewById(R.id.ll_DialogFilePicker_Camera);
        fileOption = findViewById(R.id.ll_DialogFilePicker_File);
        // 1: camera only, 2: file only
        if(mode == 1){
            fileOption.setVisibility(View.GONE);
        }else if(mode == 2){
            cameraOption.setVisibility(View.GONE);
        }
        outsideTouchView.setOnClickListener(this);
        cameraOption.setOnClickListener(this);
        fileOption.setOnClickListener(this);

    }


    public interface FilePickerListener {
        void onCameraSelected(Dialog dialog);
        void onFileSelected(Dialog dialog);
    }
}
