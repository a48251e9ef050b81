/*
 * Keeps this app's own local calendar in the system Calendar provider and writes events and alert
 * reminders into it through ContentResolver. To insert an event, checkAndAddCalendarAccount first
 * resolves the calendar id by finding the calendar through the fixed account name and type, or by
 * creating it as a sync adapter. The event row is then inserted, followed by a reminder row tied
 * to the new event id. Deletion works either by event id or by scanning every event for an exact
 * title match. The callback-taking methods report their outcome through CanlendarCallback, with a
 * single error message chosen by the failing step.
 */
package androidx.appcompat.widget.shadow.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.appcompat.widget.shadow.interfaces.CanlendarCallback;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarManger {

    public static final String CALENDAR_URL = "content://com.android.calendar/calendars";

    public static final String CALENDAR_EVENT_URL = "content://com.android.calendar/events";

    public static final String CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders";

    /**
     * Account name and type identify the app's calendar: addCalendarAccount writes them and
     * checkCalendarAccount filters on them, so changing either makes an existing calendar
     * unfindable and leads to a new one being created.
     */
    public static final String CALENDARS_NAME = "habbit";

    public static final String CALENDARS_ACCOUNT_NAME = "calendar@account.example";

    public static final String CALENDARS_ACCOUNT_TYPE = "com.android.habbit";

    public static final String CALENDARS_DISPLAY_NAME = "habbit";

    /**
     * Returns the id of the app's calendar, creating the calendar when the lookup finds none.
     * After a successful insert it queries again instead of using the inserted id, so the result
     * still comes from checkCalendarAccount and can be -1 if the new row is not matched. A failed
     * insert gives -1.
     */
    public static int checkAndAddCalendarAccount(Context context) {
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * Queries the calendars of this app's account and returns the _ID of the first row. Returns -1
     * on a null cursor or no rows.
     */
    public static int checkCalendarAccount(Context context) {
        Uri uri = Uri.parse(CALENDAR_URL);
        Cursor cursor = context.getContentResolver().query(uri,
                null, CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                new String[]{CALENDARS_ACCOUNT_NAME, CALENDARS_ACCOUNT_TYPE}, null);//返回的是一个表 Cursor
        try {
            if (cursor == null) {
                return -1;
            }
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                // With a null projection every column is returned, so _ID is present; if several
                // calendars share the account, only the first matching row is used.
                int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                return id;
            } else {
                return -1;
            }
        } finally {
            // The finally block closes the cursor on every return path, including the early -1
            // returns.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts a visible, owner-access calendar in the default time zone and returns its row id
     * parsed from the result URI, or -1 when the provider returns null.
     */
    public static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put("account_name", CALENDARS_ACCOUNT_NAME);
        value.put("account_type", CALENDARS_ACCOUNT_TYPE);
        value.put("calendar_displayName", CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALENDAR_URL);
        // The Calendar provider accepts calendar inserts only from a sync adapter, so the URI
        // marks the caller as one and names the account it writes for.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();
        ContentResolver resolver = context.getContentResolver();
        Uri result = resolver.insert(calendarUri, value);
        if (result == null) {
            return -1;
        } else {
            return ContentUris.parseId(result);
        }

    }

    /**
     * Deletes one event row by id and reports the outcome through the callback; a null context or
     * a negative id skips the delete. delete returns a row count, so 0 rows (no such event) still
     * passes the != -1 check and ends in deleteSuccess. The callback is dereferenced on every
     * path, so it must not be null.
     */
    public static void deleteCalendarEvent(Context context, int id, CanlendarCallback callback) {
        String errorMessage = null;
        if (context == null) {
            errorMessage = "context不能为空";
        } else if (id < 0) {
            errorMessage = "事件id有误";
        } else {
            Uri deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDAR_EVENT_URL), id);
            int rows = context.getContentResolver().delete(deleteUri, null, null);
            if (rows != -1) {
                callback.deleteSuccess();
                return;
            } else {
                errorMessage = "日历事件删除失败";
            }
        }
        callback.deleteOnError(errorMessage);
    }

    /**
     * Scans all events with no selection and deletes every row whose title equals the given one
     * exactly. A null or empty title matches nothing, so nothing is deleted. Nothing is reported
     * back to the caller.
     */
    public static void deleteCalendarEvent(Context context, String title) {
        if (context == null) {
            return;
        }
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(CALENDAR_EVENT_URL), null, null, null, null);
        try {
            if (eventCursor == null) {//查询返回空值
                return;
            }
            if (eventCursor.getCount() > 0) {
                //游标移到第一行
                eventCursor.moveToFirst();
                while (!eventCursor.isAfterLast()) {
                    String eventTitle = eventCursor.getString(eventCursor.getColumnIndex(CalendarContract.Events.TITLE));
                    if (!TextUtils.isEmpty(title) && title.equals(eventTitle)) {
                        // Calendars._ID is the shared _id column name, so this reads the event's
                        // own id.
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));//取得id
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDAR_EVENT_URL), id);
                        LogUtils.d("test任务", "子ID" + id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        // A -1 count stops the scan, leaving later matching events in place.
                        if (rows == -1) {
                            return;
                        }
                    }
                    eventCursor.moveToNext();
                }
            }
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }

    /**
     * Inserts an all-day event into the app's calendar plus one alert reminder, and reports the
     * outcome through the callback. A start of 0 means now and an end of 0 means start plus 30
     * minutes; for example, a start of 1,000,000 ms gives an end of 2,800,000 ms.
     * minutesStartEvent becomes the reminder's MINUTES value. Exceptions thrown by the inserts or
     * by id parsing are caught and passed to insertOnError as their text.
     */
    public static void insertCalendarEvent(Context context, String title, String description,
                                           int reminderTime, long tartTime, long endTime,
                                           int minutesStartEvent, CanlendarCallback callback) {
        String errorMessage = null;
        if (context == null || TextUtils.isEmpty(title)) {
            errorMessage = "标题不能为空";
        } else {
            //拿到当前日历账户id
            int calId = checkAndAddCalendarAccount(context);
            if (calId >= 0) {
                if (tartTime == 0) {
                    tartTime = Calendar.getInstance().getTimeInMillis();
                }
                // 未给结束时间时默认持续 30 分钟
                if (endTime == 0) {
                    endTime = tartTime + 30 * 60 * 1000;
                }
                try {
                    ContentValues event = new ContentValues();

                    event.put(CalendarContract.Events.DTSTART, tartTime);
                    event.put(CalendarContract.Events.DTEND, endTime);
                    event.put(CalendarContract.Events.ALL_DAY, 1);
                    event.put(CalendarContract.Events.TITLE, title);
                    event.put(CalendarContract.Events.DESCRIPTION, description);
                    event.put(CalendarContract.Events.CALENDAR_ID, calId);
                    event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

                    Uri insertResult = context.getContentResolver().insert(Uri.parse(CALENDAR_EVENT_URL), event);
                    long eventId = ContentUris.parseId(insertResult);
                    LogUtils.e("日历", eventId);

                    // The reminder is linked to the event through EVENT_ID, so an event id of 0
                    // stops here before any reminder is written.
                    if (eventId == 0) {
                        callback.insertOnError("插入失败");
                        return;
                    }
                    ContentValues reminders = new ContentValues();
                    reminders.put(CalendarContract.Reminders.EVENT_ID, eventId);
                    reminders.put(CalendarContract.Reminders.MINUTES, minutesStartEvent);
                    reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

                    Uri uri = context.getContentResolver().insert(
                            Uri.parse(CALENDAR_REMINDER_URL), reminders);
                    if (uri == null || ContentUris.parseId(uri) == 0) {
                        callback.insertOnError("增加提醒闹钟失败");
                        return;
                    }
                    callback.insertSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.insertOnError(e.toString());
                }
                // Returns after the try so that the shared insertOnError below runs only for a
                // missing title or context, or for a failed account lookup.
                return;
            } else {
                errorMessage = "获取账户id失败直接返回，添加日历事件失败";
            }
        }

        callback.insertOnError(errorMessage);
    }

    /**
     * Parses dateTime as yyyy-MM-dd HH:mm and leaves the end at the 30-minute default. The
     * reminder minutes are the negated local minutes since midnight: 08:30 gives 8 * 60 + 30 =
     * 510, so MINUTES is -510. A string that fails to parse gives -1 and ends in insertOnError.
     */
    public static void insertCalendarEvent(Context context, String title, String description,
                                           int reminderTime, String dateTime,
                                           CanlendarCallback callback) {
        //方法2插入日历事件
        long startTime = TimeUtils.string2Millis(dateTime, "yyyy-MM-dd HH:mm");
        if (startTime == -1) {
            callback.insertOnError("时间格式有误");
            return;
        }
        Date date = new Date(startTime);
        int startEventOffsetMinutes = date.getHours() * 60 + date.getMinutes();
        insertCalendarEvent(context, title, description, reminderTime, startTime, 0, -startEventOffsetMinutes, callback);
    }
}
