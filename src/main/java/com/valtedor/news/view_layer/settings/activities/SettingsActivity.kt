/*
 * Shows the settings screen as a list driven by SettingsAdapter and reacts to settings actions
 * that arrive as EventBus events, which reach it only between onStart and onStop. Each handler
 * either opens a link or share sheet, shows a themed dialog, or changes stored preferences. The
 * content-age and refresh dialogs turn a stored long preference into a preselected list index and
 * pass that index, through one shared IntRef, to their tap and OK listeners. Reset and delete
 * requests come as separate events from the clicks that open their dialogs; reset clears a fixed
 * set of preference keys and returns RESULT_OK, delete hands over to DeleteActivity.
 */
package com.valtedor.news.view_layer.settings.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.gms.internal.ads.co0
import com.valtedor.news.view_layer.delete.DeleteActivity
import app.home.helpers.MainTab
import app.settings.ResetCallback
import app.settings.SettingsViewModel
import events.ContentAgeClickedEvent
import events.ContentRefreshClickedEvent
import events.CopyrightEvent as CopyrightClickedEvent
import events.DeleteDataClickedEvent
import events.DeleteDataRequestedEvent
import events.DisclaimerEvent as DisclaimerClickedEvent
import events.FacebookEvent as FacebookClickedEvent
import events.PrivacyEvent as PrivacyClickedEvent
import events.RateEvent as RateClickedEvent
import events.ResetClickedEvent
import events.ResetRequestedEvent
import events.ShareEvent as ShareClickedEvent
import events.ThemeChangedEvent
import events.TwitterEvent as TwitterClickedEvent
import java.util.regex.Pattern
import app.compat.CompatHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import prefs.PreferenceUtil
import dialogs.ServerErrorDialog
import databinding.SettingsBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.core.AppUtils
import app.news.BaseActivity
import app.news.LinkUtils
import app.newsmenu.ThemeUtils
import analytics.AnalyticsNames
import review.ReviewHelper
import app.ui.contact.SettingsAdapter
import application.AppContext

class SettingsActivity : BaseActivity() {

    /**
     * Set in onCreate; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: SettingsAdapter
    lateinit var binding: SettingsBinding
    /**
     * Hidden until a reset request, when onResetRequested makes it visible just before the
     * activity finishes.
     */
    lateinit var progressBar: LinearLayout

    /**
     * Binds the layout, wires the list to its adapter and looks up the progress bar; every later
     * handler relies on these fields being assigned here first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            nl.sentongo.burundi_newspapers.R.layout.activity_settings
        )

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        adapter = SettingsAdapter(this, 3)
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }

        // The !! means the layout must contain this id, otherwise onCreate fails with a
        // NullPointerException.
        progressBar = findViewById<LinearLayout>(nl.sentongo.burundi_newspapers.R.id.sa_progressBar_settings)!!

        // ViewModelProvider keyed on this activity returns the same SettingsViewModel instance
        // across configuration changes.
        val ViewModelProvider = androidx.lifecycle.ViewModelProvider(this).get(
            SettingsViewModel::class.java
        ) as SettingsViewModel

    }

    /**
     * Registering here and unregistering in onStop limits event delivery to the time the activity
     * is visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop keeps events from being delivered while the activity
        // is being stopped.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The action bar's up arrow acts exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onRateClicked(e: RateClickedEvent) {
        val a = ReviewHelper.linkUtils
        LinkUtils.rateApp(this)
    }

    /**
     * Builds a plain-text share message and offers it through a chooser.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onShareClicked(e: ShareClickedEvent) {
        val a = ReviewHelper.linkUtils
        // The text is share message, a space, the app name, a blank line, then the store link, in
        // that order.
        val message = StringBuilder()
        message.append(this.getString(nl.sentongo.burundi_newspapers.R.string.share_app_message))
        message.append(" ")
        message.append(this.getString(nl.sentongo.burundi_newspapers.R.string.app_name))
        message.append("\n\n")
        message.append("https://play.google.com/store/apps/details?id=com.example.newsreader")
        val share = Intent(Intent.ACTION_SEND)
        share.putExtra(Intent.EXTRA_TEXT, message.toString())
        share.type = "text/plain"
        val intent = Intent.createChooser(
            share,
            this.getString(nl.sentongo.burundi_newspapers.R.string.share_via)
        )
        // Only the ACTION_SEND intent is checked; if no app can take text/plain the chooser is
        // never started.
        if (share.resolveActivity(this.packageManager) != null) {
            this.startActivity(intent)
        }
    }

    /**
     * Stores the chosen theme and rebuilds the activity so the new theme applies.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onThemeChanged(e: ThemeChangedEvent) {
        val pref = PreferenceUtil.prefs
        val editor = PreferenceUtil.prefs.edit()
        editor.putInt("app_theme", e.theme.element)
        // commit() writes synchronously, so the value is already stored when recreate() builds the
        // new instance.
        editor.commit()
        this.recreate()
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onPrivacyClicked(e: PrivacyClickedEvent) {
        LinkUtils.openLink(this, this.getString(nl.sentongo.burundi_newspapers.R.string.settings_about_privacy_and_terms_link))
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onCopyRightClicked(e: CopyrightClickedEvent) {
        // The Spanned from fromHtml is passed as is, so its formatting survives in the dialog.
        val message = HtmlCompat.fromHtml(this.getString(nl.sentongo.burundi_newspapers.R.string.settings_about_copyright_message), HtmlCompat.FROM_HTML_MODE_LEGACY)
        val title = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_about_copyright_title)
        val ok = this.getString(nl.sentongo.burundi_newspapers.R.string.ok)
        val builder = co0(this, ThemeUtils.currentTheme())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(ok, app.dialog.CancelListener(6))
        val alert = builder.create()
        val window = alert.window
        if (window != null) {
            // The transparent drawable replaces the window's default background behind the dialog.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alert.show()
        // Called after show() so the dialog passed for tracking is already visible.
        AnalyticsNames.trackDialog(alert)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDisclaimerClicked(e: DisclaimerClickedEvent) {
        val title = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_about_disclaimer_title)
        val message = HtmlCompat.fromHtml(this.getString(nl.sentongo.burundi_newspapers.R.string.settings_about_disclaimer_message), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        val ok = this.getString(nl.sentongo.burundi_newspapers.R.string.ok)
        val builder = co0(this, ThemeUtils.currentTheme())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(ok, app.dialog.CancelListener(5))
        val alert = builder.create()
        val window = alert.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alert.show()
        AnalyticsNames.trackDialog(alert)
    }

    /**
     * Opens the page in the Facebook app by its URI scheme, and falls back to the web page in a
     * browser.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onFacebookClicked(e: FacebookClickedEvent) {
        val linkUtils = ReviewHelper.linkUtils
        try {
            // startActivity throws ActivityNotFoundException when nothing handles the fb scheme,
            // which sends control to the catch branch; the fallback call itself is not guarded.
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000")))
        } catch (ex: Exception) {
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleApps")))
        }
    }

    /**
     * Same app-first, web-fallback pattern as onFacebookClicked, using the twitter scheme.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onTwitterClicked(e: TwitterClickedEvent) {
        val linkUtils = ReviewHelper.linkUtils
        try {
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=1000000000")))
        } catch (ex: Exception) {
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleApps")))
        }
    }

    /**
     * Offers four content-age choices and preselects the one matching the stored value.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onContentAgeClicked(e: ContentAgeClickedEvent) {
        val items = arrayOfNulls<CharSequence>(4)
        var item2 = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_content_age_2)
        // Each label has tags removed, e.g. "<b>2 days</b>" becomes "2 days"; the array order 2,
        // 3, 5, 7 fixes the indices used below.
        var pattern = Pattern.compile("<[^>]*>")
        var matcher = pattern.matcher(item2)
        items[0] = matcher.replaceAll("")
        item2 = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_content_age_3)
        pattern = Pattern.compile("<[^>]*>")
        matcher = pattern.matcher(item2)
        items[1] = matcher.replaceAll("")
        item2 = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_content_age_5)
        pattern = Pattern.compile("<[^>]*>")
        matcher = pattern.matcher(item2)
        items[2] = matcher.replaceAll("")
        item2 = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_content_age_7)
        pattern = Pattern.compile("<[^>]*>")
        matcher = pattern.matcher(item2)
        items[3] = matcher.replaceAll("")
        val ok = this.getString(nl.sentongo.burundi_newspapers.R.string.ok)
        val title = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_content_age_dialog_title)
        val builder = co0(this, ThemeUtils.currentTheme())

        // IntRef starts at 0, so a stored value that matches none of the branches preselects the
        // first item.
        val oldValue = Ref.IntRef()
        // The default 259200000 equals DAYS.toMillis(3), so with nothing stored the second branch
        // matches and index 1 is preselected.
        val selectedChoice = PreferenceUtil.prefs.getLong("content_age", 259200000L)

        when {
            selectedChoice == java.util.concurrent.TimeUnit.DAYS.toMillis(2) -> oldValue.element = 0
            selectedChoice == java.util.concurrent.TimeUnit.DAYS.toMillis(3) -> oldValue.element = 1
            selectedChoice == java.util.concurrent.TimeUnit.DAYS.toMillis(5) -> oldValue.element = 2
            selectedChoice == java.util.concurrent.TimeUnit.DAYS.toMillis(7) -> oldValue.element = 3
        }

        builder.setTitle(title)
        // single-choice list with the stored value preselected
        val params = builder.z as dialog.AlertDialogParams
        params.items = items
        // The tap listener and the OK listener receive the same IntRef, so an index written by one
        // is visible to the other.
        params.onClickListener = app.settings.ChoiceListener(oldValue, 1)
        // Read only after the when above has updated the index.
        params.checkedItem = oldValue.element
        params.isSingleChoice = true
        builder.setPositiveButton(ok, app.settings.OptionClickListener(oldValue, this, e, 2))
        val alert = builder.create()
        val window = alert.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alert.show()
        AnalyticsNames.trackDialog(alert)
    }

    /**
     * Same dialog layout as onContentAgeClicked, with three refresh choices.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onContentRefreshClicked(e: ContentRefreshClickedEvent) {
        val items = arrayOfNulls<CharSequence>(3)
        var item2 = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_refresh_freq_fast)
        var pattern = Pattern.compile("<[^>]*>")
        var matcher = pattern.matcher(item2)
        items[0] = matcher.replaceAll("")

        item2 = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_refresh_freq_medium)
        pattern = Pattern.compile("<[^>]*>")
        matcher = pattern.matcher(item2)
        items[1] = matcher.replaceAll("")

        item2 = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_refresh_freq_slow)
        pattern = Pattern.compile("<[^>]*>")
        matcher = pattern.matcher(item2)
        items[2] = matcher.replaceAll("")

        val ok = this.getString(nl.sentongo.burundi_newspapers.R.string.ok)
        val title = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_refresh_dialog_title)
        val builder = co0(this, ThemeUtils.currentTheme())

        val oldValue = Ref.IntRef()
        // The default 300000 matches the first branch, so with nothing stored index 0 is
        // preselected; other unmatched values also stay at 0.
        val selectedChoice = PreferenceUtil.prefs.getLong("refresh_frequency", 300000L)
        when {
            // These literals must stay in the same order as the labels in items, since the index
            // is shared with the listeners.
            selectedChoice == 300000L -> oldValue.element =0
            selectedChoice == 900000L -> oldValue.element =1
            selectedChoice == 1800000L -> oldValue.element =2
        }

        builder.setTitle(title)
        // single-choice list with the stored value preselected
        val params = builder.z as dialog.AlertDialogParams
        params.items = items
        params.onClickListener = app.settings.ChoiceListener(oldValue, 0)
        params.checkedItem = oldValue.element
        params.isSingleChoice = true
        // The trailing integers differ from the content-age dialog's (0 and 1 instead of 1 and 2),
        // so the same listener classes are told which dialog they serve.
        builder.setPositiveButton(ok, app.settings.OptionClickListener(oldValue, this, e, 1))
        val alert = builder.create()
        val window = alert.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        alert.show()
        AnalyticsNames.trackDialog(alert)
    }

    /**
     * Asks for reset confirmation; the dialog's confirm label reuses the title string and
     * CompatHelper(0) is passed as its handler.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onAppResetClicked(e: ResetClickedEvent) {
        val title = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_reset_title)
        val message = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_reset_message)
        val no = this.getString(nl.sentongo.burundi_newspapers.R.string.cancel)
        val dialog = ServerErrorDialog(this, title, message, no, title, null, CompatHelper(0))
        dialog.show()
    }

    /**
     * Asks for delete confirmation with a separate cancel and confirm label; CompatHelper(1) is
     * passed as its handler.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDeleteDataClicked(e: DeleteDataClickedEvent) {
        val title = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_delete_data)
        val message = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_delete_data_warning)
        val no = this.getString(nl.sentongo.burundi_newspapers.R.string.settings_maintenance_delete_data_confirm)
        val cancel = this.getString(nl.sentongo.burundi_newspapers.R.string.cancel)
        val dialog = ServerErrorDialog(this, title, message, cancel, no, null, CompatHelper(1))
        dialog.show()
    }

    /**
     * Finishing after the start keeps settings off the back stack behind DeleteActivity.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDeleteDataRequested(e: DeleteDataRequestedEvent) {
        this.startActivity(Intent(this, DeleteActivity::class.java))
        this.finish()
    }

    /**
     * Shows progress, starts ResetCallback on an IO scope, clears stored settings and returns to
     * the caller with a result.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onResetRequested(e: ResetRequestedEvent) {
        progressBar.visibility = View.VISIBLE

        AppUtils.launch(CoroutineScope(Dispatchers.IO), ResetCallback(2, null))

        val storage = PreferenceUtil.prefs
        // Each key is removed in its own edit and committed synchronously; keys outside this list
        // keep their values.
        storage.edit().remove("server_db_version").commit()
        storage.edit().remove("email").commit()
        storage.edit().remove("refresh_frequency").commit()
        storage.edit().remove("app_theme").commit()
        storage.edit().remove("non_adsense_local_sources").commit()
        storage.edit().remove("non_adsense_local_sources_updated").commit()
        storage.edit().remove("content_age").commit()
        storage.edit().remove("database_has_headlines").commit()
        storage.edit().remove("main_menu_default_item_count").commit()

        // Glide requires clearMemory on the main thread.
        Glide.get(AppContext.get()).clearMemory()

        val resultIntent = Intent()
        // The extra tells the receiving activity that the reset came from the settings tab.
        resultIntent.putExtra("MainActivityResetSourceKey", MainTab.SETTINGS)

        this.setResult(Activity.RESULT_OK, resultIntent)

        //finish activity
        this.finish()
    }

    companion object {
        const val initialValue = 0
    }

}
