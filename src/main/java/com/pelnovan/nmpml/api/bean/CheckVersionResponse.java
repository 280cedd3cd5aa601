/*
 * Reads a result string and an integer isforceupdate flag from JSON. A missing flag leaves zero.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class CheckVersionResponse {

	@SerializedName("result")
	public String result;

	@SerializedName("isforceupdate")
	public int isforceupdate;

	public int getIsforceupdate() {
		return isforceupdate;
	}

	public String getResult() {
		return result;

	}
}
