/*
 * Groups the camera and both external storage permissions into one shared array.
 */
package com.selnolia.utility;

import android.Manifest;

public class PermissionList
{
    public static final String[] PERMISSIONS =
            {
                    Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE
            };
}
