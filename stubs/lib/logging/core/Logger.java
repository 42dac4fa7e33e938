// Stand-in for the lib.logging logging facade: writes through android.util.Log.
package lib.logging.core;

import android.util.Log;

public class Logger {

    private static final String TAG = "lib.logging";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
