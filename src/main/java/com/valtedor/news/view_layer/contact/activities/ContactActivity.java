/*
 * Contact screen. onCreate sets the data-bound layout, enables the up arrow and obtains the
 * ViewModel. Between onStart and onStop the activity is registered on the default EventBus and
 * receives mail and phone click events. onStart also launches ContactStartBlock on the IO
 * dispatcher. Both click handlers log a "ContactAction" analytics event, and the mail handler also
 * opens an email app with a prefilled address, subject and device details.
 */
package com.valtedor.news.view_layer.contact.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import application.AppContext;

import app.news.BaseActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.contact.ContactAdapter;
import app.ui.contact.MailClickEvent;
import app.ui.contact.PhoneClickEvent;

import androidx.lifecycle.ViewModelProvider;

import databinding.ActivityContactsBinding;

import app.core.AppUtils;

import kotlinx.coroutines.Dispatchers;

import java.util.Collections;

import nl.sentongo.burundi_newspapers.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlinx.coroutines.CoroutineScopeKt;

import prefs.PreferenceUtil;

import viewmodel.ContactStartBlock;
import viewmodel.ContactViewModel;

public final class ContactActivity extends BaseActivity {

    public ContactAdapter contactData;

    public ActivityContactsBinding binding;

    public ContactViewModel viewModel;

    /**
     * POSTING delivers the event synchronously on whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onMailClicked(MailClickEvent event) {

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.get());

        //Commit action to Analytics
        Bundle bundle = new Bundle();
        bundle.putString("actionName", "mail");
        mFirebaseAnalytics.logEvent("ContactAction", bundle);

        //To address
        String[] email = Collections.singletonList(PreferenceUtil.preferences.getString("email", "example@example.com"))
                .toArray(new String[0]);

        //Subject
        String subject = this.getString(R.string.app_name);
        // If the package lookup fails, the subject stays as the bare app name with no version
        // suffix.
        try {
            String version = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            subject = subject + " v" + version;
        } catch (
                PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Greeting
        StringBuilder body = new StringBuilder(this.getString(R.string.mail_hello) + ", ");
        // The four line breaks leave blank lines after the greeting for the user to type, before
        // the device lines below.
        body.append("\n\n\n\n");

        // Phone
        body.append(Build.MANUFACTURER + ", " + Build.PRODUCT);
        body.append("\n");
        // Android version
        body.append("Android " + Build.VERSION.RELEASE);
        body.append("\n");

        // App Version
        body.append(subject);

        //Dynamic target according to Intent filter
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, email);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());

        if (intent.resolveActivity(this.getPackageManager())!= null) {
            this.startActivity(intent);  //Avoid crash if no mail app is installed
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onPhoneClicked(PhoneClickEvent event) {

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.get());

        //Commit action to Analytics
        Bundle bundle = new Bundle();
        bundle.putString("actionName", "phone");
        mFirebaseAnalytics.logEvent("ContactAction", bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // This registration pairs with the unregister in onStop, and EventBus refuses to register
        // the same subscriber twice.
        EventBus.getDefault().register(this);
        // The block receives this activity and runs on the IO dispatcher, off the main thread.
        AppUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                new ContactStartBlock(this, null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_contacts);
        ActionBar toolbar = getSupportActionBar();
        if (toolbar !=null) toolbar.setDisplayHomeAsUpEnabled(true);

        ViewModelProvider temp = new ViewModelProvider(this);
        // ViewModelProvider returns the same ContactViewModel across configuration changes for
        // this activity.
        viewModel = (ContactViewModel) temp.get(ContactViewModel.class);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The home id is the up arrow enabled in onCreate, and it is handled exactly like the back
        // button.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStop() {
        // Unregistering before super.onStop stops click events from reaching the activity once it
        // is no longer visible.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
