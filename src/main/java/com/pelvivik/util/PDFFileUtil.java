package com.pelvivik.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.pelvivik.PDFDatabaseManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The folder that downloaded PDFs are kept in, and what it holds.
 */
public class PDFFileUtil {

    public static File getDownloadDirectory(Context context) {
        File root = context.getExternalFilesDir(null);
        File directory = new File(root != null ? root : context.getFilesDir(), PDFDatabaseManager.getDownloadDirectory(context));
        directory.mkdirs();
        return directory;
    }

    public static List<String> getStorageFileList(Context context) {
        String[] names = getDownloadDirectory(context).list();
        return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
    }

    /**
     * The app's own folder needs no permission from Android 10 on; before it, writing asks for it.
     */
    public static boolean shouldAskPermissions(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }
}
