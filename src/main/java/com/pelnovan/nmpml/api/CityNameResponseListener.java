/*
 * Turns the city list reply into CityName objects for CityNameActivity. The body is text with a
 * JSON array wrapped in a string element. The listener cuts out the array and checks it with
 * AppUtils.isValidJson. It then builds one CityName per entry and passes the list to
 * onCityListLoaded, or calls onFailure for invalid JSON or any exception. A null body or an empty
 * array produces no callback.
 */
package com.pelnovan.nmpml.api;

import android.util.Log;

import com.pelnovan.nmpml.activity.CityNameActivity;
import com.pelnovan.nmpml.api.bean.CityName;
import com.pelnovan.nmpml.constants.AppUtils;

import java.util.ArrayList;

public class CityNameResponseListener implements com.android.volley.Response.Listener{
    public final ActivityApiRequest.Listener callback;
    public CityNameResponseListener(ActivityApiRequest request, ActivityApiRequest.Listener callback) {
        this.callback=callback;
    }
    @Override
    public void onResponse(Object response) {
        String strResponse = (String)response;
        Log.d("Response", strResponse);
        if (strResponse!=null){
            try {
                StringBuffer jsonBuffer = new StringBuffer(strResponse);
                // beginIndex is the position of the opening tag plus its length, so it points at
                // the first character after the tag; lastIndex is the first closing tag, so a body
                // made of the tag, [...] and the closing tag yields exactly the [...] text.
                int beginIndex =   jsonBuffer.indexOf("<string xmlns=\"http://tempuri.org/\">") + "<string xmlns=\"http://tempuri.org/\">".length();
                int lastIndex = jsonBuffer.indexOf("</string>");
                String finalJsonResponce = jsonBuffer.substring(beginIndex, lastIndex);
                System.out.println("finalJsonResponce : "+finalJsonResponce);
                ArrayList<CityName> values = new ArrayList<>();
                if(AppUtils.isValidJson(finalJsonResponce)){
                    org.json.JSONArray jArray = new org.json.JSONArray(finalJsonResponce);
                    if(jArray.length() != 0) {

                        // Extract data from json and store into ArrayList as class objects
                        for (int i = 0; i < jArray.length(); i++) {
                            org.json.JSONObject json_data = jArray.getJSONObject(i);
                            CityName cityName = new CityName();
                            if (json_data.has("CityID")) {
                                // toString turns a numeric ID into text, so an ID of 12 is stored
                                // as "12"; an entry without the key leaves that field unset.
                                cityName.setCityId(json_data.get("CityID").toString());
                            }
                            if (json_data.has("CityName")) {
                                cityName.setCityNames(json_data.get("CityName").toString());
                            }
                            values.add(cityName);
                        }
                        ((CityNameActivity.CityListCallback) callback).onCityListLoaded(values);
                    }
                    else {
                        // empty list: no callback
                        return;
                    }
                }else{
                    ((CityNameActivity.CityListCallback) callback).onFailure();
                }

            } catch (Exception e) {
                // JSON parse errors and a body without the string tags report onFailure.
                e.printStackTrace();
                ((CityNameActivity.CityListCallback) callback).onFailure();
            }
        }
    }

}
