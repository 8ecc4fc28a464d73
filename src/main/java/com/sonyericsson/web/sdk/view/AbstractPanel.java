package com.sonyericsson.web.sdk.view;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Base of the setup pages and of AndroidPanel. A page tells its PanelListeners when its content
 * changed; they then ask it whether Next is enabled and Back is shown.
 */
public abstract class AbstractPanel extends JPanel {

    private final List<PanelListener> panelListeners = new ArrayList<PanelListener>();

    public void addPanelListener(PanelListener listener) {
        panelListeners.add(listener);
    }

    protected void firePanelChanged() {
        for (PanelListener listener : panelListeners) {
            listener.changed(this);
        }
    }

    public boolean isNextEnabled() {
        return true;
    }

    public boolean isBackVisible() {
        return true;
    }
}
