/*
 * Static wrapper around one private SharedPreferences file named "kindling". init must run before
 * the getters and put methods, which use the stored instance directly. Puts collect in one shared,
 * lazily created editor and are written only when commit runs, which then drops that editor so
 * later puts start a fresh one. remove and clear write immediately.
 */
package com.lorrovio.live.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PreferencesUtil {
    private static SharedPreferences mSharedPreferences;
    private static String preferencesFileName = "kindling";
    private static SharedPreferences.Editor editor;

    public static void init(Context context) {
        mSharedPreferences = context.getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);
    }

    /**
     * Missing keys give defaults that differ by type: "" here, null for string sets, 0 for ints,
     * and -1 for floats and longs.
     */
    public static String getString(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public static Set<String> getListString(String key) {
        return mSharedPreferences.getStringSet(key, null);
    }

    public static void putListString(String key, Set<String> values) {
        getEditor().putStringSet(key , values) ;
    }

    public static int getInt(String key) {
        return mSharedPreferences.getInt(key, 0);
    }

    public static float getFloat(String key) {
        return mSharedPreferences.getFloat(key, -1);
    }

    public static long getLong(String key) {
        return mSharedPreferences.getLong(key, -1);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return mSharedPreferences.getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        getEditor().putString(key, value);
    }

    public static void putInt(String key, int value) {
        getEditor().putInt(key, value);
    }

    public static void putFloat(String key, float value) {
        getEditor().putFloat(key, value);
    }

    public static void putLong(String key, long value) {
        getEditor().putLong(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value);
    }

    /**
     * One editor is reused across puts so that a batch is written together by commit.
     */
    private static SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = mSharedPreferences.edit();
        }
        return editor;
    }

    public static void remove(Context context, String key) {
        // remove can run before init; it uses its own editor and commits at once, so puts waiting
        // in the shared editor stay pending.
        if (mSharedPreferences == null){
            init(context);
        }
        mSharedPreferences.edit().remove(key).commit();
    }

    public static void commit(){
        getEditor().commit();
        editor = null;
    }

    public static void clear(){
        // clear empties the file through the shared editor, so its commit also writes any pending
        // puts; the editor is kept afterwards.
        getEditor();
        editor.clear();
        editor.commit();
    }
}
