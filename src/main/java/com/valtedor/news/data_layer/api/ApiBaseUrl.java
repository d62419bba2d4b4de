/*
 * Holds a singleton that builds the API base URL on demand by Base64-decoding a stored value and
 * reading the bytes as UTF-8.
 */
package com.valtedor.news.data_layer.api;

import android.util.Base64;

import app.core.Lazy;
import app.core.SynchronizedLazy;

import kotlin.jvm.internal.Intrinsics;

import com.valtedor.news.security.RawValues;

import java.nio.charset.Charset;

public final class ApiBaseUrl {
    public static final ApiBaseUrl INSTANCE = new ApiBaseUrl();
    /**
     * Declared after INSTANCE, so the factory receives an already assigned instance during static
     * initialisation.
     */
    private static final Lazy baseUrlLazy = new SynchronizedLazy(new CreateBaseUrlReference(INSTANCE));

    private ApiBaseUrl() {
    }

    public final String getBaseURL() {
        return (String) baseUrlLazy.getValue();
    }

    final String createBaseURL() {
        String str = "release";
        // The build type string is fixed at "release", so the production value is the one decoded.
        return Intrinsics.areEqual(str, "release") ? new String(Base64.decode((String) RawValues.productionUrlLazy.getValue(), 0), Charset.forName("UTF-8")) : Intrinsics.areEqual(str, "debug") ? new String(Base64.decode((String) RawValues.debugUrlLazy.getValue(), 0), Charset.forName("UTF-8")) : new String(Base64.decode((String) RawValues.stagingUrlLazy.getValue(), 0), Charset.forName("UTF-8"));
    }
}
