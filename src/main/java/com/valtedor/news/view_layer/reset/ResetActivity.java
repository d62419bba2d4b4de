package com.valtedor.news.view_layer.reset;

import android.content.Intent;
import android.os.Bundle;

import app.news.BaseActivity;

import com.valtedor.news.data_layer.repository.AppRoomDatabase;
import com.valtedor.news.view_layer.home.activities.MainActivity;

import reset.ResetType;

/**
 * Carries out the reset named by "ResetTypeKey" and goes back to the home screen with the same
 * key, which then fetches the sources again: COMPLETE empties every table, PARTIAL every table
 * but the sources, whose choices the home screen keeps through the fetch.
 */
public final class ResetActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResetType resetType = (ResetType) getIntent().getSerializableExtra("ResetTypeKey");
        AppRoomDatabase database = AppRoomDatabase.fallbackMigration.getDatabase();
        // Any other type, including a missing extra (null), takes the partial path.
        if (resetType == ResetType.COMPLETE) {
            database.clearAllTables();
        } else {
            // The deletes run in one transaction, so a failure leaves every table as it was.
            // source_table is not in the list, which keeps the sources.
            database.beginTransaction();
            try {
                for (String table : new String[]{"main_menu_item_table", "category_table", "events_table", "weather_table", "publisher_table"}) {
                    database.compileStatement("DELETE FROM " + table).executeUpdateDelete();
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        Intent intent = new Intent(this, MainActivity.class);
        // The home screen reads the same key to decide how to fetch the sources again.
        intent.putExtra("ResetTypeKey", resetType);
        startActivity(intent);
        finish();
    }
}
