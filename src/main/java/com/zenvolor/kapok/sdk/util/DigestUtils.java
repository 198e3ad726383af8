/*
 * Static string and digest helpers: a null-or-empty check, lowercase MD5 hex, raw HMAC-SHA256
 * bytes and standard Base64 text.
 */
package com.zenvolor.kapok.sdk.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 摘要工具类
 */
public class DigestUtils {

    private static final String HMAC_SHA256 = "HmacSHA256";

    private DigestUtils() {
    }

    /**
     * 字符串是否为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * MD5摘要，小写十六进制
     */
    public static String md5DigestAsHex(byte[] bytes) {
        try {
            // BigInteger(1, …) reads the digest as unsigned, and %032x pads it back to 32 digits,
            // so a digest starting with byte 0x0f still prints as "0f…" and not "f…".
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            // MD5 must be present on every Java platform, so this should not happen; wrapping it
            // keeps the method free of checked exceptions.
            throw new IllegalStateException(e);
        }
    }

    /**
     * HMAC-SHA256摘要
     */
    public static byte[] hmac256(byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance(HMAC_SHA256);
        mac.init(new SecretKeySpec(key, HMAC_SHA256));
        // The data is encoded as UTF-8 before hashing, so the result does not depend on the
        // platform's default charset.
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Base64编码
     */
    public static String base64ToStr(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
