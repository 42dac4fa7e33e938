// Stand-in for litesuits android-common FileUtils: the members the app calls, under the one-letter names it uses, handed on to commons-io.
package com.litesuits.common.io;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * copyFile: copies src to dest (WeChatSmallApp.saveToAlbum).
     */
    public static void o(File src, File dest) throws IOException {
        org.apache.commons.io.FileUtils.copyFile(src, dest);
    }

    /**
     * deleteDirectory: deletes the directory and everything in it (ActivityDetailActivity.finish).
     */
    public static void w(File directory) throws IOException {
        org.apache.commons.io.FileUtils.deleteDirectory(directory);
    }

    /**
     * forceMkdir: makes the directory and its missing parents (WeChatSmallApp.saveToAlbum).
     */
    public static void D(File directory) throws IOException {
        org.apache.commons.io.FileUtils.forceMkdir(directory);
    }
}
