/*
 * Drives SettingsActivity under Robolectric, each test starting from cleared preferences and a
 * newly set-up activity. Rows are reached by adapter position after forcing a measure and layout:
 * 0 is theme, 2 is content age, 4 is reset and 5 is delete data. Clicks then idle the main looper,
 * so dialog listeners and the theme relaunch run before anything is asserted. The tests check what
 * each choice writes to preferences, the activity's result, and the screen it starts.
 */
package com.valtedor.news.view_layer.settings.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.home.helpers.MainTab;

import com.valtedor.news.view_layer.delete.DeleteActivity;

import events.ContentAgeClickedEvent;
import events.ResetRequestedEvent;

import java.util.concurrent.TimeUnit;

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

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * After a theme change recreates the screen, get() returns the new activity, not the one the
     * test held before.
     */
    private ActivityController<SettingsActivity> controller;

    @Before
    public void openSettings() {
        // Preferences are cleared and committed before setup, so the screen opens with defaults:
        // the light theme and no stored content age.
        PreferenceUtil.preferences.edit().clear().commit();
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
    }

    @After
    public void closeSettings() {
        controller.stop();
    }

    private View row(int position) {
        SettingsActivity activity = controller.get();
        // A RecyclerView creates view holders only once it is laid out. The 1000 by 5000 size
        // leaves room for every position up to 5; a position without a holder would make itemView
        // throw a NullPointerException.
        activity.binding.recyclerView.measure(1000, 5000);
        activity.binding.recyclerView.layout(0, 0, 1000, 5000);
        return activity.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A click whose work (a dialog button's listener, a relaunch) runs on the main looper. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first ListView in a dialog's view tree; it returns null if the
     * tree has none.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = list(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void choosingTheDarkThemeStoresItAndRecreatesTheScreenInIt() {
        SettingsActivity light = controller.get();
        assertEquals(R.style.AppThemeLight, light.getThemeResId());
        // The theme row is assumed to toggle between the two modes; starting from light, it stores
        // mode 1 and recreates the activity.
        click(row(0));

        assertEquals(1, PreferenceUtil.getThemeMode());
        SettingsActivity dark = controller.get();
        assertNotSame(light, dark);
        assertEquals(R.style.AppThemeDark, dark.getThemeResId());
    }

    @Test
    public void theContentAgeDialogPreselectsTheStoredAgeAndStoresTheChoice() {
        // Posting the event opens the dialog without going through the row, which checks the
        // default separately from the row click.
        EventBus.getDefault().post(new ContentAgeClickedEvent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing stored: 3 days.
        assertEquals(1, list(dialog.getWindow().getDecorView()).getCheckedItemPosition());
        dialog.dismiss();

        // Five days is stored in milliseconds, which the dialog maps to position 2. Together with
        // position 1 for 3 days and position 3 for 7 days, this fixes the order of the choices.
        PreferenceUtil.preferences.edit().putLong("content_age", TimeUnit.DAYS.toMillis(5)).commit();
        click(row(2));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = list(dialog.getWindow().getDecorView());
        assertEquals(2, list.getCheckedItemPosition());
        assertEquals("7 days", list.getAdapter().getItem(3).toString());
        list.performItemClick(null, 3, 3);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Seven days is stored in milliseconds, 7 × 86,400,000 = 604,800,000.
        assertEquals(TimeUnit.DAYS.toMillis(7), PreferenceUtil.preferences.getLong("content_age", 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aConfirmedResetRemovesTheListedSettingsAndReturnsTheSettingsResult() {
        // Four keys are set so the test can tell which ones the reset removes and which it keeps.
        PreferenceUtil.preferences.edit().putInt("app_theme", 1).putString("email", "news@example.test")
                .putLong("content_age", 1L).putBoolean("consent_ads_cookies_new_app", false).commit();
        click(row(4));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm dialog's action is its negative button, which posts the reset request.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));

        SettingsActivity activity = controller.get();
        // The progress bar stays visible while the screen hands the reset back to its caller.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(0, PreferenceUtil.getThemeMode());
        assertFalse(PreferenceUtil.preferences.contains("email"));
        assertFalse(PreferenceUtil.preferences.contains("content_age"));
        // The consent key survives the reset, unlike the theme, email and content age.
        assertTrue(PreferenceUtil.preferences.contains("consent_ads_cookies_new_app"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result names SETTINGS as the tab that asked for the reset.
        assertEquals(MainTab.SETTINGS, shadowOf(activity).getResultIntent().getSerializableExtra("MainActivityResetSourceKey"));
    }

    @Test
    public void aConfirmedDataDeletionOpensTheDeleteScreen() {
        click(row(5));
        // The delete confirmation also uses its negative button as the action, as with the reset
        // dialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DeleteActivity.class.getName(), next.getComponent().getClassName());
    }
}
