// Stand-in for XPopup (com.lxj.xpopup.interfaces.SimpleCallback): popup hooks with default behaviour.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    /** Return true to keep the popup open when back is pressed. */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
