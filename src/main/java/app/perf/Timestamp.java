/*
 * Pairs a wall-clock time with a monotonic elapsed-realtime reading, both in microseconds, and can
 * be passed through a Parcel. Durations come from the monotonic reading, so wall-clock changes do
 * not affect them.
 */
package app.perf;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import app.parcel.ParcelCreator;

public final class Timestamp implements Parcelable {

    public long wallTimeMicros;
    public long elapsedMicros;

    public Timestamp() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()),
                TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos())
        );
    }

    /**
     * Stores both values unchanged, so callers must already pass microseconds.
     */
    public Timestamp(final long msWallTime, final long msElapsed) {
        this.wallTimeMicros = msWallTime;
        this.elapsedMicros = msElapsed;
    }

    public void reset() {
        wallTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        elapsedMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    /**
     * Returns other minus this on the monotonic clock. For example, 1,000 and 4,500 give 3,500 µs;
     * the result is negative if other is earlier.
     */
    public long elapsedUntil(final Timestamp other) {
        return other.elapsedMicros - this.elapsedMicros;
    }

    public long elapsedSinceNow() {
        return new Timestamp().elapsedMicros - this.elapsedMicros;
    }

    public long getWallTimeMicros() {
        return wallTimeMicros;
    }

    // Shared creator; 11 selects this type.
    public static final Parcelable.Creator<Timestamp> CREATOR = new ParcelCreator(11);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The parcel holds wall time first, then elapsed time.
        dest.writeLong(this.wallTimeMicros);
        dest.writeLong(this.elapsedMicros);
    }
}
