package database;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.room.Room;

import application.AppContext;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;

/**
 * Gives access to the app's one database.
 */
public final class MenuNameResolver {
    public final int kind;

    public MenuNameResolver(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Builds the database on first use. The screens query it from the main thread, and a schema
     * with no migration path is rebuilt empty.
     */
    public AppRoomDatabase getDatabase() {
        // Fast path without the lock. The check is repeated under the lock so two first callers
        // build only one database.
        AppRoomDatabase database = AppRoomDatabase.INSTANCE;
        if (database != null) {
            return database;
        }
        synchronized (this) {
            if (AppRoomDatabase.INSTANCE == null) {
                AppRoomDatabase.INSTANCE = Room.databaseBuilder(AppContext.get(), AppRoomDatabase.class, "news_database")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build();
            }
            return AppRoomDatabase.INSTANCE;
        }
    }

    /**
     * A main-menu item's name: the string "menu_" + its id ('-' read as '_') where the app has one,
     * else the id itself.
     */
    public static String resolve(Context context, String id) {
        // getIdentifier returns 0 when no string matches. Resource names cannot contain '-', so id
        // "top-news" looks up menu_top_news.
        int name = context.getResources().getIdentifier("menu_" + id.replace('-', '_'), "string", context.getPackageName());
        return name == 0 ? id : context.getString(name);
    }

    /**
     * Whether the device has a connected network.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the result is null, which counts as not connected.
        return network != null && network.isConnected();
    }
}
