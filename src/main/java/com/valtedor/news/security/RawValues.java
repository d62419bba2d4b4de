/*
 * Loads the native library "apprecords" when the class is first used and reads five strings from
 * it through private native getters. Public static read methods wrap those getters so other
 * classes can call them with the single INSTANCE. A SynchronizedLazy holds each value, built from
 * a ValueProvider given an index from 0 to 4 and INSTANCE. hashKey passes its argument to native
 * code and returns the result.
 */
package com.valtedor.news.security;

import app.core.SynchronizedLazy;

import provider.ValueProvider;

public final class RawValues {
    static {
        // Runs during class initialization, before any native method can be called. If the library
        // cannot be found, initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("apprecords");
    }

    /**
     * Static fields initialize in textual order, so INSTANCE exists before the lazy holders below
     * capture it.
     */
    public static final RawValues INSTANCE = new RawValues();

    public static final SynchronizedLazy debugUrlLazy = new SynchronizedLazy(new ValueProvider(1, INSTANCE));

    public static final SynchronizedLazy stagingUrlLazy = new SynchronizedLazy(new ValueProvider(4, INSTANCE));

    public static final SynchronizedLazy productionUrlLazy = new SynchronizedLazy(new ValueProvider(2, INSTANCE));

    public static final SynchronizedLazy authCodeLazy = new SynchronizedLazy(new ValueProvider(0, INSTANCE));

    public static final SynchronizedLazy passwordLazy = new SynchronizedLazy(new ValueProvider(3, INSTANCE));

    // Accessors used by the lazy value providers
    public static final String readAuthCode(RawValues values) {
        return values.getAuthCode();
    }

    public static final String readDebugUrl(RawValues values) {
        return values.getDebugUrl();
    }

    public static final String readPassword(RawValues values) {
        return values.getPassword();
    }

    public static final String readProductionUrl(RawValues values) {
        return values.getProductionUrl();
    }

    public static final String readStagingUrl(RawValues values) {
        return values.getStagingUrl();
    }

    private final native String getHashKey(String value);

    /**
     * Public wrapper that passes the argument directly to the private native method.
     */
    public final String hashKey(String value) {
        return getHashKey(value);
    }

    private final native String getDebugUrl();

    private final native String getStagingUrl();

    private final native String getProductionUrl();

    private final native String getAuthCode();

    private final native String getPassword();
}
