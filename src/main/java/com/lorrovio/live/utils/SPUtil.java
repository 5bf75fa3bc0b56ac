/*
 * saveObjectExt serialises an object, encodes the bytes as Base64 with NO_WRAP and stores the text
 * under the key. readObjectExt reverses these steps with the same file and flag, so both must use
 * the same key.
 */
package com.lorrovio.live.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects in SharedPreferences as Base64 of their Java serialisation.
 */
public class SPUtil {
    private static final String FILE_NAME = "object_cache";

    public static void saveObjectExt(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Throws NotSerializableException if the object or anything it references is not
            // Serializable; the exception is only printed and nothing is stored.
            out.writeObject(object);
            // Closing flushes the stream's internal buffer before toByteArray is read; without it
            // the stored bytes could be cut short.
            out.close();
            // apply writes to disk asynchronously, but readObjectExt sees the new value at once.
            context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                    .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null when nothing is stored under the key or it cannot be read back.
     */
    public static Object readObjectExt(Context context, String key) {
        String value = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, null);
        if (value == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)))) {
            // The caller must cast the result; a stored class whose serialVersionUID has changed
            // makes this throw, so null is returned.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
