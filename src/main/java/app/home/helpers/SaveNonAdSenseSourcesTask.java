/*
 * Coroutine body that stores the server's NonAdSense local source ids in shared preferences and
 * stamps the time of that save. PeriodicRefreshTask compares that stamp with reviewIntervalMillis
 * to decide when to ask again, and SyncSourcesTask writes the same two keys in the same way.
 */
package app.home.helpers;

import android.content.SharedPreferences;

import com.valtedor.news.data_layer.api.NonAdSenseSourcesResponse;

import prefs.PreferenceUtil;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.HashSet;
import java.util.List;

public final class SaveNonAdSenseSourcesTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final NonAdSenseSourcesResponse response;

  public SaveNonAdSenseSourcesTask(NonAdSenseSourcesResponse nonAdSenseSourcesResponse, Continuation completion) {
    super(2, completion);
    this.response = nonAdSenseSourcesResponse;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new SaveNonAdSenseSourcesTask(this.response, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((SaveNonAdSenseSourcesTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    List<String> nonAdSenseLocalSources = this.response.getNonAdSenseLocalSources();
    HashSet<String> nonAdSenseSet = new HashSet<>();
    // The set drops duplicates and order: a list of "a", "b", "a" is stored as two entries. A null
    // list would make addAll throw before anything is written.
    nonAdSenseSet.addAll(nonAdSenseLocalSources);
    SharedPreferences.Editor sourcesEditor = PreferenceUtil.preferences.edit();
    sourcesEditor.putStringSet("non_adsense_local_sources", nonAdSenseSet);
    // commit writes synchronously, so the set is saved before the timestamp is stamped.
    sourcesEditor.commit();
    long currentTimeMillis = System.currentTimeMillis();
    SharedPreferences.Editor updatedEditor = PreferenceUtil.preferences.edit();
    updatedEditor.putLong("non_adsense_local_sources_updated", currentTimeMillis);
    updatedEditor.commit();
    return Unit.INSTANCE;
  }
}
