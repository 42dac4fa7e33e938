// Stand-in for MVPArms: IPresenter (the code names it only by its obfuscated name b_2).
package com.jess.arms.mvp;

public interface b_2 {
    void onDestroy();
}
