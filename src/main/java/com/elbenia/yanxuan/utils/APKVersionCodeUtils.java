/*
 * Reads this app's versionName from the PackageManager and turns both a missing name and a failed
 * lookup into an empty string.
 */
package com.elbenia.yanxuan.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKVersionCodeUtils {

    /**
     * 当前应用的版本名（versionName），取不到时返回 ""
     */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
