// Stand-in for Google Maps SDK's com.google.android.gms.maps.model.BitmapDescriptor (a marker image).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    /** Drawable resource id of the image, or 0 when it was made from a bitmap. */
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
