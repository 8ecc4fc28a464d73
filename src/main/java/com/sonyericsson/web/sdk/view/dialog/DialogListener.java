/*
 * Callback with separate methods for a dialog's ok and cancel outcomes.
 */
package com.sonyericsson.web.sdk.view.dialog;

public interface DialogListener {
    public void ok();
    public void cancel();
}
