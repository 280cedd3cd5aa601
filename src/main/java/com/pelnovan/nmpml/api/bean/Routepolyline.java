/*
 * Gson-mapped record that pairs one latitude and one longitude, both kept as strings, with a route
 * id, a route name and a colour string.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;

public class Routepolyline
{
	@SerializedName("routeid")
	public String routeid;

	@SerializedName("routename")
	public String routename;

	/**
	 * The colour stays raw text, so any conversion to a usable colour is up to the caller. The
	 * JSON key must keep the exact spelling the payload sends.
	 */
	@SerializedName("colorr")
	public String colorr;

	@SerializedName("Lattitude")
	public String Lattitude;

	@SerializedName("Longitude")
	public String Longitude;

	public String getRouteid() {
		return routeid;
	}

	public void setRouteid(String routeid) {
		this.routeid = routeid;
	}

	public String getRoutename() {
		return routename;
	}

	public void setRoutename(String routename) {
		this.routename = routename;
	}

	public String getColorr() {
		return colorr;
	}

	public void setColorr(String colorr) {
		this.colorr = colorr;
	}

	public String getLattitude() {
		return Lattitude;
	}

	public void setLattitude(String Lattitude) {
		this.Lattitude = Lattitude;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String Longitude) {
		this.Longitude = Longitude;
	}
}
