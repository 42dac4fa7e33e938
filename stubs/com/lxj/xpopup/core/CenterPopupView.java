// Stand-in for XPopup (com.lxj.xpopup.core.CenterPopupView): a centred popup whose content is a layout resource.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    @Override
    protected void initPopupContent() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
    }
}
