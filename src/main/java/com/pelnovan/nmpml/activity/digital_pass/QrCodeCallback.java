package com.pelnovan.nmpml.activity.digital_pass;

import com.pelnovan.nmpml.api.JsonApiRequest;

public class QrCodeCallback implements JsonApiRequest.ApiCallback {
    public final DigitalPassQrCodeActivity activity;

    public QrCodeCallback(DigitalPassQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String data) {
        // Every result triggers retryQrCode, whether it succeeded or failed. The success flag
        // and data are ignored.
        DigitalPassQrCodeActivity.retryQrCode(activity);
    }

    @Override
    public void onInternetConnectivity() {
        com.pelnovan.nmpml.utils.ScreenHelpers.showNoInternetDialog(activity);
    }
}
