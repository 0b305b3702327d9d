package com.dalvavio.bandarlampung;

/**
 * Type of PosisiSekarang's v2GetRouteDirection field; nothing calls it.
 */
public class GMapV2Direction {
}
