// Stand-in for XPopup (com.lxj.xpopup.interfaces.OnCancelListener): the confirm popup's cancel callback.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
