/*
 * Computes a value on first request and caches it. Double-checked locking on this instance means
 * the initializer runs at most once, even when calls happen at the same time.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {
    public Function0 initializer;
    /**
     * Volatile so that a value written inside the lock is visible to the unlocked fast-path read.
     */
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    public final Object getValue() {
        Object current = this.value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (current != uninitialized) {
            return current;
        }
        Object result;
        synchronized (this.lock) {
            result = this.value;
            if (result == uninitialized) {
                result = this.initializer.invoke();
                this.value = result;
                // Dropping the initializer lets anything it captured be collected once the value
                // exists.
                this.initializer = null;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
