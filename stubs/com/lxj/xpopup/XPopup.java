// Stand-in for XPopup (com.lxj.xpopup): the builder that makes and configures popups.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private final Context context;
        private SimpleCallback popupCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPopupCallback(SimpleCallback popupCallback) {
            this.popupCallback = popupCallback;
            return this;
        }

        /**
         * Takes a popup the caller built; it is shown by its own show().
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            // Only the callback is handed to the popup here, whereas the real XPopup Builder hands
            // over the whole set of options it has gathered, of which the callback is one.
            popupView.popupCallback = popupCallback;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context, title, content, cancelBtnText,
                    confirmBtnText, confirmListener, cancelListener, isHideCancel);
            return (ConfirmPopupView) asCustom(popupView);
        }

        /** A loading popup with the given message. */
        public LoadingPopupView asLoading(CharSequence title) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, title));
        }
    }
}
