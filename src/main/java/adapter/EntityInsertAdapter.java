/*
 * Maps a numeric kind to one table's insert statement and binds an entity's fields to its
 * placeholders in column order. Room's insertion adapter takes the SQL from createQuery and calls
 * bind for each entity passed to insert. The kind given to the constructor must match the entity
 * class, because bind casts without checking and a mismatch throws ClassCastException. Kind 3
 * ignores a row whose key is already stored, while the other kinds replace it. Text goes through
 * EntityChangeAdapter.bindKey and booleans are stored as 1 or 0.
 */
package adapter;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.RoomDatabase;

import model.Category;
import model.Event;
import model.HeadlineItem;
import model.MainMenuItem;
import model.Publisher;
import model.SourceEntity;
import model.Weather;

/**
 * Inserts rows of a DAO's table; the kind picks the table (0 main-menu items, 1 sources, 2 categories, 3 headlines,
 * 4 events, 5 publishers, 13 weather). A row with an existing key replaces it.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    public final Object dao;
    /**
     * Fixed at construction, it selects both the SQL and the binding, so the two switches must
     * stay in step; for example, kind 2 yields the ten-column category_table insert and the
     * Category binding.
     */
    public final int kind;

    public EntityInsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Each query has as many placeholders as its matching bind case binds parameters, so
        // adding a column means changing both places.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `main_menu_item_table` (`main_menu_item_id`,`sortId`,`linkType`,`link`,`isVisible`) VALUES (?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `source_table` (`local_source_id`,`name`,`link`,`hasFeeds`,`featured`) VALUES (?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `category_table` (`category_id`,`name`,`sourceId`,`sourceName`,`sourceLocal`,`contentType`,`url`,`featuredLocal`,`featuredInternational`,`countryId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 3:
                // A stored headline is kept as it is, with its bookmark.
                return "INSERT OR IGNORE INTO `headlines_table` (`headlineId`,`title`,`content`,`sourceId`,`sourceName`,`countryId`,`categoryId`,`categoryName`,`contentType`,`link`,`image`,`author`,`tag`,`localDate`,`isBookmarked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `events_table` (`language`,`url`) VALUES (?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `publisher_table` (`publisher_id`,`name`,`website`,`email`,`phone`,`rank`) VALUES (?,?,?,?,?,?)";
            // Any kind outside 0 to 5 lands here, so an unexpected kind writes to weather_table
            // instead of failing.
            default:
                // Kind 13: the weather table.
                return "INSERT OR REPLACE INTO `weather_table` (`language`,`url`) VALUES (?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // Each case returns after binding, so control reaches the weather binding below only for
        // kinds that createQuery also sends to its default.
        switch (this.kind) {
            case 0: {
                MainMenuItem item = (MainMenuItem) entity;
                EntityChangeAdapter.bindKey(statement, 1, item.getId());
                statement.bindLong(2, item.getSortId());
                statement.bindLong(3, item.getLinkType());
                EntityChangeAdapter.bindKey(statement, 4, item.getLink());
                // A visible item binds 1 and a hidden one binds 0.
                statement.bindLong(5, item.isVisible() ? 1 : 0);
                return;
            }
            case 1: {
                SourceEntity source = (SourceEntity) entity;
                EntityChangeAdapter.bindKey(statement, 1, source.getId());
                EntityChangeAdapter.bindKey(statement, 2, source.getName());
                EntityChangeAdapter.bindKey(statement, 3, source.getLink());
                statement.bindLong(4, source.getHasFeeds() ? 1 : 0);
                statement.bindLong(5, source.getFeatured() ? 1 : 0);
                return;
            }
            case 2: {
                Category category = (Category) entity;
                EntityChangeAdapter.bindKey(statement, 1, category.getId());
                EntityChangeAdapter.bindKey(statement, 2, category.getName());
                EntityChangeAdapter.bindKey(statement, 3, category.getSourceId());
                EntityChangeAdapter.bindKey(statement, 4, category.getSourceName());
                statement.bindLong(5, category.getSourceLocal() ? 1 : 0);
                EntityChangeAdapter.bindKey(statement, 6, category.getContentType());
                EntityChangeAdapter.bindKey(statement, 7, category.getUrl());
                statement.bindLong(8, category.getFeaturedLocal() ? 1 : 0);
                statement.bindLong(9, category.getFeaturedInternational() ? 1 : 0);
                EntityChangeAdapter.bindKey(statement, 10, category.getCountryId());
                return;
            }
            case 3: {
                HeadlineItem headline = (HeadlineItem) entity;
                // The thirteen text fields fill parameters 1 to 13 in the same order as the column
                // list, so texts[i] binds to parameter i + 1; for example, texts[0] (the id) binds
                // to headlineId at 1 and texts[12] (the tag) binds to tag at 13.
                String[] texts = {headline.getId(), headline.getTitle(), headline.getContent(), headline.getSourceId(), headline.getSourceName(), headline.getCountryId(), headline.getCategoryId(), headline.getCategoryName(), headline.getContentType(), headline.getLink(), headline.getImage(), headline.getAuthor(), headline.getTag()};
                for (int i = 0; i < texts.length; i++) {
                    // The table's text columns take no null: a missing value is stored empty.
                    EntityChangeAdapter.bindKey(statement, i + 1, texts[i] == null ? "" : texts[i]);
                }
                // localDate is the column right after the thirteen text columns.
                statement.bindLong(14, headline.getLocalDate());
                // Unlike the other booleans, the bookmark flag is nullable: null stays SQL NULL,
                // true binds 1 and false binds 0.
                if (headline.isBookmarked() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, headline.isBookmarked() ? 1 : 0);
                }
                return;
            }
            case 4: {
                Event event = (Event) entity;
                EntityChangeAdapter.bindKey(statement, 1, event.getLanguage());
                EntityChangeAdapter.bindKey(statement, 2, event.getUrl());
                return;
            }
            case 5: {
                Publisher publisher = (Publisher) entity;
                EntityChangeAdapter.bindKey(statement, 1, publisher.getId());
                EntityChangeAdapter.bindKey(statement, 2, publisher.getName());
                EntityChangeAdapter.bindKey(statement, 3, publisher.getWebsite());
                EntityChangeAdapter.bindKey(statement, 4, publisher.getEmail());
                EntityChangeAdapter.bindKey(statement, 5, publisher.getPhone());
                statement.bindLong(6, publisher.getRank());
                return;
            }
        }
        Weather weather = (Weather) entity;
        EntityChangeAdapter.bindKey(statement, 1, weather.getLanguage());
        EntityChangeAdapter.bindKey(statement, 2, weather.getUrl());
    }
}
