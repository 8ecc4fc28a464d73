/*
 * Callback with a single no-argument action method that returns nothing.
 */
package com.sonyericsson.web.sdk.view;

public interface ViewListener {
    public void action();
}
