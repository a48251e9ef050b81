// Stand-in for the JPush SDK (not served by any registry). No push server is reached: the device
// gets a registration id of its own (kept in preferences), tags and alias are kept locally, and
// each tag/alias operation reports success (error code 0) with its sequence to the app's
// JPushMessageReceiver subclasses declared in the manifest for ACTION_RECEIVE_MESSAGE, on the main
// thread.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPush";
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    private static final String PREFS = "jpush_standin";
    private static final String KEY_REG_ID = "registration_id";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_STOPPED = "stopped";

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static boolean sDebug;

    private interface Delivery {
        void deliver(Context context, JPushMessageReceiver receiver);
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(final Context context) {
        final String regId = getRegistrationID(context);
        if (sDebug) {
            Log.d(TAG, "init, registration id " + regId);
        }
        dispatch(context, new Delivery() {
            @Override
            public void deliver(Context c, JPushMessageReceiver receiver) {
                receiver.onRegister(c, regId);
                receiver.onConnected(c, true);
            }
        });
    }

    public static void setChannel(Context context, String channel) {
        prefs(context).edit().putString(KEY_CHANNEL, channel).apply();
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences sp = prefs(context);
        String regId = sp.getString(KEY_REG_ID, null);
        if (TextUtils.isEmpty(regId)) {
            regId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString(KEY_REG_ID, regId).apply();
        }
        return regId;
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        aliasResult(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        aliasResult(context, sequence, null);
    }

    public static void getAlias(Context context, int sequence) {
        aliasResult(context, sequence, prefs(context).getString(KEY_ALIAS, null));
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        Set<String> stored = tags == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(tags);
        saveTags(context, stored);
        tagResult(context, sequence, stored);
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
        Set<String> stored = loadTags(context);
        if (tags != null) {
            stored.addAll(tags);
        }
        saveTags(context, stored);
        tagResult(context, sequence, tags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tags) {
        Set<String> stored = loadTags(context);
        if (tags != null) {
            stored.removeAll(tags);
        }
        saveTags(context, stored);
        tagResult(context, sequence, tags);
    }

    public static void cleanTags(Context context, int sequence) {
        saveTags(context, new LinkedHashSet<String>());
        tagResult(context, sequence, null);
    }

    public static void getAllTags(Context context, int sequence) {
        tagResult(context, sequence, loadTags(context));
    }

    public static void checkTagBindState(Context context, int sequence, String tag) {
        final boolean bound = loadTags(context).contains(tag);
        final JPushMessage message = new JPushMessage(sequence, 0, null, null, tag, bound, true);
        dispatch(context, new Delivery() {
            @Override
            public void deliver(Context c, JPushMessageReceiver receiver) {
                receiver.onCheckTagOperatorResult(c, message);
            }
        });
    }

    private static void aliasResult(Context context, int sequence, String alias) {
        final JPushMessage message = new JPushMessage(sequence, 0, alias, null, null, false, false);
        dispatch(context, new Delivery() {
            @Override
            public void deliver(Context c, JPushMessageReceiver receiver) {
                receiver.onAliasOperatorResult(c, message);
            }
        });
    }

    private static void tagResult(Context context, int sequence, Set<String> tags) {
        final JPushMessage message = new JPushMessage(sequence, 0, null,
                tags == null ? null : Collections.unmodifiableSet(new LinkedHashSet<>(tags)), null, false, false);
        dispatch(context, new Delivery() {
            @Override
            public void deliver(Context c, JPushMessageReceiver receiver) {
                receiver.onTagOperatorResult(c, message);
            }
        });
    }

    private static Set<String> loadTags(Context context) {
        return new LinkedHashSet<>(prefs(context).getStringSet(KEY_TAGS, new HashSet<String>()));
    }

    private static void saveTags(Context context, Set<String> tags) {
        prefs(context).edit().putStringSet(KEY_TAGS, new HashSet<>(tags)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Hands a result to every JPushMessageReceiver the manifest declares, on the main thread. */
    private static void dispatch(Context context, final Delivery delivery) {
        final Context app = context.getApplicationContext();
        final List<JPushMessageReceiver> receivers = new ArrayList<>();
        try {
            Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName());
            for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
                Class<?> cls = Class.forName(info.activityInfo.name, true, app.getClassLoader());
                if (JPushMessageReceiver.class.isAssignableFrom(cls)) {
                    receivers.add((JPushMessageReceiver) cls.newInstance());
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "no push receiver reached", e);
        }
        if (receivers.isEmpty()) {
            return;
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (JPushMessageReceiver receiver : receivers) {
                    delivery.deliver(app, receiver);
                }
            }
        });
    }
}
