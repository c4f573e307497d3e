/*
 * Returns the MD5 digest of the string's UTF-8 bytes as 32 lowercase hex characters. Masking with
 * 0xff turns each byte into 0–255 so it prints as exactly two digits. A missing algorithm or
 * charset is rethrown unchecked, and a null argument throws.
 */
package com.rennorex.doctoranswer.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，32位小写十六进制
 */
public class MD5Util {
    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
