// Stand-in for MVPArms: ImageLoader; the app only injects it and calls none of its members.
package com.jess.arms.http.imageloader;

public class ImageLoader {
}
