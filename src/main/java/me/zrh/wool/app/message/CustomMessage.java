/*
 * Holds a message read from JSON: the id picks the kind of action and the content carries its
 * data, which each handler binds to its own command type.
 */
package me.zrh.wool.app.message;

/**
 * ================================================
 * 跳转消息 {"id":消息类型, "content":消息内容}
 * <p>
 * ================================================
 */

public class CustomMessage {
    private int id;
    /**
     * A string or a JSON object, depending on the id. Each handler binds it to its own type.
     */
    private Object content;

    public int getId() {
        return id;
    }

    public Object getContent() {
        return content;
    }
}
