package com.sonyericsson.web.sdk.view;

import com.sonyericsson.web.sdk.controller.WebSDK;
import com.sonyericsson.web.sdk.model.Settings;
import com.sonyericsson.web.sdk.utils.Logger;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingWorker;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;

/**
 * The setup wizard: welcome, JDK, Android SDK, Eclipse plugin, PhoneGap, summary and please-wait
 * pages shown one at a time, with Back and Next below them. Next on the summary stores the chosen
 * folders, installs the plugin when asked, then tells the ViewListener.
 */
public class SetupView extends JPanel implements View, PanelListener {

    private final Settings settings;
    private final ViewListener viewListener;
    private final SetupJDKPanel jdkPanel;
    private final SetupAndroidPanel androidPanel;
    private final SetupPluginPanel pluginPanel;
    private final SetupPhonegapPanel phonegapPanel;
    private final SetupResultPanel resultPanel;
    private final SetupPleaseWaitPanel pleaseWaitPanel;
    private final AbstractPanel[] pages;
    private int current;

    public SetupView(Settings settings, ViewListener viewListener) {
        this.settings = settings;
        this.viewListener = viewListener;
        jdkPanel = new SetupJDKPanel(settings);
        androidPanel = new SetupAndroidPanel(settings);
        pluginPanel = new SetupPluginPanel();
        phonegapPanel = new SetupPhonegapPanel(settings);
        resultPanel = new SetupResultPanel(this);
        pleaseWaitPanel = new SetupPleaseWaitPanel();
        pages = new AbstractPanel[] {new SetupWelcomePanel(), jdkPanel, androidPanel, pluginPanel,
            phonegapPanel, resultPanel, pleaseWaitPanel};

        initComponents();

        // The card name of each page is its index; the first page added is the one shown.
        for (int i = 0; i < pages.length; i++) {
            pages[i].addPanelListener(this);
            cardPanel.add(pages[i], String.valueOf(i));
        }
        changed(pages[0]);
    }

    private void initComponents() {

        cardPanel = new JPanel();
        buttonPanel = new JPanel();
        backButton = new JButton();
        nextButton = new JButton();

        setName("Form"); // NOI18N
        setPreferredSize(new Dimension(600, 450));
        setLayout(new BorderLayout());

        cardPanel.setName("cardPanel"); // NOI18N
        cardPanel.setLayout(new CardLayout());
        add(cardPanel, BorderLayout.CENTER);

        buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));
        buttonPanel.setName("buttonPanel"); // NOI18N
        buttonPanel.setLayout(new BorderLayout());

        // The button texts come from back.Action.text and next.Action.text.
        ActionMap actionMap = Application.getInstance(WebSDK.class).getContext().getActionMap(SetupView.class, this);
        backButton.setAction(actionMap.get("back")); // NOI18N
        backButton.setName("backButton"); // NOI18N
        buttonPanel.add(backButton, BorderLayout.LINE_START);

        nextButton.setAction(actionMap.get("next")); // NOI18N
        nextButton.setName("nextButton"); // NOI18N
        buttonPanel.add(nextButton, BorderLayout.LINE_END);

        add(buttonPanel, BorderLayout.PAGE_END);
    }

    @Action
    public void back() {
        showPage(current - 1);
    }

    /**
     * Shows the next page, refreshing the summary before it shows. On the summary it finishes.
     */
    @Action
    public void next() {
        if (pages[current] == resultPanel) {
            finish();
            return;
        }
        if (pages[current + 1] == resultPanel) {
            resultPanel.updateInfo();
        }
        showPage(current + 1);
    }

    private void showPage(int index) {
        current = index;
        ((CardLayout) cardPanel.getLayout()).show(cardPanel, String.valueOf(index));
        changed(pages[index]);
    }

    /**
     * Re-reads the page shown, whichever page fired. The please-wait page leaves both buttons
     * disabled.
     */
    @Override
    public void changed(Component component) {
        AbstractPanel page = pages[current];
        boolean waiting = page == pleaseWaitPanel;
        nextButton.setEnabled(!waiting && page.isNextEnabled());
        backButton.setEnabled(!waiting);
        backButton.setVisible(page.isBackVisible());
    }

    /**
     * Shows the please-wait page and, off the event thread, stores the three folders and copies
     * the plugin when it is ticked. The ViewListener is told on the event thread.
     */
    private void finish() {
        final String jdkPath = getJDKPanelPath();
        final String androidSDKPath = getAndroidPanelPath();
        final String phonegapPath = getPhonegapPanelPath();
        final String eclipsePath = shouldPluginBeInstalled() ? pluginPanel.getEclipsePath() : null;
        showPage(pages.length - 1);
        new SwingWorker<Void, Void>() {
            @Override
            protected Void doInBackground() {
                settings.setJDKPath(jdkPath);
                settings.setAndroidSDKPath(androidSDKPath);
                settings.setPhonegapPath(phonegapPath);
                if (eclipsePath != null) {
                    installPlugin(eclipsePath);
                }
                return null;
            }

            @Override
            protected void done() {
                viewListener.action();
            }
        }.execute();
    }

    /**
     * Copies each file of the install folder's plugins folder into the Eclipse plugins folder. A
     * failed copy is logged and the others go on.
     */
    private void installPlugin(String eclipsePath) {
        File pluginFolder = new File(settings.getInstallDirectory(), "plugins");
        File[] plugins = pluginFolder.listFiles();
        if (plugins == null) {
            Logger.print(this, "no plugins to copy in " + pluginFolder);
            return;
        }
        for (File plugin : plugins) {
            try {
                Files.copy(plugin.toPath(), new File(eclipsePath + "/plugins", plugin.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                Logger.print(this, "could not copy " + plugin + ": " + e);
            }
        }
    }

    public String getJDKPanelPath() {
        return jdkPanel.getPath();
    }

    public String getAndroidPanelPath() {
        return androidPanel.getPath();
    }

    public String getPhonegapPanelPath() {
        return phonegapPanel.getPath();
    }

    public boolean shouldPluginBeInstalled() {
        return pluginPanel.shouldPluginBeInstalled();
    }

    private JButton backButton;
    private JPanel buttonPanel;
    private JPanel cardPanel;
    private JButton nextButton;
}
