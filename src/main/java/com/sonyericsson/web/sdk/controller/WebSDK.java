package com.sonyericsson.web.sdk.controller;

import com.sonyericsson.web.sdk.model.Settings;
import com.sonyericsson.web.sdk.view.AndroidPanel;
import com.sonyericsson.web.sdk.view.KeyInfoView;
import com.sonyericsson.web.sdk.view.SetupView;
import com.sonyericsson.web.sdk.view.ViewListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The application. On a first run, with no JDK path stored, the main window shows the setup
 * wizard, which the Android settings window replaces once it is done; otherwise the Android
 * settings window shows at once.
 */
public class WebSDK extends SingleFrameApplication {

    private Settings settings;
    private AndroidPanel androidPanel;

    public static void main(String[] args) {
        Application.launch(WebSDK.class, args);
    }

    @Override
    protected void startup() {
        settings = new Settings();
        getMainView().setMenuBar(createMenuBar());
        if (settings.getJDKPath().equals("")) {
            getMainView().setComponent(new SetupView(settings, new ViewListener() {
                @Override
                public void action() {
                    // The wizard has just stored the SDK folder the targets are read from.
                    settings.getTargets().refresh();
                    showAndroidPanel();
                }
            }));
        } else {
            showAndroidPanel();
        }
        show(getMainView());
    }

    /**
     * Puts the Android settings window in the main frame, in place of whatever it showed.
     */
    private void showAndroidPanel() {
        androidPanel = new AndroidPanel(getMainFrame(), settings, null);
        getMainView().setComponent(androidPanel);
        getMainFrame().validate();
        getMainFrame().repaint();
    }

    private JMenuBar createMenuBar() {
        JMenuBar menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu();
        ResourceMap resourceMap = getContext().getResourceMap(WebSDK.class);
        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N
        JMenuItem newKeyMenuItem = new JMenuItem(getContext().getActionMap(WebSDK.class, this).get("newKey")); // NOI18N
        newKeyMenuItem.setName("newKeyMenuItem"); // NOI18N
        fileMenu.add(newKeyMenuItem);
        menuBar.add(fileMenu);
        return menuBar;
    }

    /**
     * Opens the form for a new key in the keystore of the Android settings.
     */
    @Action
    public void newKey() {
        new KeyInfoView(settings.getAndroidKeys(), null).setVisible(true);
    }

    /**
     * Stores the signing mode chosen in the Android settings window.
     */
    @Override
    protected void shutdown() {
        if (androidPanel != null) {
            settings.setSigning(androidPanel.getSigning());
        }
        super.shutdown();
    }
}
