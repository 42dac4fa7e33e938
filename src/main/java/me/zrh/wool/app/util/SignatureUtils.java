/*
 * Computes a fingerprint of the app's first signing certificate as colon-separated hex. It returns
 * an empty string when there is no signature or when any step fails.
 */
package me.zrh.wool.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class SignatureUtils {

    /**
     * 应用签名证书的SHA1, 大写十六进制以':'分隔, 例如 "AB:01:..."; 取不到时返回 ""
     */
    public static String getSignatureSha1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(info.signatures[0].toByteArray());
            StringBuilder sha1 = new StringBuilder();
            for (byte b : digest) {
                // A colon goes before every pair except the first.
                if (sha1.length() > 0) {
                    sha1.append(':');
                }
                // %02X prints the byte as unsigned and padded to two digits, so -85 becomes AB.
                // The 20-byte SHA-1 gives 20 pairs and 19 colons, 59 characters in all.
                sha1.append(String.format("%02X", b));
            }
            return sha1.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
