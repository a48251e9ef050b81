/*
 * Obtains the device's OAID and AAID through the MSA identifier SDK and caches them in the stat
 * store, so later launches reuse the stored values. A caller gets the shared instance and calls
 * init; if no OAID is cached, the SDK is started and answers asynchronously through OnSupport,
 * which fills the public fields and persists them.
 */
package cn.torsavex.basebiz.stats;

import android.content.Context;
import android.text.TextUtils;

import cn.torsavex.basebiz.storage.sp.AppSPHolder;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MSAIdHelper implements IIdentifierListener {

    public static final String KEY_OAID = "oaid";
    public static final String KEY_AAID = "aaid";

    boolean mIsSupport = false;

    //返回的OAID
    public String oaid = "";

    //返回的AAID
    public String aaid = "";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile MSAIdHelper ourInstance;

    private SPUtils statSp = AppSPHolder.StatSp;

    public static MSAIdHelper getInstance() {
        if (ourInstance == null) {
            synchronized (MSAIdHelper.class) {
                if (ourInstance == null) {
                    ourInstance = new MSAIdHelper();
                }
            }
        }
        return ourInstance;
    }

    public void init(Context context) {
        oaid = statSp.getString(KEY_OAID, "");
        aaid = statSp.getString(KEY_AAID, "");
        // A cached OAID skips the SDK entirely, so in that case mIsSupport stays false.
        if (!TextUtils.isEmpty(oaid)) {
            return;
        }
        CallFromReflect(context);
    }

    private int CallFromReflect(Context context) {
        // Registers this object as the listener; results arrive later in OnSupport, not through
        // the returned code.
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        LogUtils.d("oaid=", GsonUtils.toJson(_supplier));
        if (_supplier == null) {
            return;
        }
        oaid = _supplier.getOAID();
        aaid = _supplier.getAAID();
        mIsSupport = isSupport;

        // The OAID is written only once, and only when non-empty, so a later SDK answer never
        // overwrites the first stored value.
        if (TextUtils.isEmpty(statSp.getString(KEY_OAID, ""))
                && !TextUtils.isEmpty(oaid)) {
            statSp.put(KEY_OAID, oaid);
        }

        if (TextUtils.isEmpty(statSp.getString(KEY_AAID, ""))) {
            //aaid为固定占位值或为空，且有oaid时，随机生成一个aaid
            if ("F79954183EC2DFEA6E9911B25301B69B".equals(aaid) || TextUtils.isEmpty(aaid)) {
                // A random AAID (MD5 of the current millis plus a UUID) is generated only when an
                // OAID exists; otherwise an empty AAID stays unsaved.
                if (!TextUtils.isEmpty(oaid)) {
                    aaid = EncryptUtils.encryptMD5ToString(System.currentTimeMillis() + UUID.randomUUID().toString());
                }
            }
            if (!TextUtils.isEmpty(aaid)) {
                statSp.put(KEY_AAID, aaid);
            }
        }
    }

    public boolean isSupport() {
        return mIsSupport;
    }


    public String getOaid() {
        if (ObjectUtils.isEmpty(oaid)) {
            // Unknown ids come back as the literal text "null", never as null or an empty string.
            return "null";
        }
        return oaid;
    }


    public String getAaid() {
        if (ObjectUtils.isEmpty(aaid)) {
            return "null";
        }
        return aaid;
    }


}
