/*
 * Coroutine body that asks the server again for the list of NonAdSense local sources.
 * PeriodicRefreshTask launches it on an IO scope once the stored update timestamp is old enough,
 * and the request is handed the view model's nonAdSenseSourcesSaver as its listener.
 */
package app.home.helpers;

import com.valtedor.news.data_layer.api.NewsApiRepository;
import com.valtedor.news.view_layer.home.activities.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NonAdSenseSourcesRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MainActivity activity;

  public NonAdSenseSourcesRefreshTask(MainActivity mainActivity, Continuation completion) {
    super(2, completion);
    this.activity = mainActivity;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new NonAdSenseSourcesRefreshTask(this.activity, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // create binds a copy to the continuation p2, p1 is ignored, and the copy's Unit result is
    // returned.
    return ((NonAdSenseSourcesRefreshTask) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    MainActivity mainActivity = activity;
    SourceViewModel sourceViewModel = mainActivity.viewModel;
    if (sourceViewModel == null) {
      sourceViewModel = null;
    }
    // getClass throws NullPointerException on a null view model, so the task fails before any
    // request is made.
    sourceViewModel.getClass();
    NewsApiRepository newsApiRepository = NewsApiRepository.INSTANCE;
    // The view model's saver stores the answer in the background.
    newsApiRepository.fetchSourcesNonAdSense(sourceViewModel.nonAdSenseSourcesSaver);
    return Unit.INSTANCE;
  }
}
