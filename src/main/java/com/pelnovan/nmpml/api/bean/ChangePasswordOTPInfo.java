/*
 * Holds three strings that Gson reads from the keys mobileno, result and message, with plain
 * getters and setters. Nothing here checks their contents, so callers interpret the result text
 * themselves.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordOTPInfo {

	@SerializedName("mobileno")
	public String mobileno;

	@SerializedName("result")
	public String result;

	@SerializedName("message")
	public String message;

	public String getMobileno() {
		return mobileno;
	}

	public String getResult() {
		return result;
	}

	public String getMessage() {
		return message;
	}

	public void setMobileno(String mobileno) {
		this.mobileno = mobileno;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
