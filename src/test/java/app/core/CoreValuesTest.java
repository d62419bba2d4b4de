/*
 * Checks three core value types: a synchronized lazy holder under a concurrent first access, the
 * Result helper's failure unwrapping together with Failure equality, and null-tolerant Pair
 * equality and hashing.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CoreValuesTest {

    @Test
    public void lazyValueIsComputedOnceUnderConcurrentFirstAccess() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        // One latch holds all eight threads until countDown, so their first calls to getValue race
        // each other.
        CountDownLatch start = new CountDownLatch(1);
        SynchronizedLazy lazy = new SynchronizedLazy(() -> {
            runs.incrementAndGet();
            return new Object();
        });
        // Before the first getValue, toString reports the value as not yet set.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        List<Thread> threads = new ArrayList<>();
        Object[] seen = new Object[8];
        for (int i = 0; i < seen.length; i++) {
            int slot = i;
            Thread thread = new Thread(() -> {
                try {
                    start.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                seen[slot] = lazy.getValue();
            });
            threads.add(thread);
            thread.start();
        }
        start.countDown();
        for (Thread thread : threads) {
            thread.join();
        }
        // The initializer ran exactly once and every thread saw the same instance; afterwards the
        // initializer reference has been dropped.
        assertEquals(1, runs.get());
        for (Object value : seen) {
            assertSame(seen[0], value);
        }
        assertNull(lazy.initializer);
    }

    @Test
    public void resultCarriesOnlyAFailuresException() {
        IllegalStateException error = new IllegalStateException("boom");
        assertSame(error, Result.exceptionOrNull(new Failure(error)));
        assertNull(Result.exceptionOrNull("value"));
        assertNull(Result.exceptionOrNull(null));
        assertEquals(new Failure(error), new Failure(error));
        // Two exceptions with equal messages are still distinct objects, so Failures holding them
        // are unequal; equality follows the exception instance.
        assertNotEquals(new Failure(error), new Failure(new IllegalStateException("boom")));
    }

    @Test
    public void pairEqualityIsNullAware() {
        assertEquals(new Pair<>(null, "b"), new Pair<>(null, "b"));
        assertNotEquals(new Pair<>(null, "b"), new Pair<>("a", "b"));
        // A pair of two nulls hashes to 0.
        assertEquals(new Pair<>(null, null).hashCode(), 0);
    }
}
