// Stand-in for the Pangle ad SDK TTAdConstant: the constants the app compares with.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    int INTERACTION_TYPE_DOWNLOAD = 4;
}
