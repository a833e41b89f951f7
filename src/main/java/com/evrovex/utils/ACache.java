/*
 * Keeps string lists on disk, one file per key under the app cache directory. putList writes the
 * list as a JSON array in UTF-8, getAsList reads the whole file back and parses it, and remove
 * deletes the file, returning false when it was absent.
 */
package com.evrovex.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * 小型文件缓存：每个键一个文件（应用缓存目录下的 ACache 文件夹），内容为 JSON 字符串数组
 */
public class ACache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * 读取保存的列表；没有保存过（或已删除）时返回 null
     */
    public List<String> getAsList(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        // The buffer is sized from the file length, and readFully fills it completely.
        byte[] buf = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(buf);
            return JSON.parseArray(new String(buf, UTF8), String.class);
        } catch (IOException e) {
            return null;
        }
    }

    public void putList(String key, List<String> list) {
        // Creates the ACache folder on first write; reads made before any write find no file and
        // return null.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(JSON.toJSONString(list).getBytes(UTF8));
        } catch (IOException e) {
            Timber.d("ACache putList: " + e);
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private File file(String key) {
        // The file name is the key's decimal hashCode, e.g. key "a" is stored in file "97", so
        // keys with equal hash codes share a file.
        return new File(dir, String.valueOf(key.hashCode()));
    }
}
