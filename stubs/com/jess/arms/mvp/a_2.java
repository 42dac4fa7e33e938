// Stand-in for MVPArms: IModel (the code names it only by its obfuscated name a_2).
package com.jess.arms.mvp;

public interface a_2 {
    void onDestroy();
}
