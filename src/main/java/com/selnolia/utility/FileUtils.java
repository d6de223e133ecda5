package com.selnolia.utility;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.selnolia.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
    /**
     * Names include the time to the second plus a unique suffix from createTempFile, so names do
     * not clash.
     */
    public static File createImageFile(Context activity) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        // Uses app-specific external storage, which may be null if that storage is unavailable.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    public static File getAppDirectory(Context context, String relativePath) {

        String root = "";
        // Uses shared storage when mounted, else internal files, both under a folder named after
        // the app.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            root = Environment.getExternalStorageDirectory()
                    + "/" + (context.getString(R.string.app_name));
        else
            root = context.getFilesDir() + "/" + (context.getString(R.string.app_name));
        // A blank path gives the root itself; relativePath must start with a slash to become a
        // subfolder.
        if (relativePath.trim().length() <= 0) {
            relativePath = "";
        }
        File file = new File(root + relativePath);
        // The result of mkdirs is not checked, so the returned directory may not exist.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        String res = null;
        try {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            // With no cursor, falls back to the raw URI path.
            if (cursor == null) {
                return uri.getPath();
            }
            cursor.moveToFirst();
            // If the data column is missing, the index is -1 and the read throws, so the URI path
            // is returned.
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            res = cursor.getString(idx);
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }
}
