// Stand-in for XPopup (com.lxj.xpopup.interfaces.OnConfirmListener): the confirm popup's OK callback.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
