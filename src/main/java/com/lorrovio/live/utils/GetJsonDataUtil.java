/*
 * Reads a text file from the app's assets and returns its whole content as one string, for loading
 * bundled JSON.
 */
package com.lorrovio.live.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 获取assets目录下的json文件数据
 */

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //assets传过来的参数是文件的地址 直接传文件名就行
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            //进行字符的拼接
            while ((line = bf.readLine()) != null) {
                // readLine drops each line terminator, so the lines are joined directly; for
                // example, the lines "{" and "}" come back as "{}".
                stringBuilder.append(line);
            }
            }
        } catch (IOException e) {
            // On a missing file or read error, the trace is printed and whatever was read so far
            // is returned, which is an empty string if nothing was read.
            e.printStackTrace();
        }
        //拿到拼接好的字符
        return stringBuilder.toString();
    }
}
