package com.yp042.ldkb;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
