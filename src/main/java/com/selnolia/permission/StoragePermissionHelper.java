/*
 * Checks the read and write external storage permissions for the stored context and returns true
 * only when both are granted. Otherwise it requests both with request code 28 and returns false,
 * so the outcome arrives later through the activity's onRequestPermissionsResult.
 * showPermissionDenied shows a short toast for the denied case.
 */
package com.selnolia.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selnolia.imagesource.ImageSource;

public class StoragePermissionHelper {
    /**
     * Whenever a permission is missing, this must be an Activity, because the request path casts
     * it, and a plain Context throws a ClassCastException there.
     */
    Context context;

    public StoragePermissionHelper(Context context) {
        this.context = context;
    }

    public boolean checkStoragePermission(){
        ImageSource source=new ImageSource();
        int readExternalStoragePermissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStoragePermissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both permissions must be granted; if either is missing, both are requested again
        // together.
        if(readExternalStoragePermissionCheck==PackageManager.PERMISSION_GRANTED&&writeExternalStoragePermissionCheck==PackageManager.PERMISSION_GRANTED){
            return true;
        }
        else {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // The request runs asynchronously; the user's answer comes back with request code
                // 28, not as this method's return value.
                ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 28);
            }
            else {
                ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 28);

            }
            // False only means the permissions are not granted yet, so the caller must wait for
            // the permission result before it touches storage.
            return false;
        }
    }


    /**
     * Shows a fixed short message; call it on a thread with a Looper, such as the main thread,
     * since Toast needs one.
     */
    public void showPermissionDenied(){
        Toast.makeText(context, "permission deny", Toast.LENGTH_SHORT).show();
    }
}
