// Stand-in for Google Maps SDK's com.google.android.gms.maps.CameraUpdate (a camera move, made by CameraUpdateFactory).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current, Projection.Size size);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
