package com.example.zngkdt.framework.dbdao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺内搜索的历史词, 最新的在前
 */
public class HistroyWordClassShopDbDao {
    private static final String TABLE = "histroy_word_class_shop";
    private SQLiteDatabase db;

    public HistroyWordClassShopDbDao(Context context) {
        db = new SQLiteOpenHelper(context, "histroy_word.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table " + TABLE + " (_id integer primary key autoincrement, word text)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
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
        ContentValues values = new ContentValues();
        values.put("word", word);
        db.insert(TABLE, null, values);
    }

    public void deleteById(String word) {
        db.delete(TABLE, "word = ?", new String[]{word});
    }

    public boolean deleteAll() {
        return db.delete(TABLE, null, null) >= 0;
    }

    public void closeDB() {
        db.close();
    }
}
