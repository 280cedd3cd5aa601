// Stand-in for Google Maps SDK's com.google.android.gms.maps.model.MapStyleOptions (a JSON map style).
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class MapStyleOptions {
    private final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    /** Reads the style JSON from a raw resource; a missing resource throws Resources.NotFoundException. */
    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return new MapStyleOptions(out.toString("UTF-8"));
        } catch (IOException e) {
            throw new Resources.NotFoundException("Failed to read resource " + resourceId + ": " + e);
        }
    }

    /** The style JSON as given. */
    @Override
    public String toString() {
        return json;
    }
}
