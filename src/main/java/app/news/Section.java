/*
 * Screen sections with fixed integer codes. A map from code to section is built once, in
 * declaration order, when the enum loads.
 */
package app.news;

import app.compat.CompatHelper;
import app.core.AppUtils;

import java.util.LinkedHashMap;

public enum Section {
    Internal(0),
    External(1),
    Web(2),
    Social(3),
    Settings(4),

    Events(5),
    Weather(6),
    Contact(7);

    public final int code;
    // sections keyed by their code
    public static final LinkedHashMap byId;
    public static final CompatHelper FALLBACK;

    Section(final int code) {
        this.code = code;
    }


    static {
        FALLBACK = new CompatHelper(29, 0);
        final Section[] values = values();
        // Capacity comes from AppUtils.mapCapacity for all constants and is raised to at least 16.
        final int u = AppUtils.mapCapacity(values.length);
        byId = new LinkedHashMap<>(u < 16 ? 16 : u);

        for (Section s : values) {
            byId.put(s.code, s);
        }
    }
}
