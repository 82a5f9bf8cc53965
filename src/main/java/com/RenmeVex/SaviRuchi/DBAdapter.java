package com.RenmeVex.SaviRuchi;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite store: the NOTES table of downloaded recipes and the MCQ table, which
 * nothing in this app fills. Local ids count up from 1 in download order; the remote id is not
 * stored.
 */
public class DBAdapter {

    private static final String DATABASE_NAME = "SaviRuchi.db";
    private static final int DATABASE_VERSION = 1;

    // desc is an SQL keyword, so the column is always quoted.
    private static final String COLUMN_DESC = "\"desc\"";

    private final DatabaseHelper dbHelper;
    private SQLiteDatabase db;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE NOTES (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, category TEXT, "
                    + "sub_category TEXT, title TEXT, " + COLUMN_DESC + " TEXT, howtomake TEXT)");
            db.execSQL("CREATE TABLE MCQ (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only version 1 exists.
        }
    }

    public DBAdapter(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public DBAdapter open() {
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    public long insertRecordtoNOTESTable(String type, String category, String sub_category, String howtomake,
                                         String title, String desc) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("category", category);
        values.put("sub_category", sub_category);
        values.put("howtomake", howtomake);
        values.put("title", title);
        values.put(COLUMN_DESC, desc);
        return db.insert("NOTES", null, values);
    }

    /**
     * One row: the last stored recipe's id, SQL NULL while NOTES is empty.
     */
    public Cursor fetchLastRecordCountNotesDB() {
        return db.rawQuery("SELECT MAX(id) FROM NOTES", null);
    }

    /**
     * One row: the last MCQ id, SQL NULL while MCQ is empty.
     */
    public Cursor fetchLastRecordCountMCQ() {
        return db.rawQuery("SELECT MAX(id) FROM MCQ", null);
    }

    public Cursor fetchAllCategoryNotesByTypeDB(String type) {
        return db.rawQuery("SELECT DISTINCT category FROM NOTES WHERE type = ? ORDER BY category",
                new String[]{type});
    }

    public Cursor fetchAllTitleListSubCategoryNotesDB(String category) {
        return db.rawQuery("SELECT id, title FROM NOTES WHERE category = ? ORDER BY id", new String[]{category});
    }

    public Cursor fetchAllNotesByTitleIdDB(Integer id) {
        return db.rawQuery("SELECT title, " + COLUMN_DESC + ", howtomake FROM NOTES WHERE id = ?",
                new String[]{String.valueOf(id)});
    }
}
