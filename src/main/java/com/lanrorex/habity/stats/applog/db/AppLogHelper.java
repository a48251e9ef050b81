/*
 * Provides a process-wide SQLite helper for the app_log.db database, which stores page-online,
 * button-click and activity-entry logs. Callers share one open connection through acquire and
 * release: the first acquire opens the database, and the matching last release closes it. onCreate
 * builds all three tables, and onUpgrade adds app_act_log when moving up from a version below 2.
 */
package com.lanrorex.habity.stats.applog.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class AppLogHelper extends SQLiteOpenHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built helper.
     */
    public static volatile AppLogHelper instance;

    /**
     * Number of acquire calls not yet matched by release.
     */
    public AtomicInteger refCount = new AtomicInteger();

    public SQLiteDatabase database;

    public AppLogHelper(Context context) {
        this(context, "app_log.db");
    }

    public AppLogHelper(Context context, String name) {
        this(context, name, 1);
    }

    public AppLogHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public AppLogHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Uses the application context so the singleton does not hold on to the caller's Context.
     */
    public static AppLogHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLogHelper.class) {
                if (instance == null) {
                    instance = new AppLogHelper(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    // 引用计数为 1 时打开数据库
    public synchronized SQLiteDatabase acquire() {
        // Only the call that brings the count from 0 to 1 opens the database, and later callers
        // get the same object. After a full close, the next acquire opens it again.
        if (refCount.incrementAndGet() == 1) {
            database = getWritableDatabase();
        }

        return database;
    }

    // 引用计数归零时关闭数据库
    public synchronized void release() {
        int count = refCount.decrementAndGet();
        // With two acquires the count drops 2→1 and the database stays open, then 1→0 closes it.
        if (count == 0) {
            if (database != null) {
                database.close();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // page_online_log and btn_click_log use the same columns: an auto-increment id, a date
        // text, a timestamp integer and an object text.
        String sql = "create table page_online_log(" + "id  integer primary key autoincrement not null," + "date text," + "timestamp integer," + "object text" + ")";
        db.execSQL(sql);

        String sql1 = "create table btn_click_log(" + "id  integer primary key autoincrement not null," + "date text," + "timestamp integer," + "object text" + ")";
        db.execSQL(sql1);

        // app_act_log stores the entry, platform, activity, sub-activity, material and type fields
        // for each activity visit.
        String sql2 = "create table app_act_log(" + 
        "id  integer primary key autoincrement not null," + 
        "date text," + 
        "timestamp integer," +
        "actentryid text," +
        "entrytype text," + 
        "visitplatform text," + 
        "actid text," + 
        "subactid text," + 
        "materialid text," + 
        "type text" + 
        ")"; 

        db.execSQL(sql2);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Creates app_act_log for a database whose schema is older than version 2.
        if (oldVersion < 2) {
            String sql = "create table app_act_log(" + 
                "id  integer primary key autoincrement not null," +                      //整型自增id，
                "date text," + 
                "timestamp integer," +
                "actentryid text," +  //本次活动入口
                "entrytype text," +   //内部入口类型
                "visitplatform text," +
                "actid text," +
                "subactid text," +
                "materialid text," +
                "type text" +
            ")";

             db.execSQL(sql);
        }
    }
}
