/*
 * Checks that parcelable values survive being written to an Android Parcel and read back through
 * their CREATOR, using one helper that writes, rewinds and reads a single parcel.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import app.perf.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /**
     * Rewinding to position 0 makes the creator read from the start; without it, reading would
     * begin after the written data. The parcel is recycled in finally even when reading throws.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void newsQuerySurvivesAParcelWithItsMaskedFieldsCleared() {
        // With 0x30 as the last argument, the copy comes back with sourceName and categoryId null
        // while the other asserted fields keep their values.
        NewsQuery query = new NewsQuery(NewsScope.LocalSourceNews, "fr", "q", "Source", "sport", "bi", "topic", 0x30);
        NewsQuery copy = roundTrip(query, NewsQuery.CREATOR);
        assertEquals(NewsScope.LocalSourceNews, copy.scope);
        assertEquals("fr", copy.language);
        assertEquals("bi", copy.sourceId);
        assertEquals("q", copy.query);
        assertNull(copy.sourceName);
        assertNull(copy.categoryId);
        assertEquals("bi", copy.countryCode);
        assertEquals("topic", copy.topic);
        // newArray only has to give an array of the requested length.
        assertEquals(3, NewsQuery.CREATOR.newArray(3).length);
    }

    @Test
    public void stringPairAndTimestampKeepTheirOrder() {
        StringPair pair = roundTrip(new StringPair("title", "link"), StringPair.CREATOR);
        assertEquals("title", pair.first);
        assertEquals("link", pair.second);
        // The expected 250,000 is 1,250,000 minus the 1,000,000 second argument of the other
        // Timestamp, so the round trip must keep the second value as well as the wall time.
        Timestamp time = roundTrip(new Timestamp(1_000_000L, 1_250_000L), Timestamp.CREATOR);
        assertEquals(1_000_000L, time.getWallTimeMicros());
        assertEquals(250_000L, new Timestamp(0L, 1_000_000L).elapsedUntil(time));
    }
}
