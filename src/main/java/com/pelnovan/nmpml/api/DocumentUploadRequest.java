/*
 * Multipart upload request that sends one file part together with the caller's form params. It
 * uses the same bearer token, Device_Type and appVersion headers as the JSON requests. The file
 * bytes and MIME type are produced by ApiClient helpers when Volley asks for the file parts.
 */
package com.pelnovan.nmpml.api;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.pelnovan.nmpml.utils.MultipartRequest;
import com.pelnovan.nmpml.utils.PrefsHelper;

public class DocumentUploadRequest extends MultipartRequest {

    public final ApiClient owner;

    public final ArrayList<String> files;
    public final HashMap params;

    public DocumentUploadRequest(ApiClient owner, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, HashMap params, ArrayList<String> files) {
        super(method, url, listener, errorListener);
        this.owner = owner;

        this.params = params;
        this.files = files;
    }

    @Override
    public Map<String, FilePart> getFileParts() {
        Map<String, FilePart> map = new HashMap<>();

        // Only files.get(0) is sent and any further paths are ignored. An empty list yields an
        // empty map, so the upload carries only the form params.
        if (!files.isEmpty()) {

            File file = new File(files.get(0));
            map.put("documentBase64", new FilePart(file.getName(), ApiClient.readFileBytes(file), ApiClient.getMimeType(file.getAbsolutePath())));

        }


        System.out.println("documentBase64 : " + map.toString());

        return map;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();

        headers.put("Authorization", "Bearer " + PrefsHelper.getInstance(owner.activity).getString("token", "ifTokenNotExist"));
        headers.put("Device_Type", "Android");
        headers.put("appVersion", "");

        return headers;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // The caller's map is handed to Volley as is, so every key and value in it must be a
        // String for the Map<String, String> contract to hold.
        return params;
    }

}
