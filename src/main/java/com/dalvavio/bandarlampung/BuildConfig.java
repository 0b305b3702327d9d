package com.dalvavio.bandarlampung;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
