// Stand-in for the lib.log logging facade: writes through android.util.Log.
package lib.log.core;

import android.util.Log;

public class Logger {

    private static final String TAG = "lib.log";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
