/*
 * Measures and empties the app's cache directories. getTotalCacheSize sums file lengths
 * recursively through getFolderSize and formats them with getFormatSize. clearAllCache deletes
 * everything inside both directories but keeps the directories themselves.
 */
package com.example.administrator.housedemo.featuer.custom;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The cache is the app's internal and external cache directories.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // getExternalCacheDir can return null when external storage is unavailable, so null and
        // missing paths count as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error, and such a folder then adds nothing.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Emptied first because File.delete fails on a non-empty directory. For a plain file
            // listFiles gives null, so the recursive call returns at once.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * 1536 bytes gives "1.5KB"; below 1 MB the unit is KB, then MB, then GB.
     */
    private static String getFormatSize(long size) {
        // Example: 5242880 bytes gives kb 5120, which is not below 1024, so mb is 5.0 and the
        // result is "5.0MB".
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024);
    }
}
