/*
 * Keeps one process-wide list of emergency message entries and looks entries up by id. The lookup
 * reports its result through a callback. The list is public and static, so any code can fill or
 * replace it; findEmergencyMessage only reads it.
 */
package com.pelnovan.nmpml;

import android.text.TextUtils;

import com.pelnovan.nmpml.api.bean.EmergencyMessageInfo;

import java.util.ArrayList;

public class EmergencyMessages {

	public static ArrayList<EmergencyMessageInfo> emergencyMessages =
			new ArrayList<>();


	/**
	 * Scans the whole list without breaking, so when several entries share the id the last one
	 * wins. With no match, the callback gets "0" and null. The callback runs once, on the caller's
	 * thread, before this method returns.
	 */
	public static void findEmergencyMessage(String messageName, EmergencyMessageCallback callback) {
		String IsDisplay = "0";
		EmergencyMessageInfo emergencyMessageInfo = null;
		for (int position = 0; position < emergencyMessages.size(); position++) {
			if (TextUtils.equals(emergencyMessages.get(position).getId(),
					messageName)) {
				IsDisplay = emergencyMessages.get(position).getIsDisplay();
				emergencyMessageInfo = emergencyMessages.get(position);
			}
		}

		callback.onEmergencyMessageFound(IsDisplay, emergencyMessageInfo);
	}

	public interface EmergencyMessageCallback {
		void onEmergencyMessageFound(String isDisplay,
									 EmergencyMessageInfo emergencyMessageInfo);
	}
	
}
