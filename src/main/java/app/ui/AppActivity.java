/*
 * Routes an activity's window, theme, menus, views and lifecycle through one AppCompat delegate.
 * getDelegate creates it on first use, which can be as early as attachBaseContext. Each lifecycle
 * override runs the activity's own step first and then the delegate's matching one. Content is set
 * only after the decor view has been given this activity as its lifecycle, view-model-store and
 * saved-state owner. The toolbar holder is cached and rebuilt when the action bar changes.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/**
 * An activity whose window, theme and action bar go through AppCompat's delegate. The subclass
 * registers the delegate's saved-state provider and context listener in its constructor.
 */
public abstract class AppActivity extends FragmentActivity implements AppCompatCallback {
    public final SavedStateController savedStateController = new SavedStateController();
    private AppCompatDelegate delegate;
    private ToolbarHolder toolbarHolder;

    /**
     * The activity's saved-state registry, as savedStateController.registry.
     */
    public final class SavedStateController {
        public final Registry registry = new Registry();
    }

    public final class Registry {
        /**
         * Each key must be registered once, because the registry throws when a second provider is
         * registered under the same key.
         */
        public void register(String key, SavedStateRegistry.SavedStateProvider provider) {
            getSavedStateRegistry().registerSavedStateProvider(key, provider);
        }
    }

    public void addContextListener(OnContextAvailableListener listener) {
        addOnContextAvailableListener(listener);
    }

    public AppCompatDelegate getDelegate() {
        // The delegate is created on the first call and then kept. attachBaseContext may make that
        // first call, before onCreate, and every later call gets the same delegate.
        if (this.delegate == null) {
            this.delegate = AppCompatDelegate.create(this, this);
        }
        return this.delegate;
    }

    public ActionBar getSupportActionBar() {
        return getDelegate().getSupportActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }

    /**
     * The action bar, or null when the theme has none.
     */
    public ToolbarHolder getToolbarHolder() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return null;
        }
        // A new holder is made when the cached one wraps a different action bar, for example after
        // setSupportActionBar installs a toolbar; the new holder's configured flag starts over.
        if (this.toolbarHolder == null || this.toolbarHolder.actionBar != actionBar) {
            // findViewById goes through the delegate, which looks up the action bar view in the
            // layout it built.
            this.toolbarHolder = new ToolbarHolder(actionBar, findViewById(androidx.appcompat.R.id.action_bar));
        }
        return this.toolbarHolder;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The delegate receives the base context first, and the activity attaches the context the
        // delegate returns.
        super.attachBaseContext(getDelegate().attachBaseContext2(newBase));
    }

    @Override
    public void setTheme(int resId) {
        super.setTheme(resId);
        // The theme is set on the activity and also passed to the delegate, so both use the same
        // resource.
        getDelegate().setTheme(resId);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().getMenuInflater();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The owners must be on the decor view before content is inflated, so that views inside it
        // can look them up from the view tree.
        initViewTreeOwners();
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        initViewTreeOwners();
        getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        initViewTreeOwners();
        getDelegate().setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        initViewTreeOwners();
        getDelegate().addContentView(view, params);
    }

    private void initViewTreeOwners() {
        View decorView = getWindow().getDecorView();
        ViewTreeLifecycleOwner.set(decorView, this);
        ViewTreeViewModelStoreOwner.set(decorView, this);
        ViewTreeSavedStateRegistryOwner.set(decorView, this);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        return getDelegate().findViewById(id);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().setTitle(title);
    }

    @Override
    public void invalidateOptionsMenu() {
        // The framework's own menu invalidation is not called; only the delegate handles the menu.
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onSupportActionModeStarted(ActionMode mode) {
    }

    @Override
    public void onSupportActionModeFinished(ActionMode mode) {
    }

    @Override
    public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        // Returning null lets the delegate start its own action mode.
        return null;
    }
}
