/*
 * Implements the abstract database for Room. It builds the SQLite open helper, sets up
 * invalidation tracking over seven tables, and implements clearAllTables. It also declares that no
 * type converters or auto-migrations are needed. Each DAO accessor creates its DAO lazily, at most
 * once per database object, by double-checked locking on a volatile field. Every DAO receives this
 * database so it can run its queries through the shared helper.
 */
package com.valtedor.news.data_layer.repository;

import adapter.EntityChangeAdapter;
import adapter.EntityInsertAdapter;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import schema.RoomSchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ArticleDao;
import dao.BookmarkDao;
import dao.BookmarkRepository;
import dao.CategoryDao;
import dao.PublisherRepository;
import dao.SourceDao;
import dao.TagDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public volatile BookmarkDao sourceDao;

  public volatile CategoryDao mainMenuItemDao;

  public volatile ArticleDao headlinesDao;

  public volatile SourceDao weatherDao;

  public volatile BookmarkRepository categoryDao;

  public volatile TagDao publisherDao;

  public volatile PublisherRepository eventsDao;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the two schema identity hashes with those recorded in the database
    // file when it is opened, and the delegate handles creation and validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomSchemaDelegate(this, 5, 1), "16c47c3fa95fe9c12fc3cc4c77b6c99c", "862d8337b76f1c87e162338cbbbddbad");
    // Without a name, the configuration describes an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker observes these seven tables, with no shadow tables or views. A table written by
    // a DAO but missing here would not notify observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "main_menu_item_table","source_table","category_table","headlines_table","events_table","weather_table","publisher_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since deleting every row and vacuuming can block for a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes commit together or none do. They run in one transaction through Room's
      // own begin and end calls so that Room's bookkeeping stays in step.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `main_menu_item_table`");
      _db.execSQL("DELETE FROM `source_table`");
      _db.execSQL("DELETE FROM `category_table`");
      _db.execSQL("DELETE FROM `headlines_table`");
      _db.execSQL("DELETE FROM `events_table`");
      _db.execSQL("DELETE FROM `weather_table`");
      _db.execSQL("DELETE FROM `publisher_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the write-ahead log is folded into the
      // main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when an outer transaction is still
      // open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each of the seven DAO types is listed with an empty list, meaning none of them needs a type
    // converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArticleDao.class, Collections.emptyList());
    _typeConvertersMap.put(SourceDao.class, Collections.emptyList());
    _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(BookmarkRepository.class, Collections.emptyList());
    _typeConvertersMap.put(TagDao.class, Collections.emptyList());
    _typeConvertersMap.put(BookmarkDao.class, Collections.emptyList());
    _typeConvertersMap.put(PublisherRepository.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The empty set means no auto-migration specs are required.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are generated, so schema changes depend on other migrations.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The first read of the volatile field avoids locking once the DAO exists. The check inside
  // synchronized stops two threads from each creating one, and the remaining accessors repeat this
  // pattern.
  @Override
  public final BookmarkDao sourceDao() {
    if (sourceDao != null) {
      return sourceDao;
    } else {
      synchronized(this) {
        if(sourceDao == null) {
          sourceDao = new BookmarkDao(this);
        }
        return sourceDao;
      }
    }
  }

  @Override
  public final CategoryDao mainMenuItemDao() {
    if (mainMenuItemDao != null) {
      return mainMenuItemDao;
    } else {
      synchronized(this) {
        if(mainMenuItemDao == null) {
          mainMenuItemDao = new CategoryDao(this, 0);
        }
        return mainMenuItemDao;
      }
    }
  }

  @Override
  public final ArticleDao headlinesDao() {
    if (headlinesDao != null) {
      return headlinesDao;
    } else {
      synchronized(this) {
        if(headlinesDao == null) {
          headlinesDao = new ArticleDao(this);
        }
        return headlinesDao;
      }
    }
  }

  @Override
  public final SourceDao weatherDao() {
    if (weatherDao != null) {
      return weatherDao;
    } else {
      synchronized(this) {
        if(weatherDao == null) {
          weatherDao = new SourceDao(this);
        }
        return weatherDao;
      }
    }
  }

  @Override
  public final BookmarkRepository categoryDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new BookmarkRepository(this);
        }
        return categoryDao;
      }
    }
  }

  @Override
  public final TagDao publisherDao() {
    if (publisherDao != null) {
      return publisherDao;
    } else {
      synchronized(this) {
        if(publisherDao == null) {
          // All three fields are set on a local variable before it is published to the volatile
          // field, so no other thread can see a partly wired DAO.
          TagDao dao = new TagDao();
          dao.database = this;
          dao.insertAdapter = new EntityInsertAdapter(dao, this, 13);
          dao.changeAdapter = new EntityChangeAdapter(dao, this, 3);
          publisherDao = dao;
        }
        return publisherDao;
      }
    }
  }

  @Override
  public final PublisherRepository eventsDao() {
    if (eventsDao != null) {
      return eventsDao;
    } else {
      synchronized(this) {
        if(eventsDao == null) {
          eventsDao = new PublisherRepository(this, 0);
        }
        return eventsDao;
      }
    }
  }
}
