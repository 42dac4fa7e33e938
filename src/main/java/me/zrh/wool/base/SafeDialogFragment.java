package me.zrh.wool.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.fragment.app.n;

import java.lang.reflect.Field;

import lib.logging.core.Logger;
import me.zrh.wool.R;

/**
 * Dialog base with show overloads for both manager types and a default style; n, t and a do
 * nothing here.
 */
public abstract class SafeDialogFragment<P extends com.jess.arms.mvp.b_2> extends BaseDialogFragment<P>
        implements com.jess.arms.mvp.d_2 {

    @Override
    public void J(@g0 Intent intent) {
        com.jess.arms.e.i_2.i(intent);
        com.jess.arms.e.a_2.H(intent);
    }

    public int showAndGetId(n manager) {
        // Shows with a null tag and returns the value from the overridden show.
        return show(manager, null);
    }

    public void showDialog(androidx.fragment.app.h_2 manager) {
        show(manager, null);
    }

    @Override
    public void m() {
        // Uses getActivity() unchecked, so the dialog must be attached.
        getActivity().finish();
    }

    @Override
    public void n() {
    }

    @Override
    public void onCreate(@h0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(0, R.style.dialog_default_style);
    }

    @Override
    public void s(@g0 String message) {
        com.jess.arms.e.i_2.i(message);
        com.jess.arms.e.a_2.C(message);
    }

    @Override
    public int show(n fragmentManager, String tag) {
        // 通过反射在新建的 DialogFragment 实例上设置 mDismissed、mShownByMe 字段
        try {
            // A renamed field throws NoSuchFieldException here; the catch only logs it.
            Class<?> clazz = Class.forName(androidx.fragment.app.b_2.class.getCanonicalName());
            Object o = clazz.getConstructor().newInstance();
            {
                Field field = clazz.getDeclaredField("mDismissed");
                field.setAccessible(true);
                field.set(o, false);
            }
            {
                Field field = clazz.getDeclaredField("mShownByMe");
                field.setAccessible(true);
                field.set(o, false);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        // Outside the try, so the dialog is still added even when reflection fails.
        fragmentManager.i(this, tag);
        return fragmentManager.o();
    }

    @Override
    public void show(androidx.fragment.app.h_2 manager, String tag) {
        // 通过反射在新建的 DialogFragment 实例上设置 mDismissed、mShownByMe 字段
        try {
            Class<?> clazz = Class.forName(androidx.fragment.app.b_2.class.getCanonicalName());
            Object o = clazz.getConstructor().newInstance();
            {
                Field field = androidx.fragment.app.b_2.class.getDeclaredField("mDismissed");
                field.setAccessible(true);
                field.set(o, false);
            }
            {
                Field field = androidx.fragment.app.b_2.class.getDeclaredField("mShownByMe");
                field.setAccessible(true);
                // This overload sets mShownByMe to true, while the int-returning one sets it to
                // false.
                field.set(o, true);
            }
            // Inside the try: a reflection failure here skips the transaction entirely.
            manager.b().i(this, tag).o();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void t() {

    }

    @Override
    public void a(@h0 Object data) {

    }
}
