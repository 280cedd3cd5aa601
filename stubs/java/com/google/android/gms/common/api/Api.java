// Stand-in for Play services' com.google.android.gms.common.api.Api (names an API a GoogleApiClient connects to; the stand-in client needs no detail of it).
package com.google.android.gms.common.api;

/**
 * Not generic and empty, unlike the Play services Api<O>.
 */
public final class Api {
}
