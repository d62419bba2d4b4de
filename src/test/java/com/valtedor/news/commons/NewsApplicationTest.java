/*
 * Lets Robolectric create NewsApplication as the test application and checks the state its
 * start-up leaves on the object that j2_2.e() returns: two boolean fields, the type of the
 * callback it holds, and that every listener in its list was reached.
 */
package com.valtedor.news.commons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import i4.c1_2;
import i4.i2_2;
import i4.j2_2;

import j9.a_2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NewsApplication.class)
public class NewsApplicationTest {

    @Test
    public void startInitialisesTheAdsSdkAndReachesTheListener() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NewsApplication);
        j2_2 ads = j2_2.e();
        assertTrue("initialisation finished", ads.c);
        assertFalse("no start left running", ads.b);
        assertTrue(((c1_2) ads.f).callback instanceof i2_2);
        List<?> listeners = (List<?>) ads.e;
        // An empty list would let the loop below pass without checking anything.
        assertFalse(listeners.isEmpty());
        for (Object listener : listeners) {
            assertTrue("listener reached", ((a_2) listener).reached);
        }
    }
}
