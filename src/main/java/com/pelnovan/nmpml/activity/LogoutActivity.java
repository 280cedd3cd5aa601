/*
 * Runs the logout screen. onCreate hides the back icon, clears the app's notifications and wires
 * the logout button to logout. With no stored user id, logout goes straight to HomeActivity.
 * Otherwise it posts that id to the logout endpoint with this activity as the callback. On a
 * confirmed logout, onSuccess overwrites the stored login fields and opens HomeActivity on a
 * cleared task.
 */
package com.pelnovan.nmpml.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.api.BaseResponse;
import com.pelnovan.nmpml.api.ItemListResponse;
import com.pelnovan.nmpml.constants.ApiConstants;
import com.pelnovan.nmpml.databinding.ActivityLogoutBinding;
import com.pelnovan.nmpml.utils.AppUtils;
import com.pelnovan.nmpml.utils.EncryptedSharedPreferences;
import com.pelnovan.nmpml.utils.PrefsHelper;
import com.pelnovan.nmpml.utils.ToastUtil;

import com.nmpml.R;

import java.util.HashMap;

public class LogoutActivity extends AppCompatActivity
                            implements ApiClient.ObjectCallback {
    public ActivityLogoutBinding binding;

    public static void logout(LogoutActivity logoutActivity) {

        // An absent USER_ID yields "", which counts as not logged in.
        String userid = PrefsHelper.getInstance(logoutActivity).getString("USER_ID","");
        if(TextUtils.isEmpty(userid)) {
            // NEW_TASK together with CLEAR_TASK finishes every activity in the task, so
            // HomeActivity becomes its only screen.
            Intent intent = new Intent(logoutActivity,HomeActivity.class);
            // The back stack is replaced by HomeActivity.
            logoutActivity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        else {
            HashMap<String,Object> param = new HashMap<>();
            // Integer.parseInt throws NumberFormatException for a stored id that is not numeric.
            param.put("userid",Integer.parseInt(userid));
            ApiClient apiClient = new ApiClient(logoutActivity,true);
            apiClient.postJsonRequest(1,param,ApiConstants.LOGOUT,logoutActivity, ItemListResponse.class);
        }

    }

    public android.widget.ImageView backButton;

    @Override
    public void onError2(String message,String requestTag) {
        // Only errors from the logout request are shown, as an alert dialog.
        if(requestTag.equals(ApiConstants.LOGOUT)) {
            AppUtils.showAlert(this, message);
        }

    }

    @Override
    public void onSuccess(BaseResponse response, String requestTag) {
        if(requestTag.equals(ApiConstants.LOGOUT)) {
            // Both the success flag and a status of 1 on the first item are required. Any other
            // status does nothing visible, and an empty item list throws.
            if(response.isIssuccess()) {
                if (((ItemListResponse) response).items.get(0).status == 1) {
                    EncryptedSharedPreferences prefs = PrefsHelper.getInstance(this);
                    // Keys and values both pass through encryptString, the same form in which the
                    // preferences store their entries; each field becomes an encrypted empty
                    // string and IS_LOGIN an encrypted "false".
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putString(prefs.encryptString("IS_LOGIN"), prefs.encryptString(Boolean.toString(false)));
                    editor.putString(prefs.encryptString("USER_ID"), prefs.encryptString(""));
                    editor.putString(prefs.encryptString("USER_FIRSTNAME"), prefs.encryptString(""));
                    editor.putString(prefs.encryptString("USER_LASTNAME"), prefs.encryptString(""));
                    editor.putString(prefs.encryptString("USER_EMAIL"), prefs.encryptString(""));
                    editor.putString(prefs.encryptString("USER_MOBILE_NO"), prefs.encryptString(""));
                    editor.putString(prefs.encryptString("USER_PASSWORD"), prefs.encryptString(""));
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background.
                    editor.apply();
                    Intent intent = new Intent(this, HomeActivity.class);
                    this.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }
            else {
                String strMessage = response.getMessage();
                // A failure with an empty or null message shows nothing.
                if (!TextUtils.isEmpty(strMessage)) {
                    ToastUtil.showToast(this, strMessage);
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_logout);
        this.backButton = findViewById(R.id.img_back);
        // The back icon is hidden, and the next statement cancels every notification this app has
        // posted.
        this.backButton.setVisibility(View.GONE);
        (((NotificationManager)this.getApplicationContext()
                                        .getSystemService(Context.NOTIFICATION_SERVICE))).cancelAll();
        this.binding.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogoutActivity.logout(LogoutActivity.this);
            }
        });
    }

    /**
     * The empty body means the system back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
