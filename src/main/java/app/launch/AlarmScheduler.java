package app.launch;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

public class AlarmScheduler {

    public static AlarmManager alarmManager = null;
    public static PendingIntent pendingIntent = null;

    public static AlarmScheduler instance = null;
    public Context context;

    //闹钟事件间隔时间,单位毫秒
    public long delayMillis = 1000 * 10;

    public AlarmScheduler(Context context) {
        this.context = context;
    }

    /**
     * Lazy singleton. Only the context from the first call is kept; contexts passed later are
     * ignored.
     */
    public static AlarmScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (AlarmScheduler.class) {
                if (instance == null) {
                    instance = new AlarmScheduler(context);
                }
            }
        }

        return instance;
    }

    /**
     * Schedules a single wake-up alarm at wall-clock now plus delayMillis, which is 10 000 ms by
     * default. Below KitKat nothing is scheduled. The static pendingIntent is read when this is
     * called.
     */
    @SuppressLint("NewApi")
    public void scheduleAlarm() {
        alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, pendingIntent);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, pendingIntent);
        }
    }

}
