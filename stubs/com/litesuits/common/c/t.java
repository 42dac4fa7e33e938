// Stand-in for litesuits android-common PackageUtil (kept under the name the app writes, com.litesuits.common.c.t).
package com.litesuits.common.c;

import android.content.Context;
import android.content.pm.PackageManager;

public class t {

    /**
     * isInsatalled: whether the package is installed on the device.
     */
    public static boolean j(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
