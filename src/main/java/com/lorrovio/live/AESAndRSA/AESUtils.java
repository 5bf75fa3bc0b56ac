package com.lorrovio.live.AESAndRSA;

import java.security.SecureRandom;

/**
 * Makes the per-request AES key: a random string of letters and digits whose UTF-8 bytes are the
 * key itself, so 32 characters give an AES-256 key.
 */
public class AESUtils {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getRandomKey(int length) {
        StringBuilder key = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            key.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return key.toString();
    }
}
