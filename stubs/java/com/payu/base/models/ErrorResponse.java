// Stand-in for PayU's checkout SDK: the error handed to PayUCheckoutProListener.onError.
package com.payu.base.models;

public class ErrorResponse {
    private String errorMessage;

    public ErrorResponse(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
