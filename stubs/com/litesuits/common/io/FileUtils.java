// Stand-in for litesuits android-common FileUtils: the members the app calls, handed on to commons-io.
package com.litesuits.common.io;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * Copies src to dest (WeChatSmallApp.saveToAlbum).
     */
    public static void copyFile(File src, File dest) throws IOException {
        org.apache.commons.io.FileUtils.copyFile(src, dest);
    }

    /**
     * Deletes the directory and everything in it (ActivityDetailActivity.finish).
     */
    public static void deleteDirectory(File directory) throws IOException {
        org.apache.commons.io.FileUtils.deleteDirectory(directory);
    }

    /**
     * Makes the directory and its missing parents (WeChatSmallApp.saveToAlbum).
     */
    public static void forceMkdir(File directory) throws IOException {
        org.apache.commons.io.FileUtils.forceMkdir(directory);
    }
}
