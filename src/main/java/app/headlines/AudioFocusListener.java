/*
 * Audio focus listener for the detail fragment's pause-time focus request; it ignores every focus
 * change.
 */
package app.headlines;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public final void onAudioFocusChange(int focusChange) {
        int i = HeadlineDetailFragment.DEFAULT_INDEX;
    }
}
