// Stand-in for PayU's checkout SDK: holds the API layer of the checkout that is open.
package com.payu.ui;

import com.payu.base.models.BaseApiLayer;

public final class SdkUiInitializer {
    public static final SdkUiInitializer INSTANCE = new SdkUiInitializer();

    private static BaseApiLayer apiLayer;

    private SdkUiInitializer() {
    }

    public static BaseApiLayer getApiLayer() {
        return apiLayer;
    }

    public static void setApiLayer(BaseApiLayer layer) {
        apiLayer = layer;
    }
}
