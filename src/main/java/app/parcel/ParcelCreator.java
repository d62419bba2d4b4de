/*
 * Rebuilds parcelled values and arrays of them for three types, chosen by the kind given at
 * construction: 11 is a Timestamp, 12 a StringPair, and any other kind a NewsQuery.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.news.NewsQuery;
import app.news.NewsScope;
import app.news.StringPair;
import app.perf.Timestamp;

/**
 * One creator for the app's parcelable types; the kind picks the type.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reads must follow the write order exactly; for kind 11, the first long read becomes the
        // Timestamp's first argument and the second long its second.
        switch (this.kind) {
            case 11:
                return new Timestamp(parcel.readLong(), parcel.readLong());
            case 12:
                return new StringPair(parcel.readString(), parcel.readString());
            // If the scope string is null or is not a NewsScope name, valueOf throws.
            default:
                // Same order as NewsQuery.writeToParcel.
                return new NewsQuery(NewsScope.valueOf(parcel.readString()), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString());
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 11:
                return new Timestamp[size];
            case 12:
                return new StringPair[size];
            default:
                return new NewsQuery[size];
        }
    }
}
