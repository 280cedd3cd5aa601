// Stand-in for PayU's checkout SDK: receives the icon of a payment option.
package com.payu.base.listeners;

public interface OnFetchImageListener {
    void onImageGenerated(int drawableRes);
}
