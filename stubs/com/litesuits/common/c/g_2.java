// Stand-in for litesuits android-common ClipboardUtil (kept under the name the app writes, com.litesuits.common.c.g_2).
package com.litesuits.common.c;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class g_2 {

    /**
     * copyToClipboardSupport: puts the text on the system clipboard.
     */
    public static void b(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
