// Stand-in for litesuits android-common PackageUtil.
package com.litesuits.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {

    /**
     * Whether the package is installed on the device.
     */
    public static boolean isInsatalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
