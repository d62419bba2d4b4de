/*
 * Checks that pressing the reset or delete-data dialog's cancel button leaves everything as it
 * was: preferences, the progress bar, the activity's result, and the started screens. Each test
 * opens the dialog by posting its click event to EventBus, then cancels it through the shared
 * helper.
 */
package com.valtedor.news.view_layer.settings.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import events.DeleteDataClickedEvent;
import events.ResetClickedEvent;

import nl.sentongo.burundi_newspapers.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import prefs.PreferenceUtil;

/**
 * The reset and delete-data dialogs carry the cancel label on their positive button: tapping it
 * requests nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsConfirmDialogsTest {
    private ActivityController<SettingsActivity> controller;

    @Before
    public void openSettings() {
        PreferenceUtil.preferences.edit().clear().commit();
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
    }

    @After
    public void closeSettings() {
        controller.stop();
    }

    /**
     * Posts the event, checks that the latest dialog's positive button carries the cancel string,
     * and clicks it. It then idles the main looper so that any posted work would have run before
     * the caller asserts.
     */
    private AlertDialog cancel(Object clickedEvent) {
        EventBus.getDefault().post(clickedEvent);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(controller.get().getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void cancellingTheResetKeepsTheSettings() {
        // A non-default theme and an email are stored so that a reset that ran anyway would show
        // up as changed values.
        PreferenceUtil.preferences.edit().putInt("app_theme", 1).putString("email", "news@example.test").commit();
        AlertDialog dialog = cancel(new ResetClickedEvent());

        assertFalse(dialog.isShowing());
        assertEquals(1, PreferenceUtil.getThemeMode());
        assertEquals("news@example.test", PreferenceUtil.preferences.getString("email", null));
        // The progress bar stays hidden, which it would not be once a reset had started.
        assertEquals(View.GONE, controller.get().progressBar.getVisibility());
        // No result was set, so the activity still reports RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void cancellingTheDataDeletionOpensNothing() {
        AlertDialog dialog = cancel(new DeleteDataClickedEvent());

        assertFalse(dialog.isShowing());
        // getNextStartedActivity returns null, so no delete screen was started.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
