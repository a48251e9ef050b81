package com.lanrorex.habity.stats.applog.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 按钮点击记录的缓存类，点击内容存入 btn_click_log 表，上报时按 id 顺序读出
 */
public class AppBtnLogDao {
	public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

	public AppLogHelper helper;

	public static volatile AppBtnLogDao instance;

	public static AppBtnLogDao getInstance(Context context) {
		if (instance == null) {
			synchronized (AppBtnLogDao.class) {
				if (instance == null) {
					instance = new AppBtnLogDao(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	public AppBtnLogDao(Context context) {
		helper = AppLogHelper.getInstance(context);
	}

	// 将按钮点击记录存入数据库中
	synchronized public void insetLog(String content) {
		try {
			SQLiteDatabase database = helper.acquire();
			long currentTimeStamp = System.currentTimeMillis();
			ContentValues values = new ContentValues();
			values.put("date", dateFormat.format(new Date(currentTimeStamp)));
			values.put("timestamp", currentTimeStamp);
			values.put("object", content);
			database.insert("btn_click_log", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (helper != null) {
				helper.release();
			}
		}
	}

	/* 读出最早的 limit 条点击记录，每条为存入时的内容 */
	public JSONArray queryLog(int limit) {
		JSONArray logs = new JSONArray();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = helper.acquire();
			cursor = db.rawQuery("select object from btn_click_log order by id asc limit ? ", new String[]{String.valueOf(limit)});
			while (cursor.moveToNext()) {
				logs.put(cursor.getString(cursor.getColumnIndex("object")));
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

	/* 当前缓存的点击记录条数 */
	public int queryLogNumber() {
		Cursor cursor = null;
		try {
			SQLiteDatabase db = helper.acquire();
			cursor = db.rawQuery("select count(*) from btn_click_log", null);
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
