/*
 * Asks whether a plugin should be installed and into which folder. A checkbox drives the panel:
 * unticked, isNextEnabled returns true whatever the text; ticked, the text field and browse button
 * are enabled and the path must contain a "plugins" subdirectory. Callers read the choice through
 * shouldPluginBeInstalled and getEclipsePath. Ticking the box, typing, closing the browse dialog
 * and showing the panel all call firePanelChanged, so the Next state is checked again. Links in
 * the help text open in the desktop browser.
 */
package com.sonyericsson.web.sdk.view;

import com.sonyericsson.web.sdk.controller.WebSDK;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class SetupPluginPanel extends AbstractPanel {

    private JLabel jLabel4;
    private JLabel jLabel5;
    private JScrollPane jScrollPane1;
    private JTextPane jTextPane1;
    private JButton pluginBrowseButton;
    private JLabel pluginBrowseLabel;
    private JPanel pluginBrowsePanel;
    private JTextField pluginBrowseTextField;
    private JCheckBox pluginDownloadCheckBox;
    private JPanel pluginMainPanel;
    private JPanel pluginTopPanel;

    public SetupPluginPanel() {
        initComponents();
        
        // Add listener
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown (ComponentEvent e) {
                System.out.println("downloadPanel.componentShown");
                firePanelChanged();
            }
            // Do nothing. Just to overide the default empty method
            @Override
            public void componentHidden (ComponentEvent e) {
                // Do nothing
            }
        });        
    }

    /**
     * When the box is ticked, the test is made on the file system at each call; a missing folder,
     * or a plain file named plugins, fails.
     */
    @Override
    public boolean isNextEnabled() {
        if (pluginDownloadCheckBox.isSelected()) {
            String eclipseFolder = pluginBrowseTextField.getText();
            // The subfolder is appended with a forward slash, which Java accepts on every system:
            // "C:\eclipse" checks "C:\eclipse/plugins". An empty field checks "/plugins".
            return new File(eclipseFolder + "/plugins").isDirectory();
        } else {
            return true;
        }
    }

    /**
     * Bound to the browse button by name via the ActionMap in initComponents. No selected file is
     * set, so the dialog opens at the chooser's default directory rather than at the typed path.
     */
    @Action
    public void browseEclipsePath() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(this);
        // On cancel the field keeps its text, but firePanelChanged still runs below.
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File selectedFolder = chooser.getSelectedFile();
            pluginBrowseTextField.setText(selectedFolder.getPath());
        }
        firePanelChanged();
    }

    /**
     * Returns the raw field text, which is kept even while the checkbox is unticked, so it carries
     * meaning only together with shouldPluginBeInstalled.
     */
    public String getEclipsePath() {
        return pluginBrowseTextField.getText();
    }

    public boolean shouldPluginBeInstalled() {
        return pluginDownloadCheckBox.isSelected();
    }

    private void initComponents() {

        pluginTopPanel = new JPanel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        pluginMainPanel = new JPanel();
        pluginBrowsePanel = new JPanel();
        pluginBrowseTextField = new JTextField();
        pluginBrowseButton = new JButton();
        pluginBrowseLabel = new JLabel();
        pluginDownloadCheckBox = new JCheckBox();
        jScrollPane1 = new JScrollPane();
        jTextPane1 = new JTextPane();

        setName("Form"); // NOI18N
        setOpaque(false);
        setLayout(new BorderLayout());

        // Texts, colours, fonts and icons come from this resource map of the WebSDK application,
        // under keys named after each component.
        ResourceMap resourceMap = Application.getInstance(WebSDK.class).getContext().getResourceMap(SetupPluginPanel.class);
        pluginTopPanel.setBackground(resourceMap.getColor("pluginTopPanel.background")); // NOI18N
        pluginTopPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        pluginTopPanel.setName("pluginTopPanel"); // NOI18N
        pluginTopPanel.setOpaque(false);
        // Only the 90-pixel height counts in the PAGE_START slot; the width stretches to fit.
        pluginTopPanel.setPreferredSize(new Dimension(90, 90));
        pluginTopPanel.setRequestFocusEnabled(false);
        pluginTopPanel.setLayout(new BorderLayout());

        jLabel4.setFont(resourceMap.getFont("jLabel4.font")); // NOI18N
        jLabel4.setText(resourceMap.getString("jLabel4.text")); // NOI18N
        jLabel4.setName("jLabel4"); // NOI18N
        pluginTopPanel.add(jLabel4, BorderLayout.LINE_START);

        jLabel5.setIcon(resourceMap.getIcon("jLabel5.icon")); // NOI18N
        jLabel5.setName("jLabel5"); // NOI18N
        pluginTopPanel.add(jLabel5, BorderLayout.LINE_END);

        add(pluginTopPanel, BorderLayout.PAGE_START);

        pluginMainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        pluginMainPanel.setName("pluginMainPanel"); // NOI18N
        pluginMainPanel.setOpaque(false);
        pluginMainPanel.setLayout(new BorderLayout());

        pluginBrowsePanel.setName("pluginBrowsePanel"); // NOI18N
        pluginBrowsePanel.setOpaque(false);
        pluginBrowsePanel.setLayout(new BorderLayout());

        pluginBrowseTextField.setBorder(BorderFactory.createTitledBorder(""));
        // Starts disabled to match the checkbox, which starts unticked;
        // pluginDownloadCheckBoxItemStateChanged keeps the two in step afterwards.
        pluginBrowseTextField.setEnabled(false);
        pluginBrowseTextField.setMargin(new Insets(0, 0, 0, 0));
        pluginBrowseTextField.setMinimumSize(new Dimension(30, 30));
        pluginBrowseTextField.setName("pluginBrowseTextField"); // NOI18N
        // keyReleased fires after the edit reaches the document, so isNextEnabled reads the new
        // text.
        pluginBrowseTextField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                pluginBrowseTextFieldKeyReleased(evt);
            }
        });
        pluginBrowsePanel.add(pluginBrowseTextField, BorderLayout.CENTER);

        ActionMap actionMap = Application.getInstance(WebSDK.class).getContext().getActionMap(SetupPluginPanel.class, this);
        // The key must equal the @Action method name browseEclipsePath.
        pluginBrowseButton.setAction(actionMap.get("browseEclipsePath")); // NOI18N
        pluginBrowseButton.setIcon(resourceMap.getIcon("pluginBrowseButton.icon")); // NOI18N
        // Set after setAction, so these resource values override the action's own icon and text.
        pluginBrowseButton.setText(resourceMap.getString("pluginBrowseButton.text")); // NOI18N
        pluginBrowseButton.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
        pluginBrowseButton.setBorderPainted(false);
        pluginBrowseButton.setContentAreaFilled(false);
        pluginBrowseButton.setFocusPainted(false);
        pluginBrowseButton.setName("pluginBrowseButton"); // NOI18N
        pluginBrowseButton.setPressedIcon(resourceMap.getIcon("pluginBrowseButton.pressedIcon")); // NOI18N
        pluginBrowseButton.setRolloverIcon(resourceMap.getIcon("pluginBrowseButton.rolloverIcon")); // NOI18N
        pluginBrowsePanel.add(pluginBrowseButton, BorderLayout.LINE_END);

        pluginBrowseLabel.setText(resourceMap.getString("pluginBrowseLabel.text")); // NOI18N
        pluginBrowseLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        pluginBrowseLabel.setName("pluginBrowseLabel"); // NOI18N
        pluginBrowsePanel.add(pluginBrowseLabel, BorderLayout.PAGE_START);

        pluginMainPanel.add(pluginBrowsePanel, BorderLayout.PAGE_END);

        pluginDownloadCheckBox.setText(resourceMap.getString("pluginDownloadCheckBox.text")); // NOI18N
        pluginDownloadCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
        pluginDownloadCheckBox.setName("pluginDownloadCheckBox"); // NOI18N
        pluginDownloadCheckBox.setOpaque(false);
        // An ItemListener fires for both ticking and unticking, including changes made in code
        // through setSelected.
        pluginDownloadCheckBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                pluginDownloadCheckBoxItemStateChanged(evt);
            }
        });
        pluginMainPanel.add(pluginDownloadCheckBox, BorderLayout.PAGE_START);

        jScrollPane1.setBackground(resourceMap.getColor("jScrollPane1.background")); // NOI18N
        jScrollPane1.setBorder(null);
        jScrollPane1.setName("jScrollPane1"); // NOI18N
        jScrollPane1.setOpaque(false);

        jTextPane1.setBackground(resourceMap.getColor("jTextPane1.background")); // NOI18N
        jTextPane1.setBorder(null);
        jTextPane1.setContentType(resourceMap.getString("jTextPane1.contentType")); // NOI18N
        // The text pane must be non-editable to deliver hyperlink events, so this line makes the
        // help links clickable.
        jTextPane1.setEditable(false);
        jTextPane1.setText(resourceMap.getString("jTextPane1.text")); // NOI18N
        jTextPane1.setFocusable(false);
        jTextPane1.setName("jTextPane1"); // NOI18N
        jTextPane1.addHyperlinkListener(new HyperlinkListener() {
            @Override
            public void hyperlinkUpdate(HyperlinkEvent evt) {
                jTextPane1testHyperlinkListener(evt);
            }
        });
        jScrollPane1.setViewportView(jTextPane1);

        pluginMainPanel.add(jScrollPane1, BorderLayout.CENTER);

        add(pluginMainPanel, BorderLayout.CENTER);
    }

    /**
     * Enables the field and button exactly when the box is ticked, then refreshes the Next state,
     * which switches between always true and the plugins-folder test.
     */
    private void pluginDownloadCheckBoxItemStateChanged(ItemEvent evt) {
        pluginBrowseTextField.setEnabled(pluginDownloadCheckBox.isSelected());
        pluginBrowseButton.setEnabled(pluginDownloadCheckBox.isSelected());
        firePanelChanged();
    }

    private void pluginBrowseTextFieldKeyReleased(KeyEvent evt) {
        firePanelChanged();
    }

    /**
     * Reacts only to link clicks. The href text becomes a URI; a malformed href or a failing
     * browser launch is logged under the SetupView logger and nothing else happens.
     */
    private void jTextPane1testHyperlinkListener(HyperlinkEvent evt) {
        if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED && Desktop.isDesktopSupported()) {
            Desktop desktop = Desktop.getDesktop();
            if (desktop.isSupported(Desktop.Action.BROWSE)) {
                try {
                    System.out.println("Got a link event! " + evt.getDescription());
                    desktop.browse(new URI(evt.getDescription()));
                }
                catch (IOException ex) {
                    Logger.getLogger(SetupView.class.getName()).log(Level.SEVERE, null, ex);
                }
                catch (URISyntaxException ex) {
                    Logger.getLogger(SetupView.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }
   
}
