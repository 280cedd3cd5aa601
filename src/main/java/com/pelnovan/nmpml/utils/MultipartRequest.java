/*
 * Volley calls getBodyContentType and getBody to send the request, then parseNetworkResponse and
 * deliverResponse to hand back the result. getBody writes each form field from getParams and each
 * FilePart from getFileParts as a part opened by the boundary line, then the closing boundary.
 * Either map may be null and is then skipped.
 */
package com.pelnovan.nmpml.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * A multipart/form-data POST through Volley: the form fields of getParams, then the files of
 * getFileParts. The raw NetworkResponse goes to the listener.
 */
public class MultipartRequest extends Request<NetworkResponse> {
    private final Response.Listener<NetworkResponse> listener;
    /**
     * Fixed per request from the creation time; the same value goes into the Content-Type header
     * and into every part delimiter, and the body must not contain it.
     */
    private final String boundary = "multipart-" + System.currentTimeMillis();

    public MultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * The files to send, keyed by form field name; subclasses supply them.
     */
    public Map<String, FilePart> getFileParts() throws AuthFailureError {
        // Null means no files, so only the form fields are sent.
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    dos.writeBytes("--" + boundary + "\r\n");
                    dos.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n");
                    // A null value is written as the text null, through String.valueOf; values are
                    // UTF-8 encoded.
                    dos.write(String.valueOf(entry.getValue()).getBytes("UTF-8"));
                    dos.writeBytes("\r\n");
                }
            }
            Map<String, FilePart> files = getFileParts();
            if (files != null) {
                for (Map.Entry<String, FilePart> entry : files.entrySet()) {
                    FilePart part = entry.getValue();
                    dos.writeBytes("--" + boundary + "\r\n");
                    // This header line goes out as UTF-8, so a file name outside ASCII keeps its
                    // encoding.
                    dos.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.fileName + "\"\r\n").getBytes("UTF-8"));
                    if (part.type != null) {
                        dos.writeBytes("Content-Type: " + part.type + "\r\n");
                    }
                    dos.writeBytes("\r\n");
                    dos.write(part.content);
                    dos.writeBytes("\r\n");
                }
            }
            // The closing delimiter carries two trailing dashes; without it the server cannot tell
            // that the last part has ended.
            dos.writeBytes("--" + boundary + "--\r\n");
        } catch (IOException e) {
            // An IOException only prints a trace, and the bytes written so far are still returned
            // as the body.
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The raw response is passed on unparsed, with cache entries read from its headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * One file of the body: its name, bytes and MIME type (null sends no Content-Type).
     */
    public static class FilePart {
        public final String fileName;
        public final byte[] content;
        public final String type;

        public FilePart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }
}
