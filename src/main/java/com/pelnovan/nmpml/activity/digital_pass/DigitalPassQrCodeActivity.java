/*
 * Shows a digital pass holder's name and photo and, on request, fetches the pass's QR payload from
 * the server and draws it as a bitmap. onCreate reads the pass from the launching intent's
 * digitalPassDetails extra, and every later step reads that same passDetails field. Tapping the
 * generate button first compares the server date carried in the pass with the device's date. Only
 * on a match does it call fetchQrCode, which stores the returned text in qrContent and calls
 * showQrCode to render it. An expired session instead goes through sendQrRequest, whose
 * QrCodeCallback handles the re-login result.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.pelnovan.nmpml.activity.BaseActivity;
import com.pelnovan.nmpml.activity.digital_pass.RouteModal.PassQrModal;
import com.pelnovan.nmpml.activity.qrcodegenerator.QrCodeGenerator;
import com.pelnovan.nmpml.api.ApiRequest;
import com.pelnovan.nmpml.api.JsonApiRequest;
import com.pelnovan.nmpml.api.bean.DigitalPassListModal;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.utils.DateUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

public class DigitalPassQrCodeActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton, qrInfoButton, qrCodeImage;
    public CircleImageView profileImage;
    public FrameLayout profileImageLayout;
    public AppCompatTextView nameMobileText;
    public TextView generateQrButton;
    public ProgressBar progressBar;
    /**
     * Holds a prompt entry followed by both directions of the pass route; a pass from A to B gives
     * "A - B" and then "B - A".
     */
    public ArrayList<String> journeyOptions = new ArrayList<>();
    public DigitalPassListModal.DigitalPassList passDetails = null;
    /**
     * QR text from the last successful fetch; showQrCode renders it and shows a toast instead when
     * it is empty.
     */
    public String qrContent = "";
    /**
     * Set on each generate tap and compared as plain strings, so both values must use the same
     * date format to match.
     */
    public String serverDate = "";
    public String deviceDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window, and so the pass QR, out of screenshots and screen
        // recordings and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_digital_pass_qr_code);

        // Getting the pass details from the previous page
        if (getIntent().getExtras() != null) {
            // The rest of onCreate dereferences passDetails without a check, so the launching
            // intent must carry a serialized pass under this key, as PassItemClickListener does.
            passDetails = (DigitalPassListModal.DigitalPassList) getIntent().getSerializableExtra("digitalPassDetails");
        }

        journeyOptions.add(getResources().getString(R.string.select_journey));
        journeyOptions.add(passDetails.getStrFromStation() + " - " + passDetails.getStrToStation());
        journeyOptions.add(passDetails.getStrToStation() + " - " + passDetails.getStrFromStation());

        nameMobileText = findViewById(R.id.tvNameMobile);
        backButton = findViewById(R.id.iv_DigitalPassQrCodeActivity_BackBtn);
        qrInfoButton = findViewById(R.id.iv_DigitalPassQrCodeActivity_QRInfo);
        qrCodeImage = findViewById(R.id.iv_DigitalPassQrCodeActivity_PassQrCode);
        profileImage = findViewById(R.id.iv_DigitalPassQrCodeActivity_ProfileImage);
        profileImageLayout = findViewById(R.id.iv_DigitalPassQrCodeActivity_ProfileImageLayout);
        profileImageLayout.setVisibility(View.GONE);

        backButton.setOnClickListener(this);
        qrInfoButton.setOnClickListener(this);

        progressBar = findViewById(R.id.pb_DigitalPassQrCodeActivity_Progress);
        progressBar.setVisibility(View.GONE);

        // The QR image stays hidden until a QR has been rendered successfully.
        qrCodeImage.setVisibility(View.GONE);

        generateQrButton = findViewById(R.id.tv_DigitalPassQrCodeActivity_GenerateQrBtn);
        generateQrButton.setOnClickListener(this);

        String passHolderName = passDetails.getStrFullName();
        nameMobileText.setText(passHolderName);

        String profileImageUrl = passDetails.getStrProfileImg();
        // The layout is always shown; only the inner image is hidden when there is no URL.
        profileImageLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(profileImageUrl)) {
            // Picasso shows the default profile icon while loading and again if the load fails; no
            // completion callback is passed.
            Picasso.get()
                    .load(profileImageUrl)
                    .placeholder(R.drawable.ic_user_profile_pic)
                    .error(R.drawable.ic_user_profile_pic)
                    .into(profileImage, null);
        } else profileImage.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_DigitalPassQrCodeActivity_BackBtn) {
            finish();
        } else if (id == R.id.iv_DigitalPassQrCodeActivity_QRInfo) {
            // A new dialog is built on each tap; its OK button handler receives both this activity
            // and the dialog.
            Dialog infoDialog = new Dialog(DigitalPassQrCodeActivity.this);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setContentView(R.layout.dialog_info_window);
            Window window = infoDialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.dimAmount = 0.7f;
            // Assigning flags replaces any flags the dialog window had with just FLAG_DIM_BEHIND,
            // which with dimAmount 0.7 darkens the screen behind it on the 0-to-1 scale.
            wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            infoDialog.getWindow().setAttributes(wlp);

            TextView txtInfo = infoDialog.findViewById(R.id.txtInfo);
            txtInfo.setText(getResources().getString(R.string.pass_qr));
            Button btnOk = infoDialog.findViewById(R.id.dialog_btnOk);
            btnOk.setOnClickListener(new QrDialogDismissListener(DigitalPassQrCodeActivity.this, infoDialog));

            infoDialog.show();
        } else if (id == R.id.tv_DigitalPassQrCodeActivity_GenerateQrBtn) {
            // The server date comes from the pass as loaded, not from a new request, so it is as
            // current as the pass data that launched this page.
            serverDate = passDetails.getDteCurrentServerDate();
            deviceDate = DateUtils.getTodayDateEnglish();
            System.out.println("serverCurrentDate : " + serverDate + " deviceCurrentDate : " + deviceDate);
            // The QR is fetched only when both dates are present and identical as text; an empty
            // value or a device clock set to another day shows the date-modified toast instead.
            if (!TextUtils.isEmpty(serverDate)
                    && !TextUtils.isEmpty(deviceDate)
                    && TextUtils.equals(serverDate, deviceDate)) {
                fetchQrCode();
            } else {
                ToastUtil.showToast(DigitalPassQrCodeActivity.this, getResources().getString(R.string.qr_date_wrongly_modified));
            }
        }
    }

    /**
     * Posts the pass reference number with intTransactionType 2 to the QR endpoint, passing this
     * page's progress bar to ApiRequest. On success only the first data entry's QR text is used. A
     * false success flag, empty data, a parse exception or an API error each hide the QR image and
     * show the not-found toast.
     */
    public final void fetchQrCode() {
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("TransactionReferenceNo", passDetails.getPassReferenceNo());
            jsonParams.put("intTransactionType", 2);
            System.out.println("RequestParams : " + jsonParams.toString());
            ApiRequest apiRequest = new ApiRequest(DigitalPassQrCodeActivity.this, jsonParams, ApiConstants.GET_QR_CODE_URL, "GetQRCode", progressBar);
            apiRequest.execute(new ApiRequest.ApiCallback() {
                @Override
                public void onTokenExpired() {
                    // On session expiry a re-login is sent first; QrCodeCallback receives its
                    // result.
                    sendQrRequest(DigitalPassQrCodeActivity.this);
                }

                @Override
                public void onSuccess(JSONObject result, String apiName) {
                    try {
                        System.out.println(apiName + " : " + result);
                        Gson gson = new Gson();
                        // Gson maps the JSON object's string form onto PassQrModal; an exception
                        // here is caught below and handled like a failed lookup.
                        PassQrModal qrModal = gson.fromJson(String.valueOf(result), PassQrModal.class);
                        if (qrModal.isIssuccess()) {
                            ArrayList<PassQrModal.PassQr> passQrObj = qrModal.getData();
                            if (passQrObj != null && passQrObj.size() > 0) {
                                // Any further QR entries in the data list are ignored.
                                qrContent = passQrObj.get(0).getQR();
                                showQrCode(DigitalPassQrCodeActivity.this);
                            } else {
                                ToastUtil.showToast(DigitalPassQrCodeActivity.this, getResources().getString(R.string.pass_qr_not_found));
                                qrCodeImage.setVisibility(View.GONE);
                            }
                        } else {
                            qrCodeImage.setVisibility(View.GONE);
                            ToastUtil.showToast(DigitalPassQrCodeActivity.this, getResources().getString(R.string.pass_qr_not_found));
                        }
                    } catch (Exception e) {
                        qrCodeImage.setVisibility(View.GONE);
                        System.out.println("Error=>" + e);
                        ToastUtil.showToast(DigitalPassQrCodeActivity.this, getResources().getString(R.string.pass_qr_not_found));
                    }
                }

                @Override
                public void onError(String error, String method) {
                    System.out.println("apiName : " + method);
                    ToastUtil.showToast(DigitalPassQrCodeActivity.this, getResources().getString(R.string.pass_qr_not_found));
                    qrCodeImage.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Static, so callers holding only the activity can render into it. The QR side is three
     * quarters of the smaller screen dimension: a 1080 x 2340 display gives 1080 * 3 / 4 = 810
     * pixels, with the multiply done before the integer divide.
     */
    public static void showQrCode(DigitalPassQrCodeActivity context) {
        if (!TextUtils.isEmpty(context.qrContent)) {
            Display display = ((WindowManager) context.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;
            int smallerDimension = width < height ? width : height;
            smallerDimension = smallerDimension * 3 / 4;

            QrCodeGenerator cg = new QrCodeGenerator(
                    context.qrContent,
                    null,
                    "TEXT_TYPE",
                    BarcodeFormat.QR_CODE.toString(),
                    smallerDimension
            );
            try {
                Bitmap qrBitmap = cg.generate();
                // A null bitmap hides the image and shows the not-found toast; a WriterException
                // is only printed and leaves the image as it was.
                if (qrBitmap != null) {
                    context.qrCodeImage.setVisibility(View.VISIBLE);
                    context.qrCodeImage.setImageBitmap(qrBitmap);
                } else {
                    context.qrCodeImage.setVisibility(View.GONE);
                    ToastUtil.showToast(context, context.getResources().getString(R.string.pass_qr_not_found));
                }
            } catch (WriterException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showToast(context, context.getResources().getString(R.string.pass_qr_not_found));
        }
    }

    /**
     * Builds a login request body with three string fields: the stored mobile number as Username,
     * the stored user id as Password, and RequestType "7". Missing preferences fall back to empty
     * strings. The HashMap goes through Gson and back into a JSONObject to form that body.
     * QrCodeCallback gets the login result, and any exception while building the request is
     * dropped.
     */
    public static void sendQrRequest(DigitalPassQrCodeActivity context) {
        String userId = PrefsHelper.getInstance(context).getString("USER_ID", "");
        HashMap<String, String> header = new HashMap<>();
        header.put("Username", PrefsHelper.getInstance(context).getString("USER_MOBILE_NO", ""));
        header.put("Password", userId);
        header.put("RequestType", "7");
        Gson gson = new Gson();
        String apiParamsWithHeader = gson.toJson(header);
        try {
            new JsonApiRequest(context, ApiConstants.LOGIN_URL, new JSONObject(apiParamsWithHeader), false, null,
                    new QrCodeCallback(context));
        } catch (Exception e) {
        }
    }

    /**
     * Static hook that reruns fetchQrCode on the given activity, so callers holding only the
     * activity can repeat the QR request.
     */
    public static void retryQrCode(DigitalPassQrCodeActivity context) {
        context.fetchQrCode();
    }
}
