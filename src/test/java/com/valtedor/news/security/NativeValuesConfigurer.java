package com.valtedor.news.security;

import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric plugin (named in META-INF/services): RawValues, which loads the native library
 * "apprecords", comes from the test class loader, once per JVM, and not from each sandbox. The JVM
 * ties a native library to one class loader, so a second sandbox (another SDK, looper mode or
 * shadow set) loading it again would fail with "already loaded in another classloader". The
 * classes in RawValues' field and constructor types come along, so that the sandboxes and RawValues
 * see one class of each.
 */
public class NativeValuesConfigurer extends AndroidConfigurer {
    public NativeValuesConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        // Robolectric's own setup runs first; the lines after only add classes it must not reload
        // per sandbox.
        super.configure(builder, interceptors);
        // A new field or constructor type added to RawValues has to be added to this list as well.
        builder.doNotAcquireClass("com.valtedor.news.security.RawValues")
                .doNotAcquireClass("provider.ValueProvider")
                .doNotAcquireClass("app.core.SynchronizedLazy")
                .doNotAcquireClass("app.core.Lazy")
                .doNotAcquireClass("app.core.UninitializedValue");
    }
}
