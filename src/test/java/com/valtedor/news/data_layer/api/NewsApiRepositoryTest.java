/*
 * Runs NewsApiRepository against a local NewsBackendServer, seeded once per class with sources, a
 * contact address and four headlines, and follows each call to its listener through the Recorder.
 * Stored credentials are wiped before each test, so each test either registers a user first or
 * writes credentials itself. Results are delivered on the main looper, so Recorder.next() idles it
 * until an event shows up. The tests cover registration, fetching, deletion, a missing network and
 * credentials the backend never issued.
 */
package com.valtedor.news.data_layer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.news.NewsQuery;
import app.news.NewsScope;

import backend.NewsBackendServer;

import java.util.ArrayList;
import java.util.List;

import model.HeadlineItem;
import model.InternationalSource;
import model.SourceEntity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class NewsApiRepositoryTest {
    /**
     * Milliseconds in a day; one headline is dated ten of them back.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private static NewsBackendServer backend;
    /**
     * Each test object takes the same NewsApiRepository.INSTANCE; only the preferences are reset
     * between tests.
     */
    private final NewsApiRepository repository = NewsApiRepository.INSTANCE;
    private final Recorder recorder = new Recorder();

    @BeforeClass
    public static void startBackend() throws Exception {
        // The pom points the native values at the stand-in's port.
        backend = new NewsBackendServer(System.getProperty("apprecords.auth_code"));
        // Seeds country "bi": one local source that is also listed as non-AdSense, one
        // international source, and a contact address that the sources check reads back.
        backend.add("bi", "localSources", new SourceEntity("iwacu", "Iwacu", "https://iwacu.test", true, false));
        backend.add("bi", "nonAdSenseLocalSources", "iwacu");
        backend.add("bi", "internationalSources", new InternationalSource("bbc", 1, List.of()));
        backend.set("bi", "contact", "news@example.test");
        // Three headlines are dated now and local-old 10 * DAY earlier; none of the expected
        // headline lists below contains local-old.
        long now = System.currentTimeMillis();
        backend.addHeadline("bi", headline("local-news", "iwacu", "news", now));
        backend.addHeadline("bi", headline("local-sport", "iwacu", "sport", now));
        backend.addHeadline("bi", headline("local-old", "iwacu", "news", now - 10 * DAY));
        backend.addHeadline("bi", headline("inter-news", "bbc", "news", now));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void clearCredentials() {
        // Credentials left by one test would otherwise make a later test's calls pass or fail for
        // the wrong reason.
        PreferenceUtil.preferences.edit().clear().commit();
    }

    private static HeadlineItem headline(String id, String sourceId, String contentType, long date) {
        // Builds a "bi" headline passing id twice and sourceId twice; only id, sourceId,
        // contentType and date vary between headlines.
        return new HeadlineItem(id, id, "", sourceId, sourceId, "bi", "c", "C", contentType, "https://h.test/" + id, null, null, null, date, null);
    }

    @Test
    public void registersThenFetchesSourcesAndEachKindOfHeadlinesWithTheStoredCredentials() {
        // Registration has to come first, because the later calls send the credentials it stores.
        repository.userInitiate(recorder);
        assertEquals("userSuccess", recorder.next());
        SharedPreferences preferences = PreferenceUtil.preferences;
        String userId = AuthRequestFactory.create().getUserId();
        assertFalse(userId.isEmpty());
        // The user id read back through AuthRequestFactory must not appear as plain text anywhere
        // in the stored preferences.
        assertFalse(preferences.getAll().toString().contains(userId));

        repository.fetchSources(recorder);
        SourcesResponse sources = (SourcesResponse) recorder.next();
        assertEquals("Iwacu", sources.getLocalSources().get(0).getName());
        assertEquals("bbc", sources.getInternationalSources().get(0).getId());
        assertEquals("news@example.test", sources.getContact());
        repository.fetchSourcesNonAdSense(recorder);
        assertEquals(List.of("iwacu"), ((NonAdSenseSourcesResponse) recorder.next()).getNonAdSenseLocalSources());

        List<String> both = List.of("iwacu", "bbc");
        // All four scopes pick from the same seeded headlines: LocalNews gives only iwacu's "news"
        // item, InterNews only bbc's, LocalInterNews both, and LocalSourceNews each current iwacu
        // item whatever its content type, with "bi" and "iwacu" passed as the helper's contentType
        // and categoryId.
        assertEquals(List.of("local-news"), headlines(NewsScope.LocalNews, "news", null, both));
        assertEquals(List.of("inter-news"), headlines(NewsScope.InterNews, "news", null, both));
        assertEquals(List.of("local-news", "inter-news"), headlines(NewsScope.LocalInterNews, "news", null, both));
        assertEquals(List.of("local-news", "local-sport"), headlines(NewsScope.LocalSourceNews, "bi", "iwacu", both));

        repository.userDelete(recorder);
        assertEquals("userDeleteSuccess", recorder.next());
        // The backend no longer knows the deleted user, and refuses its credentials.
        repository.fetchSources(recorder);
        assertEquals("fetchError", recorder.next());
    }

    private List<String> headlines(NewsScope scope, String contentType, String categoryId, List<String> sourceIds) {
        // Returns the ids of the headlines that reached onFetchSuccess, in the order received; if
        // a failure event arrives instead of a HeadlinesResponse, the cast throws and the test
        // fails.
        repository.fetchHeadlines(new NewsQuery(scope, "en", contentType, null, null, categoryId, null, null), sourceIds, recorder);
        List<String> ids = new ArrayList<>();
        for (HeadlineItem item : ((HeadlinesResponse) recorder.next()).getHeadlines()) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void withoutConnectionEachCallReportsTheConnectionErrorAndSendsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, every call has to stop before sending anything; the unchanged
        // request count below proves that nothing reached the backend.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        int requests = backend.requestCount();
        repository.userInitiate(recorder);
        repository.fetchSources(recorder);
        repository.fetchHeadlines(new NewsQuery(NewsScope.LocalNews, "en", "news", null, null, null, null, null), List.of("iwacu"), recorder);
        repository.userDelete(recorder);
        // The list is read directly, without next(), so each of the four calls must already have
        // reported by this line.
        assertEquals(List.of("connectionError", "connectionError", "connectionError", "connectionError"), recorder.events);
        assertEquals(requests, backend.requestCount());
    }

    @Test
    public void storedCredentialsReadBackTheSameAndUnissuedOnesAreRefused() {
        // Writes credentials through SaveUserCredentialsHandler directly, without the backend ever
        // issuing them.
        new SaveUserCredentialsHandler(recorder).invoke(new UserInitiateResponse("user-7", "code-7"));
        assertEquals("userSuccess", recorder.next());
        // Keeps the stored ciphertext of the user id so a second save can be compared with it.
        String firstCiphertext = PreferenceUtil.preferences.getString("user_id_v", null);
        DataAuthRequest request = AuthRequestFactory.create();
        assertEquals("user-7", request.getUserId());
        assertEquals("code-7", request.getUserAuthCode());
        assertEquals("client-code", request.getClientAuthCode());
        // Every save takes a fresh salt and IV.
        new SaveUserCredentialsHandler(recorder).invoke(new UserInitiateResponse("user-7", "code-7"));
        // The same input saved twice must give different stored text, yet both saves must read
        // back as the same id.
        assertNotEquals(firstCiphertext, PreferenceUtil.preferences.getString("user_id_v", null));
        assertEquals("user-7", AuthRequestFactory.create().getUserId());

        // The second save's userSuccess was never taken by next(), so it is dropped here before
        // the refused calls are checked.
        recorder.events.clear();
        // Each refused call reaches its listener once, as a server error.
        repository.fetchSources(recorder);
        assertEquals("fetchError", recorder.next());
        repository.userDelete(recorder);
        assertEquals("userDeleteFailed", recorder.next());
        // This call passes null source ids; like the others, it must still reach its listener as
        // fetchError.
        repository.fetchHeadlines(new NewsQuery(NewsScope.LocalSourceNews, "en", "bi", null, null, "iwacu", null, null), null, recorder);
        assertEquals("fetchError", recorder.next());
        repository.fetchHeadlines(new NewsQuery(NewsScope.InterNews, "en", "news", null, null, null, null, null), List.of("bbc"), recorder);
        assertEquals("fetchError", recorder.next());
        // Nothing beyond one event per call may remain, which rules out a call being reported
        // twice.
        assertEquals(List.of(), recorder.events);
    }

    /** Records what each listener hears, in order. */
    private static final class Recorder implements UserInitiateListener, UserDeleteListener, SourcesListener, NonAdSenseSourcesListener, HeadlinesListener {
        /**
         * Callbacks append here and next() removes from the front, so events are taken in arrival
         * order.
         */
        final List<Object> events = new ArrayList<>();

        /** Waits for the next event, running the main looper where results are delivered. */
        Object next() {
            // Up to 1000 rounds of idling the main looper and sleeping 10 ms, about ten seconds;
            // the sleep leaves time for results that are not posted yet.
            for (int i = 0; i < 1000 && events.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (events.isEmpty()) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                }
            }
            // Fails with "no callback" when the wait ran out and the list is still empty.
            assertTrue("no callback", !events.isEmpty());
            return events.remove(0);
        }

        @Override public void onConnectionError() { events.add("connectionError"); }
        @Override public void onFetchError() { events.add("fetchError"); }
        @Override public void onUserSuccess() { events.add("userSuccess"); }
        @Override public void onUserDeleteFailed() { events.add("userDeleteFailed"); }
        @Override public void onUserDeleteSuccess() { events.add("userDeleteSuccess"); }
        /**
         * Success callbacks record the response object itself, so callers cast the event to the
         * type they expect; failures record a fixed string.
         */
        @Override public void onFetchSuccess(SourcesResponse response) { events.add(response); }
        @Override public void onFetchSuccess(NonAdSenseSourcesResponse response) { events.add(response); }
        @Override public void onFetchSuccess(HeadlinesResponse response) { events.add(response); }
    }
}
