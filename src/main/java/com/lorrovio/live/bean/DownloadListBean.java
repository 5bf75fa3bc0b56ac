package com.lorrovio.live.bean;

import com.lzy.okserver.download.DownloadTask;

/**
 * Row model of the download lists, wrapping one download task. Not JSON.
 */
public class DownloadListBean {

    /**
     * Public because callers read the field directly. The accessors are isChecked() and
     * setChecked().
     */
    public boolean isChecked;
    private long liveTime;
    private String tag;
    private DownloadTask task;
    private String teacherName;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public long getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(long liveTime) {
        this.liveTime = liveTime;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public DownloadTask getTask() {
        return task;
    }

    public void setTask(DownloadTask task) {
        this.task = task;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
