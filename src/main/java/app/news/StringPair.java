/*
 * Pair of strings carried through a Parcel. first is written before second, so reading must take
 * them in that order. CREATOR is the shared ParcelCreator selected by 12.
 */
package app.news;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

public final class StringPair implements Parcelable
{
    public final String first;
    public final String second;
    public StringPair(final String first, final String second) {
        this.first=first;
        this.second=second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.first);
        parcel.writeString(this.second);
    }
    public static final Creator<StringPair> CREATOR = new ParcelCreator(12);
}
