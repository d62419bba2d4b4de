package collections;

import java.util.Collections;
import java.util.List;

/**
 * Kotlin's empty list under the name the app's files read.
 */
public final class DefaultSource {
    public static final List INSTANCE = Collections.emptyList();

    private DefaultSource() {
    }
}
