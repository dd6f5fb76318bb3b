package com.mineren.nbjz.util;

import com.mineren.nbjz.BuildConfig;

public class ConstantValue {
    /**
     * Follows the build type; MyRetrofit logs request bodies only when it is true.
     */
    public static final boolean DEBUG = BuildConfig.DEBUG;
}
