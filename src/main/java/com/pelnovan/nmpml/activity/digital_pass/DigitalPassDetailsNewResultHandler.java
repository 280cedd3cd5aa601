/*
 * Resumes one step of the new pass details activity after a JsonApiRequest returns, choosing the
 * step by the actionCode fixed at construction. Code 2 reruns loadMagicalPassTypes and code 3
 * reruns loadStudentPassTypes, the same loaders PassTypeCheckedListener calls. Loss of
 * connectivity shows the no-internet dialog instead.
 */
package com.pelnovan.nmpml.activity.digital_pass;

import com.pelnovan.nmpml.api.JsonApiRequest;
import com.pelnovan.nmpml.utils.ToastUtil;

public class DigitalPassDetailsNewResultHandler implements JsonApiRequest.ApiCallback {
    public final DigitalPassDetailsNewActivity activity;
    public final int actionCode;

    public DigitalPassDetailsNewResultHandler(DigitalPassDetailsNewActivity activity, int actionCode) {
        this.activity = activity;
        this.actionCode = actionCode;
    }

    @Override
    public void onResult(boolean isSuccess, String json) {
        // isSuccess and json are not read, so the mapped step runs whatever the call returned.
        // Codes 1 to 9 each call one static helper, 10 only shows a Token Expired toast, and any
        // other code does nothing.
        if (actionCode == 1) DigitalPassDetailsNewActivity.refreshPassTypes(activity);
        else if (actionCode == 2) DigitalPassDetailsNewActivity.loadMagicalPassTypes(activity);
        else if (actionCode == 3) DigitalPassDetailsNewActivity.loadStudentPassTypes(activity);
        else if (actionCode == 4) DigitalPassDetailsNewActivity.startOpenEndedPassPurchase(activity);
        else if (actionCode == 5) DigitalPassDetailsNewActivity.startRoutePassSubmit(activity);
        else if (actionCode == 6) DigitalPassDetailsNewActivity.startRoutePassPurchase(activity);
        else if (actionCode == 7) DigitalPassDetailsNewActivity.startStudentPassSubmit(activity);
        else if (actionCode == 8) DigitalPassDetailsNewActivity.startStudentPassWithDocsSubmit(activity);
        else if (actionCode == 9) DigitalPassDetailsNewActivity.startPayClick(activity);
        else if (actionCode == 10) ToastUtil.showToast(activity, "Token Expired");
    }

    @Override
    public void onInternetConnectivity() {
        com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
    }
}
