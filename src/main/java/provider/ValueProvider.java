/*
 * Serves as a lazy initializer that, when invoked, returns one value read through RawValues,
 * selected by the kind fixed at construction.
 */
package provider;

import com.valtedor.news.security.RawValues;

import kotlin.jvm.functions.Function0;

/**
 * Reads one of RawValues' native values, for its lazy holders; the kind picks which.
 */
public final class ValueProvider implements Function0 {
    public final int kind;
    public final RawValues values;

    public ValueProvider(int kind, RawValues values) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 each map to one reader; every other kind, negative or above 3, falls
        // through to the staging URL.
        switch (this.kind) {
            case 0:
                return RawValues.readAuthCode(this.values);
            case 1:
                return RawValues.readDebugUrl(this.values);
            case 2:
                return RawValues.readProductionUrl(this.values);
            case 3:
                return RawValues.readPassword(this.values);
            default:
                return RawValues.readStagingUrl(this.values);
        }
    }
}
