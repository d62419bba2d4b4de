package compat;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Reads the parts of a platform ContentInfo.
 */
public interface ContentInfoWrapper {
    ClipData getClip2();

    int getFlags2();

    int getSource2();

    /**
     * The platform object the other three getters read from.
     */
    ContentInfo getContentInfo();
}
