// Stand-in for the Google Maps SDK's CameraUpdate; the stand-in map has no camera to move.
package com.google.android.gms.maps;

public final class CameraUpdate {
}
