/*
 * Keeps search words in one SQLite table, one row per word keyed by an autoincrement id. Rows come
 * back newest first because select orders on that id, descending.
 */
package com.example.zngkdt.framework.dbdao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺内搜索的历史词, 最新的在前
 */
public class HistroyWordClassShopDbDao {
    private static final String TABLE = "histroy_word_class_shop";
    private SQLiteDatabase db;

    public HistroyWordClassShopDbDao(Context context) {
        // Creates the database file and the table when they are missing, so a first run reads an
        // empty list instead of failing.
        db = context.openOrCreateDatabase("histroy_word.db", Context.MODE_PRIVATE, null);
        db.execSQL("create table if not exists " + TABLE + " (_id integer primary key autoincrement, word text)");
    }

    public List<String> select() {
        List<String> list = new ArrayList<String>();
        Cursor cursor = db.query(TABLE, new String[]{"word"}, null, null, null, null, "_id desc");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    public void insert(String word) {
        // Duplicates are not checked, so inserting the same word twice stores two rows and select
        // returns it twice.
        db.execSQL("insert into " + TABLE + " (word) values (?)", new Object[]{word});
    }

    public void deleteById(String word) {
        // Matches on the word text, so every row holding that word is removed.
        db.delete(TABLE, "word = ?", new String[]{word});
    }

    public boolean deleteAll() {
        // delete returns a row count of zero or more, so this is true even when the table was
        // already empty.
        return db.delete(TABLE, null, null) >= 0;
    }

    public void closeDB() {
        // After this, the other methods fail on the closed database, so a new instance is needed
        // to use it again.
        db.close();
    }
}
