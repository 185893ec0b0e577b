package com.seldavik.tictactoecaro;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.seldavik.tictactoecaro";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "6.8.1";
    public static final int VERSION_CODE = 969;
}
