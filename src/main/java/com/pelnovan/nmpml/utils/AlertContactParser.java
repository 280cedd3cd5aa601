/*
 * Turns a JSON array into a list of AlertContact via Gson and keeps the latest result in the
 * static alertContacts field as a shared cache. Whatever Gson returns, including null, replaces
 * the cache and is returned.
 */
package com.pelnovan.nmpml.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelnovan.nmpml.api.bean.AlertContact;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AlertContactParser {

    public static ArrayList<AlertContact> alertContacts = new ArrayList<>();

    public static  ArrayList<AlertContact> parseAlertContacts(String json){
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds AlertContact objects rather than generic maps.
        Type listType = new TypeToken<ArrayList<AlertContact>>(){}.getType();

         ArrayList<AlertContact> contacts = (new Gson().fromJson(json, listType));
       alertContacts = contacts;
         if(contacts == null || contacts.size()<=0){
             return alertContacts;
         }
        return alertContacts;

    }

}
