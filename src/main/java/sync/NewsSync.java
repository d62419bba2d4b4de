package sync;

import androidx.fragment.app.Fragment;

import java.util.HashSet;
import java.util.List;

import prefs.PreferenceUtil;

/**
 * Keeps the sources a headlines list's reader picked, under the list's key ("sources_" + a
 * country, or "inter" for the international list).
 */
public final class NewsSync {
    private NewsSync() {
    }

    public static void saveSources(Fragment fragment, String key, List<String> sourceIds) {
        // Stored as a set, so duplicates vanish and order is lost. Key "inter" is stored as
        // "sources_inter".
        PreferenceUtil.preferences.edit().putStringSet("sources_" + key, new HashSet<>(sourceIds)).apply();
    }

    public static void saveScopedSources(Fragment fragment, String key, List<String> sourceIds) {
        // Shares saveSources' key space, so a scoped save and a plain save under one key overwrite
        // each other.
        saveSources(fragment, key, sourceIds);
    }
}
