/*
 * Applies the emergency-message list fetched for the home screen. It keeps a copy for other
 * screens and drives the home announcement banner from the first entry. It also stores that
 * entry's vehicle-location refresh frequency in encrypted preferences and may open an alert popup.
 * Only element 0 is read here; later entries live only in the shared copy. A failed request just
 * shows a toast with the error message, leaving the banner, the shared copy and the stored
 * frequency as they were.
 */
package com.pelnovan.nmpml.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelnovan.nmpml.EmergencyMessages;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.bean.EmergencyMessageInfo;
import com.pelnovan.nmpml.api.bean.GenericApiResponse;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.ToastUtil;
import com.nmpml.R;

import java.util.ArrayList;
import java.util.List;

public class EmergencyMessageCallback implements ApiClient.GenericResponseCallback<List<EmergencyMessageInfo>> {

    public final HomeActivity activity;

    public EmergencyMessageCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message, String cause) {
        ToastUtil.showToast(activity, message);
    }

    @Override
    public void onSuccess(GenericApiResponse<List<EmergencyMessageInfo>> response, String requestTag) {
        List<EmergencyMessageInfo> infos = response.getData();
        // A null or empty list changes nothing: the shared copy, the banner and the popup all stay
        // as they were.
        if (infos != null && !infos.isEmpty()) {
            // The other screens look their own page's banner up in this list.
            EmergencyMessages.emergencyMessages = new ArrayList<>(infos);
            EmergencyMessageInfo info = infos.get(0);
            // Only an isDisplay of exactly "1" shows the banner; any other value, null included,
            // hides it.
            if (TextUtils.equals(info.getIsDisplay(), "1")) {
                activity.announcementLayout.setVisibility(View.VISIBLE);
                // Prefers the regional text and falls back to English when the regional text is
                // null or empty, e.g. a regional "" shows the English message.
                activity.announcementText.setText(AppUtils.isEmptyOrNull(info.getMessageInRegional()) ? info.getMessageInEnglish() : info.getMessageInRegional());
            } else {
                activity.announcementLayout.setVisibility(View.GONE);
            }

            EmergencyMessageInfo.AlertPopup alertPopup = info.getAlertPopUp();
            EmergencyMessageInfo.RefreshInterval refreshInterval = info.getRefreshInterval();
            // Without a refresh interval, the frequency stored by an earlier response stays in
            // place.
            if (refreshInterval != null) {
                // Key and value are both encoded before storing
                EncryptedSharedPreferences preferences = PrefsHelper.getInstance(activity);
                SharedPreferences.Editor editor = preferences.prefs.edit();
                int frequency = refreshInterval.getFrequency();
                // The int is stored as its decimal text, e.g. 30 becomes "30" before encryption,
                // so readers get a string back and must parse it.
                editor.putString(preferences.encryptString("vehicle_location_refresh_frequency"), preferences.encryptString(Integer.toString(frequency)));
                // apply() updates the preferences in memory at once and writes to disk in the
                // background, so the UI thread does not wait.
                editor.apply();
            }

            // The popup opens only when a popup object exists and its flag is exactly "1".
            if (alertPopup != null && TextUtils.equals(alertPopup.getIspopuprequired(), "1")) {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.energency_dialog);

                // Starts from the dialog's current window attributes so that only width, height,
                // gravity and animation change.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                lp.windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setAttributes(lp);

                TextView title = dialog.findViewById(R.id.tv_title);
                TextView heading = dialog.findViewById(R.id.tv_heading);
                Button action = dialog.findViewById(R.id.btn_action);
                Button dismiss = dialog.findViewById(R.id.btn_dismiss);

                // Both buttons start visible and are then hidden by their own flags, so each flag
                // controls one button on its own.
                action.setVisibility(View.VISIBLE);
                dismiss.setVisibility(View.VISIBLE);

                // With the action flag "1" the button shows the server's action text; otherwise it
                // is hidden and its link listener below cannot fire.
                if (TextUtils.equals(alertPopup.getIsactionrequired(), "1")) {
                    action.setText(alertPopup.getActiontext());
                } else {
                    action.setVisibility(View.GONE);
                }

                // Any dismiss flag other than "1" hides the dismiss button.
                if (!TextUtils.equals(alertPopup.getIsdismissrequired(), "1")) {
                    dismiss.setVisibility(View.GONE);
                }

                title.setText(AppUtils.isEmptyOrNull(alertPopup.getMessage()) ? "" : alertPopup.getMessage());
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the popup's link in whichever app handles ACTION_VIEW for that
                        // URI; this listener leaves the dialog open.
                        String url = alertPopup.getLink();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        activity.startActivity(i);
                    }
                });

                dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }
}
