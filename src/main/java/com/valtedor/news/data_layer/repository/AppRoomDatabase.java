/*
 * Declares the abstract database type: seven DAO accessors that a concrete subclass implements,
 * four SchemaMigration objects built with versions 7 through 10, a MenuNameResolver, and a
 * volatile INSTANCE slot shared through the class.
 */
package com.valtedor.news.data_layer.repository;

import database.RoomDatabase;

import dao.ArticleDao;
import dao.BookmarkDao;
import dao.BookmarkRepository;
import dao.CategoryDao;
import dao.PublisherRepository;
import dao.SourceDao;
import dao.TagDao;

import database.MenuNameResolver;

import schema.SchemaMigration;

public abstract class AppRoomDatabase extends RoomDatabase {

    public static final SchemaMigration migration7To8 = new SchemaMigration(7);

    public static final SchemaMigration migration8To9 = new SchemaMigration(8);

    public static final SchemaMigration migration9To10 = new SchemaMigration(9);

    public static final SchemaMigration migration10To11 = new SchemaMigration(10);

    /**
     * Accessor names do not match their return types, for example sourceDao returns BookmarkDao,
     * so callers must go by the declared type.
     */
    public abstract BookmarkDao sourceDao();
    public abstract CategoryDao mainMenuItemDao();
    public abstract ArticleDao headlinesDao();
    public abstract PublisherRepository eventsDao();
    public abstract SourceDao weatherDao();
    public abstract BookmarkRepository categoryDao();
    public abstract TagDao publisherDao();

    public static final MenuNameResolver fallbackMigration = new MenuNameResolver(29, 0);
    /**
     * volatile makes an instance written by one thread visible to others without locking.
     */
    public static volatile AppRoomDatabase INSTANCE;
}
