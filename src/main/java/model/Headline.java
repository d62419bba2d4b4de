/*
 * Parcelable snapshot of one headline, handed to the detail screen. Every field except the
 * bookmark flag is final. writeToParcel and CREATOR write and read the fields in the same fixed
 * order, with the two booleans stored as ints.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The headline a detail screen shows, as the list hands it over; dualPaneView tells whether the
 * detail stands beside the list.
 */
public final class Headline implements Parcelable {
    private final String headlineId;
    private final String headlineTitle;
    private final String headlineContent;
    private final String headlineLink;
    private final String headlineSourceName;
    private final String headlineSourceId;
    private final long headlineDate;
    private final boolean dualPaneView;
    /**
     * The only field that can change after construction, through setHeadlineBookmarked.
     */
    private boolean headlineBookmarked;

    public Headline(String id, String title, String content, String link, String sourceName, String sourceId, long date, boolean dualPaneView, boolean bookmarked) {
        this.headlineId = id;
        this.headlineTitle = title;
        this.headlineContent = content;
        this.headlineLink = link;
        this.headlineSourceName = sourceName;
        this.headlineSourceId = sourceId;
        this.headlineDate = date;
        this.dualPaneView = dualPaneView;
        this.headlineBookmarked = bookmarked;
    }

    public String getHeadlineId() {
        return this.headlineId;
    }

    public String getHeadlineTitle() {
        return this.headlineTitle;
    }

    public String getHeadlineContent() {
        return this.headlineContent;
    }

    public String getHeadlineLink() {
        return this.headlineLink;
    }

    public String getHeadlineSourceName() {
        return this.headlineSourceName;
    }

    public String getHeadlineSourceId() {
        return this.headlineSourceId;
    }

    public long getHeadlineDate() {
        return this.headlineDate;
    }

    public boolean isDualPaneView() {
        return this.dualPaneView;
    }

    public boolean isHeadlineBookmarked() {
        return this.headlineBookmarked;
    }

    public void setHeadlineBookmarked(boolean bookmarked) {
        this.headlineBookmarked = bookmarked;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here must match the read order in createFromParcel exactly; adding or
        // moving a field means changing both places together.
        parcel.writeString(this.headlineId);
        parcel.writeString(this.headlineTitle);
        parcel.writeString(this.headlineContent);
        parcel.writeString(this.headlineLink);
        parcel.writeString(this.headlineSourceName);
        parcel.writeString(this.headlineSourceId);
        parcel.writeLong(this.headlineDate);
        // Booleans are written as ints, 1 for true and 0 for false, and are read back with any
        // nonzero value meaning true.
        parcel.writeInt(this.dualPaneView ? 1 : 0);
        parcel.writeInt(this.headlineBookmarked ? 1 : 0);
    }

    public static final Creator<Headline> CREATOR = new Creator<Headline>() {
        @Override
        public Headline createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the write order: six
            // strings, then the date, then dualPaneView, then bookmarked.
            return new Headline(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public Headline[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract needs.
            return new Headline[size];
        }
    };
}
