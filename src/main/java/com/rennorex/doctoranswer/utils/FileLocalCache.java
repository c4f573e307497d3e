/*
 * Writes one object with Java serialization to the named file in the app's private files
 * directory, replacing its previous content. Any failure, including a member that cannot be
 * serialized, only goes to L.e, and the call returns normally.
 */
package com.rennorex.doctoranswer.utils;

import android.content.Context;

import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 把可序列化的对象缓存到应用私有文件
 */
public class FileLocalCache {
    public static void setSerializableData(Context context, Serializable data, String fileName) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            out.writeObject(data);
        } catch (Exception e) {
            L.e("cache " + fileName + " failed: " + e);
        }
    }
}
