/*
 * Wraps and unwraps the two halves of each exchange. A caller takes a key string such as
 * AESUtils.getRandomKey(32), wraps it with getClientAesEncryptKey and encrypts the body with
 * getClientAesEncryptData under the same string. A reply is read by first unwrapping its key with
 * getServerAesKey, then passing that string to getDecryptData. The RSA keys are parsed from the
 * Base64 constants anew on each call, and crypt builds a fresh Cipher each time, so calls share no
 * cipher state.
 */
package com.lorrovio.live.AESAndRSA;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Hybrid encryption of the video-form exchange. Payloads are AES/ECB/PKCS5Padding under the UTF-8
 * bytes of a random key string; the key string is wrapped with RSA/ECB/PKCS1Padding (2048 bit).
 * The client wraps its key with the server's public key, and the server wraps its reply key with
 * the client's public key, which the private key below unwraps. Every value travels as Base64
 * (standard alphabet, no line breaks). Any failure gives null.
 */
public class EncryptUtils {
    /** The server's RSA public key (X.509). */
    private static final String SERVER_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2UqnsCE2jivaW+Fele162E5hNV4b9GE43kT6dDjWhXRqu7Q3JcDU6ytdpfU6qxXNmv4wRfDDBF3JdUnHwngP60QjpU4SWcmGeKkniUZ5Cmq5M1ar6ffhMMMANj9VPVz9ON9+mTUu5IVwyuAnN0eMmkDtMBfyNhmcm5pViZZaE3fB1z/Cuhc3vC5bidWpqHSFeIAE+ma5Wn4oxRxjoTMiOf0m1lC/qGPTVpAhZayxqqK0qFFFmq1GHtP+WsTuRU9PyvLmFIqauZswo5DHnzb79xM9T8ecfknfKNWVs3o0befdMmKXbmuT8VVMGcH1YOCC4f0sw+FtfZmBe+6OVnVDSwIDAQAB";
    /** The app's RSA private key (PKCS#8). */
    private static final String CLIENT_PRIVATE_KEY = "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQCDuBAhVflJkvyipDAWFZqhCm+R0/9voGUuRQ9a7DxwAB0ZUIWtp9mPiw+GTVF/nyC2kzgIEUELOLCvTi70FG00scVSK64aNT90Oy2eYf6jUGRHmqygd8oLONb7VjCLW04f4BkdO0h2OoBGw24Mt+9k8ogCMTnsaKZSx1TFDbUbMrkNLgQEDLr8PVaBPjkg06ZJzr4rgTuCCFmC9CriVmUBtAJ4NvvV+olO3t7N2u127eap7FWKK7KkW2v1mqeHywhPdeD3wyOXbCQy9sdNIuSGQkYkzGrV61wGDrQmbtRaQ6jL2wFJnI9TTbTCosdO+G82IfkbBffZ8A/ReJKE052CKxPFRXPWdiMXWIMQEHLkBW156i1fhvJOpOmWTcknZjK1OL7v/U/v5cqVeEBiba3BXqgF1BCB1KRS53ymFQunvBTAe0Vga2TMsoloIqibBMHIwLjO93HEgsBQ/y324WwcxE2h9JFuuR4YfVm2qrTQOnSta33mrmCsUwgWTvnvo3cXrVZDJjlWnb0sy8Y6xhGyPEV13Fb0FOft0jymJtcnOHR2smIuYX9GbfszXVNlLJOfk74mnnAfNaPAkK1ZAwbeV/iIaQNtqN/RfJ0wQwy31EKtPRzKOhJLAF7TUgASGhX8ANtfJA11Xv9UoiJfLn5hf0WhHn7GMd4nUEGK73+fB6V/QnL3UiJGxZEUtMX7MYbpBGnZKkip/V4pfQ/U2IFaFnZ3uSbSC2fcxDMm3RRfDwLj06pRzMMGfpvmNEGwWce3rdNETsAHVNsuJHLLnLODbPNhlLZm0/BIEZrbkvx8XjrQ5IaskWrtoLw4lcMv/RHhviLnE4kVtBcqH1WC3Zutvl8oxGgvOn1Quc/NwZEPlLR6ZT9M/4KMBqLF0PAevVp/8p5mFo0qmT/STDrMo1+gleIq3YE4Lb9GYtQ82sZgZlHzw5y6VSBB42ECsIi8RKQ3Zh2EXlr/CONCUn05UtqgZ0fbo1pHBY4whla//lnZWAIqC8VkPh9PkaeKL9ck2P9eJKjs5kOXhgUli/C7vbLulDQTiA+LvLGjU5ig4GMKbhFsOpvx9IhKyomSOyszOgvjN+SoK+q7+mKbq1LIpFV28CpznnKdL1Avdusn874C9DQlmET8TJje8tPQWElpiO99bU58m46hdYMWbCM4EEWy+dvL94Y4IF+ePMEy8F7YQ+387Jd7cRApqiegp+AXwByhqkLIVwRZNNKQsbQrc2G614HWTmlQezhBV6OccuHRaaRyH6/ZqDTG4A00RlSccJQYIcWQSLBhokO6QmdyTGsNg6VjWkOBDmQYmZSnv1SILhAHl5TDTSLoFaGqi7S6MTIF/d/vTHQJUX+/FNIN1fF2GY5qB3vSS6StKwgjw513lKScQpeKLR35AgQWDi0Y7o6GYI2S0PGH3MvaXlLU33EWFoXcjuOsAsNUeFDN0USNAXjGFuFugW5ij4YdKJxT8iaB78wC6K1peecabcUwR1kJRGlnMs8+iOjNlWJDnojB/kUZi5M60WxAZe5aUq2ikkhm3IjRr1eiWiQuu4j4RLk5NbcSl7+jn837bUv=";

    /**
     * For a 2048-bit key the result is always 256 bytes, which is 344 Base64 characters. PKCS#1
     * padding limits the input to 245 bytes, and a 32-character ASCII key fits easily. A null
     * aesKey throws inside the try and gives null.
     */
    public static String getClientAesEncryptKey(String aesKey) {
        try {
            Key key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(SERVER_PUBLIC_KEY, Base64.NO_WRAP)));
            return Base64.encodeToString(crypt("RSA/ECB/PKCS1Padding", Cipher.ENCRYPT_MODE, key, aesKey.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getClientAesEncryptData(String aesKey, String json) {
        try {
            // The ciphertext length is the UTF-8 length rounded up to the next multiple of 16,
            // with a whole extra block when it is already aligned: a 20-byte JSON gives 32 bytes,
            // so 44 Base64 characters.
            return Base64.encodeToString(crypt("AES/ECB/PKCS5Padding", Cipher.ENCRYPT_MODE, aesKey(aesKey), json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverses getClientAesEncryptKey for the reply direction. The input must be the Base64 of one
     * RSA block made with the client's public key; otherwise decoding or unpadding throws and null
     * comes back.
     */
    public static String getServerAesKey(String encryptkey) {
        try {
            Key key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(CLIENT_PRIVATE_KEY, Base64.NO_WRAP)));
            return new String(crypt("RSA/ECB/PKCS1Padding", Cipher.DECRYPT_MODE, key, Base64.decode(encryptkey, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Takes the ciphertext first and the key second, the reverse order of getClientAesEncryptData.
     * A wrong key normally fails the PKCS5 padding check and gives null rather than garbled text.
     */
    public static String getDecryptData(String encryptdata, String aesKey) {
        try {
            return new String(crypt("AES/ECB/PKCS5Padding", Cipher.DECRYPT_MODE, aesKey(aesKey), Base64.decode(encryptdata, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the key string's UTF-8 bytes as raw key material. SecretKeySpec accepts any length, but
     * Cipher.init rejects anything other than 16, 24 or 32 bytes, so a 20-character key ends in
     * null; non-ASCII characters take several bytes each and change the count.
     */
    private static Key aesKey(String aesKey) {
        return new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES");
    }

    /**
     * Makes a new Cipher per call because Cipher objects hold state and are not thread-safe;
     * doFinal pads or unpads in the same step.
     */
    private static byte[] crypt(String transformation, int mode, Key key, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, key);
        return cipher.doFinal(input);
    }
}
