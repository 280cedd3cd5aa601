package com.dradaria.checkappversion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dradaria.checkappversion.activity.UpdateAppActivity;
import com.dradaria.checkappversion.network.ApiClient;
import com.dradaria.checkappversion.response.VersionResponse;
import com.pelnovan.nmpml.activity.account.LoginActivity;

/**
 * Turns a parsed VersionResponse into either a listener status or a jump to UpdateAppActivity. A
 * non-null listener always takes precedence over starting the activity.
 */
public class UpdateCheckCallback implements ApiClient.ResultCallback<VersionResponse> {
    /**
     * May be null. When set, it must be a LoginActivity, because every use casts it to one.
     */
    public final AppUpdateConfig.UpdateListener listener;
    public final Context context; // Store the context as a member of the class

    public UpdateCheckCallback(AppUpdateConfig.UpdateListener listener, Context context) {
        this.listener = listener;
        this.context = context; // Store the context
    }

    /**
     * The response must be a VersionResponse, or the cast throws. The tag is not used.
     */
    public void handleResponse(Object response, String tag) {
        VersionResponse item = (VersionResponse) response;
        // With no update and no listener, nothing happens.
        if (item.updateAvailable) {
            if (item.forceUpdate) {
                // A force update is required
                if (listener != null) {
                    // Notify the listener about the force update status
                    ((LoginActivity) listener).handleUpdateStatus(AppUpdateConfig.UpdateStatus.FORCE_UPDATE);
                } else {
                    // If no listener provided, start the UpdateAppActivity
                    Intent intent = UpdateAppActivity.createIntent(context, true);
                    context.startActivity(intent);
                    // The caller is closed only when it is an Activity, so back navigation cannot
                    // skip a forced update.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            } else {
                // An optional update is available
                if (listener != null) {
                    // Notify the listener about the optional update status
                    ((LoginActivity) listener).handleUpdateStatus(AppUpdateConfig.UpdateStatus.OPTIONAL_UPDATE);
                } else {
                    // Start the UpdateAppActivity with optional update
                    Intent intent = UpdateAppActivity.createIntent(context, false);
                    // The caller stays open so the user can return after skipping.
                    context.startActivity(intent);
                    // Don't finish the current activity in this case
                }
            }
        }
        // The listener is told NO_UPDATE after every check
        if (listener != null) {
            ((LoginActivity) listener).handleUpdateStatus(AppUpdateConfig.UpdateStatus.NO_UPDATE);
        }
    }
}
