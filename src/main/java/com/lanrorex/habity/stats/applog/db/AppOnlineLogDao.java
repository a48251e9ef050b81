package com.lanrorex.habity.stats.applog.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrorex.habity.stats.applog.bean.OnlineLogBean;
import com.lanrorex.habity.stats.applog.util.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 在线记录的缓存类，将需要上报的数据写入数据库，持久化存储；
 * 在需要上报数据时从数据库中读出需要的数据
 */
public class AppOnlineLogDao {
	/**
	 * The pattern has two spaces between date and time. It is used only inside the synchronized
	 * insert.
	 */
	public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

	public AppLogHelper helper;

	public static volatile AppOnlineLogDao instance;


	public static AppOnlineLogDao getInstance(Context context) {
		if (instance == null) {
			synchronized (AppOnlineLogDao.class) {
				if (instance == null) {
					instance = new AppOnlineLogDao(context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	public AppOnlineLogDao(Context context) {
		helper = AppLogHelper.getInstance(context);
	}

	// 将埋点上报的在线记录存入数据库中
	synchronized public void insetLog(String json) {
		try {
			SQLiteDatabase database = helper.acquire();
			long currentTimeStamp = System.currentTimeMillis();
			ContentValues values = new ContentValues();
			values.put("date", dateFormat.format(new Date(currentTimeStamp)));
			// This column stores milliseconds, while app_act_log stores seconds.
			values.put("timestamp", currentTimeStamp);
			values.put("object", json);
			database.insert("page_online_log", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (helper != null) {
				helper.release();
			}
		}
	}

	/* 从数据库中读出需要上报的信息，返回OnlineLogBean对象集合*/
	public List<OnlineLogBean> queryLog(int limit) {
		List<OnlineLogBean> logs = new ArrayList<OnlineLogBean>();
		Cursor cursor = null;
		try {
			SQLiteDatabase db = helper.acquire();
			cursor = db.rawQuery("select " + "object from page_online_log " + "order by id asc limit  ? ", new String[]{String.valueOf(limit)});
			while (cursor.moveToNext()) {
				logs.add(GsonUtils.jsonToObj(cursor.getString(cursor.getColumnIndex("object")), OnlineLogBean.class));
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


	// 删除前n条在线记录
	synchronized public void deleteLog(int number) {
		try {
			helper.acquire()
					.execSQL("delete " + "from page_online_log " + "where id in " + "(select id " + "from " +
							"page_online_log " + "order by id asc limit " + number + ")");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (helper != null) {
				helper.release();
			}
		}
	}

	/* 计算当前缓存在数据库中的在线记录信息数目，返回当前消息数目统计 */
	public int queryLogNumber() {
		Cursor cursor = null;
		try {
			SQLiteDatabase db = helper.acquire();
			cursor = db.rawQuery("select count(*) from page_online_log", null);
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
