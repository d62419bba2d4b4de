package com.valtedor.news.data_layer.api;

import android.util.Base64;

import com.valtedor.news.security.RawValues;

import java.nio.charset.Charset;

/**
 * The URL is decoded once on first access and then cached by the lazy holder.
 */
public final class ApiBaseUrl {
    public static final ApiBaseUrl INSTANCE = new ApiBaseUrl();
    private static final db.d_2 baseUrlLazy = new db.i_2(new CreateBaseUrlReference(INSTANCE));

    private ApiBaseUrl() {
    }

    public final String getBaseURL() {
        return (String) ((db.i_2) baseUrlLazy).a();
    }

    final String createBaseURL() {
        // With str fixed to "release", only the release branch can run. The debug and default
        // branches are reached only if this literal changes.
        String str = "release";
        return tb.h_2.n1(str, "release") ? new String(Base64.decode((String) RawValues.RELEASE_BASE_URL.getValue(), 0), Charset.forName("UTF-8")) : tb.h_2.n1(str, "debug") ? new String(Base64.decode((String) RawValues.DEBUG_BASE_URL.getValue(), 0), Charset.forName("UTF-8")) : new String(Base64.decode((String) RawValues.BASE_URL.getValue(), 0), Charset.forName("UTF-8"));
    }
}
