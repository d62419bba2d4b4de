package e5;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * androidx.core's HTML parsing under the name the settings screen calls.
 */
public final class IconUtils {
    private IconUtils() {
    }

    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
