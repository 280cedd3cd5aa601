/*
 * Holds four values with read-only getters. otpcode is typed Object, so it can hold a number,
 * string or other value.
 */
package com.pelnovan.nmpml.api.bean;

public class DataItem {

	public Object otpcode;

	public String mobileno;

	public String result;

	public String message;

	public Object getOtpcode() {
		return otpcode;
	}

	public String getMobileno() {
		return mobileno;
	}

	public String getResult() {
		return result;
	}

	public String getMessage() {
		return message;
	}
}
