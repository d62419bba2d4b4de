/*
 * Applies one sources response from the server to local storage and preferences, then hides the
 * main screen's progress bar. It rebuilds the main menu entries in a fixed order, local, the
 * international sources, bookmarks, optional events and weather, contact and settings, each later
 * entry with a sort id one above the previous entry's. Local sources are reconciled against the
 * view model's items, and the database work is handed to small tasks launched on the view model's
 * scope. It runs on the IO scope that MainErrorCallbacks creates.
 */
package app.home.helpers;

import android.content.SharedPreferences;

import com.valtedor.news.data_layer.api.SourcesResponse;
import com.valtedor.news.view_layer.home.activities.MainActivity;

import model.Category;
import model.Event;
import model.InternationalSource;
import model.MainMenuItem;
import model.Publisher;
import model.SourceEntity;
import model.Weather;
import navigation.NavigationAction;
import prefs.PreferenceUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.core.AppUtils;

public final class SyncSourcesTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SourcesResponse response;
  public final SourceViewModel viewModel;

  public SyncSourcesTask(SourcesResponse sourcesResponse, SourceViewModel sourceViewModel, Continuation completion) {
    super(2, completion);
    this.response = sourcesResponse;
    this.viewModel = sourceViewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new SyncSourcesTask(this.response, this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((SyncSourcesTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    int databaseVersion = this.response.getDatabaseVersion();
    SharedPreferences.Editor versionEditor = PreferenceUtil.preferences.edit();
    // The server's database version is stored first, so it is recorded even if a later step
    // throws.
    versionEditor.putInt("server_db_version", databaseVersion);
    versionEditor.commit();
    // menuItems is read only for its last entry's sort id; the items themselves are stored through
    // saveSource.
    ArrayList menuItems = new ArrayList();
    MainMenuItem localItem = new MainMenuItem("local", 0, 0, "local", false, 16, null);
    menuItems.add(new NavigationAction(localItem));
    SourceViewModel sourceViewModel = this.viewModel;
    sourceViewModel.saveSource(localItem);
    Iterator<InternationalSource> iterator = this.response.getInternationalSources().iterator();
    while (iterator.hasNext()) {
      InternationalSource internationalSource = iterator.next();
      // International sources keep the server's sortId, and each also gets a SaveCategoriesTask
      // for its own categories.
      MainMenuItem sourceItem = new MainMenuItem(internationalSource.getId(), internationalSource.getSortId(), 0, internationalSource.getId(), false, 16, null);
      menuItems.add(new NavigationAction(sourceItem));
      sourceViewModel.saveSource(sourceItem);
      List<Category> categories = internationalSource.getCategories();
      AppUtils.launch(AppUtils.viewModelScope(sourceViewModel), new SaveCategoriesTask(sourceViewModel, categories, null));
    }
    // Each later entry takes the last entry's sort id plus one. With local at 0 and international
    // sources at 1 and 2, bookmarks gets 3, events 4, weather 5, contact 6 and settings 7; without
    // events and weather, contact gets 4 and settings 5. The last international source counts, not
    // the largest: sort ids 5 then 2 give bookmarks 3.
    int sortId = ((NavigationAction) CollectionsKt.last(menuItems)).getSortId() + 1;
    MainMenuItem bookmarksItem = new MainMenuItem("bookmarks", sortId, 0, "bookmarks", false, 16, null);
    menuItems.add(new NavigationAction(bookmarksItem));
    sourceViewModel.saveSource(bookmarksItem);
    List<Event> events = this.response.getEvents();
    // Events and weather entries are added only when the response carries those lists; a null list
    // skips both the menu entry and its save task.
    if (events != null) {
      int eventsSortId = ((NavigationAction) CollectionsKt.last(menuItems)).getSortId() + 1;
      MainMenuItem eventsItem = new MainMenuItem("events", eventsSortId, 5, "events", false, 16, null);
      menuItems.add(new NavigationAction(eventsItem));
      sourceViewModel.saveSource(eventsItem);
      AppUtils.launch(AppUtils.viewModelScope(sourceViewModel), new SaveEventsTask(sourceViewModel, events, null));
    }
    List<Weather> weather = this.response.getWeather();
    if (weather != null) {
      int weatherSortId = ((NavigationAction) CollectionsKt.last(menuItems)).getSortId() + 1;
      MainMenuItem weatherItem = new MainMenuItem("weather", weatherSortId, 6, "weather", false, 16, null);
      menuItems.add(new NavigationAction(weatherItem));
      sourceViewModel.saveSource(weatherItem);
      AppUtils.launch(AppUtils.viewModelScope(sourceViewModel), new SaveWeatherTask(sourceViewModel, weather, null));
    }
    String contact = this.response.getContact();
    SharedPreferences.Editor contactEditor = PreferenceUtil.preferences.edit();
    // The contact value is stored under the email key before the contact entry is added.
    contactEditor.putString("email", contact);
    contactEditor.commit();
    int contactSortId = ((NavigationAction) CollectionsKt.last(menuItems)).getSortId() + 1;
    MainMenuItem contactItem = new MainMenuItem("contact", contactSortId, 7, "social", false, 16, null);
    menuItems.add(new NavigationAction(contactItem));
    sourceViewModel.saveSource(contactItem);
    int settingsSortId = ((NavigationAction) CollectionsKt.last(menuItems)).getSortId() + 1;
    MainMenuItem settingsItem = new MainMenuItem("settings", settingsSortId, 4, "settings", false, 16, null);
    menuItems.add(new NavigationAction(settingsItem));
    sourceViewModel.saveSource(settingsItem);
    // With no saved sources every server local source is saved in one batch; otherwise each one is
    // matched by id against the saved ones.
    if (sourceViewModel.items == null || sourceViewModel.items.isEmpty()) {
      AppUtils.launch(AppUtils.viewModelScope(sourceViewModel), new SaveLocalSourcesTask(sourceViewModel, this.response.getLocalSources(), null));
    } else {
      ArrayList<SourceEntity> savedSources = sourceViewModel.items;
      ArrayList savedIds = new ArrayList(savedSources.size());
      Iterator<SourceEntity> savedIterator = savedSources.iterator();
      while (savedIterator.hasNext()) {
        savedIds.add(savedIterator.next().getId());
      }
      ArrayList updatedIds = new ArrayList();
      List<SourceEntity> localSources = this.response.getLocalSources();
      Iterator<SourceEntity> localIterator = localSources.iterator();
      while (localIterator.hasNext()) {
        SourceEntity localSource = localIterator.next();
        // A linear search of items for the same id; Intrinsics.areEqual compares with null-safe
        // equals, so two null ids also match.
        Iterator<SourceEntity> itemIterator = sourceViewModel.items.iterator();
        SourceEntity sourceEntity = null;
        while (true) {
          if (itemIterator.hasNext()) {
            SourceEntity savedSource = itemIterator.next();
            if (Intrinsics.areEqual(localSource.getId(), savedSource.getId())) {
              sourceEntity = savedSource;
              break;
            }
          } else {
            break;
          }
        }
        SourceEntity existingSource = (SourceEntity) sourceEntity;
        if (existingSource != null) {
          // The saved entity is changed in place, so the view model's items already carry the
          // server's link, name and hasFeeds when UpdateSourceCall is launched.
          existingSource.setLink(localSource.getLink());
          existingSource.setName(localSource.getName());
          existingSource.setHasFeeds(localSource.getHasFeeds());
          updatedIds.add(existingSource.getId());
          AppUtils.launch(AppUtils.viewModelScope(sourceViewModel), new UpdateSourceCall(sourceViewModel, existingSource, null));
        } else {
          AppUtils.launch(AppUtils.viewModelScope(sourceViewModel), new SaveLocalSourceTask(sourceViewModel, localSource, null));
        }
      }
      // Sources the server no longer lists are removed together with their categories
      Iterator it = savedIds.iterator();
      while (it.hasNext()) {
        String sourceId = (String) it.next();
        // Example: saved a and b, server b and c; b is updated, c is saved as new, and a is
        // deleted, since only b reached updatedIds.
        if (!updatedIds.contains(sourceId)) {
          AppUtils.launch(AppUtils.viewModelScope(sourceViewModel), new DeleteSourceTask(sourceViewModel, sourceId, null));
          AppUtils.launch(AppUtils.viewModelScope(sourceViewModel), new DeleteSourceAndCategoriesTask(sourceViewModel, sourceId, null));
        }
      }
    }
    // Categories are saved for every server local source in both branches, including ones just
    // saved or updated.
    Iterator<SourceEntity> categoryIterator = this.response.getLocalSources().iterator();
    while (categoryIterator.hasNext()) {
      SourceEntity localSource = categoryIterator.next();
      List<Category> localCategories = localSource.getCategories();
      AppUtils.launch(AppUtils.viewModelScope(sourceViewModel), new SaveCategoriesTask(sourceViewModel, localCategories, null));
    }
    List<String> nonAdSenseLocalSources = this.response.getNonAdSenseLocalSources();
    HashSet<String> nonAdSenseSet = new HashSet<>();
    // The same set and timestamp as SaveNonAdSenseSourcesTask, so a full sync also restarts
    // PeriodicRefreshTask's NonAdSense interval.
    nonAdSenseSet.addAll(nonAdSenseLocalSources);
    SharedPreferences.Editor sourcesEditor = PreferenceUtil.preferences.edit();
    sourcesEditor.putStringSet("non_adsense_local_sources", nonAdSenseSet);
    sourcesEditor.commit();
    long currentTimeMillis = System.currentTimeMillis();
    SharedPreferences.Editor updatedEditor = PreferenceUtil.preferences.edit();
    updatedEditor.putLong("non_adsense_local_sources_updated", currentTimeMillis);
    updatedEditor.commit();
    SharedPreferences.Editor menuEditor = PreferenceUtil.preferences.edit();
    menuEditor.putInt("main_menu_default_item_count", 3);
    menuEditor.commit();
    List<Publisher> publishers = this.response.getPublishers();
    if (publishers != null) {
      AppUtils.launch(AppUtils.viewModelScope(sourceViewModel), new SavePublishersTask(sourceViewModel, publishers, null));
    }
    MainActivity mainActivity = sourceViewModel.serverErrorPopupListener.activity;
    // The bar is hidden from the UI thread after all tasks are launched; the activity comes from
    // the view model's serverErrorPopupListener, which must be set by now.
    mainActivity.runOnUiThread(new HideViewTask(mainActivity, 1));
    return Unit.INSTANCE;
  }
}
