/*
 * Tests the camera and storage permissions, gathers the denied ones and, if there are any, starts
 * one system request for only those. A false return means the request is pending, not refused, so
 * the caller must check again later.
 */
package com.elbenia.yanxuan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionCheckUtil {

    /**
     * 相机和存储权限都已授予时返回 true；否则用请求码 0 申请缺少的权限并返回 false，
     * 结果在 Activity 的 onRequestPermissionsResult 里处理。
     */
    public static boolean checkCameraAndExternalStoragePermission(Activity activity) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        // Request code 0 is the code the activity receives, so it must not also use 0 for other
        // requests.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), 0);
        return false;
    }
}
