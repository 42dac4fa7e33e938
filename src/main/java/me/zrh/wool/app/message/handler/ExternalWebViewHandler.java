/*
 * Declares an empty public class with no fields or methods.
 */
package me.zrh.wool.app.message.handler;

public class ExternalWebViewHandler {
}
