/*
 * Caches the nearby-video list in the SQLite database near.db. Each item is stored as Gson JSON
 * under its unique id. An autoincrement seq column keeps the list order. insertOrUpdateAll updates
 * items already stored and adds new ones at the end, and queryAll reads them back in that order.
 */
package com.video.v8090.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.video.v8090.APP;
import com.video.v8090.video.bean.HotVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近视频列表的本地缓存 (near.db): 按列表顺序存每个视频, 视频页从这里取。
 */
public class NearDao {
    private static final String TABLE = "near_video";
    private static NearDao instance;
    private final SQLiteOpenHelper helper;
    private final Gson gson = new Gson();

    private NearDao() {
        // APP.getApp() must already be set, so the first getInstance must happen after
        // Application.onCreate.
        helper = new SQLiteOpenHelper(APP.getApp(), "near.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // seq gives each new row a growing number, and queryAll sorts by it. UNIQUE on id
                // allows one row per video.
                db.execSQL("CREATE TABLE " + TABLE + " (seq INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT UNIQUE, json TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so that two threads calling at once still share one instance.
     */
    public static synchronized NearDao getInstance() {
        if (instance == null) {
            instance = new NearDao();
        }
        return instance;
    }

    public void removeAllData() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    /** 已有的 id 更新内容, 位置不变; 新的排在后面。 */
    public void insertOrUpdateAll(List<HotVideo.DataBean> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction for the whole list. Either every item is written or, if an exception is
        // thrown, none is.
        db.beginTransaction();
        try {
            for (HotVideo.DataBean bean : list) {
                ContentValues values = new ContentValues();
                values.put("json", gson.toJson(bean));
                // update returns the number of rows changed, and 0 means a new id. For example,
                // with [a,b] stored and [b,c] passed in, b is updated in its place and c is
                // inserted last, giving the order a, b, c.
                if (db.update(TABLE, values, "id = ?", new String[]{bean.getId()}) == 0) {
                    values.put("id", bean.getId());
                    db.insert(TABLE, null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public List<HotVideo.DataBean> queryAll() {
        List<HotVideo.DataBean> list = new ArrayList<>();
        // Sorted by seq so the order is the order of first insertion. The try-with-resources block
        // closes the cursor even if parsing throws.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"json"}, null, null, null, null, "seq")) {
            while (cursor.moveToNext()) {
                list.add(gson.fromJson(cursor.getString(0), HotVideo.DataBean.class));
            }
        }
        return list;
    }
}
