/*
 * Helpers the tests share: reading the served recipes file, storing its first recipes through
 * DBAdapter, listing titles both from that file and from NOTES, and pumping the main looper until
 * a condition holds. store writes through the app's own insert method, while storedTitles reads
 * the database file directly, so assertions compare what the app wrote against the file.
 */
package com.RenmeVex.SaviRuchi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests and AppHost share: the recipes that the web service stand-in serves, the NOTES
 * table, and the host's main looper.
 */
final class Host {

    static JSONArray served() throws Exception {
        // The path is relative to the working directory of the test run; each call rereads the
        // file, so no state carries between tests.
        return new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/recipes.json")), StandardCharsets.UTF_8));
    }

    /** Stores the stand-in's first count recipes as the first download does. */
    static void store(int count) throws Exception {
        // count must not exceed the array's length or getJSONObject throws; on a fresh table the
        // rows get ids 1 to count in file order.
        JSONArray served = served();
        DBAdapter dbAdapter = new DBAdapter(RuntimeEnvironment.getApplication()).open();
        for (int i = 0; i < count; i++) {
            JSONObject jo = served.getJSONObject(i);
            dbAdapter.insertRecordtoNOTESTable(jo.getString("type"), jo.getString("category"),
                    jo.getString("sub_category"), jo.getString("howtomake"), jo.getString("title"), jo.getString("desc"));
        }
        dbAdapter.close();
    }

    static List<String> servedTitles() throws Exception {
        JSONArray served = served();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < served.length(); i++) {
            titles.add(served.getJSONObject(i).getString("title"));
        }
        return titles;
    }

    static List<String> storedTitles() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> titles = new ArrayList<>();
        // Opened by path and read-only, apart from DBAdapter; OPEN_READONLY does not create the
        // file, so the app or store must already have created the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("SaviRuchi.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT title FROM NOTES ORDER BY id", null)) {
            while (c.moveToNext()) {
                // Ordering by id gives insertion order, which matches file order whenever recipes
                // were stored in file order.
                titles.add(c.getString(0));
            }
        }
        return titles;
    }

    /** Runs what reaches the main looper, from timers and background threads too, until done holds. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The limit is wall-clock time, since downloads and service work run on real threads and
        // not in looper time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // idle runs every task queued on the main looper, including ones posted from other
            // threads since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The pause gives background threads time to post their results before the next pass.
            Thread.sleep(50);
        }
    }
}
