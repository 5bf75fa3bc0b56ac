// Stand-in for OkGo 3.x com.lzy.okgo.callback.FileCallback (library not served): names the file
// the response body is written to; Request.execute does the writing.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public abstract class FileCallback implements Callback<File> {

    final String destFileDir;
    final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public File getFile() {
        return new File(destFileDir, destFileName);
    }

    @Override
    public void onError(Response<File> response) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
