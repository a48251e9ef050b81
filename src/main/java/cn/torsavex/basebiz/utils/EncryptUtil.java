/*
 * Obscures request parameters and decodes server responses by XOR-ing bytes with a repeating key.
 * Instances are fixed per encryption type in a static map and fetched with get; each holds one key
 * for outgoing data and one for responses. Outgoing text is XOR-ed then Base64-encoded, and
 * responses arrive as hex text that is decoded then XOR-ed.
 */
package cn.torsavex.basebiz.utils;

import android.util.ArrayMap;
import android.util.Base64;

import cn.torsavex.basebiz.AppManager;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 按加密类型取实例的异或对称加密工具类
 */
public class EncryptUtil {

    //通用的加密类型
    public static final int ENCRYPT_TYPE_COMMON = 1;
    //app的加密类型
    public static final int ENCRYPT_TYPE_APP = 2;
    //无加密
    public static final int ENCRYPT_TYPE_NONE = 0;

    private byte[] requestKey;
    private byte[] responseKey;

    private static final Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * Filled only in the static block; ENCRYPT_TYPE_NONE has no entry, so get(0) returns null, or
     * throws in debug builds.
     */
    private static ArrayMap<Integer, EncryptUtil> sEncryptUtilMap = new ArrayMap<>();

    static {
        sEncryptUtilMap.put(ENCRYPT_TYPE_COMMON, new EncryptUtil("COMMON_REQUEST_KEY_PLACEHOLDER", "COMMON_RESPONSE_KEY_PLACEHOLDER"));
        sEncryptUtilMap.put(ENCRYPT_TYPE_APP, new EncryptUtil("APP_REQUEST_KEY_PLACEHOLDER", "APP_RESPONSE_KEY_PLACEHOLDER"));
    }

    public static EncryptUtil get(int encryptType) {
        // 不支持的加密类型返回null，debug下直接抛异常
        EncryptUtil encryptUtil = sEncryptUtilMap.get(encryptType);
        if (encryptUtil == null) {
            if (AppManager.isDebug()) {
                throw new RuntimeException("不支持的加密类型");
            }
        }
        return encryptUtil;
    }


    /**
     * @param requestKeyStr  请求参数加密的key（用于发送数据到服务端）
     * @param responseKeyStr 响应结果解密的key（从服务端取回数据解析）
     */
    public EncryptUtil(String requestKeyStr, String responseKeyStr) {
        // Keys are UTF-8 bytes of the given strings, used cyclically by encrypt.
        requestKey = requestKeyStr.getBytes(CHARSET);
        responseKey = responseKeyStr.getBytes(CHARSET);
    }

    public String encryptParams(String params) {
        // encrypt
        final byte[] bytes = encrypt(params.getBytes(CHARSET), requestKey);
        // base64
        return bytes == null ? params : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }


    public String decryptParams(String encryptParams) {
        // XOR with the same request key undoes encryptParams, so Base64 decoding followed by the
        // same XOR gives back the original text.
        final byte[] bytes = encrypt(Base64.decode(encryptParams.getBytes(CHARSET), Base64.NO_WRAP), requestKey);
        return new String(bytes, CHARSET);
    }

    public String decryptResult(String encryptResult) {
        // Null and odd-length text are returned as they came, since hex needs two characters per
        // byte.
        if (encryptResult == null || encryptResult.length() % 2 != 0) {
            // 返回空或长度不符合要求，不处理
            return encryptResult;
        }

        // hex2bytes
        final byte[] bytes = new byte[encryptResult.length() / 2];
        final int charLen = encryptResult.length();
        for (int i = 0; i < charLen - 1; i += 2) {
            byte b1 = (byte) Character.digit(encryptResult.charAt(i), 16);
            byte b2 = (byte) Character.digit(encryptResult.charAt(i + 1), 16);
            // Two hex digits form one byte: "4a" gives 4 and 10, combined as (4 << 4) | 10 = 0x4A.
            bytes[i / 2] = (byte) (((b1 & 0xff) << 4) | b2);
        }
        // decrypt
        final byte[] bytes1 = encrypt(bytes, responseKey);
        return new String(bytes1, CHARSET);
    }

    /**
     * 异或加解密
     *
     * @param source 待处理数据
     * @param key    密钥
     * @return 处理后的数据
     */
    private static byte[] encrypt(byte[] source, byte[] key) {
        // Empty or missing data or key leaves the data as it is.
        if (source == null || source.length == 0 || key == null || key.length == 0) {
            return source;
        }

        final int slen = source.length;
        final int klen = key.length;

        byte[] result = new byte[slen];
        for (int i = 0; i < slen; i++) {
            byte temp = source[i];
            // The key repeats over the data: with a 3-byte key, data index 3 uses key[0] again.
            result[i] = (byte) (temp ^ key[i % klen]);
        }
        return result;
    }
}
