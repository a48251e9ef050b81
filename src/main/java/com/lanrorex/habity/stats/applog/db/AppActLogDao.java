package com.lanrorex.habity.stats.applog.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lanrorex.habity.stats.applog.bean.AppActBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps activity events in the app_act_log table of the shared app_log.db. Every acquire is paired
 * with a release in finally.
 */
public class AppActLogDao {
    /**
     * The pattern has two spaces between date and time, and stored rows keep that text.
     * SimpleDateFormat is used only inside the synchronized insert.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

    public AppLogHelper helper;

    public static volatile AppActLogDao instance;

    public static AppActLogDao getInstance(Context context) {
        if (instance == null) {
            synchronized (AppActLogDao.class) {
                if (instance == null) {
                    // The application context is used so the singleton holds no shorter-lived
                    // context.
                    instance = new AppActLogDao(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public AppActLogDao(Context context) {
        helper = AppLogHelper.getInstance(context);
    }

    synchronized public void insetLog(AppActBean bean) {
        try {
            SQLiteDatabase database = helper.acquire();
            long currentTimeStamp = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put("date", dateFormat.format(new Date(currentTimeStamp)));
            // This column stores seconds, while page_online_log stores milliseconds; for example,
            // 12345678 ms is stored as 12345.
            values.put("timestamp", currentTimeStamp / 1000);
            values.put("actentryid", bean.getActentryid());//本次活动入口
            values.put("entrytype",bean.getEntrytype()); //内部入口类型
            values.put("visitplatform", bean.getVisitplatform());
            values.put("actid", bean.getActid());
            values.put("subactid", bean.getSubactid());

            values.put("materialid", bean.getMaterialid());
            values.put("type", bean.getType());
            database.insert("app_act_log", null, values);

        } catch (Exception e) {
            // On failure the row is dropped and only a stack trace is printed.
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.release();
            }
        }
    }

    /**
     * Returns the oldest rows first by id. It is never null; on error it returns the rows read so
     * far, which may be none.
     */
    public List<AppActBean> queryLog(int limit) {
        List<AppActBean> logs = new ArrayList<AppActBean>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.acquire();
            cursor = db.rawQuery("select * from app_act_log " + "order by id asc limit  ? ", new String[]{String.valueOf(limit)});
            while (cursor.moveToNext()) {
                AppActBean bean = new AppActBean();
                bean.setActentryid(cursor.getString(cursor.getColumnIndex("actentryid")));
                bean.setEntrytype(cursor.getString(cursor.getColumnIndex("entrytype")));

                bean.setVisitplatform(cursor.getString(cursor.getColumnIndex("visitplatform")));
                bean.setActid(cursor.getString(cursor.getColumnIndex("actid")));
                bean.setSubactid(cursor.getString(cursor.getColumnIndex("subactid")));
                bean.setMaterialid(cursor.getString(cursor.getColumnIndex("materialid")));

                bean.setType(cursor.getString(cursor.getColumnIndex("type")));
                bean.setBatchts(Long.toString(cursor.getLong(cursor.getColumnIndex("timestamp"))));



                logs.add(bean);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (helper != null) {
                helper.release();
            }
        }

        return logs;
    }
     //删除前n条活动数据
    synchronized public void deleteLog(int number) {
        try {
            SQLiteDatabase database = helper.acquire();
            String sql = "delete " + "from app_act_log " + "where id in " +
                   "(select id " + "from app_act_log " + "order by id asc limit " + number + ")";
            // count2 acquires and releases inside this method's own acquire, so the reference
            // count stays above 0 and the database stays open.
            Log.d("dev2", "act deleteLog num1 " + queryLogNumber());
            database.execSQL(sql);
            Log.d("dev2", "act deleteLog num2 " + queryLogNumber());
        } catch (Exception e) {
            Log.d("dev2", "act deleteLog " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.release();
            }
        }
    }

    /**
     * Returns 0 both for an empty table and on error.
     */
    public int queryLogNumber() {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.acquire();
            cursor = db.rawQuery("select count(*) from app_act_log", null);
            if (cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (helper != null) {
                helper.release();
            }
        }
        return 0;
    }


}
