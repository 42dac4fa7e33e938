// Stand-in for litesuits android-common ClipboardUtil.
package com.litesuits.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    /**
     * Puts the text on the system clipboard.
     */
    public static void copyToClipboardSupport(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
