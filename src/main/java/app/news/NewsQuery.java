package app.news;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

/**
 * Search parameters for a news request that are passed between components through a Parcel.
 * What each field holds, as its readers (NewsApiRepository.fetchHeadlines, the headlines screens)
 * read it: language the screen's title, sourceName a name, topic the page to open online; for the
 * lists of sources (LocalNews, InterNews, LocalInterNews) sourceId the content type and query the
 * country id; for one source (LocalSourceNews, LocalSourceCategoryNews) sourceId the country id,
 * query the content type, categoryId the local source id and countryCode the category id.
 */
public final class NewsQuery implements Parcelable {
    public final NewsScope scope;
    public final String language;
    public final String sourceId;
    public final String query;
    public final String sourceName;
    public final String categoryId;
    public final String countryCode;
    public final String topic;

    // each set bit in mask (0x10..0x80) turns the matching optional argument into null
    public NewsQuery(NewsScope scope, String language, String query, String sourceName, String categoryId, String countryCode, String topic, int mask) {
        // The source id is always "bi" here. For example, a mask of 0x30 clears sourceName and
        // categoryId and keeps countryCode and topic.
        this(scope, language, "bi", query,
                (mask & 0x10) != 0 ? null : sourceName,
                (mask & 0x20) != 0 ? null : categoryId,
                (mask & 0x40) != 0 ? null : countryCode,
                (mask & 0x80) != 0 ? null : topic);
    }


    public NewsQuery(NewsScope scope, String language, String sourceId, String query, String sourceName, String categoryId, String countryCode, String topic)
    {
        this.scope=scope;
        this.language=language;
        this.sourceId=sourceId;
        this.query=query;
        this.sourceName=sourceName;
        this.categoryId=categoryId;
        this.countryCode=countryCode;
        this.topic=topic;
    }
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The scope is written by name, so renaming a NewsScope constant breaks reading parcels
        // written before the rename. A null scope throws here.
        parcel.writeString(this.scope.name());
        // The field order written here must match the order the creator reads back.
        parcel.writeString(this.language);
        parcel.writeString(this.sourceId);
        parcel.writeString(this.query);
        parcel.writeString(this.sourceName);
        parcel.writeString(this.categoryId);
        parcel.writeString(this.countryCode);
        parcel.writeString(this.topic);
    }

    public static final Creator<NewsQuery> CREATOR = new ParcelCreator(13);
}
