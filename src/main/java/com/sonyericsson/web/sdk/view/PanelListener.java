/*
 * Callback interface through which a listener is told that a given component has changed.
 */
package com.sonyericsson.web.sdk.view;

import java.awt.Component;

public interface PanelListener {

    void changed(Component component);
}
