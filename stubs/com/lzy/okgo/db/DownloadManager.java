// Replacement for OkGo 3.x com.lzy.okgo.db.DownloadManager (library not served): the download
// rows (Progress) kept in Android SQLite; extras are stored as serialized BLOBs.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager extends SQLiteOpenHelper {

    private static DownloadManager instance;
    private final Context context;

    private DownloadManager(Context context) {
        super(context, "okgo.db", null, 1);
        this.context = context;
    }

    /** The rows of the app OkGo was last initialised with. */
    public static synchronized DownloadManager getInstance() {
        Context context = OkGo.getInstance().getContext();
        if (instance == null || instance.context != context) instance = new DownloadManager(context);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The library's download table also has a column for the serialized request. This stub has
        // no such column, so a row keeps the url but no request object to resume with.
        db.execSQL("CREATE TABLE download (tag TEXT PRIMARY KEY, url TEXT, folder TEXT, filePath TEXT,"
                + " fileName TEXT, fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER,"
                + " priority INTEGER, date INTEGER, extra1 BLOB, extra2 BLOB, extra3 BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Progress> getAll() {
        return query(null, null);
    }

    public List<Progress> getFinished() {
        return query("status = ?", new String[]{String.valueOf(Progress.FINISH)});
    }

    public List<Progress> getDownloading() {
        return query("status != ?", new String[]{String.valueOf(Progress.FINISH)});
    }

    public Progress get(String tag) {
        List<Progress> list = query("tag = ?", new String[]{tag});
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized void replace(Progress p) {
        ContentValues v = new ContentValues();
        v.put("tag", p.tag);
        v.put("url", p.url);
        v.put("folder", p.folder);
        v.put("filePath", p.filePath);
        v.put("fileName", p.fileName);
        v.put("fraction", p.fraction);
        v.put("totalSize", p.totalSize);
        v.put("currentSize", p.currentSize);
        v.put("status", p.status);
        v.put("priority", p.priority);
        v.put("date", p.date);
        v.put("extra1", toBytes(p.extra1));
        v.put("extra2", toBytes(p.extra2));
        v.put("extra3", toBytes(p.extra3));
        getWritableDatabase().replace("download", null, v);
    }

    public synchronized void delete(String tag) {
        getWritableDatabase().delete("download", "tag = ?", new String[]{tag});
    }

    private synchronized List<Progress> query(String where, String[] args) {
        List<Progress> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("download", null, where, args, null, null, "date ASC")) {
            while (c.moveToNext()) {
                Progress p = new Progress();
                p.tag = c.getString(c.getColumnIndexOrThrow("tag"));
                p.url = c.getString(c.getColumnIndexOrThrow("url"));
                p.folder = c.getString(c.getColumnIndexOrThrow("folder"));
                p.filePath = c.getString(c.getColumnIndexOrThrow("filePath"));
                p.fileName = c.getString(c.getColumnIndexOrThrow("fileName"));
                p.fraction = c.getFloat(c.getColumnIndexOrThrow("fraction"));
                p.totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"));
                p.currentSize = c.getLong(c.getColumnIndexOrThrow("currentSize"));
                p.status = c.getInt(c.getColumnIndexOrThrow("status"));
                p.priority = c.getInt(c.getColumnIndexOrThrow("priority"));
                p.date = c.getLong(c.getColumnIndexOrThrow("date"));
                p.extra1 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra1")));
                p.extra2 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra2")));
                p.extra3 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra3")));
                list.add(p);
            }
        }
        return list;
    }

    private static byte[] toBytes(Serializable o) {
        if (o == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(o);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return bytes.toByteArray();
    }

    private static Serializable fromBytes(byte[] b) {
        if (b == null) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(b))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
