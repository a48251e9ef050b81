/*
 * Obtains the device's OAID and AAID through the MSA identifier SDK and keeps them in memory and
 * in StatSp. init loads the stored pair and calls the SDK only when no OAID is stored; OnSupport
 * then records what the SDK supplies. Once stored, neither value is overwritten by later
 * callbacks.
 */
package com.lanrorex.basebiz.stats;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

import java.util.UUID;

/**
 *  oaid统计帮助类
 */
public class MSAIdHelper implements IIdentifierListener {
    public static final String KEY_OAID = "oaid";
    public static final String KEY_AAID = "aaid";

    public static volatile MSAIdHelper ourInstance;
    /**
     * Set only in OnSupport, so it stays false when init returned early on a stored OAID.
     */
    public boolean mIsSupport = false;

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


    public String oaid = "";
    public String aaid = "";

    public SPUtils statSp = AppSPHolder.StatSp;

    /**
     * With a stored OAID, the AAID is taken from storage as is, even if empty, and the SDK is not
     * asked.
     */
    public void init(Context context) {
        oaid = statSp.getString(KEY_OAID, "");
        aaid = statSp.getString(KEY_AAID, "");
        if (!TextUtils.isEmpty(oaid)) {
            return;
        }
        CallFromReflect(context);
    }

    private int CallFromReflect(Context context) {
        // The SDK's result code is returned but init discards it; IDs come only through OnSupport.
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        LogUtils.d("oaid=", GsonUtils.toJson(idSupplier));
        if (idSupplier == null) return;
        oaid = (idSupplier.getOAID());
        aaid = (idSupplier.getAAID());

        mIsSupport = b;
        if (TextUtils.isEmpty(statSp.getString(KEY_OAID, "")) && !TextUtils.isEmpty(oaid)) {
            statSp.put(KEY_OAID, oaid);
        }
        if (TextUtils.isEmpty(statSp.getString(KEY_AAID, ""))) {
            // aaid无效时，在有oaid的情况下生成一个随机的aaid
            if ("F79954183EC2DFEA6E9911B25301B69B".equals(aaid) || TextUtils.isEmpty(aaid)) {
                if (!TextUtils.isEmpty(oaid)) {
                    aaid = EncryptUtils.encryptMD5ToString(System.currentTimeMillis() + UUID.randomUUID().toString());
                }
            }
            if (!TextUtils.isEmpty(aaid)) {
                statSp.put(KEY_AAID, aaid);
            }
        }


    }

    public String getOaid() {
        // Returns the literal string "null", not a null reference, when the ID is empty.
        return ObjectUtils.isEmpty(oaid) ? "null" : oaid;
    }

    public String getAaid() {
        return ObjectUtils.isEmpty(aaid) ? "null" : aaid;
    }


    public boolean isSupport() {
        return mIsSupport;
    }
}
