/*
 * Provides reversible XOR encoding with a repeating key for request parameters and responses,
 * keyed by encryption type. A static registry maps ENCRYPT_TYPE_COMMON and ENCRYPT_TYPE_APP to
 * instances holding a request key and a response key as UTF-8 bytes; get(type) picks the instance.
 * Requests go from text to UTF-8, are XORed with requestKey, then Base64-encoded with NO_WRAP, and
 * decryptParams reverses exactly that. Responses arrive as hex text, are decoded to bytes and
 * XORed with responseKey.
 */
package com.lanrorex.basebiz.utils;

import android.util.ArrayMap;
import android.util.Base64;

import com.lanrorex.basebiz.AppManager;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 接口加密工具类
 */
public class EncryptUtil {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    public static final int ENCRYPT_TYPE_NONE = 0;
    public static final int ENCRYPT_TYPE_COMMON = 1;
    public static final int ENCRYPT_TYPE_APP = 2;
    /**
     * ENCRYPT_TYPE_NONE has no entry, so get returns null for it.
     */
    public static ArrayMap<Integer, EncryptUtil> sEncryptUtilMap = new ArrayMap<>();

    static {
        sEncryptUtilMap.put(ENCRYPT_TYPE_COMMON, new EncryptUtil("<COMMON_REQUEST_KEY>", "<COMMON_RESPONSE_KEY>"));
        sEncryptUtilMap.put(ENCRYPT_TYPE_APP, new EncryptUtil("<APP_REQUEST_KEY>", "<APP_RESPONSE_KEY>"));
    }

    public byte[] requestKey;
    public byte[] responseKey;

    public EncryptUtil(String requestKey, String responseKey) {
        this.requestKey = requestKey.getBytes(CHARSET);
        this.responseKey = responseKey.getBytes(CHARSET);
    }

    public static byte[] encrypt(byte[] input, byte[] keys) {
        if (input == null || input.length == 0 || keys == null || keys.length == 0) {
            // Null or empty input or key returns the input array itself, unchanged.
            return input;
        }

        byte[] output = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            // The key repeats: for a 5-byte input and a 3-byte key, key indices 0,1,2,0,1 are
            // used. Applying XOR twice restores the input, so this method both encrypts and
            // decrypts.
            output[i] = (byte) (input[i] ^ keys[i % keys.length]);
        }
        return output;
    }

    public static EncryptUtil get(int type){
        EncryptUtil ret = sEncryptUtilMap.get(type);
        // An unknown type throws only when AppManager.isDebug() is true; otherwise it returns null
        // and the caller must handle that.
        if (ret == null && AppManager.isDebug()) {
            throw new RuntimeException("不支持的加密类型");
        }
        return ret;
    }

    public String encryptParams(String content) {
        byte[] output = encrypt(content.getBytes(CHARSET), requestKey);
        return output != null ? Base64.encodeToString(output, Base64.NO_WRAP) : content;
    }

    public String decryptParams(String value) {
        // Uses requestKey, so it is the exact inverse of encryptParams.
        byte[] decode = encrypt(Base64.decode(value.getBytes(CHARSET), Base64.NO_WRAP), requestKey);
        return new String(decode, CHARSET);
    }

    public String decryptResult(String value) {
        // Null or odd-length text cannot be hex pairs and is returned unchanged.
        if (value == null || value.length() % 2 != 0) {
            return value;
        }
        byte[] encrypted = new byte[value.length() / 2];
        for (int i = 0; i < value.length() - 1; i += 2) {
            byte b1 = (byte) (Character.digit(value.charAt(i), 16) & 0xFF);
            byte b2 = (byte) (Character.digit(value.charAt(i + 1), 16) & 0xFF);
            // Each pair of hex digits becomes one byte, e.g. "4a" gives 0x4A.
            encrypted[i / 2] = (byte) ((b1 << 4) | b2);
        }
        byte[] decrypted = encrypt(encrypted, responseKey);
        return new String(decrypted, CHARSET);
    }
}
