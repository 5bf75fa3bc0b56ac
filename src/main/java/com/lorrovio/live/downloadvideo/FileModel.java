package com.lorrovio.live.downloadvideo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Offline-lesson data kept with a download task (OkDownload extra1/extra2). list holds the member
 * ids (mid) that queued the file, loadList their keys "" + mid + vid + cishu.
 */
public class FileModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public String title;
    public String content;
    public String url;
    public String iconUrl;
    public String teacherName;
    public String teacherImg;
    public int vid;
    public int cishu;
    public int mid;
    /** Start time of the lesson, Unix seconds. */
    public long livetime;
    /** File size in bytes. */
    public long filesSize;
    /** Length in seconds. */
    public long lengthtime;
    /** Watched seconds of the offline copy. */
    public long progress;
    public boolean isPaused;
    public boolean isLoading;
    public List<Integer> list = new ArrayList<>();
    public List<String> loadList = new ArrayList<>();
}
