/*
 * Converts a loosely typed message payload into the type a subclass declares, then hands it to
 * that subclass. handleMessage gets the app-wide Gson, rejects a null payload, and reads the
 * subclass's generic argument by reflection. It then round-trips the payload through a JSON tree
 * into that type and calls handleMessageImpl with the result. Every failure is thrown to the
 * caller.
 */
package me.zrh.wool.app.message;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jess.arms.utils.ArmsUtils;

import com.orhanobut.logger.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class MessageHandler<T> {

    /**
     * <p>消息处理</p>
     *
     * @param content 消息内容 上层不能区分类型 只能写成Object
     */
    public void handleMessage(FragmentActivity activity, Object content) throws Exception {
        Logger.i("MessageHandler handleMessage:%s", content);

        Gson gson = ArmsUtils.obtainAppComponentFromContext(activity).gson();

        if (gson == null) {
            throw new NullPointerException("MessageHandler gson obtain fail!");
        }

        if (content == null) {
            throw new NullPointerException("MessageHandler content can not be null!");
        }

        //json解析
        Type superclass = getClass().getGenericSuperclass();
        // The type argument is read from the direct superclass, so a handler must extend
        // MessageHandler with a concrete argument such as MessageHandler<String>; a raw subclass
        // fails this cast.
        Type type = ((ParameterizedType) superclass).getActualTypeArguments()[0];

        // Serialising to a tree and parsing it back lets a payload held as generic maps, lists or
        // primitives be rebuilt as the target type. For example, an object with a packageName key
        // becomes an OpenAppHandler.Command.
        JsonElement jsonElement = gson.toJsonTree(content);

        T value = gson.fromJson(jsonElement, (Class<T>)type);

        if (value == null) {
            throw new RuntimeException("MessageHandler command json Conversion fail!");
        }

        handleMessageImpl(activity, value);
    }

    /**
     * <p>消息处理内部实现</p>
     *
     * @param content 参数类型
     */
    protected abstract void handleMessageImpl(FragmentActivity activity, T content);
}
