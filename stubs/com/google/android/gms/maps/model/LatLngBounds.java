// Stand-in for the Google Maps SDK's LatLngBounds; the app only declares a field of it.
package com.google.android.gms.maps.model;

/**
 * Empty stub; the SDK class holds southwest and northeast corners.
 */
public final class LatLngBounds {
}
