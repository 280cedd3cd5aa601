/*
 * Multipart Volley request that uploads a new smart-card application taken from the activity's
 * newSmartCardRequest. getFileParts attaches the photo and ID proof files named by stored paths.
 * getParams flattens the form fields into strings alongside fixed client and platform values. Both
 * read the activity each time they are called rather than copying values at construction.
 */
package com.pelnovan.nmpml.activity.smart_card;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.pelnovan.nmpml.api.ApiClient;
import com.pelnovan.nmpml.utils.MultipartRequest;
import com.pelnovan.nmpml.utils.PrefsHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SmartCardApplyRequest extends MultipartRequest {
    public final SmartCardOtpVerificationActivity activity;

    public SmartCardApplyRequest(SmartCardOtpVerificationActivity activity, int method, String url,
                                         Response.Listener listener,
                                         Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, MultipartRequest.FilePart> getFileParts() {
        // A new map on every call; it holds at most two parts, keyed by the server field names.
        Map<String, MultipartRequest.FilePart> filePartMap = new HashMap<>();

        // An empty path skips the part entirely, so the form goes without that file rather than
        // with an empty one.
        if (!activity.newSmartCardRequest.getStrPhotoProof().isEmpty()) {
            File photoProof = new File(activity.newSmartCardRequest.getStrPhotoProof());
            // The part carries the file's own name, its bytes from ApiClient.readFileBytes, and a
            // MIME type derived from its absolute path.
            filePartMap.put("strPhotoProof", new MultipartRequest.FilePart(photoProof.getName(), ApiClient.readFileBytes(photoProof), ApiClient.getMimeType(photoProof.getAbsolutePath())));
        }

        if (!activity.newSmartCardRequest.getStrIDProof().isEmpty()) {
            File idProof = new File(activity.newSmartCardRequest.getStrIDProof());
            filePartMap.put("strIDProof", new MultipartRequest.FilePart(idProof.getName(), ApiClient.readFileBytes(idProof), ApiClient.getMimeType(idProof.getAbsolutePath())));
        }

        return filePartMap;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // Every value is a String, so numeric fields are sent in whatever string form the request
        // object holds.
        HashMap<String, String> parameters = new HashMap<>();
        // Client ID 1 and platform ID 7 are fixed literals; 7 is the same platform value the
        // replace-card call sends.
        parameters.put("intClientID", String.valueOf(1));
        parameters.put("intRequestPlatformID", String.valueOf(7));
        // The requesting user comes from stored preferences, not from the application form.
        parameters.put("intRequestedByUserID", String.valueOf(PrefsHelper.getUserId(activity)));
        parameters.put("strEmailID", activity.newSmartCardRequest.getStrEmail());
        parameters.put("strFullName", activity.newSmartCardRequest.getStrFullName());
        parameters.put("strMobileNo", activity.newSmartCardRequest.getStrMobileNo());
        parameters.put("dteDOB", activity.newSmartCardRequest.getDteDOB());
        parameters.put("strGender", activity.newSmartCardRequest.getStrGender());
        parameters.put("intCountryID", activity.newSmartCardRequest.getIntCountryID());
        parameters.put("intStateID", activity.newSmartCardRequest.getIntStateID());
        parameters.put("intCityID", activity.newSmartCardRequest.getIntCityID());
        parameters.put("strAddress", activity.newSmartCardRequest.getStrAddress());
        parameters.put("intPincode", activity.newSmartCardRequest.getIntPincode());
        parameters.put("intIDProofTypeID", activity.newSmartCardRequest.getIntIDProofTypeID());
        parameters.put("intCardTypeID", activity.newSmartCardRequest.getIntCardTypeID());
        parameters.put("intCardCategoryID", activity.newSmartCardRequest.getIntCardCategoryID());
        parameters.put("intCardIssuanceFee", activity.newSmartCardRequest.getIntCardIssuanceFee());
        parameters.put("intInitialTopUpAmount", activity.newSmartCardRequest.getIntInitialTopUpAmount());
        parameters.put("intTotalAmountToBePaid", activity.newSmartCardRequest.getIntTotalAmountToBePaid());
        // The CSP centre here comes from the form, whereas the replace-card call reads it from
        // activity.cspCenter.
        parameters.put("intCSPCenterID", activity.newSmartCardRequest.getIntCSPCenterID());
        // This request is only built after the verify-OTP reply in SendOtpCallback took its
        // success branch, so verification is sent as done.
        parameters.put("bOTPVerified", "TRUE");
        System.out.println("parameters : " + parameters.toString());
        return parameters;
    }
}
