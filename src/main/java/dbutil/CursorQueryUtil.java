package dbutil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.util.Base64;

import androidx.room.util.DBUtil;

import application.AppContext;

import com.valtedor.news.security.RawValues;

import database.RoomDatabase;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import sql.SqlQuery;
import sqlite.SqliteDb;

/**
 * Room's database helpers for the app's queries and schema callbacks, and the values of the
 * device and signature check.
 */
public final class CursorQueryUtil {
    private CursorQueryUtil() {
    }

    /**
     * Drops the FTS sync triggers Room leaves behind after a migration.
     */
    public static void run(SqliteDb db) {
        DBUtil.dropFtsSyncTriggers(db.database);
    }

    public static Cursor query(RoomDatabase database, SqlQuery query) {
        // No copy and no cancellation signal. The caller owns the cursor and must close it.
        return DBUtil.query(database, query.query, false, null);
    }

    /**
     * The signature value the app must have for the country, as the native records give it.
     */
    public static String valueFor(String country) {
        return RawValues.INSTANCE.hashKey(country);
    }

    /**
     * Blocked when the running app's signature cannot be read at all.
     */
    public static boolean isBlocked() {
        return currentValue() == null;
    }

    /**
     * SHA-256 of the running app's first signing certificate, in Base64, or null when it has none.
     */
    public static String currentValue() {
        Context context = AppContext.get();
        try {
            // Only the first signer is hashed, so an app with several signers is represented by
            // that one alone.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(info.signatures[0].toByteArray());
            // NO_WRAP keeps the 32-byte digest on one line: 44 Base64 characters with no newline.
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // Either failure gives null, which isBlocked treats as blocked.
            return null;
        }
    }
}
